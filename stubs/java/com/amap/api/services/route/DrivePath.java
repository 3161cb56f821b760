package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's DrivePath (route search service, not rebuilt): a length in
 * metres and a duration in seconds.
 */
public class DrivePath {
    private final float distance;
    private final long duration;

    DrivePath(float distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
