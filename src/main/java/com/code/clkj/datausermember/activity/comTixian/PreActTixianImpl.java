/*
 * Presenter that sends a withdrawal request and reports the outcome to a ViewActTixianI. It shows
 * the loading dialog and then runs the remote Tixian call. A response with flag 1 goes to
 * tiXianSucess, and any other flag has its message toasted. A transport error is turned into a
 * message by ExceptionEngine. Every view call is guarded by a null check on the held view.
 */
package com.code.clkj.datausermember.activity.comTixian;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseTiXian;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActTixianImpl implements PreActTixianI {
    private ViewActTixianI mViewI;

    public PreActTixianImpl(ViewActTixianI viewActTixianI) {
        this.mViewI = viewActTixianI;
    }

    @Override
    public void Tixian(String museId, String musePwd, String museOnlineTag, String mwapPrice, String mwapAccountName, String mwapAccountNumber, String mwapOpenBank) {
        // The dialog opens before the request starts and is closed in onCompleted or onError.
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .Tixian(museId, musePwd, museOnlineTag, mwapPrice, mwapAccountName, mwapAccountNumber, mwapOpenBank),
                new TempRemoteApiFactory.OnCallBack<ResponseTiXian>() {
            @Override
            public void onSucceed(ResponseTiXian data) {
                // Flag 1 marks success; any other value is a server-side refusal, and its message
                // is shown.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.tiXianSucess(data);
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                    }
                }
            }


            // Closes the dialog once the call finishes; onSucceed does not close it.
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
                    // ExceptionEngine maps the throwable to a displayable message after the dialog
                    // is closed.
                    mViewI.toast(ExceptionEngine.handleException(e).message);
                }
            }
        });
    }
}
