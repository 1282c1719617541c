/*
 * Declares the interfaces between the settings screen and its presenter, which loads, updates and
 * logs out the user and hands the loaded User back through fillUserDetails.
 */
package net.teltanex.cfr1907.settings;

import android.content.Context;

import net.teltanex.cfr1907.datakit.rest.response.User;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

public class SettingsContract {
    interface View extends BaseView<Presenter> {

        void fillUserDetails(User user);
    }

    interface Presenter extends BasePresenter {

        void getUserDetails(Context context);

        /**
         * Every field is passed as a string; the view model sends gender as "male" or "female".
         */
        void updateUser(Context context, String email, String password, String confirmedPassword, String firstName, String lastName, String birthdate, String gender);

        void logoutUser(Context context);
    }
}
