/*
 * The country, province, city code, ad code and POI name are fixed as null here, and the satellite
 * count is fixed at 0; the SDK fills these from its location result.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's AMapLocation (device location service, not rebuilt): a
 * fix (errorCode 0) with the city, district and address it was given, or an error with no
 * position.
 */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private String city;
    private String district;
    private String address;

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(double lat, double lng, String city, String district, String address) {
        this(0, "success");
        setLatitude(lat);
        setLongitude(lng);
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return errorInfo;
    }

    public int getLocationType() {
        return errorCode == 0 ? 1 : 0;
    }

    public int getSatellites() {
        return 0;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return null;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return null;
    }
}
