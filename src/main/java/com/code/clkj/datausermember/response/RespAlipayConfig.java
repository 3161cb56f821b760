/*
 * A response model that extends TempResponse and adds one result object holding four configuration
 * strings.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class RespAlipayConfig extends TempResponse {

    /**
     * Stays null until it is set, so callers must check it before reading the inner fields.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * All four values are plain strings that are stored and returned without any checks or
     * defaults.
     */
    public static class ResultEntity {

        private String optyAppId;
        private String optyAppKey;
        private String optyMchId;
        private String optyNotifyUrl;

        public String getOptyNotifyUrl() {
            return optyNotifyUrl;
        }

        public void setOptyNotifyUrl(String optyNotifyUrl) {
            this.optyNotifyUrl = optyNotifyUrl;
        }

        public String getOptyAppId() {
            return optyAppId;
        }

        public void setOptyAppId(String optyAppId) {
            this.optyAppId = optyAppId;
        }

        public String getOptyAppKey() {
            return optyAppKey;
        }

        public void setOptyAppKey(String optyAppKey) {
            this.optyAppKey = optyAppKey;
        }

        public String getOptyMchId() {
            return optyMchId;
        }

        public void setOptyMchId(String optyMchId) {
            this.optyMchId = optyMchId;
        }
    }
}
