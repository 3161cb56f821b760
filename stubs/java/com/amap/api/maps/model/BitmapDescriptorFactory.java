package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's BitmapDescriptorFactory (map renderer, not rebuilt): nothing is
 * decoded or drawn.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}
