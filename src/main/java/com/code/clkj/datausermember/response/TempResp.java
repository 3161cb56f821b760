/*
 * Carries one string result alongside the flag and message fields that the rest of the app reads
 * from TempResponse.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * result 为字符串的返回（如验证码私钥）
 */
public class TempResp extends TempResponse {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
