package net.teltanex.cfr1907.arena;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a panorama from the app's assets off the main thread and hands it to the panorama view.
 * execute takes the AssetManager to read from.
 */
class ImageLoaderTask extends AsyncTask<AssetManager, Void, Bitmap> {

    private final VrPanoramaView view;
    private final VrPanoramaView.Options viewOptions;
    private final String assetName;

    ImageLoaderTask(VrPanoramaView view, VrPanoramaView.Options viewOptions, String assetName) {
        this.view = view;
        this.viewOptions = viewOptions;
        this.assetName = assetName;
    }

    @Override
    protected Bitmap doInBackground(AssetManager... assetManagers) {
        try (InputStream in = assetManagers[0].open(assetName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // a missing or unreadable asset leaves the view empty
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Not called for a cancelled task, so a replaced loader never reaches the view.
     */
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null)
            view.loadImageFromBitmap(bitmap, viewOptions);
    }
}
