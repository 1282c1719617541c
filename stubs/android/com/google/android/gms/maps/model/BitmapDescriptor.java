// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps, replaced
// here because the real map needs the Google Play services app): the decoded marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
