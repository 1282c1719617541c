/*
 * Backs one gallery card by exposing the gallery and an image count label. When the card is
 * tapped, it opens the media screen for that gallery and passes the gallery's id and title as
 * intent extras.
 */
package net.teltanex.cfr1907.gallery;

import android.app.Activity;
import android.content.Intent;

import net.teltanex.cfr1907.datakit.rest.response.Gallery;
import net.teltanex.cfr1907.media.MediaActivity;

public class GalleryChildItemViewModel {

    private Gallery gallery;

    private Activity activity;

    GalleryChildItemViewModel(Activity activity, Gallery gallery) {
        this.activity = activity;
        this.gallery = gallery;
    }

    public Gallery getGallery() {
        return gallery;
    }

    public String getNrOfImages() {
        // For a media count of 12 this gives "12 images".
        return gallery.getMediaCount() + " images";
    }

    public void openGallery() {
        Intent i = new Intent(activity, MediaActivity.class);
        // The fragment builds the same two extras under the same keys when it opens a gallery
        // directly.
        i.putExtra("net.teltanex.cfr1907.media.MediaActivity.GalleryId", gallery.getId());
        i.putExtra("net.teltanex.cfr1907.media.MediaActivity.GalleryName", gallery.getTitle());
        activity.startActivity(i);
    }
}
