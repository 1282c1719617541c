/*
 * Links the sponsors screen to its presenter. The presenter fetches sponsors and hands the list to
 * the view through showSponsors, and setPresenter from BaseView connects the two.
 */
package net.teltanex.cfr1907.sponsors;

import android.content.Context;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.response.Sponsor;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

interface SponsorsContract {

    interface Presenter extends BasePresenter {

        /**
         * page and perPage are nullable boxed values, and SponsorsFragment passes null for both.
         */
        void getSponsors(Context context, Integer page, Integer perPage);
    }

    interface View extends BaseView<Presenter> {

        void showSponsors(List<Sponsor> sponsors);
    }
}
