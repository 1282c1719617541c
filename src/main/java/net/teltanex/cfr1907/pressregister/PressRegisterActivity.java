/*
 * Shows the press registration form and reports back to the screen that opened it. onCreate
 * creates the presenter, which registers itself through setPresenter, and passes it with the
 * progress bar to PressRegisterViewModel. After a successful registration, handleRegisterResponse
 * registers the device's Firebase token and then shows a confirmation dialog. That dialog's button
 * sets RESULT_OK and closes the activity, and every other exit keeps RESULT_CANCELED. onResult
 * records in shared preferences that a device token was accepted.
 */
package net.teltanex.cfr1907.pressregister;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.messaging.FirebaseMessaging;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseActivity;
import net.teltanex.cfr1907.databinding.ActivityPressRegisterBinding;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;

/**
 * Activitatea care afiseaza interfetele de inregistrare a presei
 */

public class PressRegisterActivity extends BaseActivity implements PressRegisterContract.View {

    /**
     * Assigned by the PressRegisterPresenter constructor through setPresenter.
     */
    private PressRegisterContract.Presenter presenter;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view model is built below, because this constructor is what sets
        // presenter.
        new PressRegisterPresenter(this);
        ActivityPressRegisterBinding binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_press_register
        );
        progress = binding.registerProgress;
        addProgressBar(progress);
        binding.setViewModel(new PressRegisterViewModel(presenter, progress));
        setToolbar(binding.toolbar, R.string.title_press_register, R.drawable.ic_back);

        // Default result, so leaving through Back or the toolbar arrow tells the login screen that
        // registration did not finish.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Cancels the latest pending request, so no callback reaches the destroyed activity.
            presenter.unSubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like Back, so the cancelled result is kept.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setPresenter(PressRegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleRegisterResponse(SimpleResponse response) {
        progress.setVisibility(View.GONE);
        // This screen stores no login token. The device-token request carries a Bearer header only
        // if TokenUtils already holds one, and otherwise the header is null.
        saveDeviceToken();
        // After one second, shows a non-cancelable dialog unless the user has left the screen
        // meanwhile, so the result becomes RESULT_OK only through its button.
        progress.postDelayed(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            progress.setVisibility(View.GONE);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.title_register)
                    .setMessage(response.getSuccessDescription())
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        setResult(Activity.RESULT_OK);
                        finish();
                    })
                    .setCancelable(false)
                    .show();
        }, 1000);
    }

    private void saveDeviceToken() {
        // Firebase returns the token asynchronously. If that task fails, nothing is sent to the
        // server.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String deviceToken = task.getResult();
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                        // This is the same shared flag as on the login screen; onResult writes it
                        // once a request has succeeded, so later calls from either screen update
                        // instead.
                        if (prefs.getBoolean("device-token-saved", false)) {
                            presenter.updateDeviceToken(this, deviceToken, "android");
                        } else {
                            presenter.setDeviceToken(this, deviceToken, "android");
                        }
                    }
                });
    }

    @Override
    public void onResult(SimpleResponse response) {
        // Called only with a non-null response from either device-token request. Later runs then
        // take the update branch.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("device-token-saved", true).apply();
        Log.d("PressRegisterActivity", response.getSuccessDescription());
    }
}
