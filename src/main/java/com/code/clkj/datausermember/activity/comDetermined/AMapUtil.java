/*
 * Turns a distance in metres into a short Chinese label, and converts an AMap search point into a
 * map LatLng.
 */
package com.code.clkj.datausermember.activity.comDetermined;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;

/**
 * 地图相关的小工具
 */
public class AMapUtil {

    /**
     * 把米数变成好读的距离：10 公里以上取整公里，1 公里以上保留一位小数，
     * 100 米以上按 50 米取整，其余按 10 米取整（最少 10 米）
     */
    public static String getFriendlyLength(int lenMeter) {
        // Examples: 12345 gives 12公里, 2345 gives 2.3公里, 345 gives 300米, 45 gives 40米, and 5 or 0
        // gives 10米. Exactly 10000 falls to the next branch as 10.0公里, and exactly 1000 gives
        // 1000米.
        if (lenMeter > 10000) {
            return (lenMeter / 1000) + "公里";
        }
        if (lenMeter > 1000) {
            return new DecimalFormat("##0.0").format(lenMeter / 1000f) + "公里";
        }
        if (lenMeter > 100) {
            return (lenMeter / 50 * 50) + "米";
        }
        int dis = lenMeter / 10 * 10;
        if (dis == 0) {
            dis = 10;
        }
        return dis + "米";
    }

    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
