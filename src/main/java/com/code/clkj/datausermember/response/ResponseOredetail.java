/*
 * A response model for one order-detail record. It holds a flat result object with an int distance
 * and sixteen string fields covering order, address, status, user and rating data.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseOredetail extends TempResponse {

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
         * Distance is the only int here and defaults to 0 when never set. The paged index rows
         * keep distance as a String, so code that shows both kinds needs a conversion.
         */
        private int distance;
        private String mordCreateTime;
        private String mordOrderNumber;
        private String mordPayType;
        /**
         * Phone and userName are separate from the muse-prefixed user fields, and both sets are
         * stored and returned independently.
         */
        private String phone;
        private String userName;
        private String mftyName;
        private String mordDetaileAddress;
        private String mordExpectTime;
        private String mordRemark;
        private String mordServeAddress;
        private String mordStatus;
        private String museImage;
        private String museLoginName;
        private String museUserName;
        /**
         * Score and totalOrder are strings even though they sound numeric. Comparing them as text
         * puts "10" before "9", so parse them before any numeric use.
         */
        private String score;
        private String totalOrder;

        /**
         * The getters follow a different order from the field declarations; the order changes
         * nothing, but members should be matched by name.
         */
        public String getMordDetaileAddress() {
            return mordDetaileAddress;
        }

        public void setMordDetaileAddress(String mordDetaileAddress) {
            this.mordDetaileAddress = mordDetaileAddress;
        }

        public String getMordStatus() {
            return mordStatus;
        }

        public void setMordStatus(String mordStatus) {
            this.mordStatus = mordStatus;
        }

        public String getMuseImage() {
            return museImage;
        }

        public void setMuseImage(String museImage) {
            this.museImage = museImage;
        }

        public String getMuseUserName() {
            return museUserName;
        }

        public void setMuseUserName(String museUserName) {
            this.museUserName = museUserName;
        }

        public String getMuseLoginName() {
            return museLoginName;
        }

        public void setMuseLoginName(String museLoginName) {
            this.museLoginName = museLoginName;
        }

        public String getTotalOrder() {
            return totalOrder;
        }

        public void setTotalOrder(String totalOrder) {
            this.totalOrder = totalOrder;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Returns a primitive, so an absent distance shows as 0, never null.
         */
        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getMordExpectTime() {
            return mordExpectTime;
        }

        public void setMordExpectTime(String mordExpectTime) {
            this.mordExpectTime = mordExpectTime;
        }

        public String getMordServeAddress() {
            return mordServeAddress;
        }

        public void setMordServeAddress(String mordServeAddress) {
            this.mordServeAddress = mordServeAddress;
        }

        public String getMftyName() {
            return mftyName;
        }

        public void setMftyName(String mftyName) {
            this.mftyName = mftyName;
        }

        public String getMordRemark() {
            return mordRemark;
        }

        public void setMordRemark(String mordRemark) {
            this.mordRemark = mordRemark;
        }

        public String getMordCreateTime() {
            return mordCreateTime;
        }

        public void setMordCreateTime(String mordCreateTime) {
            this.mordCreateTime = mordCreateTime;
        }

        public String getMordOrderNumber() {
            return mordOrderNumber;
        }

        public void setMordOrderNumber(String mordOrderNumber) {
            this.mordOrderNumber = mordOrderNumber;
        }

        public String getMordPayType() {
            return mordPayType;
        }

        public void setMordPayType(String mordPayType) {
            this.mordPayType = mordPayType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
