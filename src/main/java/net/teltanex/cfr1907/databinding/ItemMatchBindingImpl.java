package net.teltanex.cfr1907.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.BR;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.generated.callback.OnClickListener;

/**
 * Binds one match row to a MatchItemViewModel: both team names, the score (or "VS"), the stage
 * and date, and the marker shown only on the next match. The logos are loaded by
 * MatchHistoryAdapter. A tap on the row comes back through _internalCallbackOnClick and opens the
 * match detail.
 */
public class ItemMatchBindingImpl extends ItemMatchBinding implements net.teltanex.cfr1907.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two logos are id-only views, in slots 6 and 7. The slot count passed to mapBindings
        // is 8, for slots 0 to 7.
        sViewsWithIds.put(R.id.match_history_first_team_logo, 6);
        sViewsWithIds.put(R.id.match_history_second_team_logo, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback42;

    public ItemMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The view model is not observable; only setViewModel or
        // invalidateAll rebinds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means invalidate all, and mask 0x3 in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((net.teltanex.cfr1907.matchhistory.MatchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.teltanex.cfr1907.matchhistory.MatchItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during binding schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.teltanex.cfr1907.datakit.rest.response.Match viewModelMatch = null;
        boolean viewModelMatchNextMatch = false;
        int viewModelMatchNextMatchViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelMatchTeam1Name = null;
        java.lang.String viewModelMatchTeam2Name = null;
        java.lang.String viewModelScore = null;
        java.lang.String viewModelSmallInfo = null;
        net.teltanex.cfr1907.matchhistory.MatchItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the texts stay null and the marker is hidden.
                if (viewModel != null) {
                    // read viewModel.match
                    viewModelMatch = viewModel.getMatch();
                    // read viewModel.score
                    viewModelScore = viewModel.getScore();
                    // read viewModel.smallInfo
                    viewModelSmallInfo = viewModel.getSmallInfo();
                }


                if (viewModelMatch != null) {
                    // read viewModel.match.team1Name
                    viewModelMatchTeam1Name = viewModelMatch.getTeam1Name();
                    // read viewModel.match.team2Name
                    viewModelMatchTeam2Name = viewModelMatch.getTeam2Name();
                    // read viewModel.match.nextMatch
                    viewModelMatchNextMatch = viewModelMatch.isNextMatch();
                }
                // read viewModel.match.nextMatch ? View.VISIBLE : View.INVISIBLE
                viewModelMatchNextMatchViewVISIBLEViewINVISIBLE = ((viewModelMatchNextMatch) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The listener is attached only on a full invalidate. It reads mViewModel at click time,
        // so replacing the view model needs no re-attach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(viewModelMatchNextMatchViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMatchTeam1Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSmallInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMatchTeam2Name);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.teltanex.cfr1907.matchhistory.MatchItemViewModel viewModel = mViewModel;



        // The click is ignored unless both the view model and the clicked view are non-null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {




            viewModel.openMatchDetail(callbackArg_0.getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
