/*
 * Orders players by their sorting value ascending; both values must be non-null, since compareTo
 * is called on them directly.
 */
package net.teltanex.cfr1907.team;

import java.util.Comparator;

import net.teltanex.cfr1907.datakit.rest.response.Player;

/**
 * Comparator used by TeamFragment.java
 */
public class HeaderComparator implements Comparator<Player> {

    @Override public int compare(Player o1, Player o2) {
        return o1.getSorting().compareTo(o2.getSorting());
    }
}
