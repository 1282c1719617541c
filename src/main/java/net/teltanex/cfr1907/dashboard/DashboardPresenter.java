/*
 * Fetches dashboard data for the fragment and hands each result back on the main thread. Each
 * public request first checks the stored token. With a stored but expired token it refreshes and
 * runs again once the new token is saved; with a valid one it sends a Bearer header; with none it
 * sends null. Requests run on the io scheduler, turn any error into a null result after passing
 * HTTP errors to view.onError, and then pass the result on, skipping null news lists.
 */
package net.teltanex.cfr1907.dashboard;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Match;
import net.teltanex.cfr1907.datakit.rest.response.News;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Every request is added to subscriptions, so unSubscribe cancels all of them.
 */
class DashboardPresenter implements DashboardContract.Presenter {

	/**
	 * An RxJava 1 CompositeSubscription that has been unsubscribed also unsubscribes anything
	 * added later, so after unSubscribe no results reach the view; the fragment creates a new
	 * presenter in onCreateView.
	 */
	private final CompositeSubscription subscriptions = new CompositeSubscription();

	private final DashboardContract.View view;

	DashboardPresenter(DashboardContract.View view) {
		this.view = view;
		// Registering here gives the view its presenter as soon as it is constructed, which the
		// fragment relies on right after calling new.
		this.view.setPresenter(this);
	}

	@Override
	public void unSubscribe() {
		subscriptions.unsubscribe();
	}

	@Override
	public void getNextMatch(final Context context) {
		String finalToken = null;
		if (TokenUtils.getInstance(context).hasToken()) {
			if (!TokenUtils.getInstance(context).isTokenValid()) {
				// With an expired token the request is not sent; refreshToken saves a new token
				// and then this method runs again with it.
				refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
					@Override
					public void run() {
						getNextMatch(context);
					}
				});
				return;
			} else {
				finalToken = String.format(Locale.getDefault(), "Bearer %s",
						TokenUtils.getInstance(context).getToken().getAccessToken());
			}
		}
		subscriptions.add(DataManager.getInstance()
				.getMatchService()
				.getNextMatch(finalToken)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.onErrorReturn(new Func1<Throwable, Match>() {
					@Override
					public Match call(Throwable throwable) {
						throwable.printStackTrace();
						if (throwable instanceof HttpException) {
							view.onError((HttpException) throwable);
						}
						return null;
					}
				})
				.subscribe(new Action1<Match>() {
					@Override
					public void call(Match match) {
						view.showNextMatchInfo(match);
					}
				}));
	}

	@Override
	public void getCurrentScore(final Context context) {
		String finalToken = null;
		if (TokenUtils.getInstance(context).hasToken()) {
			if (!TokenUtils.getInstance(context).isTokenValid()) {
				refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
					@Override
					public void run() {
						getCurrentScore(context);
					}
				});
				return;
			} else {
				finalToken = String.format(Locale.getDefault(), "Bearer %s",
						TokenUtils.getInstance(context).getToken().getAccessToken());
			}
		}
		subscriptions.add(DataManager.getInstance()
				.getMatchService()
				.getCurrentScore(finalToken)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.onErrorReturn(new Func1<Throwable, Match>() {
					@Override
					public Match call(Throwable throwable) {
						throwable.printStackTrace();
						if (throwable instanceof HttpException) {
							view.onError((HttpException) throwable);
						}
						return null;
					}
				})
				.subscribe(new Action1<Match>() {
					@Override
					public void call(Match match) {
						view.updateCurrentScore(match);
					}
				}));
	}

	@Override
	public void getNewsArticles(final Context context, final Integer supporterType,
			final Integer pressType, final Integer page, final Integer perPage) {
		String finalToken = null;
		if (TokenUtils.getInstance(context).hasToken()) {
			if (!TokenUtils.getInstance(context).isTokenValid()) {
				refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
					@Override
					public void run() {
						getNewsArticles(context, supporterType, pressType, page, perPage);
					}
				});
				return;
			} else {
				finalToken = String.format(Locale.getDefault(), "Bearer %s",
						TokenUtils.getInstance(context).getToken().getAccessToken());
			}
		}
		subscriptions.add(DataManager.getInstance()
				.getNewsService()
				.getNewsArticles(finalToken, page, perPage, supporterType, pressType)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.onErrorReturn(new Func1<Throwable, List<News>>() {
					@Override
					public List<News> call(Throwable throwable) {
						throwable.printStackTrace();
						if (throwable instanceof HttpException) {
							view.onError((HttpException) throwable);
						}
						return null;
					}
				})
				.subscribe(new Action1<List<News>>() {
					@Override
					public void call(List<News> newsArticles) {
						// Null means the request failed, so the pager keeps what it already has.
						if (newsArticles != null) {
							view.showNewsArticles(newsArticles);
						}
					}
				}));
	}

	/**
	 * The new token is saved before nextMove runs, so the retried call finds it. A failure is
	 * reported once from onErrorReturn, as onError(null) when it was not HTTP.
	 */
	private void refreshToken(String refreshToken, final Context context, final Runnable nextMove) {
		// The refresh is tracked too, so unSubscribe also stops a pending retry.
		subscriptions.add(DataManager.getInstance()
				.getUserService()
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
					public void call(Token token) {
						// Null is the failure value set by onErrorReturn, and the original request
						// is not retried then.
						if (token == null) {
							return;
						}
						TokenUtils.getInstance(context).saveToken(token);
						nextMove.run();
					}
				}));
	}
}
