/*
 * Fetches one player's details for the view, first renewing the access token when the stored one
 * has expired. getPlayerDetail either sends the request directly, with a bearer header when a
 * token exists, or hands off to refreshToken, which saves the new token and calls getPlayerDetail
 * again. Both requests run on an io thread and report to the view on the main thread. Errors go to
 * view.onError and the success path is skipped. Only the latest request is kept in the
 * subscription field, which unSubscribe cancels.
 */
package net.teltanex.cfr1907.playerdetail;

import android.content.Context;

import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Player;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * PlayerDetailPresenter
 * Features: request after player details and refresh token if is expired
 */
class PlayerDetailPresenter implements PlayerDetailContract.Presenter {

    private final PlayerDetailContract.View view;
    private Subscription subscription;

    PlayerDetailPresenter(PlayerDetailContract.View view) {
        this.view = view;
        // Registers with the view at construction, so the view holds its presenter as soon as this
        // constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getPlayerDetail(final Context context, final Long id) {
        // With no stored token, the request goes out with a null token.
        String token = null;
        if (TokenUtils.getInstance(context).hasToken()) {
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                // The retry runnable re-enters this method, which checks the saved token again
                // before sending the request.
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        getPlayerDetail(context, id);
                    }
                });
                return;
            } else {
                token = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
            }
        }

        // Assigning here replaces any earlier subscription, such as a finished refresh, so
        // unSubscribe cancels this request.
        subscription = DataManager.getInstance().getPlayerService()
                .getPlayerDetail(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Player>() {
                    @Override
                    public Player call(Throwable throwable) {
                        // Failures are printed and then reported to the view, with the HTTP error
                        // when there is one and null otherwise.
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            view.onError(null);
                        }
                        // Returning null turns the failure into a null item, which the subscriber
                        // below ignores.
                        return null;
                    }
                })
                .subscribe(new Action1<Player>() {
                    @Override
                    public void call(Player response) {
                        if (response != null) {
                            view.showPlayerDetails(response);
                        }
                    }
                });
    }

    /**
     * refresh token and retry query for player details
     * @param refreshToken refreshToken
     * @param context context
     * @param nextMove method with extra action
     */
    private void refreshToken(String refreshToken, final Context context, final Runnable nextMove) {
        subscription = DataManager.getInstance().getUserService()
                .refreshToken(refreshToken)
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
                    public void call(Token response) {
                        // A null token means the refresh failed, as onErrorReturn has reported.
                        if (response == null) {
                            return;
                        }

                        // The new token is saved before the retry so the retried call can find it
                        // valid.
                        TokenUtils.getInstance(context).saveToken(response);
                        nextMove.run();
                    }
                });
    }
}
