/*
 * Maps one league-table row. Points and matches won arrive as strings, so any numeric comparison
 * or sum needs parsing first, and a missing key reads as null.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A team's row in the league table.
 */
public class TeamStanding {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("points")
    private String points;

    @Expose
    @SerializedName("matches_won")
    private String matchesWon;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPoints() {
        return points;
    }

    public String getMatchesWon() {
        return matchesWon;
    }
}
