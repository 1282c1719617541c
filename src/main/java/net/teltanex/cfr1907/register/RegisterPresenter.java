/*
 * Runs the registration and device-token requests for RegisterContract.View with RxJava. Each
 * request comes from a DataManager service, runs on the io scheduler and is observed on the main
 * thread. Failures are handled in onErrorReturn and turned into null, which the subscriber skips,
 * so a null never reaches handleRegisterResponse or onResult. The device-token calls attach the
 * stored access token as a Bearer header. When that token is held invalid, they refresh it first
 * and then call themselves again. All requests share one subscription field.
 */
package net.teltanex.cfr1907.register;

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

class RegisterPresenter implements RegisterContract.Presenter {

    private final RegisterContract.View view;
    /**
     * Holds only the latest request, since each method overwrites it. unSubscribe therefore
     * cancels that one and not one it replaced; for example, after a refresh, the retried set call
     * is what sits here.
     */
    private Subscription subscription;

    /**
     * Registers itself on the view at once, so a view that creates the presenter gets its
     * reference back during construction.
     */
    RegisterPresenter(RegisterContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // Does nothing when no request has been made or the latest one has already finished or
        // been cancelled.
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void registerUser(String email, String password, String confirmPassword, String firstName, String lastName, String birthdate, String gender) {
        subscription = DataManager.getInstance().getUserService()
                .registerUser(email, password, confirmPassword, firstName, lastName, birthdate, gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        throwable.printStackTrace();
                        if(throwable instanceof HttpException) {
                            view.onError((HttpException)throwable);
                        } else {
                            view.onError(null);
                        }
                        return null;
                    }
                })
                .subscribe(new Action1<Token>() {
                    @Override
                    public void call(Token token) {
                        // A null here comes from onErrorReturn and has already been reported.
                        if(token != null) {
                            view.handleRegisterResponse(token);
                        }
                    }
                });
    }

    @Override
    public void setDeviceToken(Context context, String deviceToken, String deviceType) {
        // Stays null when no login token is stored, in which case the request is sent without
        // authorisation.
        String authorisation = null;
        if(TokenUtils.getInstance(context).hasToken()) {
            // An invalid token is refreshed first. The Runnable re-enters this method, which
            // rereads the stored token, and the return stops the current call from sending with
            // the old one.
            if(!TokenUtils.getInstance(context).isTokenValid()) {
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        setDeviceToken(context, deviceToken, deviceType);
                    }
                });
                return;
            } else {
                // %s prints the string unchanged whatever the locale; for example, access token
                // abc gives "Bearer abc".
                authorisation = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
            }
        }
        subscription = DataManager.getInstance().getFcmService()
                .setDeviceToken(deviceToken, deviceType, authorisation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, SimpleResponse>() {
                    @Override
                    public SimpleResponse call(Throwable throwable) {
                        // Only HTTP failures reach the view here. Others are printed and then
                        // dropped, unlike registerUser, which reports them as null.
                        throwable.printStackTrace();
                        if(throwable instanceof HttpException) {
                            view.onError((HttpException)throwable);
                        }
                        return null;
                    }
                })
                .subscribe(new Action1<SimpleResponse>() {
                    @Override
                    public void call(SimpleResponse response) {
                        if(response != null) {
                            view.onResult(response);
                        }
                    }
                });
    }

    @Override
    public void updateDeviceToken(Context context, String deviceToken, String deviceType) {
        String authorisation = null;
        if(TokenUtils.getInstance(context).hasToken()) {
            if(!TokenUtils.getInstance(context).isTokenValid()) {
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        updateDeviceToken(context, deviceToken, deviceType);
                    }
                });
                return;
            } else {
                authorisation = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
            }
        }
        // Same flow as setDeviceToken, except that the service method is updateDeviceToken with a
        // fixed first argument "1".
        subscription = DataManager.getInstance().getFcmService()
                .updateDeviceToken("1", deviceToken, deviceType, authorisation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, SimpleResponse>() {
                    @Override
                    public SimpleResponse call(Throwable throwable) {
                        throwable.printStackTrace();
                        if(throwable instanceof HttpException) {
                            view.onError((HttpException)throwable);
                        }
                        return null;
                    }
                })
                .subscribe(new Action1<SimpleResponse>() {
                    @Override
                    public void call(SimpleResponse response) {
                        if(response != null) {
                            view.onResult(response);
                        }
                    }
                });
    }

    /**
     * Saves the new token, then runs nextMove on the main thread. A failed refresh reaches the
     * view once, from onErrorReturn (null for a failure without an HTTP response).
     */
    private void refreshToken(String refreshToken, Context context, Runnable nextMove) {
        // When the refresh fails, nextMove never runs, so the pending set or update request is not
        // sent.
        subscription = DataManager.getInstance()
                .getUserService()
                .refreshToken(refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        // The instanceof test already excludes null. Unlike the device-token
                        // calls, non-HTTP failures here reach the view as null.
                        if(throwable != null && throwable instanceof  HttpException) {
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
                        if(token == null) {
                            // onErrorReturn has reported the failure.
                        } else {
                            TokenUtils.getInstance(context).saveToken(token);
                            nextMove.run();
                        }
                    }
                });
    }
}
