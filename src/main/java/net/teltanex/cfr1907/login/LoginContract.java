package net.teltanex.cfr1907.login;

import android.content.Context;

import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

/**
 * Registers the device token; updateDeviceToken replaces it once the device-token-saved flag is
 * set.
 */
interface LoginContract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives only non-null tokens; failed logins go to onError instead.
         */
        void handleLoginResponse(Token token);

        /*
         * used to receive result after sending the device token so that we'll know that it is
         * saved.
         * */
        void onResult(SimpleResponse response);
    }

    interface Presenter extends BasePresenter {

        void loginUser(String email, String password);

        void facebookLogin(String accessToken);

        void setDeviceToken(Context context, String deviceToken, String deviceType);

        void updateDeviceToken(Context context, String deviceToken, String deviceType);
    }
}
