/*
 * Holds a bare list of positions, each pairing a museId with lat and lng kept as strings.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 可接单电工的位置
 */
public class ResponseOrderWiremanPosition extends TempResponse {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String museId;
        /**
         * Coordinates are strings here, unlike the double fields in ResponseWiremanPosition, so
         * each needs Double.parseDouble before use, e.g. "30.5" gives 30.5; null or non-numeric
         * text throws.
         */
        private String lat;
        private String lng;

        public String getMuseId() {
            return museId;
        }

        public void setMuseId(String museId) {
            this.museId = museId;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
