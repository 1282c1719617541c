/*
 * Loads player lists for a team screen through RxJava and hands them, or HTTP errors, to a
 * TeamContract.View. Each load first checks the stored token: with none, it calls the service with
 * a null auth header; with an expired one, it refreshes the token and reruns the same load from
 * the refresh callback; otherwise it sends a Bearer header. Every request goes into one
 * CompositeSubscription, so unSubscribe cancels loads and refreshes alike. Network work runs on
 * the io scheduler, and results and errors reach the view on the Android main thread.
 */
package net.teltanex.cfr1907.team;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Player;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class TeamPresenter implements TeamContract.Presenter {

    /**
     * Holds every request, so unSubscribe cancels all that are still running.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final TeamContract.View view;

    TeamPresenter(TeamContract.View view) {
        this.view = view;
        // The view gets this presenter before the constructor ends; view is already assigned, so
        // presenter calls made from setPresenter can reach it.
        this.view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // clear, unlike unsubscribe, leaves the composite open, so loads started after this are
        // still tracked and can be cancelled again.
        subscriptions.clear();
    }

    @Override
    public void getPlayers(final Context context, final Integer page, final Integer perPage) {

        // Stays null when no token is stored, so the request goes out without an authorization
        // value.
        String authKey = null;

        if (TokenUtils.getInstance(context).hasToken()) {
            if(!TokenUtils.getInstance(context).isTokenValid()) {
                // The retry runs only after a refreshed token is saved; saveToken stamps a new
                // creation time, so the rerun checks validity against the new expiry. If the
                // refresh fails, this load never runs.
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        getPlayers(context, page, perPage);
                    }
                });
                // Returning here stops the request with the expired token; the rerun sends it
                // instead.
                return;
            }else
                authKey = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
        }

        // onErrorReturn sits after observeOn, so view.onError runs on the main thread, the same as
        // showPlayers.
        subscriptions.add(DataManager.getInstance().getPlayerService()
                .getPlayers(authKey, page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<Player>>() {
                    @Override
                    public List<Player> call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Other errors than HTTP errors reach the view as null. Returning null
                        // turns every error into a value, because subscribe below has no error
                        // action.
                        if(throwable instanceof HttpException)
                            TeamPresenter.this.view.onError((HttpException) throwable);
                        else
                            TeamPresenter.this.view.onError(null);
                        return null;
                    }
                })
                .subscribe(new Action1<List<Player>>() {
                    @Override
                    public void call(List<Player> players) {
                        // Skips the null that onErrorReturn emits after an error, which the view
                        // has already been told about.
                        if(players != null)
                            view.showPlayers(players);
                    }
                }));
    }

    /**
     * Same token handling as getPlayers; only the service call differs, and results go to the same
     * showPlayers.
     */
    @Override
    public void getSecondTeamPlayers(final Context context, final Integer page, final Integer perPage) {

        String authKey = null;

        if (TokenUtils.getInstance(context).hasToken()) {
            if(!TokenUtils.getInstance(context).isTokenValid()) {
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        getSecondTeamPlayers(context, page, perPage);
                    }
                });
                return;
            }else
                authKey = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
        }

        subscriptions.add(DataManager.getInstance().getPlayerService()
                .getSecondTeamPlayers(authKey, page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<Player>>() {
                    @Override
                    public List<Player> call(Throwable throwable) {
                        throwable.printStackTrace();
                        if(throwable instanceof HttpException)
                            TeamPresenter.this.view.onError((HttpException) throwable);
                        else
                            TeamPresenter.this.view.onError(null);
                        return null;
                    }
                })
                .subscribe(new Action1<List<Player>>() {
                    @Override
                    public void call(List<Player> players) {
                        if(players != null)
                            view.showPlayers(players);
                    }
                }));

    }

    /**
     * Refreshes the token, stores it, then runs nextMove on the main thread. Any failure ends as a
     * null token, reported once to onError: with the exception for an HTTP failure, else
     * with null.
     */
    private void refreshToken(String refreshToken, final Context context, final Runnable nextMove) {
        subscriptions.add(DataManager.getInstance().getUserService()
                .refreshToken(refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        if(throwable != null && throwable instanceof HttpException)
                            view.onError((HttpException) throwable);
                        else
                            view.onError(null);
                        return null;
                    }
                })
                .subscribe(new Action1<Token>() {
                    @Override
                    public void call(Token token) {
                        // A null token means the refresh failed and onError already ran, so
                        // nextMove is dropped.
                        if(token == null)
                            return;
                        else {
                            // Saving before nextMove matters: the rerun reads the token from
                            // TokenUtils and would otherwise find it still expired and refresh
                            // again.
                            TokenUtils.getInstance(context).saveToken(token);
                            nextMove.run();
                        }
                    }
                }));
    }
}
