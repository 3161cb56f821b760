/*
 * Presenter for the home payment screen: each method builds a request from TempRemoteApiFactory
 * against TempAction, runs it with executeMethod, and sends the outcome to the one ViewActHomePayI
 * held since construction. A response flag of 1 passes the response to the view's matching success
 * method, and any other flag shows the server's message as a toast. The two payment-info requests
 * show a progress indicator first. Every onCompleted and onError callback dismisses it, so it
 * closes whether the call finishes or fails.
 */
package com.code.clkj.datausermember.activity.comPay;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseAlipayInfo;
import com.code.clkj.datausermember.response.ResponseWexinPayInfo;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

import rx.Observable;

public class PreActHomePayImpl implements PreActHomePayI {

    /**
     * Sole link to the screen. Every view call below checks it for null first, so a presenter
     * built with null still sends requests but reports nothing.
     */
    private ViewActHomePayI mViewActHomePayI;


    public PreActHomePayImpl(ViewActHomePayI mViewI) {
        this.mViewActHomePayI = mViewI;
    }

    @Override
    public void getAlipayInfo(String orderno, String packgamount, String ifbuypackage) {
        // Progress is shown before the request starts and dismissed in both onCompleted and
        // onError.
        if (mViewActHomePayI != null)
            mViewActHomePayI.showPro();
        Observable<ResponseAlipayInfo> observable = TempRemoteApiFactory.createRemoteApi(TempAction.class).getAlipayInfo(orderno, packgamount);
        TempRemoteApiFactory.executeMethod(observable, new TempRemoteApiFactory.OnCallBack<ResponseAlipayInfo>() {
            @Override
            public void onCompleted() {
                if (mViewActHomePayI != null)
                    mViewActHomePayI.dismissPro();
            }

            @Override
            public void onError(Throwable e) {
                // On failure this request only dismisses the progress and shows no message, unlike
                // payOrder's onError.
                if (mViewActHomePayI != null)
                    mViewActHomePayI.dismissPro();
            }

            @Override
            public void onSucceed(ResponseAlipayInfo res) {
                // Only a flag of 1 counts as success. For example, a flag of 0 leads to a toast of
                // res.getMsg() instead of getAliPayInfoSuccess.
                if (res.getFlag() == 1) {
                    if (mViewActHomePayI != null)
                        mViewActHomePayI.getAliPayInfoSuccess(res);
                } else {
                    if (mViewActHomePayI != null)
                        mViewActHomePayI.toast(res.getMsg());
                }

            }
        });

    }

    @Override
    public void getWxpayInfo(String orderno, String packgamount, String ifbuypackage) {
        if (mViewActHomePayI != null)
            mViewActHomePayI.showPro();
        // Unlike the Alipay request, this endpoint takes a third argument, always the fixed string
        // "1" here.
        Observable<ResponseWexinPayInfo> observable = TempRemoteApiFactory.createRemoteApi(TempAction.class).getWxpayInfo(orderno, packgamount, "1");
        TempRemoteApiFactory.executeMethod(observable, new TempRemoteApiFactory.OnCallBack<ResponseWexinPayInfo>() {
            @Override
            public void onCompleted() {
                if (mViewActHomePayI != null)
                    mViewActHomePayI.dismissPro();
            }

            @Override
            public void onError(Throwable e) {
                if (mViewActHomePayI != null)
                    mViewActHomePayI.dismissPro();
            }

            @Override
            public void onSucceed(ResponseWexinPayInfo res) {
                // The same flag rule applies: 1 hands the response to getWxPayInfoData, and
                // anything else toasts the server message.
                if (res.getFlag() == 1) {
                    if (mViewActHomePayI != null)
                        mViewActHomePayI.getWxPayInfoData(res);
                } else {
                    if (mViewActHomePayI != null)
                        mViewActHomePayI.toast(res.getMsg());
                }

            }
        });
    }

    @Override
    public void payOrder(String orderno, String paymoney, String paytype, String outTradeNo, String outPayNo, String isbuypackage) {

        // Forwards all six arguments unchanged; no showPro is called before it, though its
        // callbacks still call dismissPro.
        Observable<TempResponse> observable = TempRemoteApiFactory.createRemoteApi(TempAction.class).payOrder(
                orderno, paymoney, paytype, outTradeNo, outPayNo, isbuypackage
        );
        TempRemoteApiFactory.executeMethod(observable, new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse res) {
                // A flag of 1 reports through payOrderSuccess; any other flag toasts the server
                // message.
                if (res.getFlag() == 1) {
                    if (mViewActHomePayI != null)
                        mViewActHomePayI.payOrderSuccess(res);
                } else {
                    if (mViewActHomePayI != null)
                        mViewActHomePayI.toast(res.getMsg());
                }

            }

            @Override
            public void onCompleted() {
                if (mViewActHomePayI != null)
                    mViewActHomePayI.dismissPro();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are turned into a user-facing text by ExceptionEngine.handleException
                // before being toasted.
                if (mViewActHomePayI != null)
                    mViewActHomePayI.dismissPro();
                if (mViewActHomePayI != null)
                    mViewActHomePayI.toast(ExceptionEngine.handleException(e).message);
            }
        });
    }

    @Override
    public void memberpayOrder(String userid, String sourceid, String paytype, String outTradeNo, String totalPrice, String ifbuypackage) {
        // Uses a different endpoint and argument set from payOrder, but success reports through
        // the same payOrderSuccess, so the view gets the same callback for both requests.
        Observable<TempResponse> observable = TempRemoteApiFactory.createRemoteApi(TempAction.class).memberpayOrder(
                userid, sourceid, paytype, outTradeNo, totalPrice, ifbuypackage
        );
        TempRemoteApiFactory.executeMethod(observable, new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse res) {
                if (res.getFlag() == 1) {
                    if (mViewActHomePayI != null)
                        mViewActHomePayI.payOrderSuccess(res);
                } else {
                    if (mViewActHomePayI != null)
                        mViewActHomePayI.toast(res.getMsg());
                }

            }

            @Override
            public void onCompleted() {
                if (mViewActHomePayI != null)
                    mViewActHomePayI.dismissPro();
            }

            @Override
            public void onError(Throwable e) {
                if (mViewActHomePayI != null)
                    mViewActHomePayI.dismissPro();
                if (mViewActHomePayI != null)
                    mViewActHomePayI.toast(ExceptionEngine.handleException(e).message);
            }
        });

    }
}
