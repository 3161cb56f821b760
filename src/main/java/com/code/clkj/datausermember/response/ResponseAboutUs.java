/*
 * Carries four strings, proAddress, proTel, proContext and proImage, inside a nested ResultEntity
 * that is reached through getResult and setResult; each value has a plain getter and setter.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 关于我们
 */
public class ResponseAboutUs extends TempResponse {

    /**
     * Null until setResult is called, so readers must null-check it before reaching into the
     * nested entity; the four strings inside are likewise null until set.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String proAddress;
        private String proTel;
        private String proContext;
        private String proImage;

        public String getProAddress() {
            return proAddress;
        }

        public void setProAddress(String proAddress) {
            this.proAddress = proAddress;
        }

        public String getProTel() {
            return proTel;
        }

        public void setProTel(String proTel) {
            this.proTel = proTel;
        }

        public String getProContext() {
            return proContext;
        }

        public void setProContext(String proContext) {
            this.proContext = proContext;
        }

        public String getProImage() {
            return proImage;
        }

        public void setProImage(String proImage) {
            this.proImage = proImage;
        }
    }
}
