/*
 * Requests version data from the remote API and forwards it to a ViewUpDateCheckerI, passing the
 * isLogic flag through unchanged. Only responses whose flag equals 1 are forwarded.
 */
package com.code.clkj.datausermember.module.tempUpdate;

import com.code.clkj.datausermember.action.TempAction;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class UpDateCheckerImpl {
    private ViewUpDateCheckerI mViewI;

    public UpDateCheckerImpl(ViewUpDateCheckerI activity) {
        mViewI = activity;
    }

    public void checkForUpdate(final boolean isLogic) {
        // Errors and completion are ignored, so a failed request reaches neither the view nor any
        // caller callback.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.<TempAction>createRemoteApi(TempAction.class).getClientprojectconfig("2", "2"), new TempRemoteApiFactory.OnCallBack<ResponseVersionUpdte>() {
            @Override
            public void onSucceed(ResponseVersionUpdte data) {
                // Any flag other than 1 is dropped without notice.
                if (data.getFlag() == 1) {
                    // The view is checked for null because this object may be built with a null
                    // view.
                    if (mViewI != null) {
                        mViewI.checkForUpdateSuccess(data, isLogic);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
