/*
 * Loads the gallery list for the view and adds a bearer token when one is stored. With a valid
 * token the request is sent at once. With an expired token, it first refreshes the token, saves it
 * and then calls getGallery again. With no token, the request goes out without auth. Both requests
 * run on an io thread and report back on the main thread, and failures go to view.onError instead
 * of showGallery. The single subscription field holds whichever request is current, so unSubscribe
 * cancels that one.
 */
package net.teltanex.cfr1907.gallery;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Gallery;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class GalleryPresenter implements GalleryContract.Presenter {

    private Subscription subscription;
    private final GalleryContract.View view;

    GalleryPresenter(GalleryContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getGallery(final Context context, final Integer page, final Integer perPage) {
        // Stays null when no token is stored, so the request is sent without an auth value.
        String authHeader = null;

        if (TokenUtils.getInstance(context).hasToken()) {
            if (TokenUtils.getInstance(context).isTokenValid()) {
                // For an access token "abc" the header becomes "Bearer abc".
                authHeader = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
            } else {
                // refresh the expired token first, then retry the request
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        getGallery(context, page, perPage);
                    }
                });
                // Returning here stops the request from going out now; the retry runs from the
                // success path of refreshToken.
                return;
            }
        }

        // When this runs as the retry, this assignment replaces the refresh subscription, so
        // unSubscribe targets the latest request.
        subscription = DataManager.getInstance().getMediaService().getGallery(authHeader, page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<Gallery>>() {
                    @Override
                    public List<Gallery> call(Throwable throwable) {
                        throwable.printStackTrace();

                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            view.onError(null);
                        }
                        // Null marks a failure, and the subscriber skips it, so showGallery is not
                        // called. Errors other than HTTP errors reach the view as null.
                        return null;
                    }
                }).subscribe(new Action1<List<Gallery>>() {
                    @Override
                    public void call(List<Gallery> gallery) {
                        if (gallery != null) {
                            view.showGallery(gallery);
                        }
                    }
                });
    }

    /**
     * Requests a new token using the stored refresh token. On success it saves the token and runs
     * nextMove; on failure it reports to the view, and nextMove never runs.
     */
    private void refreshToken(String refreshToken, final Context context, final Runnable nextMove) {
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
                }).subscribe(new Action1<Token>() {
                    @Override
                    public void call(Token token) {
                        // Null means the refresh failed, which has been reported above.
                        if (token == null) {
                            // onErrorReturn has reported the failure.
                        } else {
                            // Saving before nextMove lets the retried getGallery read the new
                            // token from TokenUtils.
                            TokenUtils.getInstance(context).saveToken(token);
                            nextMove.run();
                        }
                    }
                });
    }
}
