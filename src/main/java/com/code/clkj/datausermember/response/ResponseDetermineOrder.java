/*
 * Returns the id of a created order as the mordId string inside a nested ResultEntity; a caller
 * reads result and then mordId, and must null-check result first.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 创建订单：flag 1 成功，2 余额不足需支付保证金
 */
public class ResponseDetermineOrder extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String mordId;

        public String getMordId() {
            return mordId;
        }

        public void setMordId(String mordId) {
            this.mordId = mordId;
        }
    }
}
