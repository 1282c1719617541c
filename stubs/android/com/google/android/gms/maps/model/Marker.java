// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps, replaced here because
// the real map needs the Google Play services app): a pin added to the stand-in GoogleMap, keeping
// what its MarkerOptions gave it.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
