/*
 * Carries four configuration strings inside a nested ResultEntity: optyMchId, optyAppId,
 * optyNotifyUrl and optyPrivateKey, each with a plain getter and setter.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 支付宝支付配置
 */
public class ResponseAlipayInfo extends TempResponse {

    /**
     * Null until setResult is called, and each of the four fields inside is likewise null until
     * its setter runs, since none has an initializer.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String optyMchId;
        private String optyAppId;
        private String optyNotifyUrl;
        private String optyPrivateKey;

        public String getOptyMchId() {
            return optyMchId;
        }

        public void setOptyMchId(String optyMchId) {
            this.optyMchId = optyMchId;
        }

        public String getOptyAppId() {
            return optyAppId;
        }

        public void setOptyAppId(String optyAppId) {
            this.optyAppId = optyAppId;
        }

        public String getOptyNotifyUrl() {
            return optyNotifyUrl;
        }

        public void setOptyNotifyUrl(String optyNotifyUrl) {
            this.optyNotifyUrl = optyNotifyUrl;
        }

        public String getOptyPrivateKey() {
            return optyPrivateKey;
        }

        public void setOptyPrivateKey(String optyPrivateKey) {
            this.optyPrivateKey = optyPrivateKey;
        }
    }
}
