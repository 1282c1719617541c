/*
 * Holds the press registration form for data binding and turns it into one presenter call. Text
 * fields are written through plain setters, the birthdate through a date picker callback, and
 * gender through selectMale or selectFemale, which keep at most one flag true. registerNewUser
 * reads every field at the moment it runs. If all are filled, it shows the progress bar and passes
 * them to registerPressUser with gender as "male" or "female". Otherwise it shows one dialog
 * naming the empty ones.
 */
package net.teltanex.cfr1907.pressregister;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class PressRegisterViewModel extends BaseObservable {

    /**
     * Text fields start null. TextUtils.isEmpty treats null and "" alike, so a field the user
     * never touched counts as missing in registerNewUser.
     */
    private String firstName;
    private String lastName;
    private String birthdate;
    private String email;
    private String password;
    private String confirmPassword;
    private String mediaTrust;
    private String mediaJobDescription;

    /**
     * Both flags start false. Only selectMale and selectFemale change them, through the private
     * setters, so at most one is ever true.
     */
    private boolean maleSelected;
    private boolean femaleSelected;


    /**
     * Both are given by the creator and are used only in registerNewUser.
     */
    private PressRegisterContract.Presenter presenter;
    private ProgressBar progress;

    PressRegisterViewModel(PressRegisterContract.Presenter presenter, ProgressBar progress) {
        this.presenter = presenter;
        this.progress = progress;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Bindable
    public String getBirthdate() {
        return birthdate;
    }

    /**
     * Notifies BR.birthdate so a bound view shows the date picked in selectBirthdate. The
     * text-field setters do not notify, so a value set on them from code does not refresh a bound
     * view.
     */
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
        notifyPropertyChanged(BR.birthdate);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getMediaTrust() {
        return mediaTrust;
    }

    public void setMediaTrust(String mediaTrust) {
        this.mediaTrust = mediaTrust;
    }

    public String getMediaJobDescription() {
        return mediaJobDescription;
    }

    public void setMediaJobDescription(String mediaJobDescription) {
        this.mediaJobDescription = mediaJobDescription;
    }

    @Bindable
    public boolean isMaleSelected() {
        return maleSelected;
    }

    /**
     * Private, so gender changes only in pairs via selectMale or selectFemale. Each call fires its
     * own BR id.
     */
    private void setMaleSelected(boolean maleSelected) {
        this.maleSelected = maleSelected;
        notifyPropertyChanged(BR.maleSelected);
    }

    @Bindable
    public boolean isFemaleSelected() {
        return femaleSelected;
    }

    private void setFemaleSelected(boolean femaleSelected) {
        this.femaleSelected = femaleSelected;
        notifyPropertyChanged(BR.femaleSelected);
    }

    /**
     * Opens a date picker preset to today's date from the device clock. Nothing is stored until
     * the user confirms, and cancelling leaves birthdate as it was.
     */
    public void selectBirthdate(Context context) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        DatePickerDialog datePicker = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are 0-based, hence month + 1. %02d pads to two digits
                        // and Locale.US keeps the digits ASCII, so year Y, month 0, day 5 gives
                        // "Y-01-05".
                        String date = String.format(Locale.US, "%d-%02d-%02d", year, (month + 1), day);
                        setBirthdate(date);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    /**
     * Sets the male flag before clearing the female one, so bound views receive two separate
     * change notifications.
     */
    public void selectMale() {
        setMaleSelected(true);
        setFemaleSelected(false);
    }

    public void selectFemale() {
        setMaleSelected(false);
        setFemaleSelected(true);
    }

    /**
     * Submits only when email, both passwords, both names, birthdate, a gender and both media
     * fields are non-empty; this method does not check that the passwords match. Otherwise it
     * shows a dialog listing what is missing.
     */
    public void registerNewUser(Context context) {
        // Short-circuits at the first empty field. The else branch then rechecks every field on
        // its own, so all missing ones are reported and not just the first.
        if(
                !TextUtils.isEmpty(email) &&
                        !TextUtils.isEmpty(password) &&
                        !TextUtils.isEmpty(confirmPassword) &&
                        !TextUtils.isEmpty(firstName) &&
                        !TextUtils.isEmpty(lastName) &&
                        !TextUtils.isEmpty(birthdate) &&
                        (maleSelected || femaleSelected ) &&
                        !TextUtils.isEmpty(mediaTrust) &&
                        !TextUtils.isEmpty(mediaJobDescription)
        ) {
            // Made visible before the request starts. Nothing in this class sets it back to
            // hidden.
            progress.setVisibility(View.VISIBLE);
            // The guard has already required a selected flag, so the gender ternary yields "male"
            // or "female" here and its null arm is not taken.
            presenter.registerPressUser(email,
                    password,
                    confirmPassword,
                    firstName,
                    lastName,
                    birthdate,
                    maleSelected ? "male" : (femaleSelected ? "female" : null),
                    mediaTrust,
                    mediaJobDescription);
        } else {
            // Collects one message per empty field, in the order of the checks below, joined with
            // ", ". The first hit assigns and later ones append. Example: with only email and
            // birthdate empty it becomes "<email text>, <birthdate text>".
            String errors = "";
            if(TextUtils.isEmpty(email)) {
                errors = context.getString(R.string.error_empty_email);
            }
            if(TextUtils.isEmpty(password)) {
                if(TextUtils.isEmpty(errors)) {
                    errors = context.getString(R.string.error_empty_password);
                } else {
                    errors += ", " + context.getString(R.string.error_empty_password);
                }
            }
            if(TextUtils.isEmpty(confirmPassword)) {
                if(TextUtils.isEmpty(errors)) {
                    errors = context.getString(R.string.error_empty_confirm_password);
                } else {
                    errors += ", " + context.getString(R.string.error_empty_confirm_password);
                }
            }
            if(TextUtils.isEmpty(firstName)) {
                if(TextUtils.isEmpty(errors)) {
                    errors = context.getString(R.string.error_empty_firs_name);
                } else {
                    errors += ", " + context.getString(R.string.error_empty_firs_name);
                }
            }
            if(TextUtils.isEmpty(lastName)) {
                if(TextUtils.isEmpty(errors)) {
                    errors = context.getString(R.string.error_empty_last_name);
                } else {
                    errors += ", " + context.getString(R.string.error_empty_last_name);
                }
            }
            if(TextUtils.isEmpty(birthdate)) {
                if(TextUtils.isEmpty(errors)) {
                    errors = context.getString(R.string.error_empty_birth_date);
                } else {
                    errors += ", " + context.getString(R.string.error_empty_birth_date);
                }
            }
            // Reported only when neither flag is set, since the flags are never both true.
            if(!maleSelected && !femaleSelected) {
                if(TextUtils.isEmpty(errors)) {
                    errors = context.getString(R.string.error_empty_gender);
                } else {
                    errors += ", " + context.getString(R.string.error_empty_gender);
                }
            }
            if(TextUtils.isEmpty(mediaTrust)) {
                if(TextUtils.isEmpty(errors)) {
                    errors = context.getString(R.string.error_empty_media_trust);
                } else {
                    errors += ", " + context.getString(R.string.error_empty_media_trust);
                }
            }
            if(TextUtils.isEmpty(mediaJobDescription)) {
                if(TextUtils.isEmpty(errors)) {
                    errors = context.getString(R.string.error_empty_media_job_description);
                } else {
                    errors += ", " + context.getString(R.string.error_empty_media_job_description);
                }
            }
            // The message is the error_empty_fields string followed by the list. When email, both
            // passwords, both names, birthdate and gender are all empty, the list is left out and
            // only the general string shows. That test ignores the two media fields, so the list
            // is dropped whether they are filled or not.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.title_press_register)
                    .setMessage(context.getString(R.string.error_empty_fields) +
                            ((TextUtils.isEmpty(email) &&
                            TextUtils.isEmpty(password) &&
                            TextUtils.isEmpty(confirmPassword) &&
                            TextUtils.isEmpty(firstName) &&
                            TextUtils.isEmpty(lastName) &&
                            TextUtils.isEmpty(birthdate) &&
                            (!maleSelected && !femaleSelected)) ? "" : errors))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }
}
