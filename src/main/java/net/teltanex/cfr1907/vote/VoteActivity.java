/*
 * Shows the players of the current match and lets the user vote for one of them. onCreate builds
 * the view model first, because its adapter feeds the grid, then the presenter, which registers
 * itself back through setPresenter. If the device is online, it asks for the current match.
 * Results come back on the main thread through showVotablePlayers, which inserts position headers
 * and fills the adapter, and through voteSuccess, which shows a dialog and marks the chosen row.
 * onDestroy cancels the presenter's pending request.
 */
package net.teltanex.cfr1907.vote;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseActivity;
import net.teltanex.cfr1907.databinding.ActivityVoteBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.CurrentMatch;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.datakit.rest.response.VotablePlayer;

public class VoteActivity extends BaseActivity implements VoteContract.View{

    private VoteViewModel viewModel;
    private VoteContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the presenter is built, because the VotePresenter constructor calls
        // setPresenter, which reads viewModel.getAdapter().
        viewModel = new VoteViewModel(VoteActivity.this);

        ActivityVoteBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_vote);
        binding.setViewModel(viewModel);
        addProgressBar(binding.voteProgress);
        setToolbar(binding.toolbar, R.string.title_vote, R.drawable.ic_back);

        // The constructor calls back into setPresenter, so the presenter is stored and handed to
        // the adapter before any row is bound.
        presenter = new VotePresenter(VoteActivity.this, binding.voteProgress);

        // With no connection no request is made and the list stays empty.
        if (DataManager.hasNetworkConnection(this)){
            presenter.getCurrentMatch(VoteActivity.this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            presenter.unSubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(VoteContract.Presenter presenter) {
        this.presenter = presenter;
        viewModel.getAdapter().setPresenter(presenter);
    }

    @Override
    public void showVotablePlayers(CurrentMatch currentMatch) {
        // Headers are added only to a non-empty list, because createHeaders reads element 0.
        if (currentMatch.getVotablePlayers() != null && !currentMatch.getVotablePlayers().isEmpty()){
            createHeaders(currentMatch.getVotablePlayers());
        }
        // The flags are set before setData, whose notifyDataSetChanged makes every row bind with
        // this matchId and votable state.
        viewModel.getAdapter().setVotable(!currentMatch.isVoted());
        viewModel.getAdapter().setMatchId(currentMatch.getId());
        // The same list, now with header rows inserted in place, becomes the adapter's data by
        // reference.
        viewModel.getAdapter().setData(currentMatch.getVotablePlayers());
    }

    @Override
    public void voteSuccess(SimpleResponse simpleResponse, final Long playerId) {

        try {
            // Only a null success value takes the error branch; any non-null value, whatever it
            // holds, is treated as success.
            if (simpleResponse.getSuccess() == null) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.title_vote)
                        .setMessage(simpleResponse.getErrorDescription())
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.title_vote)
                        .setMessage(simpleResponse.getSuccessDescription())
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                // Voting is closed for every row, but the rows only rebind through the
                // notifyDataSetChanged below, which runs only when a row's id matches playerId.
                viewModel.getAdapter().setVotable(false);
                for (VotablePlayer votablePlayer : viewModel.getAdapter().getData()) {
                    // Compares long values, because == on two Long objects compares references.
                    if (votablePlayer.getId() != null && votablePlayer.getId().longValue() == playerId.longValue()) {
                        votablePlayer.setVoted(true);
                        viewModel.getAdapter().notifyDataSetChanged();
                        break;
                    }
                }
            }
        } catch (Exception e){
            System.out.println("exc ----- ");
            e.printStackTrace();
        }
    }

    /**
     * Inserts header rows into the list in place, one before each run of consecutive players that
     * share a position, compared case-insensitively. For example, positions [GK, DF, DF] become
     * [H(GK), GK, H(DF), DF, DF]. At i=2 GK and DF differ, so a header is inserted at 2. At i=3
     * the new header and DF match, so no second header appears. A position that appears again
     * later gets another header, and each row needs a non-null position.
     */
    private void createHeaders(List<VotablePlayer> votablePlayers) {
        VotablePlayer firstHeader = new VotablePlayer();
        firstHeader.setHeader(true);
        firstHeader.setPosition(votablePlayers.get(0).getPosition());
        votablePlayers.add(0, firstHeader);
        for (int i = 1; i < votablePlayers.size(); i++) {
            VotablePlayer previous = votablePlayers.get(i - 1);
            VotablePlayer current = votablePlayers.get(i);
            if (!previous.getPosition().equalsIgnoreCase(current.getPosition())){
                VotablePlayer header = new VotablePlayer();
                header.setHeader(true);
                header.setPosition(current.getPosition());
                votablePlayers.add(i, header);
            }
        }
    }
}
