/*
 * Fetches junior teams for a view, off the main thread, and delivers results on the main thread.
 * Before the request it checks the stored token. An expired token is refreshed first, and the
 * fetch then re-runs itself through a Runnable. Both request paths turn errors into view.onError
 * and a null result, and the subscribers ignore that null. The latest request is kept in one
 * subscription field, and unSubscribe cancels it.
 */
package net.teltanex.cfr1907.juniorteam;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.JuniorTeam;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SuppressWarnings("Convert2MethodRef")
public class JuniorTeamPresenter implements JuniorTeamContract.Presenter {
    private final JuniorTeamContract.View view;
    private Subscription subscription;

    /**
     * Registers itself on the view, so creating the presenter is enough to wire both sides.
     */
    JuniorTeamPresenter(JuniorTeamContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // Does nothing when no request was ever made or the last one has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getJuniorTeams(final Context context, final Integer page, final Integer perPage) {
        // Stays null when no token is stored, so the request is sent without an Authorization
        // value.
        String token = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            // An expired token triggers a refresh, and the fetch waits until the refresh succeeds.
            // The retry runs this whole method again, token check included.
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        getJuniorTeams(context, page, perPage);
                    }
                });
                return;
            }
            // Builds the header value as "Bearer " followed by the access token.
            token = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
        }

        // Overwrites any refresh subscription held in the field, so unSubscribe then cancels only
        // this fetch.
        subscription = DataManager.getInstance().getPlayerService().getJuniorTeams(token, page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<JuniorTeam>>() {
                    @Override
                    public List<JuniorTeam> call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            view.onError(null);
                        }
                        // Returning null ends the stream normally after the view has been told of
                        // the error. The subscriber below filters out that null.
                        return null;
                    }
                })
                .subscribe(new Action1<List<JuniorTeam>>() {
                    @Override
                    public void call(List<JuniorTeam> juniorTeams) {
                        if (juniorTeams != null) view.showJuniorTeams(juniorTeams);
                    }
                });
    }

    private void refreshToken(String refreshToken, final Context context, final Runnable nextMove) {
        subscription = DataManager.getInstance().getUserService().refreshToken(refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        // A non-HTTP failure reaches the view as onError(null).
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
                        // A null token means the refresh failed and the error has already been
                        // reported, so the pending fetch is dropped and not retried.
                        if (token == null) {
                            return;
                        }
                        // Saved before the retry runs, so the re-entered getJuniorTeams reads the
                        // new token from TokenUtils.
                        TokenUtils.getInstance(context).saveToken(token);
                        nextMove.run();
                    }
                });
    }
}
