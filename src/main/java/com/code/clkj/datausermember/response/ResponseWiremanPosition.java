/*
 * Holds a bare list of coordinates, each a lat and lng pair with no id.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 首页附近电工的位置
 */
public class ResponseWiremanPosition extends TempResponse {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Primitive doubles, so a missing value reads 0.0, which is a real point on the map; a
         * caller cannot tell it from an actual 0.0 coordinate.
         */
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
