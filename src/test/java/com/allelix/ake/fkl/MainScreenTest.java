/*
 * Robolectric tests of the main screen's four tabs. Each test opens MainActivity on one tab
 * through tab(), finds that tab's fragment, then taps lists, headers and rows to check which
 * activity each tap starts and with which extras. Started activities are read one at a time
 * through nextStarted() or startedClass(). The main looper is idled after a tab switch or between
 * taps, so posted work runs before the next check. Ad requests are checked through
 * TTAdNative.requests, and AppInfo and RecommendPrefs values are set or read around the page's
 * creation.
 */
package com.allelix.ake.fkl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.ake.fkl.activty.AboutActivity;
import com.allelix.ake.fkl.activty.DoodleActivity;
import com.allelix.ake.fkl.activty.FeedbackActivity;
import com.allelix.ake.fkl.activty.ImageMoreActivity;
import com.allelix.ake.fkl.activty.MoreActivity;
import com.allelix.ake.fkl.activty.PrivacyActivity;
import com.allelix.ake.fkl.activty.SimplePlayer;
import com.allelix.ake.fkl.ad.AppInfo;
import com.allelix.ake.fkl.ad.RecommendPrefs;
import com.allelix.ake.fkl.adapter.Tab2Adapter;
import com.allelix.ake.fkl.fragment.HomeFragment;
import com.allelix.ake.fkl.fragment.SettingFragment;
import com.allelix.ake.fkl.fragment.Tab2Frament;
import com.allelix.ake.fkl.fragment.Tab3Frament;
import com.allelix.ake.wallpaper.util.ContentRepository;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cc.shinichi.library.view.ImagePreviewActivity;

public class MainScreenTest extends AppTestBase {
    /**
     * Set by every tab() call, so after it a test reads the activity that owns the returned page;
     * null until the first call.
     */
    private MainActivity main;

