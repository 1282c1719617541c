/*
 * Turns login and device-registration requests from the login view into calls on DataManager's
 * user and messaging services, runs them on the io scheduler and delivers results on the Android
 * main thread. Email and Facebook login pass a Token to view.handleLoginResponse; setDeviceToken
 * and updateDeviceToken pass a SimpleResponse to view.onResult. Both device calls attach a Bearer
 * header when a token is stored. If that token is no longer valid, they first call refreshToken,
 * which saves the new token and then repeats the same device call. Every request stores its
 * Subscription in one shared field that unSubscribe cancels.
 */
package net.teltanex.cfr1907.login;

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

class LoginPresenter implements LoginContract.Presenter {

    private final LoginContract.View view;
    /**
     * Each request method overwrites this field, so unSubscribe reaches the request started last.
     */
    private Subscription subscription;

    LoginPresenter(LoginContract.View mView) {
        this.view = mView;
        // This is how the fragment gets its presenter; the view reference is final for the
        // presenter's whole life.
        this.view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // Skips the call when no request has started yet (null) and when the last one has already
        // completed or been cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void loginUser(String email, String password) {
        // Failures are turned into a null token, so the subscriber never sees an error. An
        // HttpException reaches view.onError; other failures reach it as null.
        subscription = DataManager.getInstance().getUserService().loginUser(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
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
                        if (token != null) {
                            view.handleLoginResponse(token);
                        }
                    }
                });
    }

    @Override
    public void facebookLogin(String facebookToken) {
        // Same pipeline as loginUser, started with the Facebook access token instead of
        // credentials; failures surface only through view.onError.
        subscription = DataManager.getInstance().getUserService().facebookLogin(facebookToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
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
                        if (token != null) {
                            view.handleLoginResponse(token);
                        }
                    }
                });
    }

    @Override
    public void setDeviceToken(Context context, String deviceToken, String deviceType) {
        // Stays null when no token is stored, so the request goes out without an authorization
        // value.
        String authorization = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            // Example: a stored but expired token sends its refresh token to refreshToken. On
            // success the new token is saved and this method runs again with the same arguments,
            // finds a valid token and builds the header.
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                //refresh token and try again
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        setDeviceToken(context, deviceToken, deviceType);
                    }
                });
                // Returning here means no request goes out with the expired access token; the
                // Runnable's retry makes the request instead.
                return;
            } else {
                // With an access token of abc, the header value is Bearer abc.
                authorization = String.format(Locale.getDefault(), "Bearer %s",
                        TokenUtils.getInstance(context).getToken().getAccessToken());
            }
        }
        subscription = DataManager.getInstance().getFcmService().setDeviceToken(deviceToken, deviceType, authorization)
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

    @Override
    public void updateDeviceToken(Context context, String deviceToken, String deviceType) {
        String authorization = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            // Same refresh-then-retry flow as setDeviceToken, with the retry calling
            // updateDeviceToken.
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                //refresh token and try again
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        updateDeviceToken(context, deviceToken, deviceType);
                    }
                });
                return;
            } else {
                authorization = String.format(Locale.getDefault(), "Bearer %s",
                        TokenUtils.getInstance(context).getToken().getAccessToken());
            }
        }
        // Takes the same values as setDeviceToken plus a leading constant argument. Error handling
        // is the same: only HTTP failures reach view.onError, and onResult runs only for a
        // non-null response.
        subscription = DataManager.getInstance().getFcmService()
                .updateDeviceToken("1", deviceToken, deviceType, authorization)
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
     * On success the new token is saved before nextMove runs, so the retry reads it. On failure
     * nextMove never runs and view.onError gets the failure once, null when it was not HTTP.
     */
    private void refreshToken(String refreshToken, Context context, Runnable nextMove) {
        // This Subscription also replaces the shared field, so while a refresh is pending,
        // unSubscribe cancels the refresh and with it the retry.
        subscription = DataManager.getInstance().getUserService().refreshToken(refreshToken)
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
                            // onErrorReturn has reported the failure.
                        } else {
                            TokenUtils.getInstance(context).saveToken(token);
                            nextMove.run();
                        }
                    }
                });
    }

}
