/*
 * Login view callbacks: adds the success hook beside the inherited showPro, dismissPro and toast.
 */
package com.code.clkj.datausermember.activity.comLogin;

import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

/**
 * Presenter层回调接口
 * p层为PreActLoginI,Api实现为
 * PreActLoginImpl
 */
public interface ViewActLoginI extends TempViewI {
    void userLoginSucess(ResponseLoginInfo data);
}
