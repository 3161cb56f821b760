package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the AMap search SDK's GeocodeSearch (a map search service, not rebuilt). Answers
 * are posted on the main thread with rCode 1000. Reverse geocoding answers the city in the system
 * property amap.city and an address made of amap.city, amap.district and the point itself.
 * Geocoding a name answers one place: that name, in amap.city, at the device position
 * (amap.lat, amap.lng); with no position set, no place.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        String city = System.getProperty("amap.city", "");
        String district = System.getProperty("amap.district", "");
        String address = String.format(Locale.US, "%s%s(%.6f,%.6f)", city, district,
                query.point.getLatitude(), query.point.getLongitude());
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(city, address));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String lat = System.getProperty("amap.lat");
        String lng = System.getProperty("amap.lng");
        List<GeocodeAddress> addresses = new ArrayList<>();
        if (lat != null && lng != null) {
            addresses.add(new GeocodeAddress(query.locationName, System.getProperty("amap.city", ""),
                    new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng))));
        }
        final GeocodeResult result = new GeocodeResult(addresses);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, 1000);
                }
            }
        });
    }
}
