/*
 * Returns a day count and an mlevImage string inside a nested ResultEntity, both as strings.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 会员剩余天数
 */
public class ResponseVipDay extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * A string, so showing it needs no conversion, but comparing it, e.g. against zero,
         * requires Integer.parseInt first, which throws on null or non-numeric text.
         */
        private String day;
        private String mlevImage;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMlevImage() {
            return mlevImage;
        }

        public void setMlevImage(String mlevImage) {
            this.mlevImage = mlevImage;
        }
    }
}
