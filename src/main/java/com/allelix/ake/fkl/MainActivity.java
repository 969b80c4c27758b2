/*
 * Main screen: a non-swipeable pager of four fragments driven by a bottom tab segment, plus an
 * optional banner ad. initViews runs three setup steps in a fixed order. initTabs first builds and
 * adds the four tabs. initFragments then attaches the pager, which relies on those tabs already
 * existing. initBanner finally fills bannerView using the ad settings in AppInfo.
 */
package com.allelix.ake.fkl;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.allelix.ake.fkl.ad.AdActivity;
import com.allelix.ake.fkl.ad.AdHelper;
import com.allelix.ake.fkl.ad.AppInfo;
import com.allelix.ake.fkl.base.BaseFragment;
import com.allelix.ake.fkl.fragment.HomeFragment;
import com.allelix.ake.fkl.fragment.SettingFragment;
import com.allelix.ake.fkl.fragment.Tab2Frament;
import com.allelix.ake.fkl.fragment.Tab3Frament;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {
    @BindView(R.id.view_pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tab_segment)
    QMUITabSegment tabSegment;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;
    /**
     * Created once in initFragments; the adapter keeps this same list, so a fragment's index here
     * is its page and tab position.
     */
    private ArrayList<BaseFragment> fragments;

    private void initFragments() {
        fragments = new ArrayList<>();
        // Pages pair with tabs by index: homeTab shows HomeFragment, videoTab shows Tab3Frament,
        // illustrationTab shows Tab2Frament and mineTab shows SettingFragment, so reordering
        // either list changes the pairing.
        fragments.add(new HomeFragment());
        fragments.add(new Tab3Frament());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With swiping off, pages change only through the tab segment.
        viewPager.setSwipeable(false);

        // Passing false keeps the tabs already added in initTabs instead of building tabs from
        // adapter titles, so initTabs must run before this.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * One builder is reused for all four tabs. The typeface, sizes and flags set before the first
     * build(this) are not set again per tab. Only the icons and text change for each tab.
     */
    private void initTabs() {
        QMUITabBuilder tBuilder = tabSegment.tabBuilder();

        tBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tBuilder.setSelectedIconScale(1.0F);
        tBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tBuilder.setDynamicChangeIconColor(false);
        tBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_home));
        tBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_home_selected));
        tBuilder.setText("首页");
        tBuilder.setDynamicChangeIconColor(false);
        tBuilder.skinChangeWithTintColor(false);
        QMUITab homeTab = tBuilder.build(this);
        tBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_video));
        tBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_video_selected));
        tBuilder.setText("视频教学");
        tBuilder.setDynamicChangeIconColor(false);
        tBuilder.skinChangeWithTintColor(false);
        QMUITab videoTab = tBuilder.build(this);
        tBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_illustration));
        tBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_illustration_selected));
        tBuilder.setText("插画欣赏");
        tBuilder.setDynamicChangeIconColor(false);
        tBuilder.skinChangeWithTintColor(false);
        QMUITab illustrationTab = tBuilder.build(this);
        tBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_mine));
        tBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_mine_selected));
        tBuilder.setText("我的");
        tBuilder.setDynamicChangeIconColor(false);
        tBuilder.skinChangeWithTintColor(false);
        QMUITab mineTab = tBuilder.build(this);
        // Tabs are added in the same order as the fragments list; notifyDataChanged then lays out
        // the added tabs.
        tabSegment.addTab(homeTab);
        tabSegment.addTab(videoTab);
        tabSegment.addTab(illustrationTab);
        tabSegment.addTab(mineTab);
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        // With ads disabled nothing is shown and the banner container stays empty. For adMode 2
        // the AdHelper is bound and set disabled before showBanner runs.
        if (AppInfo.adClosed) return;
        if (AppInfo.adMode == 2) {
            AdHelper adHelper = AdHelper.getInstance();
            adHelper.bind(this);
            // Disabling happens before showBanner, so the helper is already bound and disabled
            // when the banner is requested.
            adHelper.setEnabled(false);
        }
        showBanner(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // The two raw resource ids are the enter and exit animations for this activity's
        // transition.
        overridePendingTransition(2130772030, 2130772032);
        // viewPager, tabSegment and bannerView must already be assigned (MainActivity_ViewBinding
        // sets them) before these calls.
        initTabs();
        initFragments();
        initBanner();
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
    }

    /**
     * Serves the prebuilt fragment instances by position rather than creating new ones, so each
     * page keeps the object made in initFragments.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // Four, the number of fragments added in initFragments, matching the four tabs.
            return fragments.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }
}
