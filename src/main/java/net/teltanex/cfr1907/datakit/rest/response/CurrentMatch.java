/*
 * Maps the match now in play, whether the user has already voted in it, and the players open to a
 * vote.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The match in play, with the players the user can vote for.
 */
public class CurrentMatch {

    @Expose
    @SerializedName("id")
    private Long id;

    /**
     * Being a primitive boolean, voted reads as false when the key is missing, while a missing
     * votable_players leaves the list null rather than empty.
     */
    @Expose
    @SerializedName("voted")
    private boolean voted;

    @Expose
    @SerializedName("votable_players")
    private List<VotablePlayer> votablePlayers;

    public Long getId() {
        return id;
    }

    public boolean isVoted() {
        return voted;
    }

    public List<VotablePlayer> getVotablePlayers() {
        return votablePlayers;
    }
}
