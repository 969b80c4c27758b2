/*
 * Shows a vertical list whose contents swap between a discover list and a hot list through a
 * two-tab segment. Taps in the list become deferred actions. A keyword tap, or a "more" tap with
 * code 1, stores the request in a field and calls refreshData. onLazyLoad then posts a runnable
 * that opens an image preview for the keyword or starts ImageMoreActivity, and clears both fields.
 * initList runs before initTabSegment, so adapter exists before any tab callback.
 */
package com.allelix.ake.fkl.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.allelix.ake.fkl.R;
import com.allelix.ake.wallpaper.util.ImagePreviewHelper;
import com.allelix.ake.wallpaper.util.ContentRepository;
import com.allelix.ake.fkl.activty.ImageMoreActivity;
import com.allelix.ake.fkl.ad.AdFragment;
import com.allelix.ake.fkl.adapter.Tab2Adapter;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tab_segment)
    QMUITabSegment tabSegment;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * These fields hold at most one request each between a tap and onLazyLoad; null and -1 mean
     * nothing is pending.
     */
    private String pendingKeyword = null;
    private int pendingAction = -1;
    private Tab2Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        setAdContainer(fl);
        initList();
        initTabSegment();
    }

    /**
     * Codes other than 1 are ignored and trigger no refresh.
     */
    private void setPendingAction(int pendingAction) {
        if (pendingAction == 1) {
            this.pendingAction = pendingAction;
            refreshData();
        }
    }

    private void initList() {
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new Tab2Adapter();
        list.setAdapter(adapter);
        adapter.setPathListener(this::onKeywordSelected);
        adapter.setMoreListener(this::setPendingAction);
        // The discover list is loaded here because the tab listener is added after selectTab(0),
        // so it does not fire for the first tab.
        adapter.setList(ContentRepository.getDiscoverList());
    }

    private void initTabSegment() {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/创客贴金刚体.ttf");
        // One builder is reused for both tabs. Settings made before the first setText apply to
        // both, and only the text changes between the two build calls.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(tf, tf);
        builder.setSelectedIconScale(1.0f);
        builder.setNormalColor(Color.parseColor("#B9C3C8"));
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white for the selected tab text.
        builder.setSelectColor(-1);
        // Normal and selected states use the same 20sp size, so the text does not resize when a
        // tab is selected.
        builder.setTextSize(QMUIDisplayHelper.sp2px(context, 20), QMUIDisplayHelper.sp2px(context, 20));
        builder.setDynamicChangeIconColor(false);

        builder.setText("发现");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab discoverTab = builder.build(context);

        builder.setText("热门");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab hotTab = builder.build(context);

        tabSegment.addTab(discoverTab);
        tabSegment.addTab(hotTab);
        // The added tabs are shown after notifyDataChanged. Selecting index 0 makes the
        // highlighted tab match the discover list loaded in initList.
        tabSegment.notifyDataChanged();
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onDoubleTap(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onTabSelected(int index) {
                // Indexes follow addTab order: 0 is the discover tab and 1 the hot tab. Any other
                // index changes nothing.
                switch (index) {
                    case 1:
                        adapter.setList(ContentRepository.getHotList());
                        break;
                    case 0:
                        adapter.setList(ContentRepository.getDiscoverList());
                        break;
                }
            }

            @Override
            public void onTabUnselected(int index) {
            }
        });
    }

    private void onKeywordSelected(String keyword) {
        pendingKeyword = keyword;
        refreshData();
    }

    @Override
    protected void onLazyLoad() {
        list.post(new Runnable() {
            @Override
            public void run() {
                // A keyword takes precedence. A pending action 1 set at the same time is then
                // dropped by the reset below without launching.
                if (pendingKeyword != null) {
                    ImagePreviewHelper.showImagePreview(context, pendingKeyword, true, integer -> null);
                } else if (pendingAction == 1) {
                    startActivity(new Intent(context, ImageMoreActivity.class));
                }
                // Both fields are cleared whichever branch ran, so a later onLazyLoad with no new
                // tap does nothing.
                pendingKeyword = null;
                pendingAction = -1;
            }
        });
    }
}
