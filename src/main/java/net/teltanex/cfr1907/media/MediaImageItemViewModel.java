/*
 * Backs one grid cell: keeps the thumbnail URL shown in the grid and the original URL that is
 * opened when the cell is tapped.
 */
package net.teltanex.cfr1907.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import net.teltanex.cfr1907.imageviewer.ImageViewerActivity;

public class MediaImageItemViewModel {

    private String imageUrl;
    private String originalImageUrl;
    private Activity activity;

    MediaImageItemViewModel(String imageUrl, String originalImageUrl, Activity activity) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.originalImageUrl = originalImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @SuppressWarnings("unused")
    public void openImage(View view) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("net.teltanex.cfr1907.imageviewer.ImageViewerActivity.ImageUrl", originalImageUrl);
        intent.putExtra("net.teltanex.cfr1907.imageviewer.ImageViewerActivity.AllowDownload", true);
        // From Lollipop on, the tapped view is shared with the viewer under the transition name
        // imageToView; earlier versions open the viewer without the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    view,
                    "imageToView");
            activity.startActivity(intent, optionsCompat.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }
}
