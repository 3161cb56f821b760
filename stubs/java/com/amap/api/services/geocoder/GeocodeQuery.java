package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's GeocodeQuery (map search service, not rebuilt): the place
 * name to find.
 */
public class GeocodeQuery {
    final String locationName;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }
}
