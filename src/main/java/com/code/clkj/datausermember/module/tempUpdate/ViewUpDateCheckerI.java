/*
 * Receives a version response whose flag was 1, together with the dialog flag.
 */
package com.code.clkj.datausermember.module.tempUpdate;

public interface ViewUpDateCheckerI {
    void checkForUpdateSuccess(ResponseVersionUpdte data, boolean isLogic);
}
