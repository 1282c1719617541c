/*
 * Binds a login screen layout to a PressLoginViewModel. Two EditText fields show the view model's
 * email and password and write edits back to it. Three TextViews forward their clicks to
 * loginUser, openForgotPasswordScreen and openRegisterScreen. Setting the view model or calling
 * invalidateAll sets bits in mDirtyFlags and asks for a rebind; executeBindings then takes and
 * clears those bits under the lock, reads the getters and pushes the text into the fields. Text
 * watchers and click listeners are attached only on the pass that follows invalidateAll, and they
 * read mViewModel when they fire, so replacing the view model does not require attaching them
 * again.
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
import net.teltanex.cfr1907.presslogin.PressLoginViewModel;

//@formatter:off
public class FragmentPressLoginBindingImpl extends FragmentPressLoginBinding implements OnClickListener.Listener {

    /**
     * No included layouts are resolved for this binding, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression are placed after the six bound views, at slots 6 and
     * 7; that is why mapBindings is asked for 8 slots and why the constructor casts bindings[6]
     * and bindings[7] for the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.login_main_container, 6);
        sViewsWithIds.put(R.id.login_progress, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Holds the email text in both directions: executeBindings writes getEmail into it, and its
     * watcher calls setEmail on edits.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Same two-way pairing as mboundView1, but for getPassword and setPassword.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Each listener wraps this binding with a source id (mCallback1 is id 1, mCallback2 is id 2,
     * mCallback3 is id 3); _internalCallbackOnClick switches on that id to pick the view model
     * call.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Only the reference is stored and bit 0x1 is set; nothing registers for the view model's own
     * property changes, so its new values reach the fields on the next setViewModel or
     * invalidateAll.
     */
    @Override
    public void setViewModel(@Nullable PressLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 27 is the binding id of viewModel
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Returns true only for BR.viewModel, so a caller setting an unknown variable id learns that
     * nothing was applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PressLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mapBindings walks the inflated root and returns an array of 8 views, indexed by the layout's
     * binding slots and by sViewsWithIds.
     */
    public FragmentPressLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPressLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots are used, which matches onFieldChange
        // having nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once it has been located in the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Marks everything dirty at the end of construction, so the first executeBindings both
        // fills the fields and attaches the watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them: 0x2 matches both the 0x3 and the 0x2
                // checks in executeBindings, so one value forces a full pass; the initial -1 is
                // overwritten here by the constructor.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings to consume it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change ever asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setViewModel that runs during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelPassword = null;
        net.teltanex.cfr1907.presslogin.PressLoginViewModel viewModel = mViewModel;

        // Bit 0x1 (setViewModel) or 0x2 (invalidateAll) triggers a reread; with a null view model
        // both strings stay null and the fields receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPassword);
        }
        // Runs only after invalidateAll, e.g. the constructor's first pass; a later setViewModel
        // sets just 0x1 and leaves the already attached listeners in place.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.teltanex.cfr1907.presslogin.PressLoginViewModel viewModel = mViewModel;



        // Maps the click source to the action. For example, tapping mboundView3 fires mCallback1
        // (id 1), which goes to callback1_3 and then loginUser; mboundView4 (id 2) opens the
        // forgot-password screen and mboundView5 (id 3) the register screen.
        switch(sourceId) {
            case 3: {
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
                callback1_3(viewModel, viewModelJavaLangObjectNull, callbackArg_0);
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // callback line 1
                callback1_2(viewModel, viewModelJavaLangObjectNull, callbackArg_0);
                break;
            }
        }
    }
    /**
     * Login needs no Context, so only the view-model check applies.
     */
    private static void callback1_3(net.teltanex.cfr1907.presslogin.PressLoginViewModel viewModel, boolean viewModelJavaLangObjectNull, android.view.View callbackArg_0) {
        // viewModel.loginUser() method call
        if (viewModelJavaLangObjectNull) {
            viewModel.loginUser();
        }
    }
    /**
     * Also requires the clicked view, because the Context passed on comes from it.
     */
    private static void callback1_1(net.teltanex.cfr1907.presslogin.PressLoginViewModel viewModel, boolean viewModelJavaLangObjectNull, android.view.View callbackArg_0) {
        // viewModel.openRegisterScreen(view.getContext()) method call
        if ((viewModelJavaLangObjectNull) && (callbackArg_0 ) != (null)) {
            viewModel.openRegisterScreen(callbackArg_0.getContext());
        }
    }
    private static void callback1_2(net.teltanex.cfr1907.presslogin.PressLoginViewModel viewModel, boolean viewModelJavaLangObjectNull, android.view.View callbackArg_0) {
        // viewModel.openForgotPasswordScreen(view.getContext()) method call
        if ((viewModelJavaLangObjectNull) && (callbackArg_0 ) != (null)) {
            viewModel.openForgotPasswordScreen(callbackArg_0.getContext());
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change in mboundView1: reads the current text and hands it to
        // setEmail, doing nothing while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            net.teltanex.cfr1907.presslogin.PressLoginViewModel viewModel = mViewModel;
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
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the email watcher for mboundView2, pushing the text into setPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.teltanex.cfr1907.presslogin.PressLoginViewModel viewModel = mViewModel;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setPassword((callbackArg_0));
            }
        }
    };
}
//@formatter:on
