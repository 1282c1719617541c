package net.teltanex.cfr1907.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.teltanex.cfr1907.BR;
import net.teltanex.cfr1907.R;

/**
 * Binds activity_match_detail to a MatchDetailViewModel: the season header, both team names, the
 * score, the stage and date, and the events of each half, which
 * MatchDetailViewModel.addMatchDetails appends as rows. The view model is observed, so setMatch
 * rebinds every property it notifies. The logos are loaded by MatchDetailActivity.
 */
public class ActivityMatchDetailBindingImpl extends ActivityMatchDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 13 hold views that have ids but no bound expressions; the bound views take
        // slots 0 to 7, the header among them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.match_detail_first_team, 9);
        sViewsWithIds.put(R.id.match_detail_first_team_logo, 10);
        sViewsWithIds.put(R.id.match_detail_second_team, 11);
        sViewsWithIds.put(R.id.match_detail_second_team_logo, 12);
        sViewsWithIds.put(R.id.match_detail_progress, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public ActivityMatchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the slot count, covering indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, which setViewModel
        // registers at slot 0. The casts follow the parameter order of the superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.matchDetailHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x80, so flag 7 alone implies all
                // the other flags.
                mDirtyFlags = 0x80L;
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
            setViewModel((net.teltanex.cfr1907.matchdetail.MatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.teltanex.cfr1907.matchdetail.MatchDetailViewModel ViewModel) {
        // Observes the new view model in local field 0 in place of the old one, so its property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is in every read mask, so replacing the view model re-reads every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.teltanex.cfr1907.matchdetail.MatchDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.teltanex.cfr1907.matchdetail.MatchDetailViewModel ViewModel, int fieldId) {
        // Each known property id sets one flag from the mapping at the bottom of the class; 0
        // means all of them changed.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.match: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.score: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.smallInfo: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.firstHalfEvents: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.secondHalfEvents: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.header: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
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
        java.lang.String viewModelMatchTeam1Name = null;
        java.lang.String viewModelMatchTeam2Name = null;
        java.lang.String viewModelScore = null;
        java.lang.String viewModelSmallInfo = null;
        java.util.List<net.teltanex.cfr1907.datakit.rest.response.MatchEvent> viewModelFirstHalfEvents = null;
        java.util.List<net.teltanex.cfr1907.datakit.rest.response.MatchEvent> viewModelSecondHalfEvents = null;
        java.lang.String viewModelHeader = null;
        net.teltanex.cfr1907.matchdetail.MatchDetailViewModel viewModel = mViewModel;

        // 0xff covers flags 0 to 7. Each mask below is the property's own flag plus flag 0 (view
        // model replaced) and flag 7 (invalidate all), e.g. 0x85 = 0x80 | 0x4 | 0x1 for score.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.match
                        viewModelMatch = viewModel.getMatch();
                    }


                    // Before setMatch the match is null and both names stay null.
                    if (viewModelMatch != null) {
                        // read viewModel.match.team1Name
                        viewModelMatchTeam1Name = viewModelMatch.getTeam1Name();
                        // read viewModel.match.team2Name
                        viewModelMatchTeam2Name = viewModelMatch.getTeam2Name();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.score
                        viewModelScore = viewModel.getScore();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smallInfo
                        viewModelSmallInfo = viewModel.getSmallInfo();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstHalfEvents
                        viewModelFirstHalfEvents = viewModel.getFirstHalfEvents();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondHalfEvents
                        viewModelSecondHalfEvents = viewModel.getSecondHalfEvents();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchDetailHeader, viewModelHeader);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMatchTeam1Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMatchTeam2Name);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelScore);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSmallInfo);
        }
        // addMatchDetails appends rows without removing the old ones, so each half's list is
        // added once per pass that has its flag set.
        if ((dirtyFlags & 0x91L) != 0) {
            net.teltanex.cfr1907.matchdetail.MatchDetailViewModel.addMatchDetails(this.mboundView6, viewModelFirstHalfEvents);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            net.teltanex.cfr1907.matchdetail.MatchDetailViewModel.addMatchDetails(this.mboundView7, viewModelSecondHalfEvents);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.match
        flag 2 (0x4L): viewModel.score
        flag 3 (0x8L): viewModel.smallInfo
        flag 4 (0x10L): viewModel.firstHalfEvents
        flag 5 (0x20L): viewModel.secondHalfEvents
        flag 6 (0x40L): viewModel.header
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
