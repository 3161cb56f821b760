package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's AMapLocationListener (device location service, not
 * rebuilt).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
