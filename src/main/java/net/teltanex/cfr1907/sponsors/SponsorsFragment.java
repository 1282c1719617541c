/*
 * Builds the sponsors screen: it inflates the binding with a SponsorsViewModel, creates the
 * presenter, and asks for sponsors only when a network connection exists. Results come back
 * through showSponsors, which fills the adapter and hides the progress bar. onDestroy cancels any
 * request still in flight.
 */
package net.teltanex.cfr1907.sponsors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.databinding.FragmentSponsorsBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Sponsor;

public class SponsorsFragment extends BaseFragment implements SponsorsContract.View {

    private SponsorsContract.Presenter presenter;

    private SponsorsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewModel = new SponsorsViewModel();

        FragmentSponsorsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sponsors, container, false);
        binding.setViewModel(viewModel);

        // Setting the pool size for view type 1 to zero stops holders from being reused across
        // rows.
        binding.sponsorsList.getRecycledViewPool().setMaxRecycledViews(1, 0);

        addProgressBar(binding.sponsorsProgress);

        // The constructor calls setPresenter, so presenter is set by the next line even though the
        // new object is not stored here.
        new SponsorsPresenter(this);

        // Without a network connection no request is made, and showProgress keeps its starting
        // value of true.
        if(DataManager.hasNetworkConnection(getContext())) {
            presenter.getSponsors(getContext(), null, null);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void setPresenter(SponsorsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSponsors(List<Sponsor> sponsors) {

        // getContext returns null once the fragment is detached, so results that arrive late are
        // ignored.
        if(getContext() == null) {
            return;
        }

        viewModel.getAdapter().setData(sponsors);
        viewModel.setShowProgress(false);
    }
}
