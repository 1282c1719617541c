/*
 * Builds the settings screen by inflating the data-bound layout around a SettingsViewModel, wiring
 * a SettingsPresenter to both, and requesting the user's details when a network connection exists.
 * The presenter calls fillUserDetails with the result, which copies it into the view model and
 * hides the progress bar. onDestroy asks the presenter to cancel its pending request.
 */
package net.teltanex.cfr1907.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.databinding.FragmentSettingsBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.User;

public class SettingsFragment extends BaseFragment implements SettingsContract.View {
    private SettingsViewModel viewModel;
    private SettingsContract.Presenter presenter;
    private ProgressBar progress;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewModel = new SettingsViewModel(getActivity());

        FragmentSettingsBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_settings, container, false);
        binding.setViewModel(viewModel);
        // The same progress bar is shown by the view model when an update starts and hidden here
        // when user details arrive.
        progress = binding.settingsProgress;
        viewModel.setProgress(progress);
        addProgressBar(progress);

        // The presenter's constructor calls setPresenter(this), so the presenter field is set by
        // the time the next line passes it to the view model.
        new SettingsPresenter(this);
        viewModel.setPresenter(presenter);

        // Without a connection nothing is requested, and the form stays empty.
        if (DataManager.hasNetworkConnection(getContext())) {
            presenter.getUserDetails(getContext());
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribe for data update
        if (presenter != null) presenter.unSubscribe();
    }

    @Override
    public void setPresenter(SettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fillUserDetails(User userDetails) {
        // A response can arrive after the fragment has been detached, when getContext() is null;
        // touching views then is skipped.
        if (getContext() == null) return;
        progress.setVisibility(View.GONE);
        viewModel.setFirstName(userDetails.getFirstName());
        viewModel.setLastName(userDetails.getLastName());
        viewModel.setEmail(userDetails.getEmail());
        viewModel.setBirthdate(userDetails.getBirthDate());
        // Any gender other than "male", in any letter case, selects female. Only one flag is set
        // here, and the other keeps its current value.
        if (userDetails.getGender().equalsIgnoreCase("male")) {
            viewModel.setMaleSelected(true);
        } else {
            viewModel.setFemaleSelected(true);
        }
    }
}
