/*
 * Home-screen presenter that sends two remote requests through the shared API factory and reports
 * to the view it was built with. Each request shows the progress indicator first. The response
 * goes to the view only when its flag equals 1. The indicator is hidden on completion or error.
 */
package com.code.clkj.datausermember.activity.comHome;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseList;
import com.code.clkj.datausermember.response.ResponseWiremanPosition;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActHomeImpl implements PreActHomeI {
	private ViewActHomeI mViewI;
	public PreActHomeImpl(ViewActHomeI viewI) {
		this.mViewI = viewI;

	}

	@Override
	public void wiremanPosition(String mftyId,Double latitude,Double longitude) {
		// Every view call is null-checked, so a presenter built with a null view still sends
		// requests but updates no UI.
		if(mViewI!=null){ mViewI.showPro();}

		TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).wiremanPosition(mftyId,latitude,longitude), new TempRemoteApiFactory.OnCallBack<ResponseWiremanPosition>() {
			@Override
			public void onSucceed(ResponseWiremanPosition data) {

				// A flag other than 1 is dropped silently: no success callback and no message.
				if(data.getFlag() == 1 ){
					if(mViewI!=null){	mViewI.wiremanPositionSucess(data);}
				}
			}

			@Override
			public void onCompleted() {
				if(mViewI!=null){ mViewI.dismissPro();}
			}

			@Override
			public void onError(Throwable e) {
				// ExceptionEngine turns the throwable into a displayable message; the indicator is
				// hidden before the toast.
				if(mViewI!=null){ mViewI.dismissPro(); mViewI.toast(ExceptionEngine.handleException(e).message);}
			}
		});
	}


	@Override
	public void list(String mftyType) {
		if(mViewI!=null){ mViewI.showPro();}

		TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).list(mftyType), new TempRemoteApiFactory.OnCallBack<ResponseList>() {
			@Override
			public void onSucceed(ResponseList data) {

				if(data.getFlag() == 1 ){
					if(mViewI!=null){	mViewI.listSucess(data);}
				}
			}

			@Override
			public void onCompleted() {
				if(mViewI!=null){ mViewI.dismissPro();}
			}

			@Override
			public void onError(Throwable e) {
				// Unlike the position request, an error here only hides the indicator and shows no
				// message.
				if(mViewI!=null){ mViewI.dismissPro();}
			}
		});
	}


}
