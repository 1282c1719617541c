// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps, replaced here because
// the real map needs the Google Play services app): the camera position an update moves to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
