/*
 * Declares the two sides of the dashboard: a presenter that fetches the next match, the live score
 * and pages of news, and a view that receives each result.
 */
package net.teltanex.cfr1907.dashboard;

import android.content.Context;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.response.Match;
import net.teltanex.cfr1907.datakit.rest.response.News;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

interface DashboardContract {

	interface Presenter extends BasePresenter {

		void getNextMatch(Context context);

		void getCurrentScore(Context context);

		/**
		 * A null supporterType or pressType is passed through as is; the fragment sets at most one
		 * of them.
		 */
		void getNewsArticles(Context context, Integer supporterType, Integer pressType, Integer page, Integer perPage);
	}

	interface View extends BaseView<DashboardContract.Presenter> {

		void showNewsArticles(List<News> articles);

		void updateCurrentScore(Match match);

		void showNextMatchInfo(Match match);
	}
}
