/*
 * Callbacks the presenter uses beyond the shared TempViewI ones: reset success and the code-sent
 * notice.
 */
package com.code.clkj.datausermember.activity.comLoginForgetPwd;

import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActForgetI extends TempViewI {

    void forgetPasswordSuccess(TempResponse data);

    void showDialog();
}
