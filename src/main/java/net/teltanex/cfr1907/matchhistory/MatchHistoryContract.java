/*
 * Connects the match-history screen's view and presenter. The presenter fetches the next match,
 * the match list and the current score, and reports each result back through its matching View
 * callback.
 */
package net.teltanex.cfr1907.matchhistory;

import android.content.Context;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.response.Match;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

interface MatchHistoryContract {

    interface View extends BaseView<Presenter> {

        void showMatches(List<Match> matches);

        void showCurrentScore(Match match);

        void storeNextMatchInfo(Match nextMatch);
    }

    interface Presenter extends BasePresenter {

        void getNextMatch();

        void getMatches(Context context, Integer page, Integer perPage);

        void getCurrentScore(Context context);
    }
}
