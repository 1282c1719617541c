// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps,
// replaced here because the real map needs the Google Play services app). Only fromResource, which
// ContactFragment calls, and the set-up hook the stand-in SupportMapFragment uses.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {

    private static Resources resources;

    private BitmapDescriptorFactory() {
    }

    /**
     * Stand-in only: called by SupportMapFragment when it attaches, as the real maps client sets
     * up its descriptor factory when a map starts.
     */
    public static void initialize(Context context) {
        resources = context.getApplicationContext().getResources();
    }

    /**
     * Decodes the bitmap resource now, so a missing or non-bitmap resource fails here.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        if (resources == null) {
            throw new IllegalStateException("BitmapDescriptorFactory is not initialized: no map has been set up yet");
        }
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
        if (bitmap == null) {
            throw new IllegalArgumentException("Resource is not a bitmap: " + resources.getResourceName(resourceId));
        }
        return new BitmapDescriptor(bitmap);
    }
}
