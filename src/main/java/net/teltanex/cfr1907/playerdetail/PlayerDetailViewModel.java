package net.teltanex.cfr1907.playerdetail;

import android.app.Activity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import net.teltanex.cfr1907.BR;
import net.teltanex.cfr1907.datakit.rest.response.Player;

/**
 * PlayerDetailViewModel
 * Features: holds the pager adapter and the details of the player on the current page
 */
public class PlayerDetailViewModel extends BaseObservable {

    private PlayerDetailPagerAdapter adapter;
    private Player player;

    PlayerDetailViewModel(Activity activity) {
        this.adapter = new PlayerDetailPagerAdapter(activity);
    }

    public PlayerDetailPagerAdapter getAdapter() {
        return adapter;
    }

    @Bindable
    public Player getPlayer() {
        return player;
    }

    /**
     * Only "player" is notified, not every property, so the binding rewrites the texts and leaves
     * the pager's adapter, and with it the current page, alone.
     */
    public void setPlayer(Player player) {
        this.player = player;
        notifyPropertyChanged(BR.player);
    }
}
