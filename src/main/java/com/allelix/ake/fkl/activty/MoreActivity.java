/*
 * Shows a two-column grid of one of three content categories, chosen by the "type" extra. Tapping
 * an item opens SimplePlayer with that item's title and content. start builds the intent that
 * carries the type. initView sets up the top bar, picks the adapter's list from ContentRepository,
 * and then configures the grid, spacing, adapter and click handler.
 */
package com.allelix.ake.fkl.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.ad.AdActivity;
import com.allelix.ake.fkl.adapter.MoreAdapter;
import com.allelix.ake.fkl.decoration.GridSpaceItemDecoration;
import com.allelix.ake.fkl.entity.DataModel;
import com.allelix.ake.wallpaper.util.ContentRepository;

public class MoreActivity extends AdActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    private MoreAdapter adapter;


    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The field, rather than the lambda's parameter, is used here so that getItem returns a
        // typed DataModel.
        DataModel item = this.adapter.getItem(position);
        SimplePlayer.start(activity, item.getTitle(), item.getContent());
    }

    /**
     * The type passed here is read back in initView, where -1 is the default if the extra is
     * absent.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        topbar.setTitle("更多视频");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        int type = getIntent().getIntExtra("type", -1);
        // Types 1, 2 and 3 map to the first, second and third category lists from
        // ContentRepository.
        switch (type) {
            case 1:
                adapter = new MoreAdapter(ContentRepository.getCategoryOne());
                break;
            case 2:
                adapter = new MoreAdapter(ContentRepository.getCategoryTwo());
                break;
            case 3:
                adapter = new MoreAdapter(ContentRepository.getCategoryThree());
                break;
        }

        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // The spacing values of 12dp and 15dp are converted to pixels for this screen's density.
        list.addItemDecoration(new GridSpaceItemDecoration(2,
                QMUIDisplayHelper.dp2px(activity, 12),
                QMUIDisplayHelper.dp2px(activity, 15)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }
}
