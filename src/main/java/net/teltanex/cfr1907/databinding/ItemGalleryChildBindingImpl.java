/*
 * Turns a GalleryChildItemViewModel into the texts of one gallery cell and routes a tap back to
 * that view model. setViewModel stores the model, sets dirty flag 0x1 and asks for a rebind.
 * executeBindings later takes and clears the flags under the lock, reads the gallery title and
 * image count, and writes them to the two TextViews. The click listener is installed only on a
 * full invalidation (flag 0x2), and the current mViewModel is read when the tap happens, so
 * replacing the model needs no listener change.
 */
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
 * Binds one gallery cell to a GalleryChildItemViewModel: the gallery title and its image count. A
 * tap on the cell comes back through _internalCallbackOnClick and opens the gallery.
 */
public class ItemGalleryChildBindingImpl extends ItemGalleryChildBinding implements net.teltanex.cfr1907.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the preview image is an id-only view, in slot 3. The slot count passed to
        // mapBindings is 4, for slots 0 to 3.
        sViewsWithIds.put(R.id.gallery_child_image, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 receives the gallery's title and slot 2 the image count in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback34;

    public ItemGalleryChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array: the tagged views go
        // into slots 0 to 2 and the id-mapped image goes into slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGalleryChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The view model is not observable; only setViewModel or
        // invalidateAll rebinds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        // mapBindings found these views through their binding tags; clearing the tags leaves the
        // views with no tag once they are stored in fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind, which
        // installs the click listener and writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x2 already passes both
                // (dirtyFlags & 0x3) tests in executeBindings.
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
        // Returns false for any other variable id, which tells the caller that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 27: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((net.teltanex.cfr1907.gallery.GalleryChildItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.teltanex.cfr1907.gallery.GalleryChildItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending 0x2. For example, a setViewModel call right after construction
            // gives 0x2 | 0x1 = 0x3, so the listener is still installed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it, so several setViewModel calls made
        // before that pass are handled in a single bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so no case exists, and returning false reports that no
        // rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a flag set by another thread
            // during the bind survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.teltanex.cfr1907.datakit.rest.response.Gallery viewModelGallery = null;
        java.lang.String viewModelGalleryTitle = null;
        java.lang.String viewModelNrOfImages = null;
        net.teltanex.cfr1907.gallery.GalleryChildItemViewModel viewModel = mViewModel;

        // For example, after only setViewModel the flags are 0x1. Since 0x1 & 0x3 is nonzero, the
        // texts are refreshed, but 0x1 & 0x2 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both texts null.
                if (viewModel != null) {
                    // read viewModel.gallery
                    viewModelGallery = viewModel.getGallery();
                    // read viewModel.nrOfImages
                    viewModelNrOfImages = viewModel.getNrOfImages();
                }


                // The gallery can be null even when the view model is not. In that case the title
                // stays null while the image count is still written.
                if (viewModelGallery != null) {
                    // read viewModel.gallery.title
                    viewModelGalleryTitle = viewModelGallery.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written whenever either flag is set, so a null view model blanks both
            // TextViews.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGalleryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNrOfImages);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.teltanex.cfr1907.gallery.GalleryChildItemViewModel viewModel = mViewModel;



        // The view model is read at tap time rather than bind time, so a tap reaches whichever
        // model was set most recently. A null model makes the tap do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The sourceId and the clicked view are not used; the only listener here has id 1.
            viewModel.openGallery();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
