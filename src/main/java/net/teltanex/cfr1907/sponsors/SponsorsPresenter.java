/*
 * Loads sponsors with RxJava and attaches a Bearer token when one is stored. If the stored token
 * is invalid, it first refreshes it through the user service, saves the new token, and then calls
 * getSponsors again with the same arguments. Both requests run on the io scheduler and deliver on
 * the main thread. Errors are passed to view.onError and turned into a null result that both
 * subscribers ignore. Both methods write to the same subscription field, so unSubscribe cancels
 * whichever request started last.
 */
package net.teltanex.cfr1907.sponsors;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Sponsor;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SponsorsPresenter implements SponsorsContract.Presenter {

    private final SponsorsContract.View view;

    private Subscription subscription;

    SponsorsPresenter(@NonNull SponsorsContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getSponsors(final Context context, final Integer page, final Integer perPage) {

        // accessToken stays null when no token is stored, and the request goes out with that null
        // value.
        String accessToken = null;

        if (TokenUtils.getInstance(context).hasToken()) {

            // Returning after the refresh is scheduled keeps the stale token from being sent. The
            // Runnable repeats the whole call once the new token is saved.
            if (!TokenUtils.getInstance(context).isTokenValid()) {
                refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
                    @Override
                    public void run() {
                        getSponsors(context, page, perPage);
                    }
                });

                return;
            }

            // For example, an access token "abc" becomes the header value "Bearer abc".
            accessToken = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context).getToken().getAccessToken());
        }

        subscription = DataManager.getInstance()
                .getSponsorService()
                .getSponsors(accessToken, page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<Sponsor>>() {
                    @Override
                    public List<Sponsor> call(Throwable e) {

                        e.printStackTrace();

                        if (e instanceof HttpException) {
                            view.onError((HttpException) e);
                        } else {
                            view.onError(null);
                        }

                        return null;
                    }
                })
                .subscribe(new Action1<List<Sponsor>>() {
                    @Override
                    public void call(List<Sponsor> sponsors) {

                        // A null list means the error branch has already told the view.
                        if (sponsors == null) {
                            return;
                        }

                        view.showSponsors(sponsors);
                    }
                });
    }

    /**
     * Swaps the refresh token for a new Token and then runs nextMove. This request overwrites
     * subscription, which the retried getSponsors overwrites in turn.
     */
    private void refreshToken(final String refreshToken, final Context context, final Runnable nextMove) {

        subscription = DataManager.getInstance()
                .getUserService()
                .refreshToken(refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, Token>() {
                    @Override
                    public Token call(Throwable e) {

                        if (e != null && e instanceof HttpException) {
                            view.onError((HttpException) e);
                        } else {
                            view.onError(null);
                        }

                        return null;
                    }
                })
                .subscribe(new Action1<Token>() {
                    @Override
                    public void call(Token token) {

                        // A failed refresh stops here after reporting the error. nextMove never
                        // runs, so the sponsors request is not retried.
                        if (token == null) {
                            return;
                        }

                        // The token is saved before nextMove runs, so the repeated getSponsors
                        // reads the new token.
                        TokenUtils.getInstance(context).saveToken(token);
                        nextMove.run();
                    }
                });
    }
}
