/*
 * Shows the press login screen and takes the user from a successful login to the main screen.
 * onCreateView creates the presenter, which registers itself through setPresenter, and binds it to
 * the layout inside a PressLoginViewModel. When the presenter delivers a token,
 * handleLoginResponse stores it with the press login type, registers this device's Firebase token
 * with the server, and then opens MainActivity. A registration started from here and confirmed
 * ends in MainActivity through onActivityResult. The shared "device-token-saved" preference
 * decides whether the server gets a create request or an update request.
 */
package net.teltanex.cfr1907.presslogin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.messaging.FirebaseMessaging;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.databinding.FragmentPressLoginBinding;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

/**
 * Fragmentul care afiseaza ecranul de logare a presei.
 */

public class PressLoginFragment extends BaseFragment implements PressLoginContract.View {

    /**
     * The view model starts PressRegisterActivity with this code, and onActivityResult matches it.
     */
    public static final int REQUEST_REGISTER = 1;
    /**
     * Assigned by the PressLoginPresenter constructor through setPresenter, not in this class's
     * own setup code.
     */
    private PressLoginContract.Presenter presenter;
    private ProgressBar progress;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The constructor calls setPresenter(this), so this line fills the presenter field. It
        // must run before the view model below is built, or the view model would receive null.
        new PressLoginPresenter(this);
        FragmentPressLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_press_login, container, false);
        binding.setViewModel(new PressLoginViewModel(presenter, this));
        progress = binding.loginProgress;
        addProgressBar(progress);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Cancels the presenter's most recent pending request, so its callback does not reach
            // a destroyed fragment.
            presenter.unSubscribe();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getContext() == null) return;
        // Only a registration closed through its dialog's OK button returns RESULT_OK. Back or the
        // toolbar arrow leaves the user on this login screen.
        if (requestCode == REQUEST_REGISTER && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(getContext(), MainActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public void setPresenter(PressLoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleLoginResponse(Token token) {
        if (getContext() == null) return;
        // The token is stored before the device-token step because the presenter reads the login
        // state back from TokenUtils to build its Bearer header.
        TokenUtils.getInstance(getContext()).saveToken(token);
        TokenUtils.getInstance(getContext()).saveLoginType(TokenUtils.LOGIN_TYPE_PRESS);
        TokenUtils.getInstance(getContext()).destroy();
        saveDeviceToken();
        progress.setVisibility(View.GONE);
        // Waits one second before opening the main screen, unless the fragment is detached by then;
        // finishing the activity means Back does not return to login.
        progress.postDelayed(() -> {
            if (getContext() == null) return;
            startActivity(new Intent(getContext(), MainActivity.class));
            requireActivity().finish();
        }, 1000);
    }

    /**
     * Firebase delivers this device's messaging token asynchronously. If that task fails, no
     * request is sent and no error is shown.
     */
    private void saveDeviceToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String deviceToken = task.getResult();
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
                        // The flag is written in onResult once the server has answered and is
                        // shared with the register screen, so later calls from either screen use
                        // update only after a call succeeded.
                        if (prefs.getBoolean("device-token-saved", false)) {
                            // Both branches send the same token and the device type "android".
                            // They differ only in which server endpoint the presenter calls.
                            presenter.updateDeviceToken(requireContext(), deviceToken, "android");
                        } else {
                            presenter.setDeviceToken(requireContext(), deviceToken, "android");
                        }
                    }
                });
    }

    @Override
    public void onResult(SimpleResponse response) {
        // Reached only with a non-null response from either device-token request. It marks the
        // token as registered, so later logins call updateDeviceToken.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("device-token-saved", true).apply();
        Log.d("PressLoginFragment", response.getSuccessDescription());
    }

    /**
     * Lets the view model show the progress bar before it starts a login.
     */
    public ProgressBar getProgress() {
        return progress;
    }
}
