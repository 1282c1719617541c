/*
 * Binds one image page of the article's pager. When the page is tapped, it opens that image full
 * screen in the image viewer.
 */
package net.teltanex.cfr1907.newsdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import net.teltanex.cfr1907.imageviewer.ImageViewerActivity;

/**
 * News Detail Image Item View Model
 */
public class NewsDetailImageItemViewModel {

    private Activity activity;
    private String imageUrl;

    NewsDetailImageItemViewModel(Activity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void openImage(View view) {
        Intent imageViewerActivity = new Intent(activity, ImageViewerActivity.class);
        // The extra name is written out in full here. It must match the key the image viewer reads
        // the URL from.
        imageViewerActivity.putExtra("net.teltanex.cfr1907.imageviewer.ImageViewerActivity.ImageUrl", imageUrl);
        // Shared-element transitions need Lollipop or later; older devices start the viewer
        // without the animation.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            // The transition name imageToView links the tapped view to the matching element in the
            // viewer.
            ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "imageToView");
            activity.startActivity(imageViewerActivity, option.toBundle());
        } else {
            activity.startActivity(imageViewerActivity);
        }
    }
}
