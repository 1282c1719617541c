package net.teltanex.cfr1907.playerdetail;

import android.content.Context;

import net.teltanex.cfr1907.datakit.rest.response.Player;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

/**
 * Links the player detail screen with the presenter that loads one player's details.
 */
interface PlayerDetailContract {

    interface View extends BaseView<Presenter> {

        /***
         * set player details
         * @param player object
         */
        void showPlayerDetails(Player player);
    }

    interface Presenter extends BasePresenter {

        /**
         * get player detail
         * @param context context
         * @param id player id
         */
        void getPlayerDetail(Context context, Long id);
    }
}
