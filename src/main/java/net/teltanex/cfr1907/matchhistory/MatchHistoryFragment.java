/*
 * Shows the full match history and centres it on the upcoming match. onCreateView builds the
 * binding and view model, then creates the presenter, which registers itself. If the device is
 * online, it then asks for the next match. storeNextMatchInfo requests the match list. showMatches
 * flags the next match, scrolls to it and, when launched with FLAG_SHOW_CURRENT_MATCH, asks for
 * the current score. showCurrentScore opens the detail screen. Presenter work is cancelled in
 * onDestroy.
 */
package net.teltanex.cfr1907.matchhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.databinding.FragmentMatchHistoryBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Match;
import net.teltanex.cfr1907.matchdetail.MatchDetailActivity;

public class MatchHistoryFragment extends BaseFragment implements MatchHistoryContract.View {

    /**
     * Argument key. When true, the current match's detail screen is opened once, right after the
     * list first loads.
     */
    public static final String FLAG_SHOW_CURRENT_MATCH = "net.teltanex.cfr1907.matchhistory.MatchHistoryFragment.ShowCurrentMatch";

    private FragmentMatchHistoryBinding binding;
    private MatchHistoryViewModel viewModel;
    private MatchHistoryContract.Presenter presenter;
    private View root;
    private ProgressBar progress;
    private boolean showCurrentMatch;
    private Match nextMatch;

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        viewModel = new MatchHistoryViewModel(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_history, container, false);
        binding.setViewModel(viewModel);

        if (getArguments() != null) {
            showCurrentMatch = getArguments().getBoolean(FLAG_SHOW_CURRENT_MATCH, false);
        }

        root = binding.getRoot();
        progress = binding.matchHistoryProgress;
        addProgressBar(progress);
        // The presenter constructor calls setPresenter, so the presenter field is set before the
        // getNextMatch call below.
        new MatchHistoryPresenter(this);
        // With no connection no request is started, and the list stays empty.
        if (DataManager.hasNetworkConnection(getContext())) {
            presenter.getNextMatch();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void setPresenter(MatchHistoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void storeNextMatchInfo(Match nextMatch) {
        // getContext is null once the fragment is detached, so a late callback is dropped instead
        // of starting another request.
        if (getContext() == null) {
            return;
        }
        this.nextMatch = nextMatch;
        // A null page with 10000 per page asks for the whole history in one response, so no paging
        // is done.
        presenter.getMatches(getContext(), null, 10000);
    }

    @Override
    public void showMatches(List<Match> matches) {
        if (getContext() == null) {
            return;
        }
        progress.setVisibility(android.view.View.GONE);
        // The index stays 0 when there is no next match or its id is not in the list, so the list
        // then opens at the top.
        int scrollIndex = 0;
        if (nextMatch != null) {
            for (int i = 0; i < matches.size(); i++) {
                Match match = matches.get(i);
                // Ids are compared through longValue, so boxed values compare by number and not by
                // object identity.
                if (match.getId().longValue() == nextMatch.getId().longValue()) {
                    scrollIndex = i;
                    match.setNextMatch(true);
                    break;
                }
            }
        }
        if (nextMatch != null) {
            binding.matchHistoryHeader.setText(nextMatch.getSeason());
        }
        viewModel.getAdapter().setData(matches);
        // The offset puts the row about half a screen down. For example, with a 1600px root and a
        // grid_6 of 96px, the row's top lands 704px below the list's top.
        viewModel.getLayoutManager()
                .scrollToPositionWithOffset(scrollIndex, root.getHeight() / 2 -
                        getResources().getDimensionPixelSize(R.dimen.grid_6));
        if (showCurrentMatch) {
            // The flag is cleared before the request, so a later showMatches never opens the
            // detail screen a second time.
            showCurrentMatch = false;
            presenter.getCurrentScore(getContext());
        }
    }

    @Override
    public void showCurrentScore(Match match) {
        // A null match, which can come from an error, closes this screen instead of opening
        // detail.
        if (match == null) {
            getActivity().onBackPressed();
            return;
        }
        progress.setVisibility(android.view.View.GONE);
        Intent intent = new Intent(getContext(), MatchDetailActivity.class);
        intent.putExtra("net.teltanex.cfr1907.matchdetail.MatchDetailActivity.MatchId", match.getId());
        startActivity(intent);
    }
}
