/*
 * Presenter that loads account data for a user id and reports the outcome to the view.
 * queryMineData shows progress and sends the request. A flag-1 response goes to
 * QueryActMineDataSucess, and any other response sends the server message to toast. On error it
 * hides progress and toasts a message built by ExceptionEngine; on completion it hides progress. A
 * null check on the stored view guards every view call.
 */
package com.code.clkj.datausermember.activity.comMine;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.base.TLog;
import com.code.clkj.datausermember.response.ResponseActMineDataQuery;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.google.gson.Gson;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActMinImpl implements PreActMinI {

    /**
     * Held for the presenter's lifetime and never reassigned here, so the null checks only matter
     * if null was passed to the constructor.
     */
    private ViewActMinI mViewActMinI;

    public PreActMinImpl(ViewActMinI viewActMinI) {
        mViewActMinI = viewActMinI;
    }

    @Override
    public void queryMineData(String museId) {
        if (mViewActMinI != null) {
            mViewActMinI.showPro();
        }

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryMineData(museId),
                new TempRemoteApiFactory.OnCallBack<ResponseActMineDataQuery>() {
            //运行成功
            @Override
            public void onSucceed(ResponseActMineDataQuery result) {
                // The full response is serialized to JSON for the log on every success.
                TLog.log("queryMineData:onSucceed:" + new Gson().toJson(result));
                if (result.getFlag() == 1) {
                    if (mViewActMinI != null) {
                        mViewActMinI.QueryActMineDataSucess(result);
                    }
                } else {
                    if (mViewActMinI != null) {
                        mViewActMinI.toast(result.getMsg());
                    }
                }
            }

            //运行错误
            @Override
            public void onError(Throwable e) {
                if (mViewActMinI != null) {
                    TLog.log("queryMineData:onError:" + e.getMessage());
                    mViewActMinI.dismissPro();
                    mViewActMinI.toast(ExceptionEngine.handleException(e).message);
                }
            }

            //运行完成
            @Override
            public void onCompleted() {
                if (mViewActMinI != null) {
                    mViewActMinI.dismissPro();
                }
            }
        });
    }
}
