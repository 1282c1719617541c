/*
 * Runs the press registration and device-token requests for PressRegisterActivity. Each is an
 * RxJava chain that works on the io scheduler and delivers on the main thread. onErrorReturn
 * converts failures into a null item, and each subscriber ignores nulls, so a failed request never
 * triggers a success callback. The device-token methods first look at the stored login: if it has
 * expired, refreshToken renews it and then re-runs the same method. The latest request of any kind
 * is held in subscription, which unSubscribe cancels.
 */
package net.teltanex.cfr1907.pressregister;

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

class PressRegisterPresenter implements PressRegisterContract.Presenter {

    /**
     * Set once. The constructor also hands this presenter to the view through setPresenter.
     */
    private final PressRegisterContract.View view;
    /**
     * Replaced by every new request, so unSubscribe can cancel only the most recent one. A refresh
     * and its retry replace it twice in a row.
     */
    private Subscription subscription;

    PressRegisterPresenter(PressRegisterContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // The guard makes this a no-op before the first request and after the latest one has
        // finished.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void registerPressUser(String email,
                                  String password,
                                  String confirmPassword,
                                  String firstName,
                                  String lastName,
                                  String birthdate,
                                  String gender,
                                  String mediaTrust,
                                  String mediaJobDescription) {
        // The form values are sent as given, so the server alone decides whether they are valid,
        // for example whether the two passwords match.
        subscription = DataManager.getInstance()
                .getUserService()
                .registerPressUser(email, password, confirmPassword, firstName, lastName, birthdate, gender, mediaTrust, mediaJobDescription)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, SimpleResponse>() {
                    @Override
                    public SimpleResponse call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            // Any non-HTTP failure is still reported, with a null exception.
                            view.onError(null);
                        }
                        return null;
                    }
                })
                .subscribe(new Action1<SimpleResponse>() {
                    @Override
                    public void call(SimpleResponse simpleResponse) {
                        // A null response comes only from the error handler above, which has
                        // already informed the view.
                        if (simpleResponse != null) {
                            view.handleRegisterResponse(simpleResponse);
                        }
                    }
                });
    }

    @Override
    public void setDeviceToken(final Context context, final String deviceToken, final String deviceType) {
        // Remains null when TokenUtils holds no login, and the request is then sent without a
        // Bearer value.
        String token = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            // For an expired login, the refresh runs first, and its Runnable calls this method
            // again with the same arguments after saving the new token. The return keeps this pass
            // from sending the stale token.
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                refreshToken(
                        TokenUtils.getInstance(context).getToken().getRefreshToken(),
                        context,
                        new Runnable() {
                            @Override
                            public void run() {
                                setDeviceToken(context, deviceToken, deviceType);
                            }
                        }
                );
                return;
            } else {
                // Example: an access token xyz is sent as "Bearer xyz".
                token = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
            }
        }

        subscription = DataManager.getInstance()
                .getFcmService()
                .setDeviceToken(deviceToken, deviceType, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, SimpleResponse>() {
                    @Override
                    public SimpleResponse call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Non-HTTP failures of this request are only printed, and the view is not
                        // told.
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
                            // Lets the view record that the device token was accepted.
                            view.onResult(simpleResponse);
                        }
                    }
                });
    }

    @Override
    public void updateDeviceToken(final Context context, final String deviceToken, final String deviceType) {
        String token = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                refreshToken(
                        TokenUtils.getInstance(context).getToken().getRefreshToken(),
                        context,
                        new Runnable() {
                            @Override
                            public void run() {
                                updateDeviceToken(context, deviceToken, deviceType);
                            }
                        }
                );
                return;
            } else {
                token = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
            }
        }

        subscription = DataManager.getInstance()
                .getFcmService()
                .updateDeviceToken("1", deviceToken, deviceType, token)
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

    /**
     * Refreshes the login, stores the new token, then runs nextMove on the main thread; on any
     * failure it reports it once (onError(null) when it was not HTTP) and nextMove never runs.
     */
    private void refreshToken(String token, final Context context, final Runnable nextMove) {
        // Uses the same subscription field, so the retried request started by nextMove replaces
        // this handle.
        subscription = DataManager
                .getInstance()
                .getUserService()
                .refreshToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        if (throwable != null && throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            view.onError(null);
                        }
                        return null;
                    }
                })
                .subscribe(new Action1<Token>() {
                    @Override
                    public void call(Token token) {
                        if (token == null) {
                            return;
                        }
                        // Saved first, so the method re-run by nextMove finds the new token in
                        // TokenUtils.
                        TokenUtils.getInstance(context).saveToken(token);
                        nextMove.run();
                    }
                });
    }
}
