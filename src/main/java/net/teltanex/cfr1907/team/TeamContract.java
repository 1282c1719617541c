/*
 * Pairs the team screen's view, which receives the player list, with a presenter that loads either
 * first-team or second-team players; TeamFragment calls both loaders with a null page and 10000
 * per page.
 */
package net.teltanex.cfr1907.team;

import android.content.Context;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.response.Player;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

/**
 * Contract between TeamPresenter and TeamFragment (MVP)
 */

interface TeamContract {

    interface View extends BaseView<TeamContract.Presenter> {
        void showPlayers(List<Player> players);
    }

    interface Presenter extends BasePresenter {
        void getPlayers(Context context, Integer page, Integer perPage);
        void getSecondTeamPlayers(Context context, Integer page, Integer perPage);
    }
}
