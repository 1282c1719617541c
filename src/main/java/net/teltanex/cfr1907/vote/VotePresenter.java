/*
 * Runs two Rx requests on the match service, one loading the current match and one sending a vote,
 * each with a bearer header when a token is stored. If the stored token is no longer valid, it
 * first refreshes it through the user service, saves the new token, and then reruns the original
 * call through a Runnable. Each request runs on the io scheduler and delivers to the main thread.
 * Errors are passed to view.onError and turned into a null value, which the subscribers skip. The
 * progress bar's visibility also serves as the busy flag that blocks a second vote.
 */
package net.teltanex.cfr1907.vote;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.CurrentMatch;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VotePresenter implements VoteContract.Presenter{

    private final VoteContract.View view;
    private final ProgressBar progress;
    /**
     * Holds only the most recent request, because each call overwrites it, so unSubscribe cancels
     * only that one.
     */
    private Subscription subscription;

    VotePresenter(VoteContract.View view, ProgressBar progress) {
        this.view = view;
        this.progress = progress;
        // Registers with the view during construction, so the view must already be able to accept
        // a presenter.
        view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    @Override
    public void getCurrentMatch(final Context context) {
        // Shown before the token check, so it stays visible through a refresh and the retried
        // call.
        progress.setVisibility(View.VISIBLE);
        // Stays null when no token is stored, so the request is sent without authentication.
        String authentication = null;

        if (TokenUtils.getInstance(context).hasToken()){
            if (!TokenUtils.getInstance(context).isTokenValid()){
                Token token = TokenUtils.getInstance(context).getToken();
                refreshToken(token.getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        getCurrentMatch(context);
                    }
                });
                // Returns so the expired token is never sent; the callback reruns this method
                // after the new token is saved.
                return;
            }
            // For an access token "abc" this gives "Bearer abc".
            authentication = String.format(Locale.getDefault(), "Bearer %s",
                    TokenUtils.getInstance(context).getToken().getAccessToken());
        }

        subscription = DataManager.getInstance().getMatchService()
                .getCurrentMatch(authentication)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, CurrentMatch>() {
                    @Override
                    public CurrentMatch call(Throwable throwable) {
                        progress.setVisibility(View.GONE);
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            view.onError(null);
                        }
                        return null;
                    }
                })
                .subscribe(new Action1<CurrentMatch>() {
                    @Override
                    public void call(CurrentMatch currentMatch) {
                        progress.setVisibility(View.GONE);
                        if (currentMatch != null){
                            view.showVotablePlayers(currentMatch);
                        }
                    }
                });
    }

    @Override
    public void votePlayer(final Context context, final Long matchId, final Long playerId) {
        // A visible progress bar means a request is in flight, whether a vote or the match load,
        // so the tap is ignored.
        if (progress.getVisibility() == View.VISIBLE){
            return;
        }
        String authentication = null;

        if (TokenUtils.getInstance(context).hasToken()){
            if (!TokenUtils.getInstance(context).isTokenValid()){

                Token token = TokenUtils.getInstance(context).getToken();

                refreshToken(token.getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        votePlayer(context, matchId, playerId);
                    }
                });
                return;
            }
            authentication = String.format(Locale.getDefault(), "Bearer %s",
                    TokenUtils.getInstance(context).getToken().getAccessToken());
        }
        // Shown only once the request is about to go out, so the busy check above does not cover
        // the token refresh step.
        progress.setVisibility(View.VISIBLE);

        subscription = DataManager.getInstance().getMatchService()
                .votePlayer(authentication, playerId, matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, SimpleResponse>() {
                    @Override
                    public SimpleResponse call(Throwable throwable) {
                        progress.setVisibility(View.GONE);
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            view.onError(null);
                        }
                        return null;
                    }
                })
                .subscribe(new Action1<SimpleResponse>() {
                    @Override
                    public void call(SimpleResponse response) {
                        progress.setVisibility(View.GONE);
                        if (response != null){
                            view.voteSuccess(response, playerId);
                        }
                    }
                });
    }

    /**
     * Requests a new token and, on success, saves it and runs nextMove. That reruns the caller,
     * which then reads the saved token. On failure the error is reported and nextMove never runs.
     */
    private void refreshToken(String refreshToken, final Context context, final Runnable nextMove) {

        subscription = DataManager
                .getInstance().getUserService()
                .refreshToken(refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        if (throwable != null && throwable instanceof HttpException){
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
                        // A null token means the refresh failed.
                        if (token == null){
                            // onErrorReturn has reported the failure.
                        } else {
                            TokenUtils.getInstance(context).saveToken(token);
                            nextMove.run();
                        }
                    }
                });
    }
}
