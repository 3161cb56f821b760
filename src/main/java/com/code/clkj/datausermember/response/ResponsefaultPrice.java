/*
 * Returns one amount, the userBond string inside a nested ResultEntity; result must be
 * null-checked first and the amount parsed before any arithmetic.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 预约保证金
 */
public class ResponsefaultPrice extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String userBond;

        public String getUserBond() {
            return userBond;
        }

        public void setUserBond(String userBond) {
            this.userBond = userBond;
        }
    }
}
