/*
 * Pairs the article detail screen with its presenter. The presenter loads one article by id, and
 * the view receives it or an error.
 */
package net.teltanex.cfr1907.newsdetail;

import android.content.Context;

import net.teltanex.cfr1907.datakit.rest.response.News;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

/**
 * Contract for News Detail View / Presenter
 */
interface NewsDetailContract {
    interface View extends BaseView<Presenter> {
        void showNewsArticleDetail(News news);
    }

    interface Presenter extends BasePresenter {
        /**
         * The id is boxed; NewsDetailActivity passes -1 when its intent carried no id.
         */
        void getNewsArticle(Context context, Long newsArticleId);
    }
}
