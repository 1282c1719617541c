/*
 * Loads one article for the detail view with RxJava: the request runs on the io scheduler and the
 * result is delivered on the Android main thread. If a stored token has expired, the token is
 * refreshed and saved first, and then the same article request is made again. With no stored
 * token, the request carries a null bearer. Errors are turned into a null item and reported
 * through view.onError, and the subscriber passes on only a non-null article. unSubscribe cancels
 * only the most recently started call.
 */
package net.teltanex.cfr1907.newsdetail;

import android.content.Context;

import androidx.annotation.Nullable;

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
 * News Detail Presenter
 */
class NewsDetailPresenter implements NewsDetailContract.Presenter {

    private final NewsDetailContract.View view;
    /**
     * Holds the last call started, the refresh or the article fetch; each new call replaces it.
     */
    @Nullable private Subscription subscription;

    NewsDetailPresenter(NewsDetailContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // Does nothing when nothing was started or the last call is already unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getNewsArticle(Context context, Long id) {
        // Null when no token is stored, so the article is requested without a bearer value.
        String bearer = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                // Refresh the expired token first, then retry the request
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        getNewsArticle(context, id);
                    }
                });
                // No fetch happens on this path unless the refresh succeeds and its callback runs
                // the retry.
                return;
            }
            // Builds the header value as Bearer, a space and the access token.
            bearer = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
        }
        subscription = DataManager.getInstance().getNewsService()
                .getNewsArticle(bearer, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, News>() {
                    @Override
                    public News call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Other errors than HTTP failures reach the view as null.
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            view.onError(null);
                        }
                        // A null item lets the stream complete normally; the subscriber treats
                        // null as the already-reported error.
                        return null;
                    }
                })
                .subscribe(new Action1<News>() {
                    @Override
                    public void call(News news) {
                        // Only a real article reaches the view, so a failed request leaves the
                        // screen as it was.
                        if (news != null) view.showNewsArticleDetail(news);
                    }
                });
    }

    /**
     * Exchanges the refresh key for a new token. On success it saves the token and runs nextMove
     * on the main thread. On failure it reports through onError and never runs nextMove, so the
     * article is not fetched.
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
                        // A failed refresh ends here, and the original request is not retried.
                        if (token == null) {
                            return;
                        }
                        // Stored first so the retried getNewsArticle builds its header from the
                        // fresh access token.
                        TokenUtils.getInstance(context).saveToken(token);
                        nextMove.run();
                    }
                });
    }
}
