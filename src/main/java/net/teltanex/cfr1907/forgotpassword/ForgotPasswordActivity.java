/*
 * Shows the forgot-password screen and reports the server's answer. The presenter is handed to the
 * data-bound view model, and its answer comes back in handleForgotPasswordResult, which hides the
 * registered progress bar and either closes the screen on success or shows the error text.
 */
package net.teltanex.cfr1907.forgotpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseActivity;
import net.teltanex.cfr1907.databinding.ActivityForgotPasswordBinding;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordContract.View {

    private ForgotPasswordContract.Presenter presenter;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the view model is built: the constructor calls setPresenter, which fills
        // the presenter field read below.
        new ForgotPasswordPresenter(this);

        ActivityForgotPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);

        binding.setViewModel(new ForgotPasswordViewModel(presenter));

        progress = binding.forgotPasswordProgress;
        // Registered with the base activity so hideProgressBars can hide it when the answer
        // arrives.
        addProgressBar(progress);

        setToolbar(binding.toolbar, R.string.title_forgot_password, R.drawable.ic_back);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so its result is not delivered after the activity is gone.
        if (presenter != null)
            presenter.unSubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(ForgotPasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleForgotPasswordResult(SimpleResponse simpleResponse) {
        hideProgressBars();
        // A non-empty success message counts as success; any other answer is shown as its error
        // description and the screen stays open.
        if (!TextUtils.isEmpty(simpleResponse.getSuccess())) {
            Toast.makeText(this, simpleResponse.getSuccess(), Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }
        Toast.makeText(this, simpleResponse.getErrorDescription(), Toast.LENGTH_SHORT).show();
    }
}
