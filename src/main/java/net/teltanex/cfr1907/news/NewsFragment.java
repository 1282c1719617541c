/*
 * Shows the news list. On view creation it binds a NewsViewModel, picks an audience filter from
 * the stored login type, creates the presenter, which registers itself back through setPresenter,
 * and requests the articles when online. The loaded list arrives on the main thread in
 * showNewsArticles. That method fills the adapter and, if the fragment was opened with a news id
 * argument, opens that article's detail screen. onDestroy drops the presenter's subscription.
 */
package net.teltanex.cfr1907.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.databinding.FragmentNewsBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.News;
import net.teltanex.cfr1907.newsdetail.NewsDetailActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

/**
 * News Fragment
 */
public class NewsFragment extends BaseFragment implements NewsContract.View {

    public static final String FLAG_NEWS_ID = "net.teltanex.cfr1907.news.NewsFragment.NewsId";

    private NewsViewModel viewModel;
    private Integer pressType;
    private Integer supporterType;
    private ProgressBar progress;
    @Nullable private NewsContract.Presenter presenter;
    private long newsId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new NewsViewModel();
        FragmentNewsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        binding.setViewModel(viewModel);
        progress = binding.newsProgress;
        addProgressBar(progress);
        // -1 means no article was requested; it is also the default when the argument is absent.
        newsId = -1;
        if (getArguments() != null) {
            newsId = getArguments().getLong(FLAG_NEWS_ID, -1);
        }
        // The login type decides which audience filter is sent with the request
        switch (TokenUtils.getInstance(getContext()).getLoginType()) {
            case TokenUtils.LOGIN_TYPE_PREMIUM:
                // Only one filter is ever set. For any other login type both stay null, and no
                // audience filter is sent.
                supporterType = 3;
                break;
            case TokenUtils.LOGIN_TYPE_PRESS:
                pressType = 3;
                break;
        }
        // The constructor calls setPresenter, so presenter is non-null below; this field is the
        // only reference kept to it.
        new NewsPresenter(this);

        if (DataManager.hasNetworkConnection(getActivity())) {
            // Page is null and perPage is 10000, so the whole list is asked for in one request.
            // When offline, no request is made.
            presenter.getNewsArticles(getContext(), supporterType, pressType, null, 10000);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void setPresenter(NewsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNewsArticles(List<News> news) {
        // The result arrives asynchronously. Once the fragment is detached getContext is null, and
        // the list is dropped.
        if (getContext() == null) return;
        progress.setVisibility(View.GONE);
        viewModel.getAdapter().setData(news);
        // When an article id came with the arguments, its detail screen is opened after the list
        // has loaded.
        if (newsId != -1) {
            Intent newsDetailActivity = new Intent(getContext(), NewsDetailActivity.class);
            newsDetailActivity.putExtra(NewsDetailActivity.FLAG_NEWS_ARTICLE_ID, newsId);
            startActivity(newsDetailActivity);
        }
    }
}
