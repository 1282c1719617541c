/*
 * Shows a squad list split into position groups. The FLAG_SHOW_SECOND_TEAM argument picks
 * first-team or second-team players, and the request is made only when a network connection
 * exists. showPlayers keeps a header-free copy, then rewrites the list in place: it ranks each
 * player by position, sorts by rank and inserts a header Player before each rank group. Headers
 * hold raw position strings while the groups are split and get translated names only at the end,
 * so getHeaderPosition and getHeaderName must keep the same matching rules.
 */
package net.teltanex.cfr1907.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.databinding.FragmentTeamBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Player;

public class TeamFragment extends BaseFragment implements TeamContract.View {

    /**
     * Boolean argument key; if the key or the whole arguments bundle is missing, the first team is
     * loaded.
     */
    public static final String FLAG_SHOW_SECOND_TEAM = "net.teltanex.cfr1907.team.TeamFragment.ShowSecondTeam";

    private TeamViewModel viewModel;
    private ProgressBar progress;
    private TeamContract.Presenter presenter;

    public TeamFragment() {
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new TeamViewModel(getContext());
        FragmentTeamBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team, container, false);
        binding.setViewModel(viewModel);
        progress = binding.teamProgress;
        addProgressBar(progress);
        final boolean showSecondTeam;
        if (getArguments() != null) {
            showSecondTeam = getArguments().getBoolean(FLAG_SHOW_SECOND_TEAM, false);
        } else {
            showSecondTeam = false;
        }

