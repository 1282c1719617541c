/*
 * Defines the press login MVP pair. The presenter runs the login and device-token requests. The
 * view receives a non-null Token or SimpleResponse on the main thread, and HTTP failures arrive
 * through its onError.
 */
package net.teltanex.cfr1907.presslogin;

import android.content.Context;

import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

interface PressLoginContract {

    interface View extends BaseView<Presenter> {

        /**
         * Called only with a token from a successful login.
         */
        void handleLoginResponse(Token token);

        /**
         * Called after either device-token request succeeds.
         */
        void onResult(SimpleResponse response);
    }

    interface Presenter extends BasePresenter {

        void loginUser(String email, String password);

        void setDeviceToken(final Context context, final String deviceToken, final String deviceType);

        void updateDeviceToken(final Context context, final String deviceToken, final String deviceType);
    }
}
