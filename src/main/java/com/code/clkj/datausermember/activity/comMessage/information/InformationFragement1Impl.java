/*
 * Runs the two network requests through TempRemoteApiFactory and reports the results to the view
 * passed to its constructor. A response counts as successful only when its flag is 1; for any
 * other flag its message goes to toast. For the content list, a flag of 1 delivers the data and
 * then onLoadDataSuccess, another flag still ends with onLoadDataSuccess, completion calls
 * onLoadFinish, and an error calls onLoadDataError. For the categories, a flag other than 1 or an
 * error calls getSysTypeListFail, which lets the view retry on its next refresh.
 */
package com.code.clkj.datausermember.activity.comMessage.information;

import android.util.Log;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseIndexzixun;
import com.code.clkj.datausermember.response.ResponseZixun;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class InformationFragement1Impl implements InformationFragement1I {

    /**
     * The view that receives the results. Every callback checks it for null before using it.
     */
    private ViewInformationFragement1I mViewI;

    public InformationFragement1Impl(ViewInformationFragement1I viewInformationFragement1I) {
        this.mViewI = viewInformationFragement1I;
    }

    @Override
    public void getSysInformationList(String sityId, String key, int pageNumber, int pageSize) {
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).getSysInformationList(sityId, key, pageNumber, pageSize),
                new TempRemoteApiFactory.OnCallBack<ResponseIndexzixun>() {
                    @Override
                    public void onSucceed(ResponseIndexzixun data) {
                        // The rows are handed to the view first, and only then is the list's load
                        // state marked successful.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.getSysInformationListSucess(data);
                                mViewI.onLoadDataSuccess();
                            }
                        } else {
                            // A rejected request shows the server message and still reports a
                            // successful load, so the list ends its load state with its rows
                            // unchanged.
                            if (mViewI != null) {
                                mViewI.toast(data.getMsg());
                                mViewI.onLoadDataSuccess();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.onLoadFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            Log.e("collect", "onError: " + e.getMessage());
                            // handleException converts the throwable into the ApiException the
                            // view expects. It is called again to get the toast text.
                            mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                            mViewI.toast(ExceptionEngine.handleException(e).message);
                        }
                    }
                });
    }

    @Override
    public void getSysTypeList() {
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).getSysTypeList(),
                new TempRemoteApiFactory.OnCallBack<ResponseZixun>() {
                    @Override
                    public void onSucceed(ResponseZixun data) {
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.getSysTypeListSucess(data);
                            }
                        } else {
                            if (mViewI != null) {
                                mViewI.toast(data.getMsg());
                                // Reporting the failure clears isTypeSuccess in the view, so its
                                // next list refresh asks for the categories again.
                                mViewI.getSysTypeListFail();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            // A network error resets the view's category flag in the same way
                            // before the message is shown.
                            mViewI.getSysTypeListFail();
                            Log.e("collect", "onError: " + e.getMessage());
                            mViewI.toast(ExceptionEngine.handleException(e).message);
                        }
                    }
                });
    }
}
