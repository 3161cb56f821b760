/*
 * Fetches one page of a user's comments and reports the outcome to the view. comment shows
 * progress, then runs the remote TempAction.comment call through TempRemoteApiFactory. A response
 * with flag 1 goes to actMineCommentSucess before onLoadDataSuccess, while any other flag shows
 * the server message as a toast. onCompleted and onError both hide progress, and onError also
 * toasts a message mapped by ExceptionEngine.
 */
package com.code.clkj.datausermember.activity.comMineComment;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseComment;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActMineCommentImple implements PreActMineCommentI {
    /**
     * Every callback is guarded by a null check, so with a null view the request still runs but no
     * result is reported.
     */
    private ViewActMineCommentI mViewI;
    public PreActMineCommentImple(ViewActMineCommentI viewActMineCommentI){
        mViewI=viewActMineCommentI;
    }

    @Override
    public void comment(String useId,int page, int pageSize) {
        if (mViewI!=null){
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).comment(useId,page,pageSize), new TempRemoteApiFactory.OnCallBack<ResponseComment>() {
            @Override
            public void onSucceed(ResponseComment data) {
                if (data.getFlag()==1){
                    if (mViewI!=null){
                        mViewI.actMineCommentSucess(data);
                        mViewI.onLoadDataSuccess();
                    }
                }else {
                    if (mViewI!=null){
                        mViewI.toast(data.getMsg());
                    }
                }


            }

            @Override
            public void onCompleted() {
                if (mViewI!=null){
                    mViewI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI!=null){
                    mViewI.dismissPro();
                    mViewI.toast(ExceptionEngine.handleException(e).message);
                }
            }
        });
    }
}
