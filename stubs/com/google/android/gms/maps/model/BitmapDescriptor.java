// Stand-in for Google Maps (not served; needs Google's services on a device): only what FirmeGooglemap calls.
package com.google.android.gms.maps.model;

/** Names the drawable resource of a marker's icon. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
