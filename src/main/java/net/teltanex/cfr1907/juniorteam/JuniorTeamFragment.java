/*
 * Screen that lists junior teams. It builds a view model whose adapter the data-bound layout uses,
 * registers its progress bar with the base fragment and creates a presenter. On a network
 * connection it asks that presenter for the teams. The presenter calls showJuniorTeams with the
 * result, which hands the list to the adapter and hides the progress bar. onDestroy cancels any
 * request still in flight.
 */
package net.teltanex.cfr1907.juniorteam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.databinding.FragmentJuniorTeamBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.JuniorTeam;

public class JuniorTeamFragment extends BaseFragment implements JuniorTeamContract.View {
    private JuniorTeamViewModel viewModel;
    private JuniorTeamContract.Presenter presenter;
    private ProgressBar progress;

    public JuniorTeamFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model and its adapter are recreated on each onCreateView, so any list from an
        // earlier view is gone until the next fetch completes.
        viewModel = new JuniorTeamViewModel(getActivity());
        FragmentJuniorTeamBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_junior_team, container, false);

        binding.setViewModel(viewModel);
        progress = binding.juniorTeamProgress;
        addProgressBar(progress);

        // The presenter constructor calls setPresenter on this fragment, which fills the presenter
        // field before it is used just below.
        new JuniorTeamPresenter(this);

        // Offline, no request is made, so the list stays empty and the progress bar is left as it
        // is.
        if (DataManager.hasNetworkConnection(getContext())) {
            // load the junior teams from network
            presenter.getJuniorTeams(getContext(), 1, 10000);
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
    public void setPresenter(JuniorTeamContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showJuniorTeams(List<JuniorTeam> juniorTeams) {
        // Skips the update when the fragment is no longer attached, since the result can arrive
        // after the user has left.
        if (getContext() == null) return;

        viewModel.getAdapter().setData(juniorTeams);
        progress.setVisibility(View.GONE);
    }
}
