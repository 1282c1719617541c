package net.teltanex.cfr1907.table;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.response.TeamStanding;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

/**
 * Contract between TablePresenter and TableFragment; the presenter reports results through this
 * View.
 */
interface TableContract {

    interface View extends BaseView<Presenter> {
        void showTeamStandings(List<TeamStanding> teamStandings);
    }

    interface Presenter extends BasePresenter {
        /**
         * The fragment calls this with a null page and 10000 per page.
         */
        void getTeamStandings(Integer page, Integer perPage);
    }
}
