/*
 * Pairs a junior-team presenter, which fetches a page of teams using a Context, with a view that
 * receives the resulting list and takes its presenter through BaseView.
 */
package net.teltanex.cfr1907.juniorteam;

import android.content.Context;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.response.JuniorTeam;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

@SuppressWarnings("unused")
interface JuniorTeamContract {
    interface Presenter extends BasePresenter {
        void getJuniorTeams(Context context, Integer page, Integer perPage);
    }

    interface View extends BaseView<Presenter> {
        void showJuniorTeams(List<JuniorTeam> juniorTeams);
    }
}
