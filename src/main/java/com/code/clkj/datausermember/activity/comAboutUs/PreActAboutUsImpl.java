/*
 * Loads about-us data for a ViewActAboutUsI. aboutUs shows progress, runs the remote aboutUs call
 * and routes the response to the view. Every callback checks the view for null before using it.
 */
package com.code.clkj.datausermember.activity.comAboutUs;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseAboutUs;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActAboutUsImpl implements PreActAboutUsI {
    private ViewActAboutUsI mViewI;

    public PreActAboutUsImpl(ViewActAboutUsI viewI) {
        mViewI = viewI;
    }

    /**
     * 获取关于我们
     * */
    @Override
    public void aboutUs() {
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).aboutUs(), new TempRemoteApiFactory.OnCallBack<ResponseAboutUs>() {
            @Override
            public void onSucceed(ResponseAboutUs data) {
                // Flag 1 means success and delivers the data; any other flag shows the server's
                // msg as a toast.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.aboutUsSucess(data);
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onCompleted() {
                // Progress is hidden here or in onError, not in onSucceed.
                if (mViewI != null) {
                    mViewI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.dismissPro();
                    // ExceptionEngine maps the throwable to a result whose message is shown.
                    mViewI.toast(ExceptionEngine.handleException(e).message);
                }
            }
        });
    }
}
