/*
 * Models a paged order list: ResultEntity pairs an int page with a list of DataEntity rows. Each
 * row describes one order by id, status, type name, order number, two address parts and an
 * expected time, all strings.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 我的订单（page 为总页数）；mordStatus 1-9
 */
public class ResponseOrder extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int page;
        /**
         * Null until set; check before iterating.
         */
        private List<DataEntity> data;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public static class DataEntity {

            private String mordId;
            /**
             * Held as a string code; a switch on it must handle null first, since switching on a
             * null String throws NullPointerException.
             */
            private String mordStatus;
            private String mftyName;
            private String mordOrderNumber;
            /**
             * The address comes in two parts, mordServeAddress and mordDetilsAddress; anything
             * showing a full address needs both, and either may be null.
             */
            private String mordServeAddress;
            private String mordDetilsAddress;
            /**
             * A string, not a date type, so any ordering or arithmetic needs it parsed first.
             */
            private String mordExpectTime;

            public String getMordId() {
                return mordId;
            }

            public void setMordId(String mordId) {
                this.mordId = mordId;
            }

            public String getMordStatus() {
                return mordStatus;
            }

            public void setMordStatus(String mordStatus) {
                this.mordStatus = mordStatus;
            }

            public String getMftyName() {
                return mftyName;
            }

            public void setMftyName(String mftyName) {
                this.mftyName = mftyName;
            }

            public String getMordOrderNumber() {
                return mordOrderNumber;
            }

            public void setMordOrderNumber(String mordOrderNumber) {
                this.mordOrderNumber = mordOrderNumber;
            }

            public String getMordServeAddress() {
                return mordServeAddress;
            }

            public void setMordServeAddress(String mordServeAddress) {
                this.mordServeAddress = mordServeAddress;
            }

            public String getMordDetilsAddress() {
                return mordDetilsAddress;
            }

            public void setMordDetilsAddress(String mordDetilsAddress) {
                this.mordDetilsAddress = mordDetilsAddress;
            }

            public String getMordExpectTime() {
                return mordExpectTime;
            }

            public void setMordExpectTime(String mordExpectTime) {
                this.mordExpectTime = mordExpectTime;
            }
        }
    }
}
