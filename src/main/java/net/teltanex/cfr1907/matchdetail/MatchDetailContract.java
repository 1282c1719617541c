/*
 * Pairs a view that displays a loaded Match with a presenter that fetches one by id and context;
 * BaseView is typed on this Presenter, which is how setPresenter links them.
 */
package net.teltanex.cfr1907.matchdetail;

import android.content.Context;

import net.teltanex.cfr1907.datakit.rest.response.Match;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

public interface MatchDetailContract {
	interface View extends BaseView<Presenter> {
		void showMatchDetail(Match match);
	}
	
	interface Presenter extends BasePresenter {
		void getMatchDetail(Context context, Long matchId);
	}
}
