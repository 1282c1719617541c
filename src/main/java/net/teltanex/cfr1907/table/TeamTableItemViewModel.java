/*
 * Holds one table row's rank text and its team standing, which the item binding reads through the
 * two getters.
 */
package net.teltanex.cfr1907.table;

import net.teltanex.cfr1907.datakit.rest.response.TeamStanding;

public class TeamTableItemViewModel {

    private String position;
    private TeamStanding teamStanding;

    TeamTableItemViewModel(String position, TeamStanding teamStanding) {
        this.position = position;
        this.teamStanding = teamStanding;
    }

    public String getPosition() {
        return position;
    }

    public TeamStanding getTeamStanding() {
        return teamStanding;
    }
}