        // The constructor registers itself through setPresenter, which fills the field used below.
        new TeamPresenter(this);
        if (DataManager.hasNetworkConnection(getContext())) {
            if (showSecondTeam) {
                presenter.getSecondTeamPlayers(getContext(), null, 10000);
            } else {
                presenter.getPlayers(getContext(), null, 10000);
            }
        }
        return binding.getRoot();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override public void setPresenter(TeamContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPlayers(List<Player> players) {
        if (getContext() == null) {
            return;
        }
        // The copy is taken before sorting and header insertion, so it keeps the server's order
        // and holds no headers; its Player objects are shared with the sorted list.
        List<Player> teamPlayersWithoutHeaders = new ArrayList<>(players);
        // Mutates players in place by inserting entries, so the list passed in must support add.
        createHeaders(players);
        progress.setVisibility(View.GONE);
        viewModel.getAdapter().setData(players);
        viewModel.getAdapter().setPlayersWithoutHeaders(teamPlayersWithoutHeaders);
    }

    /**
     * Header positions based on player positions strings
     */
    private void createHeaders(List<Player> players) {
        if (players != null && !players.isEmpty()) {
            // update positions
            for (int i = 0; i < players.size(); i++) {
                // For example, "Defender" gives rank 2 and any unmatched staff title gives 12.
                players.get(i).setSorting(getHeaderPosition(players.get(i).getPosition()));
            }
            // sort list
            Collections.sort(players, new HeaderComparator());
            // create first position header
            Player firstHeader = new Player();
            firstHeader.setHeader(true);
            // Collections.sort is stable, so players of one rank keep their relative order; the
            // first header takes the raw position of the first sorted player.
            firstHeader.setPosition(players.get(0).getPosition());
            players.add(0, firstHeader);
            // create separating headers
            for (int i = 1; i < players.size(); i++) {
                // size() is read on each pass, so inserted headers extend the loop. Example:
                // sorted Goalkeeper, Goalkeeper, Defender becomes H, Goalkeeper, Goalkeeper,
                // Defender; at i = 3 ranks 1 and 2 differ, so a header goes in at 3, giving six
                // entries.
                Player previousPlayer = players.get(i - 1);
                Player currentPlayer = players.get(i);
                // The next pass compares the new header with the same player, whose position
                // matches, so no second header appears. Each rank gets one header, so the three
                // "Antrenor" titles get their own and all unmatched staff roles share one.
                if (getHeaderPosition(previousPlayer.getPosition()) != getHeaderPosition(currentPlayer.getPosition())) {
                    Player header = new Player();
                    header.setHeader(true);
                    header.setPosition(currentPlayer.getPosition());
                    players.add(i, header);
                }
            }
            //translate header names to resource strings
            for (Player player : players) {
                // Translation runs only after all headers exist, because the separating pass ranks
                // header position strings, and translated names would not map to the same rank.
                if (player.isHeader()) {
                    //translate name
                    player.setPosition(getHeaderName(player.getPosition()));
                }
            }
        }
    }

    /**
     * Groups a position by its first three letters, ignoring case, with two accepted prefixes for
     * each player group, for example "goa" for goalkeepers. The three coach titles share a prefix,
     * so they are matched by full string, and anything else becomes technical staff. getString
     * needs the fragment attached.
     */
    public String getHeaderName(String position) {
        // A position shorter than three characters makes substring throw
        // StringIndexOutOfBoundsException.
        String currentPosition = position.substring(0, 3).toLowerCase();
        if (currentPosition.equalsIgnoreCase("por") || currentPosition.equalsIgnoreCase("goa")) {
            return getString(R.string.header_players_goalkeepers);
        }
        if (currentPosition.equalsIgnoreCase("fun") || currentPosition.equalsIgnoreCase("def")) {
            return getString(R.string.header_players_defenders);
        }
        if (currentPosition.equalsIgnoreCase("mij") || currentPosition.equalsIgnoreCase("mid")) {
            return getString(R.string.header_players_midfielders);
        }
        if (currentPosition.equalsIgnoreCase("ata") || currentPosition.equalsIgnoreCase("for")) {
            return getString(R.string.header_players_forwards);
        }
        if (currentPosition.equalsIgnoreCase("mas")) {
            return getString(R.string.header_player_masseur);
        }
        if (currentPosition.equalsIgnoreCase("med")) {
            return getString(R.string.header_player_doctor);
        }
        if (currentPosition.equalsIgnoreCase("fiz")) {
            return getString(R.string.header_player_physiotherapist);
        }
        if (currentPosition.equalsIgnoreCase("pre")) {
            return getString(R.string.header_player_physical_trainer);
        }
        if (position.equalsIgnoreCase("Antrenor Principal")) {
            return getString(R.string.header_player_main_coach);
        }
        if (position.equalsIgnoreCase("Antrenor Secund")) {
            return getString(R.string.header_player_second_coach);
        }
        if (position.equalsIgnoreCase("Antrenor cu portarii")) {
            return getString(R.string.header_player_goalkeepers_coach);
        }
        return getString(R.string.header_player_technical_staff);
    }

    /**
     * Returns ranks 1 to 12 in display order, using the same checks as getHeaderName: "Midfielder"
     * gives 3 and "Antrenor Principal" gives 9. Every unmatched title gets 12, so such staff sort
     * last and share one header.
     */
    public int getHeaderPosition(String position) {
        // Same three-character minimum as getHeaderName.
        String headerPosition = position.substring(0, 3).toLowerCase();
        if (headerPosition.equalsIgnoreCase("por") || headerPosition.equalsIgnoreCase("goa")) {
            return 1;
        }
        if (headerPosition.equalsIgnoreCase("fun") || headerPosition.equalsIgnoreCase("def")) {
            return 2;
        }
        if (headerPosition.equalsIgnoreCase("mij") || headerPosition.equalsIgnoreCase("mid")) {
            return 3;
        }
        if (headerPosition.equalsIgnoreCase("ata") || headerPosition.equalsIgnoreCase("for")) {
            return 4;
        }
        if (headerPosition.equalsIgnoreCase("mas")) {
            return 5;
        }
        if (headerPosition.equalsIgnoreCase("med")) {
            return 6;
        }
        if (headerPosition.equalsIgnoreCase("fiz")) {
            return 7;
        }
        if (headerPosition.equalsIgnoreCase("pre")) {
            return 8;
        }
        if (position.equalsIgnoreCase("Antrenor Principal")) {
            return 9;
        }
        if (position.equalsIgnoreCase("Antrenor Secund")) {
            return 10;
        }
        if (position.equalsIgnoreCase("Antrenor cu portarii")) {
            return 11;
        }
        return 12;
    }
}
