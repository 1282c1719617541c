/*
 * Holds a team name and a logo URL, both set once by the constructor.
 */
package net.teltanex.cfr1907.juniorteam;

public class JuniorTeamTestModel {
    String name;
    String logoUrl;

    public JuniorTeamTestModel(String name, String logoUrl) {
        this.name = name;
        this.logoUrl = logoUrl;
    }
}
