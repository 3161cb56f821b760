/*
 * Sends a feedback entry to the remote API and reports the outcome to the view. saveFeedBack shows
 * the loading dialog, runs the request, and routes the reply: flag 1 goes to saveFeedBackSucess,
 * and any other flag shows the server message. The dialog is closed in onCompleted or onError.
 */
package com.code.clkj.datausermember.activity.comMineFk;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActMineFKImpl implements PreActMineFKI {

    /**
     * Every use checks this for null before calling it.
     */
    private ViewActMineFKI mViewI;

    public PreActMineFKImpl(ViewActMineFKI viewActMineFKI) {
        this.mViewI = viewActMineFKI;
    }

    @Override
    public void saveFeedBack(String mfeeUserId, String mfeeContent, String mfeeContactType, String mfeeType) {
        if (mViewI != null) mViewI.showPro();
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).saveFeedBack(mfeeUserId, mfeeContent, mfeeContactType, "1"),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        // Only flag 1 counts as success; for example, a flag of 0 shows
                        // data.getMsg() as a toast and leaves the screen open for another try.
                        if (data.getFlag() == 1) {
                            if (mViewI != null)
                                mViewI.saveFeedBackSucess(data);
                        } else {
                            if (mViewI != null)
                                mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.dismissPro();
                            // ExceptionEngine turns the throwable into a readable message, which
                            // is toasted after the dialog is closed.
                            mViewI.toast(ExceptionEngine.handleException(e).message);
                        }
                    }
                }

        );

    }
}
