/*
 * Declares the two sides of the vote screen: the view receives the loaded match and the vote
 * outcome, and the presenter loads the match and sends a vote for a match and player pair.
 */
package net.teltanex.cfr1907.vote;

import android.content.Context;

import net.teltanex.cfr1907.datakit.rest.response.CurrentMatch;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

interface VoteContract {

    interface View extends BaseView<Presenter>{

        void showVotablePlayers(CurrentMatch currentMatch);

        void voteSuccess(SimpleResponse simpleResponse, Long playerId);
    }

    interface Presenter extends BasePresenter {
        void getCurrentMatch(Context context);

        void votePlayer(Context context, Long matchId, Long playerId);

    }
}
