package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's MarkerOptions (map renderer, not rebuilt): holds what a marker is
 * made of.
 */
public class MarkerOptions {
    BitmapDescriptor icon;
    LatLng position;
    String title;
    String snippet;
    boolean draggable;
    boolean flat;
    int period;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }
}
