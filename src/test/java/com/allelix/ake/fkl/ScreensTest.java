/*
 * Robolectric tests of the app's secondary screens and helpers, each started directly through
 * start() with its intent extras instead of through the main tabs. They cover drawing and saving
 * on the doodle canvas, the template selection rule, the video and image lists, and image preview
 * download with its dialog. They also cover database paging, the about, feedback and privacy
 * pages, the image picker request, and article loading from a local HTTP server. Screens that load
 * in the background are checked through await() rather than read at once; back() checks that a
 * screen's back arrow finishes it.
 */
package com.allelix.ake.fkl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.ake.fkl.activty.AboutActivity;
import com.allelix.ake.fkl.activty.DoodleActivity;
import com.allelix.ake.fkl.activty.FeedbackActivity;
import com.allelix.ake.fkl.activty.ImageMoreActivity;
import com.allelix.ake.fkl.activty.MoreActivity;
import com.allelix.ake.fkl.activty.PrivacyActivity;
import com.allelix.ake.fkl.activty.SimplePlayer;
import com.allelix.ake.fkl.adapter.ModelAdapter;
import com.allelix.ake.fkl.fragment.Tab4Fragment;
import com.allelix.ake.wallpaper.util.DatabaseHelper;
import com.allelix.ake.wallpaper.util.ImagePreviewHelper;

