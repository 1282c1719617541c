// Stand-in for com.google.android.gms.maps.model.LatLng (play-services-maps, replaced here because
// the real map needs the Google Play services app).
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
