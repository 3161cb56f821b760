package com.code.clkj.datausermember.activity.comNearby;

/**
 * Coordinates are Double here except in wiremanData, which takes them already as strings.
 */
public interface PreActNearbyI {

    /**
     * 网络请求: 获取附近师傅
     *
     * @param mftyId
     * @param lat
     * @param lng
     */
    void orderWiremanPosition(String mftyId, Double lat, Double lng);

    /**
     * 网络请求: 获取位置的服务
     */
    void wiremanData(String museId, String lat, String lng);
    /**
     * 网络请求: 获取附近电话
     */
    void reservationData(String showPicturerID, Double userLat, Double userLng);


}
