/*
 * Runs the member-collection requests against the remote TempAction API and reports each result to
 * a ViewIFCollectI. Every method follows the same path: show progress, execute the remote call,
 * then on a reply route flag 1 to the matching success method and any other flag to a toast of the
 * server message. The progress indicator is hidden in onCompleted or onError. The view is the only
 * shared state, and each use is null-checked.
 */
package com.code.clkj.datausermember.comWeb.web;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseIfCollectByMuseId;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreIFCollectImpl implements PreIFCollectI{
    /**
     * Set only by the constructor; may be null, which is why every callback checks it before use.
     */
    private  ViewIFCollectI mViewIFCollectI;

    public PreIFCollectImpl(ViewIFCollectI viewIFCollectI) {
        this.mViewIFCollectI = viewIFCollectI;
    }

    /**
     * Asks the server about the collection state of item sinfId for the member. Arguments reach
     * TempAction in the order museId, sinfId, musePwd, while the other two methods take the
     * password second, so keep each order when changing calls.
     */
    @Override
    public void IfCollectByMuseId(String museId, String sinfId, String musePwd) {
        if (mViewIFCollectI != null) {
            mViewIFCollectI.showPro();
        }
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).IfCollectByMuseId(
                        museId, sinfId, musePwd
                ),
                new TempRemoteApiFactory.OnCallBack<ResponseIfCollectByMuseId>() {
                    @Override
                    public void onSucceed(ResponseIfCollectByMuseId data) {
                        // Only flag 1 counts as success; any other flag, for example 0, shows
                        // data.getMsg() as a toast and the success method is not called.
                        if (data.getFlag() == 1) {
                            if (mViewIFCollectI != null) {
                                mViewIFCollectI.IfCollectByMuseIdSuccess(data);
                            }
                        } else {
                            if (mViewIFCollectI != null) {
                                mViewIFCollectI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Hides the indicator shown before the call on the normal path; the
                        // failing path hides it in onError.
                        if (mViewIFCollectI != null) {
                            mViewIFCollectI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewIFCollectI != null) {
                            mViewIFCollectI.dismissPro();
                            // ExceptionEngine turns the throwable into a readable message for the
                            // toast; the single null check above covers both calls.
                            mViewIFCollectI.toast(ExceptionEngine.handleException(e).message);
                        }

                    }

                });
    }

    /**
     * Saves item sinfId as a collection of the member. The flow is the same as IfCollectByMuseId,
     * but the success method receives the plain TempResponse.
     */
    @Override
    public void saveMemberCollection(String museId, String musePwd, String sinfId) {
        if (mViewIFCollectI != null) {
            mViewIFCollectI.showPro();
        }
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).saveMemberCollection(
                        museId, musePwd, sinfId
                ),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        if (data.getFlag() == 1) {
                            if (mViewIFCollectI != null) {
                                mViewIFCollectI.saveMemberCollectionSuccess(data);
                            }
                        } else {
                            if (mViewIFCollectI != null) {
                                mViewIFCollectI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewIFCollectI != null) {
                            mViewIFCollectI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewIFCollectI != null) {
                            mViewIFCollectI.dismissPro();
                            mViewIFCollectI.toast(ExceptionEngine.handleException(e).message);
                        }

                    }

                });
    }

    /**
     * Removes the collection identified by mcolId for the member, using the same progress, flag
     * and error handling and ending in deleteMemberCollectionSuccess.
     */
    @Override
    public void deleteMemberCollection(String museId, String musePwd, String mcolId) {
        if (mViewIFCollectI != null) {
            mViewIFCollectI.showPro();
        }
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).deleteMemberCollection(
                        museId, musePwd, mcolId
                ),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        if (data.getFlag() == 1) {
                            if (mViewIFCollectI != null) {
                                mViewIFCollectI.deleteMemberCollectionSuccess(data);
                            }
                        } else {
                            if (mViewIFCollectI != null) {
                                mViewIFCollectI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewIFCollectI != null) {
                            mViewIFCollectI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewIFCollectI != null) {
                            mViewIFCollectI.dismissPro();
                            mViewIFCollectI.toast(ExceptionEngine.handleException(e).message);
                        }

                    }

                });
    }

}
