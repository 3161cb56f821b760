/*
 * Wraps a response whose result is typed Object, so any value fits and none of it is read here; it
 * stays null until set.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 修改用户信息的返回；result 的内容没有用到，任何 JSON 都接受
 */
public class ResponseActMineDataUpdate extends TempResponse {

    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
