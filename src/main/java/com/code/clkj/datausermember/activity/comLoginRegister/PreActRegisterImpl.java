/*
 * Presenter behind the register screen: each method turns one user step into a remote call through
 * TempRemoteApiFactory and reports back to the ViewActRegisterI passed to the constructor. Every
 * call shows progress first and dismisses it from both onCompleted and onError. onSucceed branches
 * on the reply's flag: 1 counts as success, and any other value sends the reply's message to
 * toast. Successful login or registration replies are saved into TempLoginConfig before the view
 * is told, so the stored login state is already set when the view reacts.
 */
package com.code.clkj.datausermember.activity.comLoginRegister;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.TempResp;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

public class PreActRegisterImpl implements PreActRegisterI {

    /**
     * Never reassigned after construction; the null checks cover a null passed to the constructor.
     */
    private ViewActRegisterI mViewActRegisterI;

    public PreActRegisterImpl(ViewActRegisterI viewActRegisterI) {
        this.mViewActRegisterI = viewActRegisterI;
    }

    @Override
    public void userLogin(final String museUserName, final String musePwd) {
        if (mViewActRegisterI != null) {
            mViewActRegisterI.showPro();
        }
        // A new API proxy is created for each call, and nothing is kept between requests.
        TempAction mTempAction = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        // onError only dismisses progress, so a failed call shows no message; only replies that
        // arrive can reach toast.
        TempRemoteApiFactory.executeMethod(mTempAction.userLogin(museUserName, musePwd, "2"), new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {
            @Override
            public void onCompleted() {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }

            @Override
            public void onSucceed(ResponseLoginInfo responseResult) {
                // Login info, password, pay user id, the logged-in flag and the museId value are
                // all stored before the view is told of success.
                if (responseResult.getFlag() == 1) {
                    TempLoginConfig.sf_saveLoginInfo(responseResult);
                    TempLoginConfig.sf_savePassword(musePwd);
                    TempLoginConfig.sf_saveUserid(responseResult.getResult().getMusePayUserId());
                    TempLoginConfig.sf_saveLoginState(true);
                    TempLoginConfig.sf_saveJiguang(responseResult.getResult().getMuseId());
                    //成功
                    if (mViewActRegisterI != null) {
                        mViewActRegisterI.userLoginSucess(responseResult);
                    }
                } else {
                    if (mViewActRegisterI != null) {
                        mViewActRegisterI.toast(responseResult.getMsg());
                        mViewActRegisterI.clearData();
                    }
                }
            }
        });
    }

    @Override
    public void registerCode(String phone, String privateKey, String type, String dataStr) {
        if (mViewActRegisterI != null) {
            mViewActRegisterI.showPro();
        }
        TempAction mAction = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        // The request carries the literal "1" in the type position.
        TempRemoteApiFactory.executeMethod(mAction.registerCode(phone, privateKey, "1", dataStr), new TempRemoteApiFactory.OnCallBack<TempResp>() {
            @Override
            public void onCompleted() {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }

            @Override
            public void onSucceed(TempResp responseResult) {
                // showDialog runs before toast, so the captcha is closed and the countdown started
                // before toast tries to dismiss the captcha again.
                if (responseResult.getFlag() == 1) {
                    if (mViewActRegisterI != null) {
                        mViewActRegisterI.showDialog();
                        mViewActRegisterI.toast(responseResult.getMsg());
                    }
                } else {
                    if (mViewActRegisterI != null) {
                        mViewActRegisterI.toast(responseResult.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void appUserRegister(final String userName, String code, final String password, String museType, String museMechType) {
        if (mViewActRegisterI != null) {
            mViewActRegisterI.showPro();
        }
        TempAction mTempAction = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        // The literal "1" is sent in the museType position, while museMechType is passed through
        // from the screen.
        TempRemoteApiFactory.executeMethod(mTempAction.appUserRegister(userName, code, password, "1", museMechType), new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {
            @Override
            public void onCompleted() {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }

            @Override
            public void onSucceed(ResponseLoginInfo responseResult) {
                // Unlike userLogin, this branch also stores the user name, and the password saved
                // is the one the user typed.
                if (responseResult.getFlag() == 1) {
                    TempLoginConfig.sf_saveLoginInfo(responseResult);
                    TempLoginConfig.sf_savePassword(password);
                    TempLoginConfig.sf_saveUserName(userName);
                    TempLoginConfig.sf_saveUserid(responseResult.getResult().getMusePayUserId());
                    TempLoginConfig.sf_saveLoginState(true);
                    TempLoginConfig.sf_saveJiguang(responseResult.getResult().getMuseId());
                    //成功
                    if (mViewActRegisterI != null) {
                        // toast runs first and closes the loading dialog; userLoginSucess then
                        // shows the message again and closes the screen.
                        mViewActRegisterI.toast(responseResult.getMsg());
                        mViewActRegisterI.userLoginSucess(responseResult);
                    }
                } else {
                    if (mViewActRegisterI != null) {
                        mViewActRegisterI.toast(responseResult.getMsg());
                        // clearData follows the error message, and the register screen's
                        // implementation of it is empty.
                        mViewActRegisterI.clearData();
                    }
                }
            }
        });
    }

    @Override
    public void privateKey(String phone) {
        if (mViewActRegisterI != null) {
            mViewActRegisterI.showPro();
        }
        TempAction mAction = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(mAction.privateKey(phone), new TempRemoteApiFactory.OnCallBack<TempResp>() {
            @Override
            public void onCompleted() {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewActRegisterI != null) {
                    mViewActRegisterI.dismissPro();
                }
            }

            @Override
            public void onSucceed(TempResp responseResult) {
                // Only a flag of 1 opens the captcha, and the result in the reply becomes the key
                // that the captcha step sends back.
                if (responseResult.getFlag() == 1) {
                    if (mViewActRegisterI != null) {
                        mViewActRegisterI.privateKeySuccess(responseResult);
                    }
                } else {
                    if (mViewActRegisterI != null) {
                        mViewActRegisterI.toast(responseResult.getMsg());
                    }
                }
            }
        });
    }
}
