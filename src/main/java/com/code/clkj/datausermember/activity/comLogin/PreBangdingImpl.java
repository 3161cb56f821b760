/*
 * Runs the three requests of the phone-binding screen through TempRemoteApiFactory and reports to
 * a ViewBangdingI. The screen calls privateKey, then registerCode with the key it returned and the
 * captcha points, then appUseBinding with the received code. Each request treats flag 1 as success
 * and otherwise passes the server message to toast. privateKey and registerCode show progress
 * first, and all three hide it in onCompleted and onError. Only appUseBinding writes login data to
 * TempLoginConfig.
 */
package com.code.clkj.datausermember.activity.comLogin;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.TempResp;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

/**
 * 接口为PreBangdingI
 */
public class PreBangdingImpl implements PreBangdingI {
    /**
     * May be null; every callback checks it before use.
     */
    private ViewBangdingI mViewBangdingI;

    public PreBangdingImpl(ViewBangdingI viewBangdingI) {
        mViewBangdingI = viewBangdingI;
    }

    @Override
    public void registerCode(String phone, String testCodeKey, String data) {
        if (mViewBangdingI != null) {
            mViewBangdingI.showPro();
        }
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .registerCode(phone, testCodeKey, "1", data),
                new TempRemoteApiFactory.OnCallBack<TempResp>() {
                    @Override
                    public void onSucceed(TempResp data) {
                        if (data.getFlag() == 1) {
                            if (mViewBangdingI != null) {
                                // showDialog starts the countdown on the view and closes the
                                // captcha dialog.
                                mViewBangdingI.showDialog();
                            }
                        } else {
                            if (mViewBangdingI != null) {
                                mViewBangdingI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewBangdingI != null) {
                            mViewBangdingI.dismissPro();
                        }
                    }

                    // A failed request only hides progress; the captcha dialog stays open for
                    // another attempt.
                    @Override
                    public void onError(Throwable e) {
                        if (mViewBangdingI != null) {
                            mViewBangdingI.dismissPro();
                        }
                    }
                });
    }

    @Override
    public void appUseBinding(String phone, String code, String sueId, String pwd) {
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .appUseBinding(phone, code, sueId, pwd),
                new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {

                    @Override
                    public void onSucceed(ResponseLoginInfo data) {
                        // On success it stores the login info, the museId and the login state
                        // before the view's callback adds its own flags.
                        if (data.getFlag() == 1) {
                            TempLoginConfig.sf_saveLoginInfo(data);
                            TempLoginConfig.sf_saveJiguang(data.getResult().getMuseId());
                            TempLoginConfig.sf_saveLoginState(true);
                            if (mViewBangdingI != null) {
                                mViewBangdingI.appUseBindingSecess(data);
                            }
                        } else {
                            // A failure leaves stored login data untouched; toast also closes any
                            // captcha dialog on the view.
                            if (mViewBangdingI != null) {
                                mViewBangdingI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewBangdingI != null) {
                            mViewBangdingI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewBangdingI != null) {
                            mViewBangdingI.dismissPro();
                        }
                    }
                });
    }

    @Override
    public void privateKey(String phone) {
        if (mViewBangdingI != null) {
            mViewBangdingI.showPro();
        }
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .privateKey(phone),
                new TempRemoteApiFactory.OnCallBack<TempResp>() {
                    @Override
                    public void onSucceed(TempResp data) {
                        if (data.getFlag() == 1) {
                            if (mViewBangdingI != null) {
                                mViewBangdingI.privateKeySuccess(data);
                            }
                        } else {
                            if (mViewBangdingI != null) {
                                mViewBangdingI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewBangdingI != null) {
                            mViewBangdingI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the other requests, an error only hides progress and shows no
                        // message.
                        if (mViewBangdingI != null) {
                            mViewBangdingI.dismissPro();
                        }
                    }
                });

    }
}
