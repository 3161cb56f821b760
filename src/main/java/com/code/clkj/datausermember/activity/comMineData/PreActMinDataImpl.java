/*
 * Carries out the two profile requests for a ViewActMinaDataI view: querying a member's data and
 * updating it. Each method shows progress, starts the call through TempRemoteApiFactory and turns
 * the callback into view calls. A response flag of 1 goes to the view's success method, any other
 * flag shows the server message, and errors are logged, turned into a message by ExceptionEngine
 * and shown. Progress is dismissed in onCompleted and again in onError. Every view call is guarded
 * by a null check on the view passed to the constructor.
 */
package com.code.clkj.datausermember.activity.comMineData;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.base.TLog;
import com.code.clkj.datausermember.response.ResponseActMineDataQuery;
import com.code.clkj.datausermember.response.ResponseActMineDataUpdate;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.google.gson.Gson;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 请求的 实现
 */

public class PreActMinDataImpl implements PreActMinDataI {

    /**
     * Set once in the constructor and never cleared here; each callback still checks it for null
     * before use.
     */
    private ViewActMinaDataI mViewActMinaDataI;

    public PreActMinDataImpl(ViewActMinaDataI viewActMinaDataI) {

        this.mViewActMinaDataI = viewActMinaDataI;
    }

    /**
     * The eleven arguments pass through in the same order to TempAction.updateMemberUser. The
     * caller chooses which are empty strings.
     */
    @Override
    public void updateMemberUser(String museId,
                                 String museUserName,
                                 String museAddress,
                                 String museImage,
                                 String museLng,
                                 String museLat,
                                 String museOrderFlag,
                                 String museCommunToken,
                                 String museSex,
                                 String museBrithday,
                                 String museNickName) {
        if (mViewActMinaDataI != null) {
            mViewActMinaDataI.showPro();
        }
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .updateMemberUser(museId, museUserName, museAddress, museImage, museLng, museLat,
                                museOrderFlag,
                                museCommunToken,
                                museSex,
                                museBrithday,
                                museNickName), new TempRemoteApiFactory.OnCallBack<ResponseActMineDataUpdate>() {
                    @Override
                    public void onSucceed(ResponseActMineDataUpdate data) {
                        // Only flag 1 counts as success; for any other value the message the
                        // server sent is shown as a toast.
                        if (data.getFlag() == 1) {
                            if (mViewActMinaDataI != null) {
                                mViewActMinaDataI.UpdateActMineDataSucess(data);
                            }
                        } else {
                            if (mViewActMinaDataI != null) {
                                mViewActMinaDataI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewActMinaDataI != null) {
                            mViewActMinaDataI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewActMinaDataI != null) {
                            // Logs the raw message first, then shows the message ExceptionEngine
                            // derives from the same error.
                            TLog.log("updateMemberUser:onError:" + e.getMessage());
                            mViewActMinaDataI.dismissPro();
                            mViewActMinaDataI.toast(ExceptionEngine.handleException(e).message);
                        }
                    }
                });
    }

    @Override
    public void queryMineData(String museId) {
        if (mViewActMinaDataI != null) {
            mViewActMinaDataI.showPro();
        }
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .queryMineData(museId), new TempRemoteApiFactory.OnCallBack<ResponseActMineDataQuery>() {
                    @Override
                    public void onSucceed(ResponseActMineDataQuery data) {
                        // Logs the whole response as JSON before its flag is checked.
                        TLog.log("queryMineData:onSucceed:" + new Gson().toJson(data));
                        if (data.getFlag() == 1) {
                            if (mViewActMinaDataI != null) {
                                // On success the view fills the avatar, nickname, sex and birthday
                                // from the result.
                                mViewActMinaDataI.QueryActMineDataSucess(data);
                            }
                        } else {
                            if (mViewActMinaDataI != null) {
                                mViewActMinaDataI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewActMinaDataI != null) {
                            mViewActMinaDataI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewActMinaDataI != null) {
                            TLog.log("queryMineData:onError:" + e.getMessage());
                            mViewActMinaDataI.dismissPro();
                            mViewActMinaDataI.toast(ExceptionEngine.handleException(e).message);
                        }
                    }
                });
    }
}
