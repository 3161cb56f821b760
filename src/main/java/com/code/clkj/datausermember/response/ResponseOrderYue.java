/*
 * Returns one balance value, the string epuerse inside a nested ResultEntity; result must be
 * null-checked first and the value parsed before any arithmetic.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 钱包余额
 */
public class ResponseOrderYue extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String epuerse;

        public String getEpuerse() {
            return epuerse;
        }

        public void setEpuerse(String epuerse) {
            this.epuerse = epuerse;
        }
    }
}
