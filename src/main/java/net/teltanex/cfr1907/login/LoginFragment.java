/*
 * Shows the login screen, where the user signs in by email and password through LoginViewModel or
 * through Facebook; on success it stores the returned token and opens MainActivity. The fragment
 * creates a LoginPresenter, which registers itself back through setPresenter, and passes that
 * presenter to the view model bound to the layout. After a login succeeds, the presenter calls
 * handleLoginResponse. That method also fetches the Firebase messaging token and sends it with
 * setDeviceToken or updateDeviceToken, chosen by a preference flag that onResult sets. Results
 * from the register screen and from the Facebook SDK both arrive through onActivityResult.
 */
package net.teltanex.cfr1907.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.databinding.FragmentLoginBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

public class LoginFragment extends BaseFragment implements LoginContract.View {

    public static final String FACEBOOK_PERMISSIONS = "email,public_profile";
    /**
     * Request code used by LoginViewModel.openRegisterScreen; onActivityResult matches it to go
     * straight to MainActivity.
     */
    public static final int REQUEST_REGISTER = 1;

    private LoginContract.Presenter presenter;
    private FragmentLoginBinding binding;
    private CallbackManager callbackManager;
    /**
     * Shown when a login request starts and hidden in handleLoginResponse; LoginViewModel reaches
     * it through getProgress.
     */
    private ProgressBar progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter constructor calls setPresenter on this fragment, so presenter is already
        // set when the view model is built two lines below; reversing the order would give the
        // view model a null presenter.
        new LoginPresenter(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        binding.setViewModel(new LoginViewModel(presenter, this));
        progress = binding.loginProgress;
        addProgressBar(progress);
        initFacebook();
        return (binding.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request the presenter is tracking when the fragment is destroyed.
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful registration skips login, opens MainActivity and finishes this activity.
        // Every other result, including a cancelled registration, goes to the Facebook callback
        // manager, which delivers Facebook login results to the callback registered in
        // initFacebook.
        if (requestCode == REQUEST_REGISTER && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(getContext(), MainActivity.class));
            getActivity().finish();
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
     * Implemented methods from LoginContract.View
     * */

    @Override
    public void setPresenter(LoginContract.Presenter mPresenter) {
        presenter = mPresenter;
    }

    /*
     * Implemented methods from LoginContract.View
     * */
    @Override
    public void handleLoginResponse(Token token) {
        // The response arrives later on the main thread; if the fragment is detached by then,
        // nothing is saved and no navigation happens.
        if (getContext() == null) {
            return;
        }
        TokenUtils.getInstance(getContext()).saveToken(token);
        TokenUtils.getInstance(getContext()).saveLoginType(TokenUtils.LOGIN_TYPE_PREMIUM);
        TokenUtils.getInstance(getContext()).destroy();
        // Runs after the login token is saved, so the presenter's device token calls can build
        // their Bearer header from it.
        saveDeviceToken();
        progress.setVisibility(View.GONE);
        // Navigation waits 1000 ms, unless the fragment is detached by then, and the current
        // activity is finished so going back does not return to login.
        progress.postDelayed(() -> {
            if (getContext() == null) {
                return;
            }
            startActivity(new Intent(getContext(), MainActivity.class));
            requireActivity().finish();
        }, 1000);
    }

    /**
     * The flag is written in onResult once the server has answered, so every later call uses
     * updateDeviceToken only after a request succeeded. A failed Firebase task sends nothing.
     */
    private void saveDeviceToken() {

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String deviceToken = task.getResult();
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
                        // Defaults to false when the key was never written, as on a fresh install,
                        // which selects setDeviceToken.
                        boolean isSaved = prefs.getBoolean("device-token-saved", false);
                        if (isSaved) {
                            presenter.updateDeviceToken(requireContext(), deviceToken, "android");
                        } else {
                            presenter.setDeviceToken(requireContext(), deviceToken, "android");
                        }
                    }
                });
    }

    @Override
    public void onResult(SimpleResponse response) {
        // The presenter calls this only with a non-null response, from either setDeviceToken or
        // updateDeviceToken; apply writes the flag without blocking the main thread.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("device-token-saved", true).apply();
        if (!TextUtils.isEmpty(response.getSuccessDescription())) {
            Log.d("LoginFragment", response.getSuccessDescription());
        }
    }

    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create();
        binding.facebookLoginButton.setPermissions(Collections.singletonList(FACEBOOK_PERMISSIONS));
        binding.facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Without a network connection the Facebook result is dropped and nothing is shown
                // to the user.
                if (DataManager.hasNetworkConnection(requireContext())) {
                    if (getContext() == null) {
                        return;
                    }
                    progress.setVisibility(View.VISIBLE);
                    // The presenter exchanges this Facebook access token for an app Token and
                    // calls handleLoginResponse on success.
                    presenter.facebookLogin(loginResult.getAccessToken().getToken());
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                if (getContext() == null) {
                    return;
                }
                // Shows the SDK's localized error text in a dialog whose single button closes it.
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.error_title)
                        .setMessage(error.getLocalizedMessage())
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * Lets LoginViewModel show the progress bar before it starts an email login.
     */
    public ProgressBar getProgress() {
        return progress;
    }

}
