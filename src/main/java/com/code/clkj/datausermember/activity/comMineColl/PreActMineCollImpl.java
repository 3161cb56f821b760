/*
 * Fetches one page of favourites through the remote API and reports the outcome to the view. A
 * result with flag 1 goes to actMineCollISucess and then onLoadDataSuccess; any other flag only
 * shows its message as a toast. onCompleted and onError both end the list's loading through
 * onLoadFinish, and onError also sends the parsed error and a toast. Every callback first checks
 * that the view is not null.
 */
package com.code.clkj.datausermember.activity.comMineColl;

import android.util.Log;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseCollect;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActMineCollImpl implements PreActMineCollI {

    /**
     * The view that receives results; each callback checks it for null before use.
     */
    private ViewActMineCollI mViewI;

    public PreActMineCollImpl(ViewActMineCollI mViewI) {
        this.mViewI = mViewI;
    }

    /**
     *
     * 我的收藏
     * @param sueId
     * @param curr
     * @param psize
     */
    @Override
    public void collect(String sueId, int curr, int psize) {
           // The request is built from TempAction's collect call and run by executeMethod, which
           // calls back on one of the three handlers below.
           TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                   .collect(sueId, curr, psize)
                   , new TempRemoteApiFactory.OnCallBack<ResponseCollect>() {
                       @Override
                       public void onSucceed(ResponseCollect data) {
                           // Only flag 1 counts as success; for any other flag, rows and
                           // load-success state stay unchanged and only the message is shown.
                           if(data.getFlag()==1){
                               if(mViewI!=null){
                                   // The rows are handed over before the list is told the load
                                   // succeeded.
                                   mViewI.actMineCollISucess(data);
                                   mViewI.onLoadDataSuccess();
                               }
                           }else{
                               if(mViewI!=null){
                                   mViewI.toast(data.getMsg());
                               }
                           }
                       }

                       @Override
                       public void onCompleted() {
                           if(mViewI!=null){
                               // Ends the list's loading state once the request completes.
                               mViewI.onLoadFinish();
                           }
                       }

                       @Override
                       public void onError(Throwable e) {
                           // On a network or parse error the list takes back a failed page and
                           // the view gets a message from ExceptionEngine; nothing happens once
                           // the view is null.
                           if(mViewI!=null){
                               Log.e("collect", "onError: "+e.getMessage() );
                               // The parsed error goes to the list first, then loading ends, then
                               // the message is shown as a toast.
                               mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                               mViewI.onLoadFinish();
                               mViewI.toast(ExceptionEngine.handleException(e).message);
                           }
                       }
                   });
    }
}
