/*
 * Connects a JuniorTeamViewModel to the junior team layout's list. setViewModel marks a dirty bit
 * and requests a rebind. executeBindings then installs the view model's adapter and layout manager
 * on the privately held RecyclerView. Changes inside the view model are not observed, so the list
 * refreshes only when a view model is set or all bindings are invalidated.
 */
package net.teltanex.cfr1907.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.BR;
import net.teltanex.cfr1907.R;

public class FragmentJuniorTeamBindingImpl extends FragmentJuniorTeamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is mapped by id, to slot 2; the root and the list are bound views
        // in slots 0 and 1.
        sViewsWithIds.put(R.id.junior_team_progress, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept private, so callers reach the list only through what the view model supplies.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentJuniorTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, list and progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentJuniorTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never reports a change and setViewModel
        // registers no observer.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate all; it falls inside the 0x3 mask, so the first pass
                // sets the list's adapter and layout manager even when they are null.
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
            setViewModel((net.teltanex.cfr1907.juniorteam.JuniorTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.teltanex.cfr1907.juniorteam.JuniorTeamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model so the next pass re-reads both values.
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
        // Copying and clearing under the lock keeps bits raised during the pass pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.teltanex.cfr1907.juniorteam.JuniorTeamAdapter viewModelAdapter = null;
        org.zakariya.stickyheaders.StickyHeaderLayoutManager viewModelLayoutManager = null;
        net.teltanex.cfr1907.juniorteam.JuniorTeamViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, both values stay null and the list is left without adapter
                // and layout manager.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Adapter and layout manager share one bit group, so they are always rewritten
            // together.
            this.mboundView1.setAdapter(viewModelAdapter);
            this.mboundView1.setLayoutManager(viewModelLayoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
