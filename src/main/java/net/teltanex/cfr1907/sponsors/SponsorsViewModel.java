/*
 * Holds bindable state for the sponsors screen. It owns a single adapter, creates a vertical
 * LinearLayoutManager, and exposes a showProgress flag whose changes refresh the bindings.
 */
package net.teltanex.cfr1907.sponsors;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.teltanex.cfr1907.BR;

@SuppressWarnings("WeakerAccess")
public class SponsorsViewModel extends BaseObservable {

    private SponsorsAdapter adapter;

    /**
     * Starts as true so the progress bar shows until showSponsors sets it to false.
     */
    private boolean showProgress = true;

    SponsorsViewModel() {
        adapter = new SponsorsAdapter();
    }

    public SponsorsAdapter getAdapter() {
        return adapter;
    }

    public LinearLayoutManager getLayoutManager(View parent) {
        // Each call builds a new manager for the given parent's context.
        return new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Bindable
    @SuppressWarnings("unused")
    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        // notifyPropertyChanged with BR.showProgress tells the bindings that read isShowProgress
        // to update.
        notifyPropertyChanged(BR.showProgress);
    }
}
