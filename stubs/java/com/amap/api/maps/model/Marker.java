package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Stand-in for the AMap SDK's Marker (map renderer, not rebuilt): a marker kept by its AMap,
 * drawn nowhere.
 */
public class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public int getPeriod() {
        return options.period;
    }

    public void setDraggable(boolean draggable) {
    }

    /**
     * Asks the map's InfoWindowAdapter for this marker's window (see AMap.showInfoWindow).
     */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
