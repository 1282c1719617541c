/*
 * Keeps the player detail screen in step with its view model. setViewModel and the view model's
 * property-change callbacks set bits in mDirtyFlags and request a rebind; executeBindings later
 * reads and clears those bits to decide what to copy into the views. Ten TextViews receive text
 * fields of the current Player, and the ViewPager receives the view model's adapter. Bit 1 means
 * the view model itself changed, bit 2 that only its player changed, and bit 4 that everything was
 * invalidated. Mask 7 tests for any of them, and mask 5 excludes the player-only case.
 */
package net.teltanex.cfr1907.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import net.teltanex.cfr1907.BR;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.rest.response.Player;
import net.teltanex.cfr1907.playerdetail.PlayerDetailPagerAdapter;
import net.teltanex.cfr1907.playerdetail.PlayerDetailViewModel;
import net.teltanex.cfr1907.utils.GeneralAttributeSetters;

public class ActivityPlayerDetailBindingImpl extends ActivityPlayerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        // Only the toolbar and the progress bar are found by view id, at binding slots 12 and 13;
        // the remaining slots are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.player_detail_progress, 13);
    }

    public ActivityPlayerDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 14-slot array, indexes 0 to 13, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityPlayerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the pager, and the single observable field is the view model, registered at
        // local id 0 in setViewModel.
        super(bindingComponent, root, 1, (ViewPager) bindings[1], (ProgressBar) bindings[13], (Toolbar) bindings[12]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the binding tags, so each one is reset to null.
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.playerDetailPager.setTag(null);
        setRootTag(root);
        // Forces a full first pass so the views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 4 alone already passes both the 7 and the 5
            // masks in executeBindings.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, until executeBindings next clears them.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than viewModel, so the caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;

        // 27: id of the "viewModel" binding variable
        if (BR.viewModel == variableId) {
            setViewModel((PlayerDetailViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerDetailViewModel viewModel) {
        // Moves the change observer from the old view model to the new one at local field id 0, so
        // later property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of this binding first, then schedules executeBindings rather than
        // updating the views immediately.
        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists; any other id reports no change and triggers nothing.
                return onChangeViewModel((PlayerDetailViewModel) object, fieldId);
        }

        return false;
    }

    /**
     * Turns a view-model property change into dirty bits. Returning true lets the base class
     * schedule a rebind, while changes to other properties are ignored.
     */
    private boolean onChangeViewModel(PlayerDetailViewModel viewModel, int fieldId) {
        // 0: any property changed; 15: the "player" property changed
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.player) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and is handled by the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        PlayerDetailViewModel viewModel = this.mViewModel;
        String viewModelPlayerPlace = null;
        String viewModelPlayerHeight = null;
        String viewModelPlayerWeight = null;
        String viewModelPlayerPrevClub = null;
        String viewModelPlayerPosition = null;
        String viewModelPlayerSocialAccounts = null;
        Player viewModelPlayer = null;
        String viewModelPlayerCivilStatus = null;
        String viewModelPlayerBirthDate = null;
        String viewModelPlayerDebutClub = null;
        String viewModelPlayerDescription = null;
        PlayerDetailPagerAdapter viewModelAdapter = null;

        if ((dirtyFlags & 7L) != 0) {


            // The adapter is read only when bit 1 or bit 4 is set. For a player-only change
            // (dirtyFlags 2, and 2 & 5 = 0) it stays null, which does no harm because the pager is
            // not touched either.
            if ((dirtyFlags & 5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            if (viewModel != null) {
                // read viewModel.player
                viewModelPlayer = viewModel.getPlayer();
            }

            // With no view model or no player, every string stays null, and all ten TextViews are
            // set to null text.
            if (viewModelPlayer != null) {
                // read viewModel.player.socialAccountLink
                viewModelPlayerSocialAccounts = viewModelPlayer.getSocialAccountLink();
                // read viewModel.player.prevClub
                viewModelPlayerPrevClub = viewModelPlayer.getPrevClub();
                // read viewModel.player.preferredPosition
                viewModelPlayerPosition = viewModelPlayer.getPreferredPosition();
                // read viewModel.player.birthDate
                viewModelPlayerBirthDate = viewModelPlayer.getBirthDate();
                // read viewModel.player.debutClub
                viewModelPlayerDebutClub = viewModelPlayer.getDebutClub();
                // read viewModel.player.description
                viewModelPlayerDescription = viewModelPlayer.getDescription();
                // read viewModel.player.placeOfBirth
                viewModelPlayerPlace = viewModelPlayer.getPlaceOfBirth();
                // read viewModel.player.height
                viewModelPlayerHeight = viewModelPlayer.getHeight();
                // read viewModel.player.weight
                viewModelPlayerWeight = viewModelPlayer.getWeight();
                // read viewModel.player.civilStatus
                viewModelPlayerCivilStatus = viewModelPlayer.getCivilStatus();
            }
        }

        // Any dirty bit refreshes every text; for example, a player-only change with dirtyFlags 2
        // gives 2 & 7 = 2.
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelPlayerSocialAccounts);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelPlayerDescription);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPlayerBirthDate);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPlayerPlace);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPlayerPosition);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelPlayerDebutClub);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelPlayerPrevClub);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPlayerHeight);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelPlayerWeight);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelPlayerCivilStatus);
        }
        // The pager is rebound only when the view model was replaced or everything was
        // invalidated.
        if ((dirtyFlags & 5L) != 0) {
            GeneralAttributeSetters.setViewPagerAdapterAndPadding(this.playerDetailPager, viewModelAdapter);
        }
    }
}
