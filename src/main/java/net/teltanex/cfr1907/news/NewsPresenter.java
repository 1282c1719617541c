/*
 * Loads the news list for its view with RxJava: the request runs on the io scheduler and the
 * result is delivered on the Android main thread. If a token is stored but has expired, it first
 * refreshes the token, saves the new one and then retries the same request. With no stored token,
 * the request is sent with a null bearer. Errors become a null item plus a view.onError call, so
 * the subscriber forwards only non-null lists. Only the most recent subscription is kept, and that
 * is the one unSubscribe cancels.
 */
package net.teltanex.cfr1907.news;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.News;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * News Presenter
 */
class NewsPresenter implements NewsContract.Presenter {

    private final NewsContract.View view;
    /**
     * Holds whichever call was started last, the refresh or the fetch; starting a new call
     * overwrites it.
     */
    @Nullable private Subscription subscription;

    NewsPresenter(NewsContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // Does nothing when no call was started or the last one is already unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getNewsArticles(Context context, Integer supporterType, Integer pressType, Integer page, Integer perPage) {
        // Stays null when no token is stored, so the service call gets no bearer value.
        String bearer = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                // Refresh the expired token first, then retry the request
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        getNewsArticles(context, supporterType, pressType, page, perPage);
                    }
                });
                // Returns without fetching. The fetch runs only from the retry callback, after a
                // successful refresh.
                return;
            }
            // The header value is the literal prefix Bearer, a space, then the access token.
            bearer = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
        }
        // A successful refresh overwrites the refresh subscription here, so unSubscribe then
        // targets the retried fetch.
        subscription = DataManager.getInstance().getNewsService()
                .getNewsArticles(bearer, page, perPage, supporterType, pressType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<News>>() {
                    @Override
                    public List<News> call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Other errors than HTTP failures reach the view as null.
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            view.onError(null);
                        }
                        // Returning null turns the error into an ordinary item, so the stream
                        // completes instead of failing and the subscriber receives null.
                        return null;
                    }
                })
                .subscribe(new Action1<List<News>>() {
                    @Override
                    public void call(List<News> news) {
                        // Null marks an error that onErrorReturn already reported through onError.
                        if (news != null) view.showNewsArticles(news);
                    }
                });
    }

    /**
     * Requests a new token with the refresh key. On success it stores the token and runs nextMove
     * on the main thread. On failure onError is called, nextMove is not run, and the original
     * request is abandoned.
     */
    private void refreshToken(String key, final Context context, final Runnable nextMove) {

        subscription = DataManager.getInstance().getUserService()
                .refreshToken(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        if (throwable != null) {
                            if (throwable instanceof HttpException)
                                view.onError((HttpException) throwable);
                            else
                                view.onError(null);
                        }
                        return null;
                    }
                })
                .subscribe(new Action1<Token>() {
                    @Override
                    public void call(Token token) {
                        // Null comes from onErrorReturn, so the error has already been reported
                        // and no retry follows.
                        if (token == null) {
                            return;
                        }
                        // The token is saved before the retry, so the retried call reads the new
                        // access token and not the expired one.
                        TokenUtils.getInstance(context).saveToken(token);
                        nextMove.run();
                    }
                });
    }
}
