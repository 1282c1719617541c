/*
 * Shows the league standings table. On view creation it builds the view model and binding, creates
 * a presenter that registers itself through setPresenter, and asks for every standing in one page
 * when a network connection exists. The presenter hands the list back through showTeamStandings,
 * which sorts it in place before giving it to the adapter. onDestroy cancels the pending request
 * through the presenter.
 */
package net.teltanex.cfr1907.table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.databinding.FragmentTableBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.TeamStanding;

public class TableFragment extends BaseFragment implements TableContract.View{

    private TableViewModel viewModel;
    private ProgressBar progress;
    private TableContract.Presenter presenter;

    public TableFragment() {
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new TableViewModel();
        FragmentTableBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_table, container, false);
        binding.setViewModel(viewModel);
        progress = binding.tableProgress;
        addProgressBar(progress);

        // The presenter's constructor calls setPresenter, so the field is filled before the next
        // lines use it; with no network no request is made.
        new TablePresenter(this);
        if (DataManager.hasNetworkConnection(getContext())) {
            presenter.getTeamStandings(null, 10000);
        }

        return binding.getRoot();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override public void setPresenter(TableContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTeamStandings(List<TeamStanding> teamStandings) {
        // Skips delivery once the fragment is no longer attached to a context.
        if (getContext() == null) {
            return;
        }
        // Sorting happens in place, so the adapter receives the same list object, now ordered.
        sortTeamStandings(teamStandings);
        progress.setVisibility(View.GONE);
        viewModel.getAdapter().setData(teamStandings);
    }


    private void sortTeamStandings(List<TeamStanding> teamStandings) {
        Collections.sort(teamStandings, new Comparator<TeamStanding>() {
            @Override public int compare(TeamStanding o1, TeamStanding o2) {
                // Points descending: A with 30 and B with 27 gives 27 - 30 = -3, so A comes first;
                // both strings must parse as integers or parseInt throws NumberFormatException.
                int pointsDiff = Integer.parseInt(o2.getPoints()) - Integer.parseInt(o1.getPoints());
                if (pointsDiff == 0) {
                    pointsDiff = Integer.parseInt(o2.getMatchesWon()) - Integer.parseInt(o1.getMatchesWon());
                }
                if (pointsDiff == 0) {
                    // The last tie-break compares only the first character of each name,
                    // ascending, so names must be non-empty.
                    pointsDiff = o1.getName().substring(0, 1).compareTo(o2.getName().substring(0, 1));
                }
                return pointsDiff;
            }
        });
    }
}
