/*
 * Pairs the registration screen with its presenter. The presenter runs registration and the
 * device-token set and update requests. It answers on View with a Token for registration and a
 * SimpleResponse for either token request. The Context lets it read the stored login token.
 */
package net.teltanex.cfr1907.register;

import android.content.Context;

import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

interface RegisterContract {

    interface View extends BaseView<Presenter> {
        void handleRegisterResponse(Token token);
        void onResult(SimpleResponse response);
    }

    interface Presenter extends BasePresenter {
        void registerUser(String email,
                          String password,
                          String confirmPassword,
                          String firstName,
                          String lastName,
                          String birthdate,
                          String gender);
        void setDeviceToken(Context context, String token, String deviceType);
        void updateDeviceToken(Context context, String token, String deviceType);
    }

}