    /** Opens MainActivity on the tab and returns that tab's page. */
    private <T extends Fragment> T tab(int index, Class<T> page) {
        main = start(MainActivity.class);
        // Selecting the tab only queues the pager and fragment work; idling the main looper runs
        // it, so the page is attached and resumed before the search below.
        main.tabSegment.selectTab(index);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment manager can also hold other tabs' pages, so the match is by type and the
        // first instance found is returned; no match throws an AssertionError naming the class.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return page.cast(f);
        }
        throw new AssertionError(page + " not shown");
    }

    private String startedClass() throws InterruptedException {
        // Gives the full class name of the next started intent, for comparison with
        // Class.getName(); an intent with no component throws a NullPointerException here.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void fourTabsSwitchThePagerAndTheBannerIsAskedForUnlessAdsAreClosed() throws Exception {
        SettingFragment mine = tab(3, SettingFragment.class);
        QMUITabSegment tabs = main.tabSegment;
        StringBuilder titles = new StringBuilder();
        // Each title is followed by a space, hence the trailing space in the expected string.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTab(i).getText()).append(' ');
        assertEquals("首页 视频教学 插画欣赏 我的 ", titles.toString());
        assertEquals(3, main.viewPager.getCurrentItem());
        assertTrue(mine.isResumed());
        // The first recorded ad request must be the banner, made while the activity starts.
        assertEquals("banner", TTAdNative.requests.get(0));

        // A fresh start with ads marked closed must record no request at all, so resetAdSettings
        // has to leave the request list empty before it.
        resetAdSettings();
        AppInfo.adClosed = true;
        start(MainActivity.class);
        assertTrue(TTAdNative.requests.isEmpty());
    }

    @Test
    public void aTapOnATemplateOpensTheDoodleWithItsIndex() throws Exception {
        HomeFragment home = tab(0, HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.list);
        assertEquals(ContentRepository.getHomeList().size(), list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Position 2 is passed on unchanged as the index extra, and the tap also asks for an
        // interstitial ad.
        click(list, 2);
        Intent doodle = nextStarted();
        assertEquals(DoodleActivity.class.getName(), doodle.getComponent().getClassName());
        assertEquals(2, doodle.getIntExtra("index", -1));
        assertTrue(TTAdNative.requests.contains("interstitial"));
    }

    @Test
    public void theVideoTabShowsThreeGridsThatPlayAnItemOrOpenTheirCategory() throws Exception {
        Tab3Frament videos = tab(1, Tab3Frament.class);
        int[] spans = {4, 2, 1};
        int[] lists = {R.id.material_list1, R.id.material_list2, R.id.material_list3};
        // Each grid holds four items. Its column count (4, 2, 1) and its first item's view type
        // (1, 2, 3 for list1 to list3) tell the three grids apart.
        for (int i = 0; i < 3; i++) {
            RecyclerView list = videos.getView().findViewById(lists[i]);
            assertEquals(4, list.getAdapter().getItemCount());
            assertEquals(spans[i], ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertEquals(i + 1, list.getAdapter().getItemViewType(0));
        }
        // Position 1 in the first grid plays lesson 2: the number in the title is the position
        // plus one.
        click(videos.getView().findViewById(R.id.material_list1), 1);
        Intent play = nextStarted();
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("精选 第2课", play.getStringExtra("title"));
        // The second header opens the whole category, with type 2.
        videos.getView().findViewById(R.id.type2).performClick();
        Intent more = nextStarted();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(2, more.getIntExtra("type", -1));
    }

    @Test
    public void aPendingVideoWinsOverAPendingTypeAndBothActOnce() throws Exception {
        Tab3Frament videos = tab(1, Tab3Frament.class);
        RecyclerView hot = videos.getView().findViewById(R.id.material_list2);
        // Both taps happen before the looper runs, and only the player starts. Idling afterwards
        // must start nothing more, so the pending type tap is dropped.
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        videos.getView().findViewById(R.id.type3).performClick();
        assertEquals(SimplePlayer.class.getName(), startedClass());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theIllustrationTabSwitchesListsAndOpensPreviewOrMore() throws Exception {
        Tab2Frament pictures = tab(2, Tab2Frament.class);
        RecyclerView list = pictures.getView().findViewById(R.id.list);
        Tab2Adapter rows = (Tab2Adapter) list.getAdapter();
        assertEquals(4, rows.getItemCount());
        assertEquals("发现动漫插画", rows.getItem(0).des);
        ((QMUITabSegment) pictures.getView().findViewById(R.id.tab_segment)).selectTab(1);
        // Switching the inner tab refills the same adapter, so after idling the rows held above
        // show the second list's first row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("热门动漫插画", rows.getItem(0).des);
        RecyclerView grid = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sub_list);
        assertEquals(6, grid.getAdapter().getItemCount());
        // In the six-item grid, position 0 opens the preview and the last position, 5, opens the
        // more-images screen.
        click(grid, 0);
        assertEquals(ImagePreviewActivity.class.getName(), startedClass());
        click(grid, 5);
        assertEquals(ImageMoreActivity.class.getName(), startedClass());

        // Two taps with no idle between them: only the first opens the preview, and after idling
        // nothing else has been started.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(ImagePreviewActivity.class.getName(), startedClass());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theMinePageFlipsTheRecommendationAndOpensItsRows() throws Exception {
        // Set before the page is built, so the record-number field shows it.
        AppInfo.recordNumber = "备案号";
        SettingFragment mine = tab(3, SettingFragment.class);
        View page = mine.getView();
        assertTrue(texts(page).contains("[我的]"));
        assertEquals("备案号", ((TextView) page.findViewById(R.id.tv_record_number)).getText().toString());
        View flip = page.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, flip.getVisibility());
        // Personal recommendation starts on. One tap turns it off and shows a toast; after idling,
        // the next tap turns it back on.
        assertTrue(RecommendPrefs.isPersonalRecommend());
        flip.performClick();
        assertFalse(RecommendPrefs.isPersonalRecommend());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // Taps with no idle between them are dropped, as the illustration test shows, so the
        // looper is idled before each tap here and in the loop below.
        shadowOf(Looper.getMainLooper()).idle();
        flip.performClick();
        assertTrue(RecommendPrefs.isPersonalRecommend());

        int[] rows = {R.id.fl_user_about, R.id.fl_user_activity, R.id.fl_user_policy, R.id.fl_user_service};
        // Privacy rows carry a type extra, which is appended to the expected name: the policy row
        // gives type 0 and the service row type 1. About and feedback carry no type.
        String[] opened = {AboutActivity.class.getName(), FeedbackActivity.class.getName(),
                PrivacyActivity.class.getName() + 0, PrivacyActivity.class.getName() + 1};
        for (int i = 0; i < rows.length; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            page.findViewById(rows[i]).performClick();
            Intent intent = nextStarted();
            String name = intent.getComponent().getClassName();
            assertEquals(opened[i], intent.hasExtra("type") ? name + intent.getIntExtra("type", -1) : name);
        }
    }
}
