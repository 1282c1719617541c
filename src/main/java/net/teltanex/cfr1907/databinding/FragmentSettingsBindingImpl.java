/*
 * Binds the settings layout to a SettingsViewModel that is observed through local slot 0. Each
 * property change the view model reports sets only its own bit in mDirtyFlags, and the next
 * executeBindings rereads and redraws just the views that depend on that bit. Four EditTexts carry
 * last name, first name, email and password in both directions through text watchers, while the
 * birthdate field is filled from the view model. Five views forward their clicks, resolved by
 * source id, to selectBirthdate, selectMale, selectFemale, updateUser and logout. Bits 0x1 (new
 * view model or all properties) and 0x100 (invalidateAll) are part of every mask and force a full
 * reread.
 */
package net.teltanex.cfr1907.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.BR;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.generated.callback.OnClickListener;
import net.teltanex.cfr1907.settings.SettingsViewModel;

//@formatter:off
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The only id-only view sits after the ten bound views 0 to 9, at slot 10, so mapBindings
        // needs 11 slots.
        sViewsWithIds.put(R.id.settings_progress, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback17;
    /**
     * Source ids run from 1 to 5: mCallback17 is 1, mCallback18 is 2, mCallback19 is 3,
     * mCallback20 is 4 and mCallback21 is 5; the field names do not follow the ids.
     */
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Registering in slot 0 first moves the property listener from any previous view model to this
     * one, so later notifications arrive in onFieldChange with localFieldId 0.
     */
    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 27 is the binding id of viewModel
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Accepts only BR.viewModel and reports false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observed view model.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        mCallback21 = new OnClickListener(this, 5);
        mCallback18 = new OnClickListener(this, 2);
        mCallback19 = new OnClickListener(this, 3);
        mCallback20 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies above all eight property bits and appears in every mask in
                // executeBindings, so this value alone rereads every getter and reattaches all
                // listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 is the only registered field; anything else reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id into one dirty bit: lastName 0x2, firstName 0x4, email 0x8,
     * password 0x10, birthdate 0x20, maleSelected 0x40, femaleSelected 0x80. Returning true makes
     * the runtime schedule a rebind.
     */
    private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            // A change to all properties sets 0x1, the same bit setViewModel uses, which every
            // read mask contains.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // lastName
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // firstName
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // email
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // password
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // birthdate
        else if (fieldId == BR.birthdate) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // maleSelected
        else if (fieldId == BR.maleSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // femaleSelected
        else if (fieldId == BR.femaleSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown property ids return false, so they cause no rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so notifications that arrive while
        // binding is in progress are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        boolean viewModelMaleSelected = false;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelBirthdate = null;
        java.lang.String viewModelPassword = null;
        boolean viewModelFemaleSelected = false;
        java.lang.String viewModelLastName = null;
        net.teltanex.cfr1907.settings.SettingsViewModel viewModel = mViewModel;

        // 0x1ff covers every bit from 0x1 to 0x100, so any pending change enters the read block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each read mask is 0x100, plus 0x1, plus one property bit. For example, a firstName
            // change sets only 0x4, so only the 0x105 checks pass: getFirstName is read and only
            // mboundView2 is rewritten.
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.maleSelected
                    viewModelMaleSelected = viewModel.isMaleSelected();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    // read viewModel.birthdate
                    viewModelBirthdate = viewModel.getBirthdate();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.femaleSelected
                    viewModelFemaleSelected = viewModel.isFemaleSelected();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x103L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLastName);
        }
        // Watchers and click listeners are attached only after invalidateAll; they read mViewModel
        // at event time, so a new view model does not need them again.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            // The birthdate field takes clicks and has no text watcher, so its text changes only
            // when the view model reports birthdate.
            this.mboundView5.setOnClickListener(mCallback17);
            this.mboundView6.setOnClickListener(mCallback18);
            this.mboundView7.setOnClickListener(mCallback19);
            this.mboundView8.setOnClickListener(mCallback20);
            this.mboundView9.setOnClickListener(mCallback21);
        }
        // Values that were not reread stay at their defaults, but each view is written only when
        // its own mask matches, so stale defaults never reach the views.
        if ((dirtyFlags & 0x105L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFirstName);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEmail);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPassword);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBirthdate);
        }
        // The male and female views are refreshed separately, each only when its own bit or
        // 0x1/0x100 is set.
        if ((dirtyFlags & 0x141L) != 0) {
            // api target 1

            net.teltanex.cfr1907.utils.GeneralAttributeSetters.setViewSelected(this.mboundView6, viewModelMaleSelected);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            net.teltanex.cfr1907.utils.GeneralAttributeSetters.setViewSelected(this.mboundView7, viewModelFemaleSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.teltanex.cfr1907.settings.SettingsViewModel viewModel = mViewModel;



        // Routes each source id to its action, for example id 4 from mboundView8 goes to
        // callback1_3 and updateUser, and id 5 from mboundView9 goes to callback1_1 and logout.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // callback line 1
                callback1_1(viewModel, viewModelJavaLangObjectNull, callbackArg_0);
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // callback line 1
                callback1_2(viewModel, viewModelJavaLangObjectNull, callbackArg_0);
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // callback line 1
                callback1_4(viewModel, viewModelJavaLangObjectNull, callbackArg_0);
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // callback line 1
                callback1_5(viewModel, viewModelJavaLangObjectNull, callbackArg_0);
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // callback line 1
                callback1_3(viewModel, viewModelJavaLangObjectNull, callbackArg_0);
                break;
            }
        }
    }
    /**
     * Needs no view, so only the view model must be present.
     */
    private static void callback1_5(net.teltanex.cfr1907.settings.SettingsViewModel viewModel, boolean viewModelJavaLangObjectNull, android.view.View callbackArg_0) {
        // viewModel.selectFemale() method call
        if (viewModelJavaLangObjectNull) {
            viewModel.selectFemale();
        }
    }
    private static void callback1_1(net.teltanex.cfr1907.settings.SettingsViewModel viewModel, boolean viewModelJavaLangObjectNull, android.view.View callbackArg_0) {
        // viewModel.logout() method call
        if (viewModelJavaLangObjectNull) {
            viewModel.logout();
        }
    }
    /**
     * The Context comes from the clicked view, so a null view skips the call.
     */
    private static void callback1_2(net.teltanex.cfr1907.settings.SettingsViewModel viewModel, boolean viewModelJavaLangObjectNull, android.view.View callbackArg_0) {
        // viewModel.selectBirthdate(view.getContext()) method call
        if ((viewModelJavaLangObjectNull) && (callbackArg_0 ) != (null)) {
            viewModel.selectBirthdate(callbackArg_0.getContext());
        }
    }
    /**
     * Same view and view-model checks as the birthdate callback, but calls updateUser.
     */
    private static void callback1_3(net.teltanex.cfr1907.settings.SettingsViewModel viewModel, boolean viewModelJavaLangObjectNull, android.view.View callbackArg_0) {
        // viewModel.updateUser(view.getContext()) method call
        if ((viewModelJavaLangObjectNull) && (callbackArg_0 ) != (null)) {
            viewModel.updateUser(callbackArg_0.getContext());
        }
    }
    private static void callback1_4(net.teltanex.cfr1907.settings.SettingsViewModel viewModel, boolean viewModelJavaLangObjectNull, android.view.View callbackArg_0) {
        // viewModel.selectMale() method call
        if (viewModelJavaLangObjectNull) {
            viewModel.selectMale();
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // On each edit of mboundView1, the current text goes to setLastName when a view model is
        // set.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            //         is viewModel.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            net.teltanex.cfr1907.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;


            // viewModel != null
            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {


                viewModel.setLastName((callbackArg_0));
            }
        }
    };
    /**
     * Writes the text of mboundView2 back through setFirstName.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            //         is viewModel.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            net.teltanex.cfr1907.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // viewModel.setFirstName((java.lang.String) callbackArg_0)
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setFirstName((callbackArg_0));
            }
        }
    };
    /**
     * Writes the text of mboundView3 back through setEmail.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            net.teltanex.cfr1907.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // viewModel.setEmail((java.lang.String) callbackArg_0)
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setEmail((callbackArg_0));
            }
        }
    };
    /**
     * Writes the text of mboundView4 back through setPassword, skipping the call while no view
     * model is set.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.teltanex.cfr1907.settings.SettingsViewModel viewModel = mViewModel;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setPassword((callbackArg_0));
            }
        }
    };
}
//@formatter:on
