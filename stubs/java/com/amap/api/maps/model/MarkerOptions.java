package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's MarkerOptions (map renderer, not rebuilt): keeps a marker's position
 * and period (the app's id for it); icon, title, snippet and the flags are not drawn, so not kept.
 */
public class MarkerOptions {
    LatLng position;
    int period;

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }
}
