/*
 * Pairs the device-token view with its presenter: the presenter sends a token to the server as a
 * first set or as an update, and reports a successful answer back through onResult on the view.
 */
package net.teltanex.cfr1907.fcm;

import android.content.Context;

import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

interface FCMContract {

    interface View extends BaseView<Presenter> {
        void onResult(SimpleResponse simpleResponse);
    }

    interface Presenter extends BasePresenter {
        void setDeviceToken(Context context, String deviceToken, String deviceType);
        void updateDeviceToken(Context context, String deviceToken, String deviceType);
    }
}
