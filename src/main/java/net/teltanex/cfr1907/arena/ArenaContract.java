/*
 * Pairs the arena screen's view, which shows fetched arena details, with its presenter, which
 * requests them given a Context; the view receives its presenter through setPresenter.
 */
package net.teltanex.cfr1907.arena;

import android.content.Context;

import net.teltanex.cfr1907.datakit.rest.response.Arena;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

interface ArenaContract {

    interface View extends BaseView<Presenter> {

        void showArenaDetails(Arena arenaDetails);

    }

    interface Presenter extends BasePresenter {

        void getArenaDetails(Context context);

    }
}
