/*
 * Runs the match-history requests with RxJava 1 through DataManager's services. Each request runs
 * on the IO scheduler and delivers its result on the Android main thread. A failure is reported to
 * view.onError and then turned into a null result. getMatches and getCurrentScore send a bearer
 * token when one is stored. If the stored token is no longer valid, refreshToken runs first and
 * the same call is repeated after the new token is saved. Only the most recently started request
 * is held for unSubscribe.
 */
package net.teltanex.cfr1907.matchhistory;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Match;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class MatchHistoryPresenter implements MatchHistoryContract.Presenter {

    private final MatchHistoryContract.View view;
    /**
     * Each request overwrites this field, so unSubscribe can only cancel the latest one; earlier
     * requests keep running.
     */
    private Subscription subscription;

    MatchHistoryPresenter(MatchHistoryContract.View view) {
        this.view = view;
        // Registering here means the view has its presenter as soon as this constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getNextMatch() {
        subscription = DataManager.getInstance().getMatchService().getNextMatch(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Match>() {
                    @Override
                    public Match call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            view.onError(null);
                        }
                        return null;
                    }
                })
                .subscribe(new Action1<Match>() {
                    @Override
                    public void call(Match match) {

                        // After an error the match is null. The view still requests the list then,
                        // just with no next match to highlight.
                        view.storeNextMatchInfo(match);
                    }
                });
    }

    @Override
    public void getMatches(final Context context, final Integer page, final Integer perPage) {
        // accessToken stays null when no token is stored, and the service is then called with
        // null.
        String accessToken = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                // After a successful refresh the Runnable reruns getMatches with the same
                // arguments, which checks the saved token again. If the refresh fails, nothing is
                // retried.
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(),
                        context, new Runnable() {
                            @Override
                            public void run() {
                                getMatches(context, page, perPage);
                            }
                        });
                return;
            }
            else {
                // An access token of "abc" becomes "Bearer abc".
                accessToken = String.format(Locale.getDefault(), "Bearer %s",
                        TokenUtils.getInstance(context).getToken().getAccessToken());
            }
        }
        subscription = DataManager.getInstance().getMatchService()
                .getMatches(accessToken, page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<Match>>() {
                    @Override
                    public List<Match> call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            view.onError(null);
                        }
                        return null;
                    }
                })
                .subscribe(new Action1<List<Match>>() {
                    @Override
                    public void call(List<Match> matches) {
                        // A null list, from the error path, is dropped here, so showMatches never
                        // receives null.
                        if (matches != null) {
                            view.showMatches(matches);
                        }
                    }
                });
    }

    @Override
    public void getCurrentScore(final Context context) {
        String accessToken = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(),
                        context, new Runnable() {
                            @Override
                            public void run() {
                                getCurrentScore(context);
                            }
                        });
                return;
            }
            else {
                accessToken = String.format(Locale.getDefault(), "Bearer %s",
                        TokenUtils.getInstance(context).getToken().getAccessToken());
            }
        }
        // Unlike getMatches, a null result is passed on to showCurrentScore, which the view uses
        // to leave the screen.
        subscription = DataManager.getInstance().getMatchService()
                .getCurrentScore(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Match>() {
                    @Override
                    public Match call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            view.onError(null);
                        }
                        return null;
                    }
                })
                .subscribe(new Action1<Match>() {
                    @Override
                    public void call(Match match) {
                        view.showCurrentScore(match);
                    }
                });
    }

    /**
     * On success the new token is saved before nextMove runs. On any failure nextMove never runs
     * and the view gets onError once: with the exception for an HTTP failure, else with null.
     */
    private void refreshToken(String refreshToken, final Context context, final Runnable nextMove) {
        // The refresh becomes the held subscription, so unSubscribe during a refresh cancels it,
        // and the retry never runs.
        subscription = DataManager.getInstance().getUserService().refreshToken(refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        if (throwable != null) {
                            if (throwable instanceof HttpException) {
                                view.onError((HttpException) throwable);
                            } else {
                                view.onError(null);
                            }
                        }
                        return null;
                    }
                })
                .subscribe(new Action1<Token>() {
                    @Override
                    public void call(Token token) {
                        // A null token here comes from the error path, or from the service itself;
                        // in both cases the retry is skipped.
                        if(token == null) {
                            return;
                        }
                        TokenUtils.getInstance(context).saveToken(token);
                        nextMove.run();
                    }
                });
    }
}
