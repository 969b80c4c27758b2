/*
 * Shows a three-column grid of up to 50 images in random order, with a preview when one is tapped.
 * initView sets the top bar and calls initRecyclerView, which configures the grid, spacing and
 * adapter and then starts loadImagesAsync. That method runs fetchShuffledImages on a new thread,
 * and the shuffled list is handed to showImages on the UI thread.
 */
package com.allelix.ake.fkl.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.ad.AdActivity;
import com.allelix.ake.fkl.adapter.Tab2SubAdapter;
import com.allelix.ake.fkl.decoration.GridSpaceItemDecoration;
import com.allelix.ake.wallpaper.util.DatabaseHelper;
import com.allelix.ake.wallpaper.util.ImagePreviewHelper;

import java.util.Collections;
import java.util.List;

public class ImageMoreActivity extends AdActivity {

    private Tab2SubAdapter adapter;
    @BindView(R.id.top_bar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    private void initRecyclerView() {
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        // A 12dp gap is used for both spacing arguments, converted to pixels for this device's
        // density.
        list.addItemDecoration(new GridSpaceItemDecoration(3,
                QMUIDisplayHelper.dp2px(activity, 12),
                QMUIDisplayHelper.dp2px(activity, 12)));
        adapter = new Tab2SubAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        loadImagesAsync();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The lambda's adapter parameter shadows the field, so this.adapter is used to fetch the
        // tapped item. The callback passed last only returns null.
        ImagePreviewHelper.showImagePreview(context, this.adapter.getItem(position), true, integer -> null);
    }

    private void showImages(List list) {
        // Shows the first 50 entries of the shuffled list, or all of them when there are fewer.
        // subList returns a view backed by that list.
        adapter.setList(list.subList(0, Math.min(50, list.size())));
    }

    private void fetchShuffledImages() {
        // Both the query and the in-place shuffle run here, on the worker thread, so the UI thread
        // receives a ready list.
        List list = DatabaseHelper.queryCartoonImages();
        Collections.shuffle(list); // 随机排序
        // The adapter must be updated on the UI thread, so the result is posted back with
        // runOnUiThread.
        runOnUiThread(() -> showImages(list));
    }

    private void loadImagesAsync() {
        new Thread(this::fetchShuffledImages).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_more;
    }

    @Override
    protected void initView() {
        topbar.setTitle("更多");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        initRecyclerView();
    }
}
