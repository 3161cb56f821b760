/*
 * Fetches the remaining membership days and the list of levels and reports them to a
 * ViewActMineVipI. Each request shows progress first. A response with flag 1 goes to the matching
 * success callback, followed by onLoadDataSuccess; any other flag sends the server message to
 * toast. Progress is dismissed on completion and again on error, where the message from
 * ExceptionEngine is also shown, and every call to the view is skipped when it is null.
 */
package com.code.clkj.datausermember.activity.comMineVip;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseVipDay;
import com.code.clkj.datausermember.response.ResponseVipLevel;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActMineVipImpl implements PreActMineVipI{

    /**
     * Set only in the constructor and never cleared, so each null check guards only against a null
     * passed in at construction.
     */
    private ViewActMineVipI mViewI ;
    public PreActMineVipImpl(ViewActMineVipI viewI) {
        mViewI = viewI;
    }



    @Override
    public void vipDay(String sueid, String pawword) {
        if(mViewI !=null)
            mViewI.showPro();
        // The credentials are passed unchanged to the vipDay remote call.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).vipDay(sueid,pawword), new TempRemoteApiFactory.OnCallBack<ResponseVipDay>() {
            @Override
            public void onSucceed(ResponseVipDay data) {
                if(data.getFlag() == 1){
                    if(mViewI != null){
                        mViewI.actMineVipSuccess(data);
                        mViewI.onLoadDataSuccess();
                    }
                }else{
                    if(mViewI != null)
                        mViewI.toast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                if(mViewI !=null)
                    mViewI.dismissPro();
            }

            @Override
            public void onError(Throwable e) {
                if(mViewI != null) {
                    mViewI.dismissPro();
                    mViewI.toast(ExceptionEngine.handleException(e).message);
                }
            }
        });
    }

    @Override
    public void vipLevel() {
        if(mViewI !=null)
            mViewI.showPro();
        // Needs no credentials; the same flag handling as vipDay applies, but results go to
        // actMineVipLeverSuccess.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).vipLevel(), new TempRemoteApiFactory.OnCallBack<ResponseVipLevel>() {
            @Override
            public void onSucceed(ResponseVipLevel data) {
                if(data.getFlag() == 1){
                    if(mViewI != null){
                        mViewI.actMineVipLeverSuccess(data);
                        mViewI.onLoadDataSuccess();
                    }
                }else{
                    if(mViewI != null)
                        mViewI.toast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                if(mViewI !=null) {
                    mViewI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mViewI != null) {
                    mViewI.dismissPro();
                    mViewI.toast(ExceptionEngine.handleException(e).message);
                }
            }
        });
    }
}
