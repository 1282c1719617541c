/*
 * Drives the dashboard screen, which shows either the next match or the live score above a news
 * pager that grows at both ends. onCreateView builds the view model and binding, creates the
 * presenter (which hands itself back through setPresenter) and, when online, requests the score
 * and the first news page. Score and next-match replies hand off to each other: a live match is
 * polled every 5 s, a missing or not-started one falls back to next-match info, and a next match
 * past its start time is polled until it goes live. onDestroyView cancels pending polls and all
 * requests.
 */
package net.teltanex.cfr1907.dashboard;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.databinding.FragmentDashboardBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.ErrorResponse;
import net.teltanex.cfr1907.datakit.rest.response.Match;
import net.teltanex.cfr1907.datakit.rest.response.News;
import net.teltanex.cfr1907.utils.TokenUtils;

import retrofit2.HttpException;

public class DashboardFragment extends BaseFragment
		implements DashboardContract.View, ViewPager.OnPageChangeListener, OnNextMatchStartedListener {

	/**
	 * Both stay null unless the login type is premium or press, and each is sent to the news
	 * request as its own filter.
	 */
	private Integer supporterType;
	private Integer pressType;

	private FragmentDashboardBinding binding;

	private Picasso picasso;

	/**
	 * Callers post these runnables with a 5 s delay to run one presenter request again;
	 * onDestroyView removes any that are still pending.
	 */
	private Handler currentScoreHandler;
	private Runnable currentScoreRunnable;
	private Handler nextMatchHandler;
	private Runnable nextMatchRunnable;

	public static final int PER_PAGE = 50;
	/**
	 * Starts at 1; onPageSelected raises it before each further page is requested.
	 */
	private int currentPage = 1;
	/**
	 * Set by onPageSelected to the end where the requested page should go, then read by
	 * showNewsArticles when the page arrives.
	 */
	private boolean addToFront = false;
	/**
	 * Stays false until the first news reply is shown, so paging cannot start while that page is
	 * pending.
	 */
	private boolean getNextNews = false;
	/**
	 * Cleared only when the first page comes back empty, and no further pages are requested after
	 * that.
	 */
	private boolean hasData = true;

	private DashboardViewModel viewModel;
	private DashboardContract.Presenter presenter;

    @Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
        viewModel = new DashboardViewModel();
        viewModel.setOnNextMatchStartedListener(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        binding.setViewModel(viewModel);
        binding.dashboardNewsPager.addOnPageChangeListener(this);
        currentScoreHandler = new Handler();
        currentScoreRunnable = new Runnable() {
			@Override
			public void run() {
				presenter.getCurrentScore(getContext());
			}
		};

		nextMatchHandler = new Handler();
		nextMatchRunnable = new Runnable() {
			@Override
			public void run() {
				presenter.getNextMatch(getContext());
			}
		};
        switch (TokenUtils.getInstance(getContext()).getLoginType()) {
			case TokenUtils.LOGIN_TYPE_PREMIUM:
				// supporter login
				supporterType = 3;
				break;
			case TokenUtils.LOGIN_TYPE_PRESS:
				// press login
				pressType = 3;
				break;
		}
        // The constructor calls setPresenter, so presenter is set from this line on, which the
        // calls below need.
        new DashboardPresenter(this);
		if (DataManager.hasNetworkConnection(getContext())) {
			presenter.getCurrentScore(getContext());
			presenter.getNewsArticles(getContext(), supporterType, pressType, currentPage, PER_PAGE);
		}
		addProgressBar(binding.dashboardMatchDetailProgress);
		addProgressBar(binding.dashboardNewsProgress);

		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pending polls are removed so they cannot fire for a destroyed view, and unSubscribe
		// cancels all of this view's requests; onCreateView starts them again with a new presenter.
		viewModel.shutDown();
		currentScoreHandler.removeCallbacks(currentScoreRunnable);
		nextMatchHandler.removeCallbacks(nextMatchRunnable);
		if (presenter != null) {
			presenter.unSubscribe();
		}
	}

	@Override
	public void setPresenter(DashboardContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onError(HttpException exception) {
		// A null context means the fragment is no longer attached, so no dialog can be built.
		if (getContext() == null) {
			return;
		}
		// Null comes from a failed token refresh that was not an HTTP error, and it gets the
		// generic message.
		if (exception == null) {
			new AlertDialog.Builder(getContext())
					.setTitle(R.string.error_title)
					.setMessage(R.string.error_general_message)
					.setCancelable(false)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.show();
			return;
		}
		hideProgressBars();
		try {
			Gson gson = new Gson();
			// Any failure reading or parsing the error body, including a null body, falls into the
			// catch and shows the exception's own message.
			String errorBody = exception.response().errorBody().string();
			ErrorResponse response = gson.fromJson(errorBody, ErrorResponse.class);
			// Responses with error code 17 are dropped without a dialog.
			if (response.getCode() == 17) {
				return;
			}
			new AlertDialog.Builder(getContext())
					.setTitle(R.string.error_title)
					.setMessage(response.getErrorDescription())
					.setCancelable(false)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.show();
		} catch (Exception e) {
			new AlertDialog.Builder(getContext())
					.setTitle(R.string.error_title)
					.setMessage(exception.getMessage())
					.setCancelable(false)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.show();
		}
	}

	@Override
	public void showNextMatchInfo(Match match) {
		if (getContext() == null) {
			return;
		}
		binding.dashboardMatchDetailProgress.setVisibility(View.GONE);
		// There are three cases: a suspended match puts its suspension text in the top no-match
		// label, a null match shows both no-match labels, and anything else is a real match.
		if (match != null && match.isMatchSuspended()) {
			binding.dashboardVs.setVisibility(View.GONE);
			binding.dashboardCountdown.setVisibility(View.GONE);
			binding.dashboardNextMatchLabel.setVisibility(View.GONE);
			binding.dashboardNoMatchBottom.setVisibility(View.INVISIBLE);
			binding.dashboardNoMatchTop.setVisibility(View.VISIBLE);
			binding.dashboardNoMatchTop.setText(match.getIsMatchSuspendedText());
			binding.dashboardNoMatchTop.setTextColor(0xFFFFFFFF);
			binding.dashboardNoMatchTop.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		} else if (match == null) {
			binding.dashboardVs.setVisibility(View.GONE);
			binding.dashboardCountdown.setVisibility(View.GONE);
			binding.dashboardNextMatchLabel.setVisibility(View.GONE);
			binding.dashboardNoMatchBottom.setVisibility(View.VISIBLE);
			binding.dashboardNoMatchTop.setVisibility(View.VISIBLE);
		} else {
			// play status 1: match in progress, 0: not started
			if (match.getPlayStatus() == 1) {
				// A match in progress is handed to the score path instead, so nothing below runs.
				presenter.getCurrentScore(getContext());
				return;
			} else if (match.getBeginningAt().getTime() - new Date().getTime() <= 0 && match.getPlayStatus() == 0) {
				// A status-0 match whose start lies 120000 ms in the past gives a negative
				// difference and is fetched again in 5 s; the match is still shown below.
				nextMatchHandler.postDelayed(nextMatchRunnable, 5000L);
			}
			viewModel.setCurrentScoreShown(false);
			viewModel.setMatch(match);
			binding.dashboardMatchDetailProgress.setVisibility(View.GONE);
			binding.dashboardMatchDetailContainer.setVisibility(View.VISIBLE);
			// The app's shared Picasso instance, fetched once and reused.
			if (picasso == null) {
				picasso = Picasso.get();
			}
			picasso.load(match.getTeam1Logo())
					.placeholder(R.drawable.ic_placeholder_gray)
					.into(binding.dashboardFirstTeamLogo);
			picasso.load(match.getTeam2Logo())
					.placeholder(R.drawable.ic_placeholder_gray)
					.into(binding.dashboardSecondTeamLogo);
		}
	}

	@Override
	public void updateCurrentScore(Match match) {
		if (getContext() == null) {
			return;
		}
		// With no match or a not-started one, this falls back to next-match info. Otherwise the
		// score is polled again in 5s, until status 0 or onDestroyView.
		if (match == null || match.getPlayStatus() == 0) {
			presenter.getNextMatch(getContext());
		} else {
			binding.dashboardMatchDetailProgress.setVisibility(View.GONE);
			binding.dashboardMatchDetailContainer.setVisibility(View.VISIBLE);
			viewModel.setCurrentScoreShown(true);
			viewModel.setMatch(match);
			// When a voted player is present, that name replaces the default button text.
			if (match.getVotedPlayer() != null) {
				viewModel.setVotedPlayerName(match.getVotedPlayer().getName());
			} else {
				viewModel.setDefaultButtonText(getContext());
			}
			currentScoreHandler.postDelayed(currentScoreRunnable, 5000L);
		}
	}

	@Override
	public void showNewsArticles(List<News> articles) {
		if (getContext() == null) {
			return;
		}
		// Only the first page goes through modifyNews; later pages go straight to the adapter, and
		// addToFront chooses their end.
		if (currentPage == 1) {
			List<News> adapterData = new ArrayList<>(viewModel.getAdapter().getData());
			articles = modifyNews(adapterData, articles);
		}
		viewModel.getAdapter().addToData(articles, addToFront);
		binding.dashboardNewsProgress.setVisibility(View.GONE);
		if (currentPage == 1) {
			// With an empty adapter and a full first page of 50, modifyNews places the page's
			// first item at index 24, the page jumped to here.
			binding.dashboardNewsPager.setCurrentItem(24, true);
		}
		getNextNews = true;
	}

	/**
	 * Returns oldList with newList spread to both ends: even indices are inserted at the front and
	 * odd ones appended. New items a, b, c, d on an empty list give c, a, b, d. An empty newList
	 * stops paging and leaves oldList unchanged.
	 */
	private List<News> modifyNews(List<News> oldList, List<News> newList) {
		if (newList.isEmpty()) {
			hasData = false;
			return oldList;
		}
		for (int i = 0; i < newList.size(); i++) {
			if (i % 2 == 0) {
				oldList.add(0, newList.get(i));
			} else {
				oldList.add(newList.get(i));
			}
		}
		return oldList;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Fires when the user lands six pages from either end; with 100 pages that is positions 5
		// and 94. Landing on 5 asks for the next page to be added in front, and otherwise at the
		// back.
		if (hasData && getNextNews && (position == 5 || position == viewModel.getAdapter().getCount() - 6)) {
			addToFront = position == 5;
			currentPage++;
			presenter.getNewsArticles(getContext(), supporterType, pressType, currentPage, PER_PAGE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onNextMatchStarted() {
		// The view model calls this through the listener set in onCreateView, and it switches the
		// screen to the live score request.
		presenter.getCurrentScore(getContext());
	}
}
