/*
 * Sends the login request through TempRemoteApiFactory and reports back to a ViewActLoginI. On
 * flag 1 it stores the response, password, phone and ids in TempLoginConfig before notifying the
 * view. Any other flag only passes the server message to toast. The progress view is shown before
 * the call and hidden in onCompleted or onError.
 */
package com.code.clkj.datausermember.activity.comLogin;

import com.code.clkj.datausermember.action.TempAction;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

/**
 * 接口为PreActLoginI
 */
public class PreActLoginImpl implements PreActLoginI {
    /**
     * May be null; every use below checks it first.
     */
    private ViewActLoginI mViewActLoginI;

    public PreActLoginImpl(ViewActLoginI viewActLoginI) {
        mViewActLoginI = viewActLoginI;
    }

    @Override
    public void userLogin(final String museUserName, final String musePwd, String app) {
        if (mViewActLoginI != null) {
            mViewActLoginI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .userLogin(museUserName, musePwd, app),
                new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {
                    @Override
                    public void onSucceed(ResponseLoginInfo data) {
                        // Flag 1 is the only success value; getResult() is read only on this
                        // branch.
                        if (data.getFlag() == 1) {
                            TempLoginConfig.sf_saveLoginInfo(data);
                            TempLoginConfig.sf_savePassword(musePwd);
                            // The result's museId is stored twice, through sf_saveJiguang and
                            // through sf_saveSueid.
                            TempLoginConfig.sf_saveJiguang(data.getResult().getMuseId());
                            TempLoginConfig.sf_saveLoginState(true);
                            TempLoginConfig.sf_savePhone(museUserName);
                            TempLoginConfig.sf_saveSueid(data.getResult().getMuseId());
                            TempLoginConfig.sf_saveLogs(data.getResult().getLogs());
                            if (mViewActLoginI != null) {
                                // The success callback runs before the toast, and both run after
                                // all the saves, so the view sees the stored state.
                                mViewActLoginI.userLoginSucess(data);
                                mViewActLoginI.toast(data.getMsg());
                            }
                        } else {
                            if (mViewActLoginI != null)
                                mViewActLoginI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewActLoginI != null) {
                            mViewActLoginI.dismissPro();
                        }
                    }

                    // An error only hides progress; no message reaches the view.
                    @Override
                    public void onError(Throwable e) {
                        if (mViewActLoginI != null) {
                            mViewActLoginI.dismissPro();
                        }
                    }
                });
    }

}
