/*
 * Sends the user's requests through DataManager's user service with RxJava: each call runs on the
 * io scheduler and delivers on the main thread. Before loading or updating, it checks the stored
 * token. If the token is not valid, refreshToken first gets a new token, saves it and then reruns
 * the same method through a Runnable. Errors are reported once to the view and turned into a null
 * item, which the subscribers skip. Each request replaces the single subscription field, so
 * unSubscribe cancels only the latest one.
 */
package net.teltanex.cfr1907.settings;

import android.content.Context;

import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.datakit.rest.response.User;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class SettingsPresenter implements SettingsContract.Presenter {
    private final SettingsContract.View view;
    /**
     * Holds only the most recent request; every method below overwrites it.
     */
    private Subscription subscription;

    SettingsPresenter(SettingsContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void logoutUser(Context context) {
        // The access token is passed without the "Bearer " prefix that the other calls add. Errors
        // become null, and the empty action ignores every result, so logout reports nothing to the
        // view.
        subscription = DataManager.getInstance()
                .getUserService()
                .logoutUser(TokenUtils.getInstance(context).getToken().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> null)
                .subscribe(simpleResponse -> {

                });
    }

    @Override
    public void getUserDetails(Context context) {
        // The retried call checks validity again, so it reaches the request only once the saved
        // token passes isTokenValid.
        if (!TokenUtils.getInstance(context).isTokenValid()) {
            refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                @Override
                public void run() {
                    getUserDetails(context);
                }
            });
        } else {
            // Builds the authorization header as "Bearer " followed by the access token.
            String token = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());

            subscription = DataManager.getInstance()
                    .getUserService()
                    .getUser(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(new Func1<Throwable, User>() {
                        @Override
                        public User call(Throwable throwable) {
                            // The stack trace is printed before the error is reported.
                            throwable.printStackTrace();
                            // Only an HttpException is passed on, so the view can read the HTTP
                            // failure; any other throwable is reported as onError(null).
                            if (throwable instanceof HttpException) {
                                view.onError((HttpException) throwable);
                            } else {
                                view.onError(null);
                            }
                            // Returning null turns the error into a normal item, so the action
                            // below still runs and must skip null.
                            return null;
                        }
                    })
                    .subscribe(new Action1<User>() {
                        @Override
                        public void call(User userDetails) {
                            if (userDetails != null) {
                                // A loaded User fills the form and hides the progress bar.
                                view.fillUserDetails(userDetails);
                            }
                        }
                    });
        }
    }

    @Override
    public void updateUser(Context context, String email, String password, String confirmedPassword, String firstName, String lastName, String birthdate, String gender) {
        if (!TokenUtils.getInstance(context).isTokenValid()) {
            // Unlike the load path, the retry captures every form value, so the same update is
            // resent after the refresh.
            refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                @Override
                public void run() {
                    updateUser(context, email, password, confirmedPassword, firstName, lastName, birthdate, gender);
                }
            });
        } else {
            String token = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());

            subscription = DataManager.getInstance()
                    .getUserService()
                    .updateUser(token, email, password, confirmedPassword, firstName, lastName, birthdate, gender)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(new Func1<Throwable, User>() {
                        @Override
                        public User call(Throwable throwable) {
                            throwable.printStackTrace();
                            if (throwable instanceof HttpException) {
                                view.onError((HttpException) throwable);
                            } else {
                                view.onError(null);
                            }
                            return null;
                        }
                    })
                    .subscribe(new Action1<User>() {
                        @Override
                        public void call(User userDetails) {
                            if (userDetails != null) {
                                // The server's returned User refills the form, which also hides
                                // the progress bar that updateUser in the view model showed.
                                view.fillUserDetails(userDetails);
                            }
                        }
                    });
        }
    }

    /**
     * Uses the refresh token rather than the access token, and runs nextMove only after a new
     * token has been obtained and saved.
     */
    private void refreshToken(String refreshToken, Context context, Runnable nextMove) {
        subscription = DataManager.getInstance()
                .getUserService()
                .refreshToken(refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        // Any non-HTTP failure, including a null throwable, is reported as
                        // onError(null).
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
                        // Null comes from onErrorReturn, which has reported the failure once, with
                        // the exception or as onError(null). In either case nextMove is not run.
                        if (token == null) {
                            // onErrorReturn has reported the failure.
                        } else {
                            // The token is saved before nextMove runs, so the retried call reads
                            // the new access token from TokenUtils.
                            TokenUtils.getInstance(context).saveToken(token);
                            nextMove.run();
                        }
                    }
                });
    }
}
