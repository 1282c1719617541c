/*
 * Pairs the news list screen with its presenter. The presenter fetches articles filtered by
 * audience type, and the view receives the resulting list or an error.
 */
package net.teltanex.cfr1907.news;

import android.content.Context;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.response.News;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

/**
 * Contract for News View / Presenter
 */
interface NewsContract {
    interface View extends BaseView<Presenter> {
        void showNewsArticles(List<News> news);
    }

    interface Presenter extends BasePresenter {
        /**
         * Any of the Integer arguments may be null; the presenter hands all of them unchanged to
         * the news service call.
         */
        void getNewsArticles(Context context, Integer supporterType, Integer pressType, Integer page, Integer perPage);
    }
}
