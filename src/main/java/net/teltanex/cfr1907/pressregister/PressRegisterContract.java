/*
 * Defines the press registration MVP pair. The presenter sends the registration form and the
 * device-token requests. For each success, the view gets a non-null SimpleResponse on the main
 * thread, and HTTP failures arrive through its onError.
 */
package net.teltanex.cfr1907.pressregister;

import android.content.Context;

import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

interface PressRegisterContract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives the server's reply to a successful registration. The activity shows its success
         * description in the confirmation dialog.
         */
        void handleRegisterResponse(SimpleResponse response);

        void onResult(SimpleResponse response);
    }

    interface Presenter extends BasePresenter {

        /**
         * All nine fields are strings, and the presenter passes them on in this order to the user
         * service.
         */
        void registerPressUser(
                String email,
                String password,
                String confirmPassword,
                String firstName,
                String lastName,
                String birthdate,
                String gender,
                String mediaTrust,
                String mediaJobDescription
        );

        /**
         * The view calls this when no earlier device-token request has succeeded.
         */
        void setDeviceToken(final Context context, final String deviceToken, final String deviceType);

        void updateDeviceToken(final Context context, final String deviceToken, final String deviceType);
    }
}
