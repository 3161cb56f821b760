/*
 * Lets a caller receive the raw version response before any dialog decision.
 */
package com.code.clkj.datausermember.module.tempUpdate;

public interface UpDateCheckerOnCallBack {
    void onCallBack(ResponseVersionUpdte data);
}
