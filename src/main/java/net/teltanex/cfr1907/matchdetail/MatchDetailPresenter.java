/*
 * Loads one match through the match service on an IO thread and delivers it to the view on the
 * main thread. If a token is stored but not valid, it first refreshes it through the user service,
 * saves the result and runs getMatchDetail again. With no stored token the request goes out with a
 * null authorization value. Both requests write the same subscription field, so unSubscribe
 * cancels whichever started last. A failure in either is reported to view.onError and becomes a
 * null item that the subscriber ignores.
 */
package net.teltanex.cfr1907.matchdetail;

import android.content.Context;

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

public class MatchDetailPresenter implements MatchDetailContract.Presenter {
	
	private final MatchDetailContract.View view;
	private       Subscription             subscription;
	
	MatchDetailPresenter(MatchDetailContract.View view) {
		this.view = view;
		// Registering here means the view holds this presenter as soon as the constructor returns.
		view.setPresenter(this);
	}
	
	@Override
	public void unSubscribe() {
		if(subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}
	
	@Override
	public void getMatchDetail(final Context context, final Long matchId) {
		String authorizationValue = null;
		if(TokenUtils.getInstance(context).hasToken()) {
			if(!TokenUtils.getInstance(context).isTokenValid()) {
				// The Runnable calls this method again after the new token is saved, so the second
				// pass reads the stored token afresh.
				refreshToken(TokenUtils.getInstance(context).getToken().getRefreshToken(), context, new Runnable() {
					@Override
					public void run() {
						getMatchDetail(context, matchId);
					}
				});
				// No match request is started on this pass; the retry in the Runnable starts it.
				return;
			}
			// Builds a header such as "Bearer abc123" from the stored access token.
			authorizationValue = String.format(Locale.getDefault(), "Bearer %s", TokenUtils.getInstance(context)
																						   .getToken()
																						   .getAccessToken());
		}
		// Overwrites the field that the refresh may have used, so after a refresh, unSubscribe
		// targets the match request.
		subscription = DataManager.getInstance()
								  .getMatchService()
								  .getMatchDetail(authorizationValue, matchId)
								  .subscribeOn(Schedulers.io())
								  .observeOn(AndroidSchedulers.mainThread())
								  .onErrorReturn(new Func1<Throwable, Match>() {
									  @Override
									  public Match call(Throwable throwable) {
										  throwable.printStackTrace();
										  if(throwable instanceof HttpException) {
											  view.onError((HttpException) throwable);
										  } else {
											  view.onError(null);
										  }
										  // Returning null ends the stream with a null item
										  // instead of an error, so subscribe needs no error
										  // handler and the null check below drops it.
										  return null;
									  }
								  })
								  .subscribe(new Action1<Match>() {
									  @Override
									  public void call(Match match) {
										  if(match != null) {
											  view.showMatchDetail(match);
										  }
									  }
								  });
	}
	
	private void refreshToken(String refreshToken, final Context context, final Runnable nextMove) {
		subscription = DataManager.getInstance()
								  .getUserService()
								  .refreshToken(refreshToken)
								  .subscribeOn(Schedulers.io())
								  .observeOn(AndroidSchedulers.mainThread())
								  .onErrorReturn(new Func1<Throwable, Token>() {
									  @Override
									  public Token call(Throwable throwable) {
										  if(throwable != null && throwable instanceof HttpException) {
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
										  // Every failure arrives here as null, already reported
										  // in onErrorReturn.
										  if(token == null) {
											  return;
										  }
										  // The token is saved before nextMove runs, so the
										  // retried call sees the refreshed token.
										  TokenUtils.getInstance(context).saveToken(token);
										  nextMove.run();
									  }
								  });
	}
}
