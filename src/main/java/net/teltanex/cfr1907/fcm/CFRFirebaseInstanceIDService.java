/*
 * Sends each new messaging token to the server through an FCMPresenter, choosing a first-time set
 * or an update by a saved preference flag. The service acts as the presenter's view: the
 * presenter's constructor hands itself back via setPresenter, and a successful server answer
 * arrives in onResult, which writes the flag. Without a network connection the token is not sent
 * at all.
 */
package net.teltanex.cfr1907.fcm;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;

import retrofit2.HttpException;

public class CFRFirebaseInstanceIDService extends FirebaseMessagingService implements FCMContract.View {

    public static final String TAG = "CFRFirebaseInstanceIDService";
    public static final String PREF_DEVICE_TOKEN_SAVED = "device-token-saved";
    public static final String DEVICE_TYPE = "android";

    private FCMContract.Presenter presenter;

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);

        // The FCMPresenter constructor calls setPresenter on this service, so the field is filled
        // without assigning the result here.
        if (presenter == null)
            new FCMPresenter(this);

        if (DataManager.hasNetworkConnection(this)) {
            // the first token is set, later refreshed tokens are updated
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            boolean isTokenSaved = preferences.getBoolean(PREF_DEVICE_TOKEN_SAVED, false);
            if (isTokenSaved) {
                presenter.updateDeviceToken(this, refreshedToken, DEVICE_TYPE);
            } else {
                // The flag is written in onResult once the server has answered, so a token whose
                // request failed is set again next time.
                presenter.setDeviceToken(this, refreshedToken, DEVICE_TYPE);
            }
        }
    }

    @Override
    public void onResult(SimpleResponse simpleResponse) {
        // Once this is stored, later tokens go through updateDeviceToken instead of
        // setDeviceToken.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(PREF_DEVICE_TOKEN_SAVED, true).apply();
        Log.d(TAG, "Status " + simpleResponse.getSuccessDescription());
    }

    @Override
    public void onError(HttpException exception) {
        // The presenter passes null when a login-token refresh yields nothing, hence the check
        // before printing.
        if (exception != null)
            exception.printStackTrace();
    }

    @Override
    public void setPresenter(FCMContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
