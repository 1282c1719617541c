/*
 * Sends the device token to the server's FCM endpoints, attaching a bearer authorization when the
 * user has a stored login token. Before either call it checks that token; an expired one is first
 * refreshed through the user service, saved, and the original call rerun with the same arguments.
 * Each request runs on the io scheduler and delivers on the main thread; failures become null
 * results, so only real responses reach view.onResult. All requests share one subscription field,
 * which holds the latest one started.
 */
package net.teltanex.cfr1907.fcm;

import android.content.Context;

import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FCMPresenter implements FCMContract.Presenter {

    private final FCMContract.View view;
    private Subscription subscription;

    /**
     * Registers itself with the view here, so callers only need to construct it; the view keeps
     * the reference.
     */
    FCMPresenter(FCMContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // Cancels only the most recent request, since each call overwrites the field.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void setDeviceToken(final Context context, final String deviceToken, final String deviceType) {
        // Stays null when no login token is stored, so the token is sent without authorization.
        String auth = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            if (TokenUtils.getInstance(context).isTokenValid()) // check if token still valid
                auth = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
            else {
                // The rerun reads the token store again, so after a successful refresh it takes
                // the valid branch and builds the header from the new access token.
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        setDeviceToken(context, deviceToken, deviceType);
                    }
                });
                // The device-token request waits for the refresh; nothing is sent on this pass.
                return;
            }
        }

        subscription = DataManager.getInstance()
                .getFcmService()
                .setDeviceToken(deviceToken, deviceType, auth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, SimpleResponse>() {
                    @Override
                    public SimpleResponse call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Only HTTP errors reach the view; other failures, such as a lost
                        // connection, are only printed.
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        }

                        // Null ends the stream normally instead of with an error, and the
                        // subscriber below drops it, so the view never gets onResult and its saved
                        // flag stays unset.
                        return null;
                    }
                })
                .subscribe(new Action1<SimpleResponse>() {
                    @Override
                    public void call(SimpleResponse simpleResponse) {
                        if (simpleResponse != null) {
                            view.onResult(simpleResponse);
                        }
                    }
                });
    }

    @Override
    public void updateDeviceToken(final Context context, final String deviceToken, final String deviceType) {
        String auth = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            if (TokenUtils.getInstance(context).isTokenValid()) // check if token still valid
                auth = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
            else {
                // Same refresh-then-rerun path as in setDeviceToken.
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        updateDeviceToken(context, deviceToken, deviceType);
                    }
                });
                return;
            }
        }

        subscription = DataManager.getInstance()
                .getFcmService()
                .updateDeviceToken("1", deviceToken, deviceType, auth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, SimpleResponse>() {
                    @Override
                    public SimpleResponse call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        }

                        return null;
                    }
                })
                .subscribe(new Action1<SimpleResponse>() {
                    @Override
                    public void call(SimpleResponse simpleResponse) {
                        if (simpleResponse != null) {
                            view.onResult(simpleResponse);
                        }
                    }
                });
    }

    private void refreshToken(String refreshToken, final Context context, final Runnable nextMove) {
        // Overwrites the shared subscription, so unSubscribe during a refresh cancels the refresh
        // and the deferred call never runs.
        subscription = DataManager.getInstance()
                .getUserService()
                .refreshToken(refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        if (throwable != null && throwable instanceof HttpException)
                            view.onError((HttpException) throwable);

                        return null;
                    }
                })
                .subscribe(new Action1<Token>() {
                    @Override
                    public void call(Token token) {
                        // An HTTP failure in the refresh reaches the view twice: first with the
                        // exception above, then here with null, since onErrorReturn turned it into
                        // a null token.
                        if (token == null) {
                            view.onError(null);
                        } else {
                            // Saved before nextMove runs, so the rerun call finds the new token.
                            TokenUtils.getInstance(context).saveToken(token);
                            nextMove.run();
                        }
                    }
                });
    }
}
