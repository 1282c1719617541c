/*
 * Shows one news article. onCreate binds a NewsDetailViewModel, sets up the WebView and toolbar,
 * and reads the article id from the intent. It then creates the presenter, which registers itself
 * through setPresenter, and requests the article when online. showNewsArticleDetail passes the
 * article to the view model, renders its HTML body in the WebView with a dark style, and swaps the
 * progress bar for the content. The share menu item shares the article link through the Facebook
 * share dialog, and the home button goes back.
 */
package net.teltanex.cfr1907.newsdetail;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseActivity;
import net.teltanex.cfr1907.databinding.ActivityNewsDetailBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.News;

/**
 * News Detail Activity
 */
public class NewsDetailActivity extends BaseActivity implements NewsDetailContract.View {

    public static final String FLAG_NEWS_ARTICLE_ID = "net.teltanex.cfr1907.newsdetail.NewsDetailActivity.NewsArticleId";

    private NewsDetailViewModel viewModel;
    @Nullable private NewsDetailContract.Presenter presenter;
    private ProgressBar progress;
    private WebView webView;
    private LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed down so each image page can start the image viewer with a
        // shared-element transition.
        viewModel = new NewsDetailViewModel(this);
        ActivityNewsDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
        binding.setViewModel(viewModel);
        progress = binding.newsDetailProgress;
        content = binding.newsDetailContent;
        addProgressBar(progress);

        webView = binding.newsDetailsWeb;
        webView.getSettings().setLoadsImagesAutomatically(true);
        // The article body is rendered as HTML with JavaScript enabled, and scripts may open
        // windows without a user gesture.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        setToolbar(binding.toolbar, R.string.title_news_details, R.drawable.ic_back);
        // -1 when the extra is missing, and that value is still sent to the presenter as the id.
        Long newsArticleId = getIntent().getLongExtra(FLAG_NEWS_ARTICLE_ID, -1);

        // The constructor calls setPresenter, so presenter is non-null by the time it is used
        // below.
        new NewsDetailPresenter(this);

        if (DataManager.hasNetworkConnection(this)) {
            // When offline, no request is made.
            presenter.getNewsArticle(this, newsArticleId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.news_detail_share) {
            // Shares the link of whatever News the view model holds. Before loading finishes, that
            // is the empty News created with the view model.
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(viewModel.getNews().getWpLink()))
                    .build();
            ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Behaves like the back key and closes this screen.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(NewsDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNewsArticleDetail(News news) {
        // Wraps the article body in a minimal page: light grey text on black, with images capped
        // at 75% width and their aspect ratio kept.
        String htmlCode = "<html><head><style>" +
                "body{color: #AAAAAA; background-color: #000000;} " +
                "img {max-width:75%;height:auto;background-color: #000000}" +
                "</style></head><body>" + news.getContent() + "</body></html>";

        viewModel.setNews(news);
        // With a null base URL, relative links in the content have no base to resolve against, so
        // only absolute URLs load.
        webView.loadDataWithBaseURL(null, htmlCode, "text/html", "utf-8", null);
        // The content is revealed only after a successful load. On an error, this method is not
        // reached and both views stay as they were.
        progress.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }
}
