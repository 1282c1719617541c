/*
 * Shows a swipeable pager of players and loads the full details of whichever player is on screen.
 * onCreate builds the view model and binding, creates the presenter (which registers itself
 * through setPresenter) and then reads the player list and selected id from the intent. The pager
 * starts on the selected player. Each page change blanks the shown player, shows the progress bar
 * and asks the presenter again. Results come back through showPlayerDetails, which hides the
 * progress bar, and onDestroy cancels the presenter's pending request.
 */
package net.teltanex.cfr1907.playerdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.Objects;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseActivity;
import net.teltanex.cfr1907.databinding.ActivityPlayerDetailBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Player;

public class PlayerDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PlayerDetailContract.View {

    private PlayerDetailViewModel viewModel;
    private List<Player> players;
    private PlayerDetailContract.Presenter presenter;
    private ProgressBar progress;
    public final static String FLAG_PLAYERS_LIST = "net.teltanex.cfr1907.playerdetail.PlayerDetailActivity.PlayerList";
    public final static String FLAG_PLAYER_ID = "net.teltanex.cfr1907.playerdetail.PlayerDetailActivity.PlayerId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new PlayerDetailViewModel(this);

        ActivityPlayerDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_player_detail);
        binding.playerDetailPager.addOnPageChangeListener(this);
        binding.setViewModel(viewModel);
        // The progress bar is kept in a field so that page changes and incoming results can toggle
        // its visibility.
        addProgressBar(progress = binding.playerDetailProgress);

        // The presenter's constructor calls setPresenter on this activity, so it must run before
        // setupPagerData, which uses the presenter.
        new PlayerDetailPresenter(this);

        setToolbar(binding.toolbar, R.string.title_player_detail, R.drawable.ic_back);
        setupPagerData(binding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home icon acts as a back press.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // An empty Player clears the previous page's details while the new ones load.
        viewModel.setPlayer(new Player());
        progress.setVisibility(View.VISIBLE);
        if(DataManager.hasNetworkConnection(this)) {
            presenter.getPlayerDetail(this, players.get(position).getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setPresenter(PlayerDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPlayerDetails(Player player) {
        // An empty social link is shown as a dash instead of blank text.
        if(TextUtils.isEmpty(player.getSocialAccountLink())) player.setSocialAccountLink("-");
        viewModel.setPlayer(player);
        progress.setVisibility(View.GONE);
    }

    /**
    * setup pager data
    * */
    private void setupPagerData(final ActivityPlayerDetailBinding binding) {
        // A missing id reads as 0, and if no player in the list matches, the pager starts at index
        // 0.
        Long playerId = getIntent().getLongExtra(FLAG_PLAYER_ID, 0);
        int startingPosition = 0;
        players = (List<Player>) getIntent().getSerializableExtra(FLAG_PLAYERS_LIST);

        for (int i = 0 ; i < players.size() ; i++) {
            if (Objects.equals(players.get(i).getId(), playerId)) {
                startingPosition = i;
                break;
            }
        }

        viewModel.getAdapter().setData(players);

        final int finalStartingPosition = startingPosition;
        // Posting defers the jump until the pager has been laid out, and passing false skips the
        // scroll animation.
        binding.playerDetailPager.post(new Runnable() {
            @Override
            public void run() {
                binding.playerDetailPager.setCurrentItem(finalStartingPosition, false);
            }
        });

        // Loads details for the starting page here, without waiting for a page selection callback.
        if (DataManager.hasNetworkConnection(this)) {
            presenter.getPlayerDetail(this, players.get(startingPosition).getId());
        }
    }
}
