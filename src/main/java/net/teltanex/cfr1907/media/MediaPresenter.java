/*
 * Fetches a page of gallery media for the media screen and pushes the result to its view. getMedia
 * checks the stored token. With no token it requests anonymously, and with a valid one it sends a
 * bearer header. With an expired one it first refreshes the token, saves it, and then calls
 * getMedia again with the same arguments. Requests run on the io scheduler and deliver on the main
 * thread; failures are reported through the view's onError and produce no page.
 */
package net.teltanex.cfr1907.media;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Media;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class MediaPresenter implements MediaContract.Presenter {

    @NonNull
    private final MediaContract.View view;
    /**
     * Only the most recent request is held here, so unSubscribe cancels that one; a refresh's
     * subscription is replaced once the retried getMedia starts.
     */
    private Subscription subscription;

    MediaPresenter(@NonNull MediaContract.View view) {
        this.view = view;
        // The view is handed this presenter at construction, which is how MediaActivity gets its
        // presenter field.
        this.view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getMedia(final Context context, final Integer supporter, final Integer press,
                         final Long gallery, final Integer page, final Integer perPage) {
        String token = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        getMedia(context, supporter, press, gallery, page, perPage);
                    }
                });
                // Nothing is requested now; if the refresh fails, the retry never runs and the
                // view only receives the error.
                return;
            } else {
                // With an access token abc this yields the header value Bearer abc.
                token = String.format(Locale.getDefault(), "Bearer %s",
                        TokenUtils.getInstance(context).getToken().getAccessToken());
            }
        }

        subscription = DataManager.getInstance().getMediaService().getMedia(token,
                page, perPage, gallery, supporter, press)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(new Func1<Throwable, List<Media>>() {
                            @Override
                            public List<Media> call(Throwable throwable) {
                                throwable.printStackTrace();
                                if (throwable instanceof HttpException) {
                                    // HTTP failures reach the view as the HttpException itself;
                                    // any other error, such as a network failure, is passed as
                                    // null.
                                    view.onError((HttpException) throwable);
                                } else {
                                    view.onError(null);
                                }
                                // Emitting null turns the failure into a normal value, which the
                                // subscriber below ignores, so showImages is not called.
                                return null;
                            }
                        })
                        .subscribe(new Action1<List<Media>>() {
                            @Override
                            public void call(List<Media> media) {
                                if (media != null) {
                                    view.showImages(media);
                                }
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
                    public void call(Token oToken) {
                        // A failed refresh arrives here as null from onErrorReturn, so the stored
                        // token is left unchanged and nextMove is skipped.
                        if (oToken == null) {
                            return;
                        }
                        TokenUtils.getInstance(context).saveToken(oToken);
                        nextMove.run();
                    }
                });
    }
}
