/*
 * Fetches the arena details for the view, adding a bearer access token when one is stored. A
 * stored token that is no longer valid is refreshed first through the user service, and the fetch
 * starts over once the new token is saved. Both requests run on the io scheduler and deliver
 * results on the main thread. Any failure is reported to the view's onError and then turned into a
 * null item. The single subscription field holds the latest request, so unSubscribe cancels
 * whichever one was started last.
 */
package net.teltanex.cfr1907.arena;

import android.content.Context;

import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Arena;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class ArenaPresenter implements ArenaContract.Presenter {

    private final ArenaContract.View view;
    private Subscription subscription;

    /**
     * The presenter registers itself with the view here, so creating it is enough to wire both
     * sides.
     */
    ArenaPresenter(ArenaContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    // ==========  REST CALLS  ==========

    @Override
    public void getArenaDetails(final Context context) {
        // Stays null when no token is stored, so the request is sent without a bearer value.
        String authorization = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                // A token that is not valid is refreshed first, and the Runnable re-enters this
                // method, which checks the stored token again before building the header.
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        getArenaDetails(context);
                    }
                });
                return;
            } else
                authorization = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
        }

        subscription = DataManager.getInstance()
                .getArenaService()
                .getArenaDetails(authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Arena>() {
                    @Override
                    public Arena call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException)
                            view.onError((HttpException) throwable);
                        else
                            view.onError(null);
                        return null;
                    }
                })
                .subscribe(new Action1<Arena>() {
                    @Override
                    public void call(Arena arenaDetails) {
                        if (arenaDetails != null)
                            view.showArenaDetails(arenaDetails);
                    }
                });
    }

    // ==========  LOGIC  ==========

    private void refreshToken(String refreshToken, final Context context, final Runnable nextMove) {
        subscription = DataManager.getInstance()
                .getUserService()
                .refreshToken(refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable throwable) {
                        if (throwable != null && throwable instanceof HttpException)
                            view.onError((HttpException) throwable);
                        else
                            view.onError(null);
                        return null;
                    }
                })
                .subscribe(new Action1<Token>() {
                    @Override
                    public void call(Token token) {
                        // A null token means the refresh failed and was already reported, so the
                        // detail request is not retried.
                        if (token == null) {
                            return;
                        }
                        // The token is saved before the retry so that the re-entered call reads
                        // the new access token.
                        TokenUtils.getInstance(context).saveToken(token);
                        nextMove.run();
                    }
                });
    }
}
