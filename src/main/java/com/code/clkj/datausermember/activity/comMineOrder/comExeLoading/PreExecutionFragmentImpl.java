/*
 * Loads one page of orders from the remote API and reports the outcome to the view it was built
 * with. A reply with flag 1 passes the data to orderListSuccess and then signals success; any
 * other flag only shows the reply's message as a toast. Completion is forwarded to onLoadFinish.
 * Errors are converted by ExceptionEngine and forwarded to onLoadDataError. Every callback checks
 * that the view is not null before using it.
 */
package com.code.clkj.datausermember.activity.comMineOrder.comExeLoading;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseOrder;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreExecutionFragmentImpl implements PreExecutionFragmentI {
    private ViewExecutionFragmentI mViewI ;
    public PreExecutionFragmentImpl(ViewExecutionFragmentI mViewI) {
        this.mViewI = mViewI;
    }
    @Override
    public void orderList(String type, String museId, int page, int pageSize) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).orderList(type, museId, page, pageSize) , new TempRemoteApiFactory.OnCallBack<ResponseOrder>(){
            @Override
            public void onSucceed(ResponseOrder data) {
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.orderListSuccess(data);
                        mViewI.onLoadDataSuccess();
                    }
                } else {
                    if (mViewI != null) mViewI.toast(data.getMsg());
                }
            }
            @Override
            public void onCompleted() {
                if (mViewI != null) mViewI.onLoadFinish();
            }
            @Override
            public void onError(Throwable e) {
                if (mViewI != null) mViewI.onLoadDataError(ExceptionEngine.handleException(e));
            }
        }) ;
    }
}
