/*
 * Presenter for the booking screen. Each method calls showPro, builds the TempAction remote API
 * through TempRemoteApiFactory and runs one request with a callback that reports back to the view.
 * Profile and bond replies reach the view only when their flag is 1, while the order reply is
 * always passed on so the view can act on its flag. onCompleted and onError both call dismissPro,
 * and an order failure also becomes a toast.
 */
package com.code.clkj.datausermember.activity.comDetermined;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseDetermineOrder;
import com.code.clkj.datausermember.response.ResponsefaultPrice;
import com.code.clkj.datausermember.response.ResponsereservationData;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActDeterminedImpl implements PreActDeterminedI {
    /**
     * The only state: set once in the constructor and null-checked by every callback before use.
     */
    private ViewActDeterminedI mViewI;

    public PreActDeterminedImpl(ViewActDeterminedI viewI) {
        this.mViewI = viewI;
    }

    @Override
    public void reservationData(String museId, String lat, String lng)
    {

        if (mViewI != null) {
            mViewI.showPro();
        }

        //获取远程接口对象
        TempAction tempapi = TempRemoteApiFactory.createRemoteApi(TempAction.class);

        // museId receives the member ID the screen read from its intent; lat and lng are the
        // user's coordinates as strings.
        TempRemoteApiFactory.executeMethod(tempapi.reservationData(
               museId, lat, lng),
                new TempRemoteApiFactory.OnCallBack<ResponsereservationData>() {


                    @Override
                    public void onSucceed(ResponsereservationData data) {

                        // A reply with any other flag is dropped, and the profile views keep their
                        // layout defaults.
                        if (data.getFlag() == 1 && mViewI != null) {
                            mViewI.reservationDataSucess(data);
                        }


                    }

                    @Override
                    public void onCompleted() {

                        if (mViewI != null) {
                            mViewI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.dismissPro();
                        }
                    }
                });

    }

    @Override
    public void faultPrice() {
        if (mViewI != null) {
            mViewI.showPro();
        }

        //获取远程接口对象
        TempAction tempapi = TempRemoteApiFactory.createRemoteApi(TempAction.class);

        TempRemoteApiFactory.executeMethod(tempapi.faultPrice(),
                new TempRemoteApiFactory.OnCallBack<ResponsefaultPrice>() {


                    @Override
                    public void onSucceed(ResponsefaultPrice data) {

                        // Without flag 1 faultPriceSucess is not called, so price in the view
                        // stays empty.
                        if (data.getFlag() == 1 && mViewI != null) {
                            mViewI.faultPriceSucess(data);
                        }


                    }

                    @Override
                    public void onCompleted() {

                        if (mViewI != null) {
                            mViewI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.dismissPro();
                        }
                    }
                });
    }

    @Override
    public void determineOrder(String mordFualtType,
                               String mordUserId, String mordMemberId,
                               String mordExpectTime,
                               String mordRemark,
                               String mordServeAddress,
                               String mordType,
                               String mordDetaileAddress,
                               String mordDistance) {
        if (mViewI != null) {
            mViewI.showPro();
        }

        //获取远程接口对象
        TempAction tempapi = TempRemoteApiFactory.createRemoteApi(TempAction.class);

        TempRemoteApiFactory.executeMethod(tempapi.determineOrder(mordFualtType,
                mordUserId, mordMemberId,
                mordExpectTime,
                mordRemark,
                mordServeAddress,
                mordType, mordDetaileAddress,
                mordDistance),
                new TempRemoteApiFactory.OnCallBack<ResponseDetermineOrder>() {


                    @Override
                    public void onSucceed(ResponseDetermineOrder data) {

                        // Passed on for every flag; the view acts on 1 and 2.
                        if (mViewI != null) {
                            mViewI.determineOrderSucess(data);
                        }

                        // For flag 0 the server's message is shown as a toast, after the view
                        // callback.
                        if (data.getFlag() == 0 && mViewI != null) {
                            mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                        if (mViewI != null) {
                            mViewI.dismissPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.dismissPro();
                            // ExceptionEngine turns the failure into a message for the toast.
                            // dismissPro runs first, so the loading dialog is closed when the
                            // toast appears.
                            mViewI.toast(ExceptionEngine.handleException(e).message);
                        }
                    }
                });
    }


}
