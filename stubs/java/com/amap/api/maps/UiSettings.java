package com.amap.api.maps;

/**
 * Stand-in for the AMap SDK's UiSettings (map renderer, not rebuilt): the plain map view draws
 * no controls, so there is nothing to switch.
 */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
