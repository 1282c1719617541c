// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps, replaced here
// because the real map needs the Google Play services app).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
