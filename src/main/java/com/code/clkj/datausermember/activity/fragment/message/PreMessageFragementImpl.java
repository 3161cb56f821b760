/*
 * Fetches the system message list for a user and reports the outcome to the view it was built
 * with. A response with flag 1 hands the data to the view and then signals success; any other flag
 * only shows the server's message. Completion and failure both end the view's loading state, and
 * failure also shows a message derived by ExceptionEngine.
 */
package com.code.clkj.datausermember.activity.fragment.message;

import android.util.Log;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponsetGetSysMessageList;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import rx.Observable;

public class PreMessageFragementImpl implements PreMessageFragementI {

    private ViewMessageFragementI mViewI;

    public PreMessageFragementImpl(ViewMessageFragementI viewMessageFragementI) {
        mViewI = viewMessageFragementI;
    }

    @Override
    public void getSysMessageList(String museId, String musePwd, String type) {
        Observable<ResponsetGetSysMessageList> observable = TempRemoteApiFactory.createRemoteApi(TempAction.class).getSysMessageList(museId, musePwd, type);
        TempRemoteApiFactory.executeMethod(observable, new TempRemoteApiFactory.OnCallBack<ResponsetGetSysMessageList>() {
            @Override
            public void onSucceed(ResponsetGetSysMessageList data) {
                // The data is passed before onLoadDataSuccess, so the adapter is already filled
                // when the list is told that loading succeeded.
                if (data.getFlag() == 1) {
                    if (mViewI !=  null) {
                        mViewI.GetSysMessageListSucess(data);
                        mViewI.onLoadDataSuccess();
                    }
                } else {
                    if (mViewI !=  null) {
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (mViewI !=  null) {
                    mViewI.onLoadFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI !=  null) {
                    // The raw error is logged before the view is told that loading finished.
                    Log.e("collect", "onError: "+e.getMessage());
                    mViewI.onLoadFinish();
                    mViewI.toast(ExceptionEngine.handleException(e).message);
                }
            }
        });
    }
}
