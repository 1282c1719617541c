/*
 * Shows the detail screen for one match. onCreate binds the layout to a new view model and creates
 * the presenter, which registers itself back through setPresenter. If a network connection is
 * present, it then asks the presenter for the match whose id came in the intent. The presenter
 * later calls showMatchDetail, which hides the progress bars, passes the match to the view model
 * and loads both team logos. onDestroy unsubscribes whatever request the presenter still holds.
 */
package net.teltanex.cfr1907.matchdetail;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseActivity;
import net.teltanex.cfr1907.databinding.ActivityMatchDetailBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Match;

public class MatchDetailActivity extends BaseActivity implements MatchDetailContract.View {
	
	/**
	 * Intent extra key for the match id that onCreate reads.
	 */
	public static final String FLAG_MATCH_ID = "net.teltanex.cfr1907.matchdetail.MatchDetailActivity.MatchId";
	
	private MatchDetailContract.Presenter presenter;
	private MatchDetailViewModel         viewModel;
	private ImageView                    firstTeamLogo;
	private ImageView                    secondTeamLogo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view model is set on the binding before any data arrives, so the layout first shows
		// its empty defaults such as "VS".
		viewModel = new MatchDetailViewModel();
		ActivityMatchDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_match_detail);
		binding.setViewModel(viewModel);
		firstTeamLogo = binding.matchDetailFirstTeamLogo;
		secondTeamLogo = binding.matchDetailSecondTeamLogo;
		setToolbar(binding.toolbar, R.string.title_match_detail, R.drawable.ic_back);
		addProgressBar(binding.matchDetailProgress);
		// The constructor calls setPresenter on this activity, so the presenter field is already
		// set when the next lines use it; the object is held only through that field.
		new MatchDetailPresenter(this);
		if(DataManager.hasNetworkConnection(this)) {
			// With no extra in the intent, -1 is sent as the match id.
			presenter.getMatchDetail(this, getIntent().getLongExtra(FLAG_MATCH_ID, -1L));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(presenter != null) {
			presenter.unSubscribe();
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home) {
			// The toolbar's home arrow, set as ic_back above, acts like the back button.
			super.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void showMatchDetail(Match match) {
		hideProgressBars();
		viewModel.setMatch(match);
		Picasso picasso = Picasso.get();
		// Both logos bypass Picasso's memory cache for reads and writes, and show the gray
		// placeholder until loaded.
		picasso.load(match.getTeam1Logo())
			   .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
			   .placeholder(R.drawable.ic_placeholder_gray)
			   .into(firstTeamLogo);
		picasso.load(match.getTeam2Logo())
			   .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
			   .placeholder(R.drawable.ic_placeholder_gray)
			   .into(secondTeamLogo);
	}
	
	@Override
	public void setPresenter(MatchDetailContract.Presenter presenter) {
		this.presenter = presenter;
	}
}
