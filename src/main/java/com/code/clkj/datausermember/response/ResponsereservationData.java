/*
 * Carries one person's summary in a nested ResultEntity: museImage, museUserName, score and
 * totalOrder, all strings.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 预约电工信息
 */
public class ResponsereservationData extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String museImage;
        /**
         * Named museUserName here while ResponseWiremanData uses museNickName; the two entities
         * share no type, so code moving data from one to the other has to copy each value by hand.
         */
        private String museUserName;
        /**
         * score and totalOrder are strings and need parsing before any numeric use.
         */
        private String score;
        private String totalOrder;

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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTotalOrder() {
            return totalOrder;
        }

        public void setTotalOrder(String totalOrder) {
            this.totalOrder = totalOrder;
        }
    }
}
