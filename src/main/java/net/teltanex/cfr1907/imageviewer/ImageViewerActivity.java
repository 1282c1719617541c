/*
 * Shows one image from a URL given in the launching intent. The view is zoomable, and there is a
 * back button and an optional download button. onCreate wires the buttons and then calls
 * loadImage. The download click either starts a DownloadTask right away or asks for storage
 * permissions; onRequestPermissionsResult then starts the same task once the grant arrives. When
 * auto-load is off, the shared-element enter transition is held until Picasso reports success or
 * failure. On success it resumes on the next pre-draw of the image.
 */
package net.teltanex.cfr1907.imageviewer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.utils.DownloadTask;

public class ImageViewerActivity extends AppCompatActivity {
    /**
     * Intent extra keys read only by this activity: the image URL (a String), and two booleans
     * that both default to false when absent.
     */
    public static final String FLAG_IMAGE_URL = "net.teltanex.cfr1907.imageviewer.ImageViewerActivity.ImageUrl";
    public static final String FLAG_ALLOW_DOWNLOAD = "net.teltanex.cfr1907.imageviewer.ImageViewerActivity.AllowDownload";
    public static final String FLAG_AUTO_LOAD = "net.teltanex.cfr1907.imageviewer.ImageViewerActivity.AutoLoad";

    private ImageViewTouch image;
    private ProgressBar progress;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        image = findViewById(R.id.image_viewer_image);
        progress = findViewById(R.id.image_viewer_progress);

        findViewById(R.id.image_viewer_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the superclass back handling directly, so the back button behaves like the
                // system back press.
                ImageViewerActivity.super.onBackPressed();
            }
        });

        View download = findViewById(R.id.image_viewer_download);
        // Without FLAG_ALLOW_DOWNLOAD set to true, the download button is removed from layout
        // (GONE), so its listener can never fire.
        download.setVisibility(getIntent().getBooleanExtra(FLAG_ALLOW_DOWNLOAD, false) ? View.VISIBLE : View.GONE);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions must already be held; the request below uses code 0,
                // and its outcome arrives in onRequestPermissionsResult.
                if (isPermissionGranted()) {
                    // we have permission
                    new DownloadTask(ImageViewerActivity.this, progress, imageUrl);
                } else {
                    // we need permission to access the sd card
                    ActivityCompat.requestPermissions(ImageViewerActivity.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 0);
                }
            }
        });
        // Runs after both listeners are attached; imageUrl is assigned inside loadImage, so a
        // download click reads the URL stored there.
        loadImage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // check if all the required permissions are granted
        boolean permissionGranted = true;
        // The loop does not stop at the first denial, so one toast is shown per denied entry. An
        // empty grantResults array leaves permissionGranted true, and the download then starts.
        // requestCode is not checked.
        if (grantResults.length > 0) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(ImageViewerActivity.this, "Permissions are needed to download this image!", Toast.LENGTH_SHORT).show();
                    permissionGranted = false;
                }
            }
        }

        if (permissionGranted) {
            new DownloadTask(ImageViewerActivity.this, progress, imageUrl);
        }
    }

    private void loadImage() {
        // Kept in a field so the download paths in the click listener and in
        // onRequestPermissionsResult use the same URL.
        imageUrl = getIntent().getStringExtra(FLAG_IMAGE_URL);
        boolean forceLoad = getIntent().getBooleanExtra(FLAG_AUTO_LOAD, false);

        // A null or empty URL loads nothing. In the auto-load-off case it also skips the postpone
        // call below.
        if (TextUtils.isEmpty(imageUrl)) return;
        // With auto-load on, the image loads without a callback and the enter transition is never
        // postponed.
        if (forceLoad) {
            Picasso.get().load(imageUrl).placeholder(R.drawable.ic_placeholder_gray).into(image);
        } else {
            Picasso.get().load(imageUrl).placeholder(R.drawable.ic_placeholder_gray).into(image, new Callback() {
                @Override
                public void onSuccess() {
                    scheduleStartPostponedTransition();
                }

                @Override
                public void onError(Exception e) {
                    // A failed image starts the transition too, so the viewer does not stay hidden.
                    supportStartPostponedEnterTransition();
                }
            });
            // Holds the shared-element enter transition until onSuccess or onError restarts it.
            supportPostponeEnterTransition();
        }
    }

    @SuppressWarnings("RedundantIfStatement")
    boolean isPermissionGranted() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // we don't have permission to write
            return false;
        }

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // we don't have permission to read
            return false;
        }
        return true;
    }

    void scheduleStartPostponedTransition() {
        // Waits for the next pre-draw of the image, so the transition starts after the loaded
        // bitmap has been laid out rather than before.
        image.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removes itself first, so the transition is started once even though
                        // pre-draw fires on every frame.
                        image.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Below Lollipop this branch does nothing. Returning true lets the pending
                        // draw go ahead in either case.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            startPostponedEnterTransition();
                        }
                        return true;
                    }
                });
    }
}
