/*
 * Fills one standings row from a TeamTableItemViewModel. setViewModel or setVariable stores the
 * model, raises a dirty bit and asks for a rebind. executeBindings later takes a snapshot of the
 * bits, reads the position and the TeamStanding's name, matches won and points, and writes them
 * into four TextViews. mDirtyFlags, guarded by the object's lock, is the state the setters and
 * that pass share. The model is read only during the pass, so changes inside it show only after
 * another setViewModel or invalidateAll.
 */
package net.teltanex.cfr1907.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.BR;
import net.teltanex.cfr1907.R;

/**
 * Binds one table row to a TeamTableItemViewModel: rank, team name, matches won and points. The
 * logo is loaded by TeamTableAdapter.
 */
public class ItemTeamTableBindingImpl extends ItemTeamTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the logo is an id-only view, in slot 5. The slot count passed to mapBindings is 6,
        // for slots 0 to 5.
        sViewsWithIds.put(R.id.team_table_logo, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 4 show, in order, the position, team name, matches won and points, as
     * executeBindings sets them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemTeamTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of six slots, which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTeamTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The view model is not observable; only setViewModel or
        // invalidateAll rebinds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate-all bit alone and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and true again after any
            // setViewModel.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id but BR.viewModel is refused with false; a value of another type fails the cast.
        boolean variableSet = true;
        // 27: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((net.teltanex.cfr1907.table.TeamTableItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.teltanex.cfr1907.table.TeamTableItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on BR.viewModel, then requestRebind schedules
        // the pass that redraws the row.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPosition = null;
        net.teltanex.cfr1907.datakit.rest.response.TeamStanding viewModelTeamStanding = null;
        java.lang.String viewModelTeamStandingName = null;
        java.lang.String viewModelTeamStandingMatchesWon = null;
        java.lang.String viewModelTeamStandingPoints = null;
        net.teltanex.cfr1907.table.TeamTableItemViewModel viewModel = mViewModel;

        // Either bit triggers the reads. For example, after setViewModel(vm) the flags are 0x1,
        // and 0x1 & 0x3 is 1, so vm.getPosition() and vm.getTeamStanding() run.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model or standing leaves the texts null.
                if (viewModel != null) {
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                    // read viewModel.teamStanding
                    viewModelTeamStanding = viewModel.getTeamStanding();
                }


                // Checked on its own because a non-null model may still return a null standing. In
                // that case name, matches won and points stay null while the position is still
                // shown.
                if (viewModelTeamStanding != null) {
                    // read viewModel.teamStanding.name
                    viewModelTeamStandingName = viewModelTeamStanding.getName();
                    // read viewModel.teamStanding.matchesWon
                    viewModelTeamStandingMatchesWon = viewModelTeamStanding.getMatchesWon();
                    // read viewModel.teamStanding.points
                    viewModelTeamStandingPoints = viewModelTeamStanding.getPoints();
                }
        }
        // Uses the same mask as the reads, so the four texts are always written together, and a
        // null leaves a view empty.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTeamStandingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTeamStandingMatchesWon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTeamStandingPoints);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
