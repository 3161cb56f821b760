/*
 * Base for response bodies; a missing flag reads as 0 and msg as null.
 */
package com.lf.tempcore.tempResponse;

/**
 * 服务器返回的公共部分：{flag, msg, result}，flag 为 1 表示成功
 */
public class TempResponse {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
