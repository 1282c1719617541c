/*
 * Keeps the registration form and a RegisterViewModel in step in both directions. The constructor
 * maps the views and calls invalidateAll. setViewModel and the model's birthdate and gender
 * notifications only set bits in mDirtyFlags and request a rebind, and executeBindings later takes
 * and clears those bits and writes the matching values into the views. Five text watchers write
 * edits back through model setters, and four click listeners reach model actions through
 * _internalCallbackOnClick. After its initializer, every access to mDirtyFlags happens under
 * synchronized(this).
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
import net.teltanex.cfr1907.register.RegisterViewModel;

//@formatter:off
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts are mapped, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the toolbar and progress bar into slots 10 and 11 of the mapped array; they go to the
     * superclass, not to fields here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.register_progress, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to 5 are the two-way text fields: their text is set under 0x11, and their
     * watchers write edits back.
     */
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
    /**
     * Birthdate field: its text comes from getBirthdate, a click calls selectBirthdate, and no
     * watcher writes its text back.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Male option: its selection mirrors isMaleSelected, and a click calls selectMale.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Female option: its selection mirrors isFemaleSelected, and a click calls selectFemale.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Submit view: it has id 4, so a click calls registerNewUser, and no model value is shown in
     * it.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback14;
    /**
     * The listeners are created once and attached only on a full invalidate, so rebinds do not
     * replace them.
     */
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback11;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Registers the view model as observed field 0, so its birthdate and gender notifications
     * reach onFieldChange, then sets bit 0x1 so every property is re-read.
     */
    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        // Watching slot 0 is what routes the model's notifications into onFieldChange; a previous
        // model is no longer watched after this.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 matches every read in executeBindings, so a new model, or null, refreshes all
            // nine bound values.
            mDirtyFlags |= 0x1L;
        }
        // 27 is the binding id of viewModel
        notifyPropertyChanged(BR.viewModel);
        // Views are updated later in executeBindings, not during this call.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than viewModel returns false; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 12. Slots 0 to 9 hold the bound views, slots 10 and 11 the toolbar and the
        // progress bar mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching slot 0 used by setViewModel and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Each cast expects the view type that mapBindings placed in that slot; another type
        // throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root so that it can be found from the view.
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 4);
        // Each listener's number is the sourceId that _internalCallbackOnClick later switches on.
        mCallback12 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        // The watcher fields at the end are initialized before this body runs, so they exist for
        // the pass scheduled here. The -1 initial flags become 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Earlier bits are overwritten rather than kept, which is harmless, since 0x10 alone
        // triggers every branch.
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, so it alone re-reads all
                // properties and reattaches watchers and listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, and after any later
            // bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 leads to onChangeViewModel; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RegisterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to a dirty bit: 0x2 birthdate, 0x4 maleSelected, 0x8 femaleSelected. Id 0
     * means all properties changed and sets 0x1. Other ids request no rebind.
     */
    private boolean onChangeViewModel(RegisterViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            // Bit 0x1 also selects the five text fields, which the per-property bits below never
            // refresh.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // birthdate
        else if (fieldId == BR.birthdate) {
            synchronized(this) {
                    // Example: a birthdate notification sets 0x2. Then 0x2 & 0x13 = 0x2 while
                    // 0x11, 0x15 and 0x19 give 0, so executeBindings reads and writes only
                    // mboundView6's text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // maleSelected
        else if (fieldId == BR.maleSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // femaleSelected
        else if (fieldId == BR.femaleSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unmatched ids leave the flags unchanged, and the caller schedules no rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen together under the lock, so bits set during this pass survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If the model is null, the views receive these null and false defaults.
        java.lang.String viewModelEmail = null;
        boolean viewModelMaleSelected = false;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelBirthdate = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelConfirmPassword = null;
        boolean viewModelFemaleSelected = false;
        java.lang.String viewModelLastName = null;
        // A single read of mViewModel makes this pass use one model throughout, even if
        // setViewModel runs meanwhile.
        net.teltanex.cfr1907.register.RegisterViewModel viewModel = mViewModel;

        // The plain text properties notify nothing, so they are read under 0x11 only (a new view
        // model or a full invalidate). Birthdate and the two gender flags have their own bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after invalidateAll the flags are 0x10. Then 0x10 & 0x11 = 0x10, so the
            // five text getters run, and the 0x13, 0x15 and 0x19 tests all match as well.
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
            }
            // 0x15 is 0x1 or 0x4 (maleSelected) or 0x10.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.maleSelected
                    viewModelMaleSelected = viewModel.isMaleSelected();
                }
            }
            // 0x13 is 0x1 or 0x2 (birthdate) or 0x10.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.birthdate
                    viewModelBirthdate = viewModel.getBirthdate();
                }
            }
            // 0x19 is 0x1 or 0x8 (femaleSelected) or 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.femaleSelected
                    viewModelFemaleSelected = viewModel.isFemaleSelected();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLastName);
            // The library's setText returns early when the text already matches, so rewriting an
            // unchanged value leaves the cursor and the watcher alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelConfirmPassword);
        }
        // Only a full invalidate attaches watchers and listeners. The birthdate field (6) has no
        // watcher: it is filled by the date picker that its click opens.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            // Each setTextWatcher call replaces the watcher it added before; only the change
            // listener is given, so the only effect is the write-back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            // Click ids: 1 selectBirthdate, 2 selectMale, 3 selectFemale, 4 registerNewUser.
            this.mboundView6.setOnClickListener(mCallback11);
            this.mboundView7.setOnClickListener(mCallback12);
            this.mboundView8.setOnClickListener(mCallback13);
            // mboundView9 gets id 4, the submit action.
            this.mboundView9.setOnClickListener(mCallback14);
        }
        // mboundView6 has no watcher, so this text does not flow back into the model.
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBirthdate);
        }
        // A project setter from GeneralAttributeSetters that receives false when the model is
        // null.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            net.teltanex.cfr1907.utils.GeneralAttributeSetters.setViewSelected(this.mboundView7, viewModelMaleSelected);
        }
        // The female option uses its own bit, 0x8, in the same way.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            net.teltanex.cfr1907.utils.GeneralAttributeSetters.setViewSelected(this.mboundView8, viewModelFemaleSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.teltanex.cfr1907.register.RegisterViewModel viewModel = mViewModel;



        // Ids outside 1 to 4 match no case and do nothing; each case tests the model for null
        // first.
        switch(sourceId) {
            case 4: {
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
                callback1_3(viewModel, viewModelJavaLangObjectNull, callbackArg_0);
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // callback line 1
                callback1_4(viewModel, viewModelJavaLangObjectNull, callbackArg_0);
                break;
            }
        }
    }
    /**
     * Invokes selectFemale only with a model present; the view argument is ignored.
     */
    private static void callback1_4(net.teltanex.cfr1907.register.RegisterViewModel viewModel, boolean viewModelJavaLangObjectNull, android.view.View callbackArg_0) {
        // viewModel.selectFemale() method call
        if (viewModelJavaLangObjectNull) {
            viewModel.selectFemale();
        }
    }
    /**
     * Requires the clicked view as well, because registerNewUser is given its Context.
     */
    private static void callback1_1(net.teltanex.cfr1907.register.RegisterViewModel viewModel, boolean viewModelJavaLangObjectNull, android.view.View callbackArg_0) {
        // viewModel.registerNewUser(view.getContext()) method call
        if ((viewModelJavaLangObjectNull) && (callbackArg_0 ) != (null)) {
            viewModel.registerNewUser(callbackArg_0.getContext());
        }
    }
    /**
     * selectBirthdate also needs the clicked view's Context, so both checks apply.
     */
    private static void callback1_2(net.teltanex.cfr1907.register.RegisterViewModel viewModel, boolean viewModelJavaLangObjectNull, android.view.View callbackArg_0) {
        // viewModel.selectBirthdate(view.getContext()) method call
        if ((viewModelJavaLangObjectNull) && (callbackArg_0 ) != (null)) {
            viewModel.selectBirthdate(callbackArg_0.getContext());
        }
    }
    /**
     * Invokes selectMale only with a model present.
     */
    private static void callback1_3(net.teltanex.cfr1907.register.RegisterViewModel viewModel, boolean viewModelJavaLangObjectNull, android.view.View callbackArg_0) {
        // viewModel.selectMale() method call
        if (viewModelJavaLangObjectNull) {
            viewModel.selectMale();
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Called on each text change of mboundView1 and writes the text into setLastName. It sets
        // no dirty bit, so nothing is written back to the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            //         is viewModel.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            net.teltanex.cfr1907.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null model drops the edit; the typed text remains only until a rebind under 0x11
            // writes null over it.
            if (viewModelJavaLangObjectNull) {


                viewModel.setLastName((callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Uses the same flow for mboundView2, into setFirstName.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            //         is viewModel.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            net.teltanex.cfr1907.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setFirstName((callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Uses the same flow for mboundView3, into setEmail.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            net.teltanex.cfr1907.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setEmail((callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Uses the same flow for mboundView4, into setPassword; no comparison with confirmPassword
        // happens here.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            net.teltanex.cfr1907.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setPassword((callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Uses the same flow for mboundView5, into setConfirmPassword; it is the last of the five
        // watchers.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            //         is viewModel.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel
            net.teltanex.cfr1907.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // As in the other watchers, nothing happens to the model while none is set.
            if (viewModelJavaLangObjectNull) {


                viewModel.setConfirmPassword((callbackArg_0));
            }
        }
    };
}
//@formatter:on
