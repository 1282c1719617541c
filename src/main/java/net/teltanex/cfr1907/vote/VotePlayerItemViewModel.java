/*
 * Holds the state behind one player cell: the player, whether voting is open, and the button
 * label. On a tap it asks for confirmation and then passes the row's match id and player id to the
 * presenter.
 */
package net.teltanex.cfr1907.vote;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.rest.response.VotablePlayer;

public class VotePlayerItemViewModel {

    private VotablePlayer player;
    private Long matchId;
    private VoteContract.Presenter presenter;
    private boolean votable;

    VotePlayerItemViewModel(VotablePlayer player, Long matchId, VoteContract.Presenter presenter, boolean votable) {
        this.player = player;
        this.matchId = matchId;
        this.presenter = presenter;
        this.votable = votable;
    }

    public VotablePlayer getPlayer() {
        return player;
    }

    public boolean isVotable() {
        return votable;
    }

    public String getVoteText() {
        // The label follows only the player's voted flag, not whether voting is still open.
        return player.isVoted() ? "Votat" : "Votez";
    }

    public void votePlayer(final Context context){

        // When voting is closed the tap does nothing and no dialog appears.
        if (!votable){
            return;
        }

        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title_warning)
                .setMessage("Îi votați pe " + player.getName() + " jucătorul meciului?" + "\n\nVotul poate fi acordat doar unui singur jucător." +
                        "\nVotul nu poate fi schimbat.")
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The vote is sent only from the positive button; the negative button just
                        // closes the dialog.
                        presenter.votePlayer(context, matchId, player.getId());
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
