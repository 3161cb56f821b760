/*
 * Presenter that sends the reset and code requests through the remote API factory and reports back
 * to the screen through ViewActForgetI. Both methods follow one pattern. They call showPro before
 * the request. A reply with flag 1 goes to a success callback, and any other reply goes to toast
 * with the server message. dismissPro runs on completion or error.
 */
package com.code.clkj.datausermember.activity.comLoginForgetPwd;

import com.code.clkj.datausermember.action.TempAction;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActForgetImpl implements PreActForgetPwdI {
    private ViewActForgetI mViewActForgetI;

    public PreActForgetImpl(ViewActForgetI viewActForgetI) {
        mViewActForgetI = viewActForgetI;
    }

    // 重置密码
    @Override
    public void resetPassword(String phone, String password, String code) {

        // A null view skips the progress call, but the request is still sent.
        if (null != mViewActForgetI) {
            mViewActForgetI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .resetPassword(phone, password, code), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                // Flag 1 means success here; a reply with flag 0, for example, goes to the else
                // branch with the server's msg.
                if (null != mViewActForgetI && data.getFlag() == 1) {
                    mViewActForgetI.forgetPasswordSuccess(data);
                } else {
                    //错误信息(有相应的错误提示)
                    mViewActForgetI.toast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                if (null != mViewActForgetI) {
                    mViewActForgetI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error only closes the progress; no toast is sent to the view.
                if (null != mViewActForgetI) {
                    mViewActForgetI.dismissPro();
                }
            }
        });
    }

    //重置密码的验证码
    @Override
    public void forgetPwdCode(String phone_num, String dataStr) {
        if (null != mViewActForgetI) {
            mViewActForgetI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .forgetPwdCode(phone_num, "1", dataStr), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (null != mViewActForgetI && data.getFlag() == 1) {
                    // Success moves the screen on to starting the timer and showing the sent
                    // notice.
                    mViewActForgetI.showDialog();
                } else {
                    //错误信息(有相应的错误提示)
                    mViewActForgetI.toast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                if (null != mViewActForgetI) {
                    mViewActForgetI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mViewActForgetI) {
                    mViewActForgetI.dismissPro();
                }
            }
        });
    }
}