import com.allelix.ake.fkl.activty.ArticleDetailActivity;
import com.allelix.ake.fkl.entity.ArticleModel;
import com.allelix.ake.fkl.view.ProgressWebView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ScreensTest extends AppTestBase {

    /**
     * Uses the app's own top-bar arrow when the layout has one, otherwise the QMUI top bar's back
     * item; either must finish the screen.
     */
    private void back(android.app.Activity screen) {
        View arrow = screen.findViewById(R.id.top_bar_left_image);
        (arrow != null ? arrow : screen.findViewById(R.id.qmui_topbar_item_left_back)).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDoodleShowsTheTemplateTakesAStrokeAndSavesAPng() throws Exception {
        // Index 1 selects model position 1 and shows template_2, so template resources are
        // numbered from 1; tapping position 3 likewise shows template_4.
        DoodleActivity doodle = start(new Intent(app, DoodleActivity.class).putExtra("index", 1));
        ImageView template = doodle.findViewById(R.id.template);
        ModelAdapter models = (ModelAdapter) ((RecyclerView) doodle.findViewById(R.id.list)).getAdapter();
        assertEquals(1, models.getSelectedPosition());
        assertEquals(R.drawable.template_2, shadowOf(template.getDrawable()).getCreatedFromResId());
        click(doodle.findViewById(R.id.list), 3);
        assertEquals(3, models.getSelectedPosition());
        assertEquals(R.drawable.template_4, shadowOf(template.getDrawable()).getCreatedFromResId());

        // Child 1 of the canvas is the layer that takes touch strokes. A down at (10,10) and a
        // move to (90,90) draw one line before the save.
        View layer = ((FrameLayout) doodle.findViewById(R.id.canvas)).getChildAt(1);
        long t = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 90, 90, 0));
        doodle.findViewById(R.id.btn_save).performClick();
        // After one save the folder must hold exactly one file, so it starts empty. The file's
        // first four bytes must match the start of the PNG signature.
        File[] saved = new File(App.getInstance().getSavePath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        byte[] head = Arrays.copyOf(Files.readAllBytes(saved[0].toPath()), 4);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);

        // Index -1 selects no template, and the template view then has no drawable.
        DoodleActivity blank = start(new Intent(app, DoodleActivity.class).putExtra("index", -1));
        assertNull(((ImageView) blank.findViewById(R.id.template)).getDrawable());
    }

    @Test
    public void theTemplateSelectionTakesOnlyANewPositionInsideTheList() {
        // For a three-item list only positions 0 to 2 are accepted. Choosing the position already
        // selected also returns false, so true means the selection changed.
        ModelAdapter models = new ModelAdapter(Arrays.asList(1, 2, 3));
        assertFalse(models.setSelectedPosition(-1));
        assertFalse(models.setSelectedPosition(3));
        assertTrue(models.setSelectedPosition(2));
        assertFalse(models.setSelectedPosition(2));
        assertEquals(2, models.getSelectedPosition());
    }

    @Test
    public void moreVideosListsTheCategoryAndPlaysATappedItemWithItsTitle() throws Exception {
        // Type 3 lists eight videos in two columns. The tapped item's title reaches the player's
        // top bar, and the player plays the raw lesson resource through a package URI.
        MoreActivity more = start(new Intent(app, MoreActivity.class).putExtra("type", 3));
        assertTrue(texts(more.findViewById(R.id.top_bar)).contains("[更多视频]"));
        RecyclerView list = more.findViewById(R.id.list);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        click(list, 0);
        SimplePlayer player = start(nextStarted());
        assertTrue(texts(player.findViewById(R.id.top_bar)).contains("[入门 第1课]"));
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals("android.resource://com.allelix.ake.fkl/" + R.raw.lesson, shadowOf(video).getVideoURIString());
        // The list screen still finishes from its back arrow after the player was opened from it.
        back(more);
    }

    @Test
    public void thePreviewDownloadsAfterConsentAndReportsEachOutcome() throws Exception {
        List<Integer> events = new ArrayList<>();
        MainActivity host = start(MainActivity.class);
        // The callback records each outcome code in order. The download listener that this call
        // installs is kept on the ImagePreview singleton, which the last step calls directly.
        ImagePreviewHelper.showImagePreview(host, "file:///android_asset/img/3.png", true, e -> {
            events.add(e);
            return null;
        });
        ImagePreviewActivity preview = start(nextStarted());
        assertTrue(texts(preview.getWindow().getDecorView()).contains("[下载]"));
        View down = findText(preview.getWindow().getDecorView(), "下载");

        // Before any storage permission is granted, choosing the negative button records 2 and
        // shows the failure toast.
        down.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2), events);
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());

        // Once MANAGE_EXTERNAL_STORAGE is granted, the positive button records 200. The success
        // toast comes later, so it is awaited, and the non-empty copy lands in the public Pictures
        // folder under a name ending in the source file's name.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        down.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2, 200), events);
        await(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] saved = pictures.listFiles((dir, name) -> name.endsWith("3.png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        // Calling the stored listener directly, with a null activity, appends 1 at once.
        cc.shinichi.library.ImagePreview.getInstance().getDownloadClickListener().onClick(null, down, 0);
        assertEquals(List.of(2, 200, 1), events);
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. The first
     * match is returned, and no match throws IndexOutOfBoundsException.
     */
    private static View findText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void moreImagesShowsFiftyCartoonImagesInThreeColumnsThatOpenThePreview() throws Exception {
        ImageMoreActivity more = start(ImageMoreActivity.class);
        assertTrue(texts(more.findViewById(R.id.top_bar)).contains("[更多]"));
        RecyclerView list = more.findViewById(R.id.list);
        // The list fills in the background, so its count is awaited. The cartoon set holds 60
        // rows, and the screen shows 50 of them.
        await(() -> list.getAdapter().getItemCount() == 50);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        click(list, 0);
        assertEquals(ImagePreviewActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With fewer than 50 cartoon images all of them are shown.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("data.db").getPath(), null, 0);
        // Cartoon rows past rowid 10 are removed, and a new screen must then show 10 items, all of
        // the cartoon rows that remain.
        db.delete("bzmodel", "type=? and rowid>?", new String[]{"动漫", "10"});
        db.close();
        RecyclerView fewer = start(ImageMoreActivity.class).findViewById(R.id.list);
        await(() -> fewer.getAdapter().getItemCount() == 10);
    }

    @Test
    public void imagesArePagedByType() {
        // queryImages takes a type, an offset and a limit. Offset 5 with limit 5 equals items 5 to
        // 9 of the first ten, and offset 8 with limit 5 gives only 2, so the scenery type holds
        // exactly 10 rows; an unknown type gives an empty list.
        List<String> all = DatabaseHelper.queryImages("风景", 0, 10);
        assertEquals(10, all.size());
        assertEquals(all.subList(5, 10), DatabaseHelper.queryImages("风景", 5, 5));
        assertEquals(2, DatabaseHelper.queryImages("风景", 8, 5).size());
        assertTrue(DatabaseHelper.queryImages("无此类", 0, 5).isEmpty());
        assertEquals(60, DatabaseHelper.queryCartoonImages().size());

        // Each query closes its database again, so paging holds no files open.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            DatabaseHelper.queryImages("风景", i, 1);
            DatabaseHelper.queryCartoonImages();
        }
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
    }

    @Test
    public void aboutShowsTheVersionAndGoesBack() {
        AboutActivity about = start(AboutActivity.class);
        assertTrue(texts(about.getWindow().getDecorView()).contains("[关于我们]"));
        // The version text appears exactly as shown on the page, with its V prefix.
        assertTrue(texts(about.getWindow().getDecorView()).contains("[V1.2.0]"));
        back(about);
    }

    @Test
    public void feedbackSubmitsClearsTheTextAndCloses() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        android.widget.EditText text = feedback.findViewById(R.id.et_content);
        text.setText("多一些模板");
        // Submitting clears the field and finishes the screen, and a success dialog is still
        // shown.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("", text.getText().toString());
        assertTrue(feedback.isFinishing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(texts(tip.getWindow().getDecorView()).contains("[提交成功]"));
    }

    @Test
    public void privacyShowsThePolicyOrTheAgreement() {
        // Type 0 shows the privacy policy strings and type 1 the user agreement. If the check
        // fails, the shown text becomes the assertion message.
        for (int type = 0; type < 2; type++) {
            PrivacyActivity privacy = start(new Intent(app, PrivacyActivity.class).putExtra("type", type));
            String shown = texts(privacy.getWindow().getDecorView());
            String title = app.getString(type == 0 ? R.string.privacy_policy_title : R.string.user_agreement_title);
            String body = app.getString(type == 0 ? R.string.privacy_policy : R.string.user_agreement);
            assertTrue(shown, shown.contains("[" + title + "]") && shown.contains("[" + body + "]"));
            back(privacy);
        }
    }

    @Test
    public void theQuotesPageAsksThePickerForOneImage() {
        MainActivity host = start(MainActivity.class);
        Tab4Fragment quotes = new Tab4Fragment();
        // The fragment is added into the banner container only to give it a host; commitNow builds
        // its view at once.
        host.getSupportFragmentManager().beginTransaction().add(R.id.banner_view, quotes).commitNow();
        assertTrue(texts(quotes.getView()).contains("[语录]"));
        quotes.getView().findViewById(R.id.btn_select).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // With a default of true, this fails unless the request sets the extra to false.
        assertFalse(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
    }

    @Test
    public void theArticleKeepsItsTrimmedContentOrTipsAFailure() throws Exception {
        // The page puts a nav block outside the single-content div, and text, an image with an
        // inline width, a link and a reply-read block inside it. The loaded HTML must keep the
        // text, the link text and a 100% image width, and drop the nav, the href, the reply-read
        // text and the inline style.
        String page = "<html><body><div class='nav'>导航</div><div class='single-content'><p>正文</p>"
                + "<img src='a.png' style='width:9px'><a href='/next'>下一篇</a><div class='reply-read'>阅读 9</div></div></body></html>";
        // Port 0 lets the system choose a free port, and every path answers with the same page and
        // status 200.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ArticleModel model = new ArticleModel();
        model.url = "http://localhost:" + server.getAddress().getPort() + "/article";
        try {
            ArticleDetailActivity article = start(new Intent(app, ArticleDetailActivity.class).putExtra("model", model));
            ProgressWebView web = article.findViewById(R.id.web_view);
            // Loading runs in the background, so the test waits for the web view's last
            // loadDataWithBaseURL call and reads its HTML.
            String html = await(() -> shadowOf(web).getLastLoadDataWithBaseURL()).data;
            assertTrue(html, html.contains("正文") && html.contains("width=\"100%\"") && html.contains("下一篇"));
            assertFalse(html, html.contains("导航") || html.contains("href") || html.contains("阅读") || html.contains("9px"));
        } finally {
            server.stop(0);
        }
        // The server is stopped by now, so this URL cannot connect, and the screen must show its
        // load-failure dialog.
        model.url = "http://localhost:" + server.getAddress().getPort() + "/gone";
        start(new Intent(app, ArticleDetailActivity.class).putExtra("model", model));
        await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[加载失败，请重试！]"));
    }
}
