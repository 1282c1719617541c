/*
 * Shows the registration form through RegisterViewModel and receives the server's answer through
 * RegisterContract.View. On success it stores the returned token and registers the device's
 * messaging token. onCreate must create the presenter before the view model, because the
 * presenter's constructor calls setPresenter and the view model copies that reference. The result
 * stays RESULT_CANCELED unless the user confirms the success dialog, which sets RESULT_OK and
 * finishes.
 */
package net.teltanex.cfr1907.register;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.messaging.FirebaseMessaging;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseActivity;
import net.teltanex.cfr1907.databinding.ActivityRegisterBinding;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.utils.TokenUtils;

public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    /**
     * Set only by setPresenter, which RegisterPresenter's constructor calls during onCreate. It is
     * null until then, hence the check in onDestroy.
     */
    private RegisterContract.Presenter presenter;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        // The instance is not kept in a local. Its constructor stores itself into presenter via
        // setPresenter, so this line must come before the view model is created below.
        new RegisterPresenter(this);
        ActivityRegisterBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        progress = binding.registerProgress;
        addProgressBar(progress);
        binding.setViewModel(new RegisterViewModel(presenter, progress));
        setToolbar(binding.toolbar, R.string.title_register, R.drawable.ic_back);
        // Default result, so leaving by back or the toolbar arrow reports cancellation. Only the
        // success dialog replaces it.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's most recent request so its callbacks do not reach a destroyed
        // activity.
        if(presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts like back, which keeps RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleRegisterResponse(Token token) {
        // A non-empty errorDescription in a delivered Token is treated as a failure. Nothing is
        // saved, and the dialog can only be closed with OK since it is not cancelable.
        if(!TextUtils.isEmpty(token.getErrorDescription())) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error_title)
                    .setMessage(token.getErrorDescription())
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss()).show();
        } else {
            // The token and login type are saved before saveDeviceToken runs, so the presenter's
            // stored-token lookup in that request comes after the save.
            TokenUtils.getInstance(this).saveToken(token);
            TokenUtils.getInstance(this).saveLoginType(TokenUtils.LOGIN_TYPE_PREMIUM);
            TokenUtils.getInstance(this).destroy();
            saveDeviceToken();
            // After 1000 ms the progress bar is hidden and a non-cancelable dialog appears, unless
            // the user has left the screen meanwhile. Only its OK button sets RESULT_OK and finishes.
            progress.postDelayed(() -> {
                if(isFinishing() || isDestroyed()) {
                    return;
                }
                progress.setVisibility(View.GONE);
                new AlertDialog.Builder(this)
                        .setTitle(R.string.title_register)
                        .setMessage(R.string.success_register_message)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RegisterActivity.this.setResult(RESULT_OK);
                                RegisterActivity.this.finish();
                            }
                        })
                        .setCancelable(false).show();
            }, 1000);
        }
    }

    /**
     * Sends the messaging token to the server. Until a request has succeeded, a set request is made;
     * onResult then writes the "device-token-saved" flag and every later call uses update. A failed
     * token lookup sends nothing.
     */
    private void saveDeviceToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if(task.isSuccessful()) {
                String token = task.getResult();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                if(sharedPreferences.getBoolean("device-token-saved", false)) {
                    presenter.updateDeviceToken(this, token, "android");
                } else {
                    presenter.setDeviceToken(this, token, "android");
                }
            }
        });
    }

    @Override
    public void onResult(SimpleResponse response) {
        // Written before the response is inspected, so a response lacking successDescription still
        // sets the flag. The log line needs a non-null description.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("device-token-saved", true).apply();
        if(response != null && response.getSuccessDescription() != null) {
            Log.d("RegisterActivity", response.getSuccessDescription());
        }
    }
}
