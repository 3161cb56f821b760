package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's BitmapDescriptor (map renderer, not rebuilt): only remembers the
 * resource id of a marker icon.
 */
public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
