/*
 * Binds the dashboard screen's views to a DashboardViewModel. It caches the layout's views,
 * watches the view model for property changes and turns each change into a bit in mDirtyFlags.
 * Setters and change callbacks only set bits and request a rebind. executeBindings later reads and
 * clears the bits under the lock, fetches only the view model values whose bits are set, and
 * writes them into the views. currentScoreShown switches between a live score block and a
 * countdown block, and a click on mboundView5 goes back to the view model's openVote.
 */
package net.teltanex.cfr1907.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.BR;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.dashboard.NewsPagerAdapter;
import net.teltanex.cfr1907.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so the single click listener, created with source id 1, calls
 * back into _internalCallbackOnClick.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding implements net.teltanex.cfr1907.generated.callback.OnClickListener.Listener {

    /**
     * Always null: the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 15 to 21 of the bindings array;
     * the bound views take slots 0 to 14, so the 22-slot array passed to mapBindings covers both
     * ranges.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_match_detail_progress, 15);
        sViewsWithIds.put(R.id.dashboard_match_detail_container, 16);
        sViewsWithIds.put(R.id.dashboard_first_team_logo, 17);
        sViewsWithIds.put(R.id.dashboard_second_team_logo, 18);
        sViewsWithIds.put(R.id.dashboard_no_match_bottom, 19);
        sViewsWithIds.put(R.id.dashboard_no_match_top, 20);
        sViewsWithIds.put(R.id.dashboard_news_progress, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback32;

    /**
     * Walks the view tree once through mapBindings to fill the 22-element array, then delegates to
     * the private constructor, which casts each slot to its view type.
     */
    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0, which setViewModel and onFieldChange use
        // for the view model; the other arguments fill the superclass's public view fields by
        // array index.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[15]
            , (net.teltanex.cfr1907.widgets.VerticalViewPager) bindings[14]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags these bound views carried in the layout, now that each one is held in a
        // field.
        this.dashboardCountdown.setTag(null);
        this.dashboardLive.setTag(null);
        this.dashboardNewsPager.setTag(null);
        this.dashboardNextMatchLabel.setTag(null);
        this.dashboardVs.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first pass fills all views and attaches the click
        // listener even before a view model is set.
        invalidateAll();
    }

    /**
     * Replaces all flags with bit 0x400 alone; every mask in executeBindings contains that bit, so
     * every view block runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including one raised while a pass is running, means another executeBindings is
     * still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Handles only the viewModel id; any other id is ignored and reported as false. A non-null
     * object that is not a DashboardViewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((net.teltanex.cfr1907.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.teltanex.cfr1907.dashboard.DashboardViewModel ViewModel) {
        // Moves the slot-0 observation to the new view model; with null, nothing is observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new view model refreshes all texts,
            // visibilities and the adapter, but not the click listener, which needs 0x400.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists; any other slot id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.teltanex.cfr1907.dashboard.DashboardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a changed property id into its own dirty bit and returns true so a rebind is
     * scheduled; unknown property ids return false and leave the views as they are. Example: a
     * team2Score change sets 0x10, which only the 0x411 mask in executeBindings matches, so only
     * mboundView6's text is rewritten.
     */
    private boolean onChangeViewModel(net.teltanex.cfr1907.dashboard.DashboardViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A change notified for all properties sets the view-model bit, which every property
            // mask contains, so every view is rewritten.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.team1Score: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.currentScoreShown: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.votedPlayerName: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.team2Score: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.remainingDays: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.remainingHours: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.remainingMinutes: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.remainingSeconds: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.nextMatchDate: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside one lock, so bits set by changes that arrive during
        // the pass stay pending for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTeam1Score = null;
        java.lang.String viewModelRemainingHours = null;
        NewsPagerAdapter viewModelAdapter = null;
        int viewModelCurrentScoreShownViewGONEViewVISIBLE = 0;
        java.lang.String viewModelVotedPlayerName = null;
        // Reads mViewModel once so the whole pass works on a single instance.
        net.teltanex.cfr1907.dashboard.DashboardViewModel viewModel = mViewModel;
        java.lang.String viewModelRemainingMinutes = null;
        java.lang.String viewModelRemainingSeconds = null;
        int viewModelCurrentScoreShownViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNextMatchDate = null;
        java.lang.String viewModelRemainingDays = null;
        java.lang.String viewModelTeam2Score = null;
        boolean viewModelCurrentScoreShown = false;

        // 0x7ff covers bits 0 through 10; if none is set, nothing is read and every write block
        // below is skipped as well.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read block uses the same mask as the write that consumes its value: the
            // property's own bit plus 0x1 (new view model) and 0x400 (invalidate all). With a null
            // view model the value stays null and the text is cleared.
            if ((dirtyFlags & 0x403L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.team1Score
                        viewModelTeam1Score = viewModel.getTeam1Score();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainingHours
                        viewModelRemainingHours = viewModel.getRemainingHours();
                    }
            }
            // A null view model leaves currentScoreShown false, which shows the countdown block
            // and hides the score block.
            if ((dirtyFlags & 0x405L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentScoreShown
                        viewModelCurrentScoreShown = viewModel.isCurrentScoreShown();
                    }
                if((dirtyFlags & 0x405L) != 0) {
                    if(viewModelCurrentScoreShown) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.currentScoreShown ? View.VISIBLE : View.GONE
                    viewModelCurrentScoreShownViewVISIBLEViewGONE = ((viewModelCurrentScoreShown) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.currentScoreShown ? View.GONE : View.VISIBLE
                    viewModelCurrentScoreShownViewGONEViewVISIBLE = ((viewModelCurrentScoreShown) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.votedPlayerName
                        viewModelVotedPlayerName = viewModel.getVotedPlayerName();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainingMinutes
                        viewModelRemainingMinutes = viewModel.getRemainingMinutes();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainingSeconds
                        viewModelRemainingSeconds = viewModel.getRemainingSeconds();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextMatchDate
                        viewModelNextMatchDate = viewModel.getNextMatchDate();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainingDays
                        viewModelRemainingDays = viewModel.getRemainingDays();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.team2Score
                        viewModelTeam2Score = viewModel.getTeam2Score();
                    }
            }
            // The adapter has no bit of its own, so a new adapter on the same view model reaches
            // the pager only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
        }
        // Example: with currentScoreShown true, the live label and mboundView1, 4, 5 and 6 get
        // VISIBLE, and the countdown, next-match label and vs text get GONE; false swaps them.
        // GONE also frees the hidden views' layout space.
        if ((dirtyFlags & 0x405L) != 0) {
            this.dashboardCountdown.setVisibility(viewModelCurrentScoreShownViewGONEViewVISIBLE);
            this.dashboardLive.setVisibility(viewModelCurrentScoreShownViewVISIBLEViewGONE);
            this.dashboardNextMatchLabel.setVisibility(viewModelCurrentScoreShownViewGONEViewVISIBLE);
            this.dashboardVs.setVisibility(viewModelCurrentScoreShownViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelCurrentScoreShownViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelCurrentScoreShownViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelCurrentScoreShownViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelCurrentScoreShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // Hands the possibly null adapter to the project's setter helper for the vertical
            // pager.
            net.teltanex.cfr1907.utils.GeneralAttributeSetters.setVerticalPagerAdapter(this.dashboardNewsPager, viewModelAdapter);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTeam1Score);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelRemainingMinutes);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelRemainingSeconds);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelNextMatchDate);
        }
        // Only the invalidate-all bit attaches the listener; because the same listener object is
        // reused, view model swaps leave it in place.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView5.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelVotedPlayerName);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTeam2Score);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelRemainingDays);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRemainingHours);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.teltanex.cfr1907.dashboard.DashboardViewModel viewModel = mViewModel;



        // The click is dropped when no view model is bound or the view argument is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {




            // The clicked view's context is what openVote receives.
            viewModel.openVote(((android.view.View) callbackArg_0).getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.team1Score
        flag 2 (0x4L): viewModel.currentScoreShown
        flag 3 (0x8L): viewModel.votedPlayerName
        flag 4 (0x10L): viewModel.team2Score
        flag 5 (0x20L): viewModel.remainingDays
        flag 6 (0x40L): viewModel.remainingHours
        flag 7 (0x80L): viewModel.remainingMinutes
        flag 8 (0x100L): viewModel.remainingSeconds
        flag 9 (0x200L): viewModel.nextMatchDate
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L), flag 13 (0x2000L): viewModel.currentScoreShown is false
        flag 12 (0x1000L), flag 14 (0x4000L): viewModel.currentScoreShown is true
    flag mapping end*/
}
