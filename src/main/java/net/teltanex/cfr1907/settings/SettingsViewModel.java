/*
 * Holds the settings form state for data binding: each setter calls notifyPropertyChanged with its
 * BR id, so the bound layout redraws that field. The fragment must call setPresenter and
 * setProgress after construction, because updateUser and logout use both. updateUser validates the
 * fields and either shows the progress bar and sends them to the presenter, or shows a dialog
 * naming the empty ones. selectBirthdate, selectMale and selectFemale are the form's input
 * handlers.
 */
package net.teltanex.cfr1907.settings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Calendar;
import java.util.Locale;

import net.teltanex.cfr1907.BR;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

public class SettingsViewModel extends BaseObservable {
    private SettingsContract.Presenter presenter;
    private String firstName, lastName, email, birthdate, password;
    /**
     * selectMale and selectFemale keep these exclusive; fillUserDetails in the fragment sets only
     * one of them.
     */
    private boolean maleSelected, femaleSelected;
    private ProgressBar progress;
    /**
     * Used by logout to send the request, clear the token and switch activities.
     */
    private Activity activity;

    SettingsViewModel(Activity activity) {
        this.activity = activity;
    }

    public void setPresenter(SettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setProgress(ProgressBar progress) {
        this.progress = progress;
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(BR.firstName);
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(BR.lastName);
    }

    @Bindable
    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
        notifyPropertyChanged(BR.birthdate);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
    }

    @Bindable
    public boolean isMaleSelected() {
        return maleSelected;
    }

    public void setMaleSelected(boolean maleSelected) {
        this.maleSelected = maleSelected;
        notifyPropertyChanged(BR.maleSelected);
    }

    @Bindable
    public boolean isFemaleSelected() {
        return femaleSelected;
    }

    public void setFemaleSelected(boolean femaleSelected) {
        this.femaleSelected = femaleSelected;
        notifyPropertyChanged(BR.femaleSelected);
    }

    /**
     * The picker opens on today's date, not on the stored birthdate.
     */
    public void selectBirthdate(Context context){
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        DatePickerDialog dateDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so month 0 becomes "01", and a day of 7 is
                        // padded to "07". Locale.US keeps the digits ASCII.
                        String date = String.format(Locale.US, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                        setBirthdate(date);
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        dateDialog.show();
    }

    public void selectMale(){
        setMaleSelected(true);
        setFemaleSelected(false);
    }

    public void selectFemale(){
        setMaleSelected(false);
        setFemaleSelected(true);
    }

    public void updateUser(Context context) {
        // All five text fields must be non-empty and one gender chosen; otherwise the dialog
        // branch explains what is missing.
        if (!TextUtils.isEmpty(email) &&
                !TextUtils.isEmpty(password) &&
                !TextUtils.isEmpty(firstName) &&
                !TextUtils.isEmpty(lastName) &&
                !TextUtils.isEmpty(birthdate) &&
                (maleSelected || femaleSelected)) {
            progress.setVisibility(View.VISIBLE);
            // The password fills both password arguments, and gender maps to "male" when
            // maleSelected and otherwise to "female".
            presenter.updateUser(context, email, password, password, firstName, lastName, birthdate, maleSelected ? "male" : femaleSelected ? "female" : null);
        } else {
            // Show error dialog
            String errorMessage = "";
            if (TextUtils.isEmpty(email)) {
                errorMessage = context.getString(R.string.error_empty_email);
            }
            if (TextUtils.isEmpty(password)) {
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = context.getString(R.string.error_empty_password);
                } else {
                    errorMessage += ", " + context.getString(R.string.error_empty_password);
                }
            }
            if (TextUtils.isEmpty(firstName)) {
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = context.getString(R.string.error_empty_firs_name);
                } else {
                    errorMessage += ", " + context.getString(R.string.error_empty_firs_name);
                }
            }
            if (TextUtils.isEmpty(lastName)) {
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = context.getString(R.string.error_empty_last_name);
                } else {
                    errorMessage += ", " + context.getString(R.string.error_empty_last_name);
                }
            }
            if (TextUtils.isEmpty(birthdate)) {
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = context.getString(R.string.error_empty_birth_date);
                } else {
                    errorMessage += ", " + context.getString(R.string.error_empty_birth_date);
                }
            }
            if (!maleSelected && !femaleSelected) {
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = context.getString(R.string.error_empty_gender);
                } else {
                    errorMessage += ", " + context.getString(R.string.error_empty_gender);
                }
            }

            new AlertDialog.Builder(context)
                    .setTitle(R.string.title_settings)
                    .setMessage(context.getString(R.string.error_empty_fields) +
                            ((!TextUtils.isEmpty(email) ||
                                    !TextUtils.isEmpty(password) ||
                                    !TextUtils.isEmpty(firstName) ||
                                    !TextUtils.isEmpty(lastName) ||
                                    !TextUtils.isEmpty(birthdate) ||
                                    maleSelected ||
                                    femaleSelected) ? errorMessage : ""))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    public void logout() {
        // The access token is read when this call is made, so it must happen before removeToken.
        // The request's result is not awaited before the activity is replaced.
        presenter.logoutUser(activity);
        TokenUtils.getInstance(activity).removeToken();
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing the activity removes the settings screen from the back stack, so Back does not
        // return to it after logout.
        activity.finish();
    }
}
