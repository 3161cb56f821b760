/*
 * Drives the nearby screen's three remote lookups and routes their results back to a view. Each
 * method first asks the view to show progress, builds a TempAction API through
 * TempRemoteApiFactory, and runs the call with a callback. A response whose flag is 1 goes to the
 * matching success method on the view. The progress indicator is dismissed from both the
 * completion and the error callbacks. The view reference is the only state and is null-checked
 * before every use.
 */
package com.code.clkj.datausermember.activity.comNearby;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseOrderWiremanPosition;
import com.code.clkj.datausermember.response.ResponseWiremanData;
import com.code.clkj.datausermember.response.ResponsereservationData;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActNearbyImpl implements PreActNearbyI {

    /**
     * View that receives the progress, toast and result callbacks; it may be null, so each access
     * below checks it first.
     */
    private ViewActNearbyI mViewI;


    public PreActNearbyImpl(ViewActNearbyI viewI) {
        this.mViewI = viewI;

    }


    @Override
    public void orderWiremanPosition(String mftyId, Double lat, Double lng) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).orderWiremanPosition(mftyId, lat, lng),
                new TempRemoteApiFactory.OnCallBack<ResponseOrderWiremanPosition>() {

                    @Override
                    public void onSucceed(ResponseOrderWiremanPosition data) {

                        // Flag 1 marks success and hands the whole response to the view; any other
                        // flag shows the server's message as a toast instead.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.orderWiremanPositionSucess(data);
                            }
                        } else if (mViewI != null) {
                            mViewI.toast(data.getMsg());
                        }
                    }

                    // Hiding progress both here and in onError covers a request that finishes and
                    // one that fails.
                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.dismissPro();
                        }
                    }

                    // Errors only hide the progress indicator; the Throwable is not shown or
                    // passed to the view.
                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.dismissPro();
                        }

                    }
                });
    }

    @Override
    public void wiremanData(String museId, String lat, String lng) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).wiremanData(museId, lat, lng),
                new TempRemoteApiFactory.OnCallBack<ResponseWiremanData>() {
                    @Override
                    public void onSucceed(ResponseWiremanData data) {
                        // Unlike orderWiremanPosition, a flag other than 1 is dropped without a
                        // toast, so the view gets no result or message for it.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.wiremanDataSucess(data);
                            }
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
    public void reservationData(String showPicturerID, Double userLat, Double userLng) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        // The Double coordinates are turned into strings by concatenation before the call: 30.5
        // becomes "30.5", and a null Double becomes the text "null" rather than failing.
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).reservationData(showPicturerID,userLat+"",userLng+""),
                new TempRemoteApiFactory.OnCallBack<ResponsereservationData>() {
                    @Override
                    public void onSucceed(ResponsereservationData data) {
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.reservationDataSucess(data);
                            }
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




}
