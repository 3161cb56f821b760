package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's BitmapDescriptor (map renderer, not rebuilt): a marker icon, never
 * drawn.
 */
public class BitmapDescriptor {
}
