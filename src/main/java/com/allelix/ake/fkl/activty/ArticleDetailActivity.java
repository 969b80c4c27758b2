/*
 * Downloads an article page, trims it on a background thread and shows the result in a web view.
 * initView reads the model from the intent, wires the back button and calls loadArticle.
 * loadArticle shows a loading dialog and fetches and parses the page with Jsoup. It rewrites the
 * images and links, removes the reply-read blocks and takes the HTML of the "single-content"
 * elements. It then posts back through the top bar to dismiss the dialog and either render that
 * HTML or show a failure tip.
 */
package com.allelix.ake.fkl.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.ad.AdActivity;
import com.allelix.ake.fkl.entity.ArticleModel;
import com.allelix.ake.fkl.view.ProgressWebView;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {


    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.web_view)
    ProgressWebView webView;

    @BindView(R.id.banner_view)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.ic_back, R.id.top_bar_left_image)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The launching intent must carry an ArticleModel stored as Serializable under "model".
        // Its url field is the page that gets downloaded.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);
    }

    private void loadArticle(String url) {
        showLoadingDialog("加载中...");
        // The network request runs off the main thread. Results reach the views only through
        // topBar.post, because views may be touched only on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Downloads and parses the whole page. An IOException anywhere in this block
                    // leads to the failure branch.
                    Element element = Jsoup.connect(url).get();
                    // These are live nodes of the same document, so the image, link and reply-read
                    // edits below still show up when their HTML is read later.
                    Elements elements = element.getElementsByClass("single-content");
                    //处理图片
                    for (Element item : element.getElementsByTag("img")) {
                        // The inline style is dropped and the width is set to 100% so each image
                        // fills the web view's width.
                        item.removeAttr("style");
                        item.attr("width", "100%").attr("height", "auto");
                    }
                    //处理链接
                    for (Element item1 : element.getElementsByTag("a")) {
                        // Without href, the link text stays visible but tapping it no longer leads
                        // anywhere.
                        item1.removeAttr("href");
                    }
                    //移除阅读
                    Elements items = element.getElementsByClass("reply-read");
                    if (items != null) {
                        // Removes every reply-read element from the document, including any that
                        // sit inside the selected content.
                        items.remove();
                    }
                    // Joins the inner HTML of all matched content elements into one string.
                    String html = elements.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // With a null base URL, relative image and link paths in the fragment
                            // are not resolved against the article's site.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // The tip is anchored to the top bar. The web view stays empty, and
                            // loading only happens again if loadArticle is called again.
                            showInfoTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}
