/*
 * Callbacks PreBangdingImpl makes on the binding screen: the captcha key arrived, the code was
 * sent, or binding succeeded; failures go to toast.
 */
package com.code.clkj.datausermember.activity.comLogin;

import com.code.clkj.datausermember.response.TempResp;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

/**
 * Presenter层回调接口
 * p层为PreBangdingI
 * api接口实现为PreBangdingImpl
 */
public interface ViewBangdingI extends TempViewI {
    void privateKeySuccess(TempResp data);
    void showDialog();
    void appUseBindingSecess(ResponseLoginInfo data);

}
