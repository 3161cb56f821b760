/*
 * A response model for one record whose nine fields, all prefixed mlor, are strings with plain
 * getters and setters.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseOrderDengjie extends TempResponse {

    /**
     * Stays null until it is set, so callers must check it before reading any field.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * All nine fields are Strings, including the times, ids and price. Nothing here parses,
         * checks or formats them, and each reads null when absent.
         */
        private String mlorCreateTime;
        private String mlorId;
        private String mlorLevelId;
        private String mlorOrderNumber;
        private String mlorOuttradeNumber;
        private String mlorPayTime;
        private String mlorPayType;
        /**
         * The price is text, so adding two prices as strings concatenates them: "1" and "2" give
         * "12", not 3. Parse them before doing arithmetic.
         */
        private String mlorPrice;
        private String mlorUserId;

        /**
         * Each getter returns the stored reference unchanged and each setter replaces it, so the
         * object carries no logic beyond storage.
         */
        public String getMlorCreateTime() {
            return mlorCreateTime;
        }

        public void setMlorCreateTime(String mlorCreateTime) {
            this.mlorCreateTime = mlorCreateTime;
        }

        public String getMlorId() {
            return mlorId;
        }

        public void setMlorId(String mlorId) {
            this.mlorId = mlorId;
        }

        public String getMlorLevelId() {
            return mlorLevelId;
        }

        public void setMlorLevelId(String mlorLevelId) {
            this.mlorLevelId = mlorLevelId;
        }

        public String getMlorOrderNumber() {
            return mlorOrderNumber;
        }

        public void setMlorOrderNumber(String mlorOrderNumber) {
            this.mlorOrderNumber = mlorOrderNumber;
        }

        public String getMlorOuttradeNumber() {
            return mlorOuttradeNumber;
        }

        public void setMlorOuttradeNumber(String mlorOuttradeNumber) {
            this.mlorOuttradeNumber = mlorOuttradeNumber;
        }

        public String getMlorPayTime() {
            return mlorPayTime;
        }

        public void setMlorPayTime(String mlorPayTime) {
            this.mlorPayTime = mlorPayTime;
        }

        public String getMlorPayType() {
            return mlorPayType;
        }

        public void setMlorPayType(String mlorPayType) {
            this.mlorPayType = mlorPayType;
        }

        public String getMlorPrice() {
            return mlorPrice;
        }

        public void setMlorPrice(String mlorPrice) {
            this.mlorPrice = mlorPrice;
        }

        public String getMlorUserId() {
            return mlorUserId;
        }

        public void setMlorUserId(String mlorUserId) {
            this.mlorUserId = mlorUserId;
        }
    }
}
