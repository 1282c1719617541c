/*
 * Backs one player row: it exposes the player for display and, when asked, opens the player detail
 * screen.
 */
package net.teltanex.cfr1907.team;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.List;

import net.teltanex.cfr1907.datakit.rest.response.Player;
import net.teltanex.cfr1907.playerdetail.PlayerDetailActivity;

public class PlayerItemViewModel {

    private List<Player> playersWithoutHeaders;
    private Player player;

    PlayerItemViewModel(List<Player> playersWithoutHeaders, Player player) {
        this.playersWithoutHeaders = playersWithoutHeaders;
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void openPlayerDetails(Context context) {
        Intent intent = new Intent(context, PlayerDetailActivity.class);
        intent.putExtra("net.teltanex.cfr1907.playerdetail.PlayerDetailActivity.PlayerId", player.getId());
        // The list gives the detail screen every real player without header entries; the cast
        // needs a Serializable list at runtime, and the ArrayList TeamFragment builds is one.
        intent.putExtra("net.teltanex.cfr1907.playerdetail.PlayerDetailActivity.PlayerList", (Serializable) playersWithoutHeaders);
        context.startActivity(intent);
    }
}
