// Stand-in for com.google.vr.sdk.widgets.pano.VrPanoramaView (Google VR SDK panorama widget, not
// served by the registries; the real one renders the panorama with OpenGL): a plain view that
// shows the bitmap it is given, with only the members ArenaFragment and ImageLoaderTask call.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VrPanoramaView extends FrameLayout {

    public static class Options {
        public static final int TYPE_MONO = 1;

        public int inputType = TYPE_MONO;
    }

    private final ImageView image;

    public VrPanoramaView(Context context) {
        this(context, null);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // The stand-in draws no info, fullscreen or stereo buttons, so these switches have nothing to
    // show or hide.
    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    /**
     * Shows the bitmap as a flat image; a mono panorama is one equirectangular picture.
     */
    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        image.setImageBitmap(bitmap);
    }

    // A still image has no render loop to pause or resume.
    public void resumeRendering() {
    }

    public void pauseRendering() {
    }

    /**
     * Drops the shown bitmap.
     */
    public void shutdown() {
        image.setImageDrawable(null);
    }
}
