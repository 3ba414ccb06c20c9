// Stand-in for Google Maps (not served; needs Google's services on a device): only what FirmeGooglemap calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A zoom, and a new target or null to keep the camera's. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
