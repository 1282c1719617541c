/*
 * Hosts the gallery list. It binds the layout to a view model that holds the adapter, creates the
 * presenter and, when online, asks it for galleries. When the list arrives, it hides the progress
 * bar and fills the adapter. If a gallery id came in the arguments, it then opens that gallery's
 * media screen straight away with its first image. onDestroy stops any request still running.
 */
package net.teltanex.cfr1907.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.databinding.FragmentGalleryBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Gallery;
import net.teltanex.cfr1907.media.MediaActivity;

public class GalleryFragment extends BaseFragment implements GalleryContract.View {

    public static final String FLAG_GALLERY_ID = "net.teltanex.cfr1907.gallery.GalleryFragment.GalleryId";
    private GalleryContract.Presenter presenter;

    /**
     * Gallery to open once data arrives; -1 means none was requested.
     */
    private long galleryId;

    private ProgressBar progress;

    private GalleryViewModel viewModel;

    public GalleryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new GalleryViewModel(getActivity());
        FragmentGalleryBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        binding.setViewModel(viewModel);


        progress = binding.galleryProgress;
        addProgressBar(progress);

        if (getArguments() != null) {
            // A missing id key also falls back to -1, so only a passed id triggers the automatic
            // opening.
            galleryId = getArguments().getLong(FLAG_GALLERY_ID, -1);
        } else {
            galleryId = -1;
        }

        // The presenter's constructor calls setPresenter with itself, which fills the presenter
        // field before it is used on the next line.
        new GalleryPresenter(this);
        if (DataManager.hasNetworkConnection(getContext())) {
            // Page 1 with 10000 per page asks for the whole gallery list in one request; when
            // offline, no request is made.
            presenter.getGallery(getContext(), 1, 10000);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void setPresenter(GalleryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showGallery(List<Gallery> gallery) {

        // Skips the work once the fragment is detached, since the result can arrive after the user
        // has left.
        if (getContext() == null) {
            return;
        }

        progress.setVisibility(View.GONE);

        viewModel.getAdapter().setData(gallery);

        if (galleryId != -1) {
            Gallery galleryToOpen = new Gallery();
            // The loop does not stop early, so if several galleries share the id, the last match
            // wins.
            for (Gallery g : gallery) {
                if (g.getId().longValue() == galleryId) {
                    galleryToOpen = g;
                }
            }
            Intent i = new Intent(getContext(), MediaActivity.class);
            i.putExtra("net.teltanex.cfr1907.media.MediaActivity.GalleryId", galleryToOpen.getId());
            i.putExtra("net.teltanex.cfr1907.media.MediaActivity.GalleryName", galleryToOpen.getTitle());
            // Uses the same keys as the card view model, plus a flag that asks the media screen to
            // open the first image.
            i.putExtra("net.teltanex.cfr1907.media.MediaActivity.OpenFirstImage", true);
            startActivity(i);
        }
    }
}
