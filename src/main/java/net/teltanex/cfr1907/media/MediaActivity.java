/*
 * Shows one gallery's images as a grid and loads further pages as the user scrolls. onCreate sets
 * up the view model, binding and toolbar from the launching intent. It then creates the presenter
 * and requests page 1 if a network connection exists. Each non-empty page that reaches showImages
 * is appended to the adapter. The scroll listener is attached with the first page and detached
 * when a page comes back empty.
 */
package net.teltanex.cfr1907.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseActivity;
import net.teltanex.cfr1907.databinding.ActivityMediaBinding;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.Media;
import net.teltanex.cfr1907.imageviewer.ImageViewerActivity;
import net.teltanex.cfr1907.utils.EndlessRecyclerOnScrollListener;
import net.teltanex.cfr1907.utils.TokenUtils;

public class MediaActivity extends BaseActivity implements MediaContract.View {

    public static final String FLAG_GALLERY_ID = "net.teltanex.cfr1907.media.MediaActivity.GalleryId";
    public static final String FLAG_GALLERY_NAME = "net.teltanex.cfr1907.media.MediaActivity.GalleryName";
    public static final String FLAG_OPEN_FIRST_IMAGE = "net.teltanex.cfr1907.media.MediaActivity.OpenFirstImage";

    public static final int PER_PAGE = 15;

    private ActivityMediaBinding binding;

    private MediaViewModel viewModel;

    private ProgressBar progress;

    private MediaContract.Presenter presenter;
    private EndlessRecyclerOnScrollListener endlessScrollListener;

    private Integer supporterType;
    private Integer pressType;

    /**
     * True only until the first non-empty page arrives; that page's first image is then opened in
     * the viewer once.
     */
    private boolean openFirstImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new MediaViewModel(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media);
        binding.setViewModel(viewModel);
        progress = binding.mediaProgress;
        addProgressBar(progress);
        openFirstImage = getIntent().getBooleanExtra(FLAG_OPEN_FIRST_IMAGE, false);

        setToolbar(binding.toolbar, getIntent().getStringExtra(FLAG_GALLERY_NAME), R.drawable.ic_back);

        // Premium logins send 3 as the supporter value and press logins send 3 as the press value;
        // any other login type leaves both null.
        switch (TokenUtils.getInstance(this).getLoginType()) {
            case TokenUtils.LOGIN_TYPE_PREMIUM: {
                supporterType = 3;
            } break;
            case TokenUtils.LOGIN_TYPE_PRESS: {
                pressType = 3;
            } break;
        }

        endlessScrollListener = new EndlessRecyclerOnScrollListener(viewModel.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page) {
                if (DataManager.hasNetworkConnection(MediaActivity.this)) {
                    // Nothing is requested while offline. The page number comes from the scroll
                    // listener, and a missing gallery id extra becomes -1.
                    presenter.getMedia(MediaActivity.this, supporterType, pressType,
                            getIntent().getLongExtra(FLAG_GALLERY_ID, -1), current_page, PER_PAGE);
                }
            }
        };

        // The constructor calls setPresenter, so this line must run before presenter.getMedia
        // below, or presenter would still be null.
        new MediaPresenter(this);
        if (DataManager.hasNetworkConnection(this)) {
            presenter.getMedia(this, supporterType, pressType,
                    getIntent().getLongExtra(FLAG_GALLERY_ID, -1), 1, PER_PAGE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Cancels the presenter's latest request so its callback cannot reach this destroyed
            // activity.
            presenter.unSubscribe();
        }
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(MediaContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showImages(List<Media> images) {
        if (openFirstImage && images != null && !images.isEmpty()) {
            // Cleared before the viewer starts so that later pages do not open it again.
            openFirstImage = false;
            Intent intent = new Intent(this, ImageViewerActivity.class);
            intent.putExtra("net.teltanex.cfr1907.imageviewer.ImageViewerActivity.ImageUrl", images.get(0).getOriginalUrl());
            intent.putExtra("net.teltanex.cfr1907.imageviewer.ImageViewerActivity.AutoLoad", true);
            intent.putExtra("net.teltanex.cfr1907.imageviewer.ImageViewerActivity.AllowDownload", true);
            startActivity(intent);
        }
        if (images != null && !images.isEmpty()) {
            // An empty adapter means this is the first page, so the scroll listener is added only
            // once.
            if (viewModel.getAdapter().getData().isEmpty()) {
                binding.mediaList.addOnScrollListener(endlessScrollListener);
            }
            progress.setVisibility(android.view.View.GONE);
            viewModel.getAdapter().setData(images);
            endlessScrollListener.setLoading(false);
        } else {
            // A null or empty page means there are no more items, so scrolling stops requesting
            // further pages.
            binding.mediaList.removeOnScrollListener(endlessScrollListener);
        }
    }
}
