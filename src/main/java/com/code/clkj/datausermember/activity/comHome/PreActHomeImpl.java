package com.code.clkj.datausermember.activity.comHome;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.response.ResponseList;
import com.code.clkj.datausermember.response.ResponseWiremanPosition;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActHomeImpl implements PreActHomeI {
	private ViewActHomeI mViewActLoginI;
	public PreActHomeImpl(ViewActHomeI viewActLoginI) {
		this.mViewActLoginI = viewActLoginI;

	}

	@Override
	public void wiremanPosition(String mftyId,Double latitude,Double longitude) {
		if(mViewActLoginI!=null){ mViewActLoginI.showPro();}

		TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).wiremanPosition(mftyId,latitude,longitude), new TempRemoteApiFactory.OnCallBack<ResponseWiremanPosition>() {
			@Override
			public void onSucceed(ResponseWiremanPosition data) {

				if(data.getFlag() == 1 ){
					if(mViewActLoginI!=null){	mViewActLoginI.wiremanPositionSucess(data);}
				}
			}

			@Override
			public void onCompleted() {
				if(mViewActLoginI!=null){ mViewActLoginI.dismissPro();}
			}

			@Override
			public void onError(Throwable e) {
				if(mViewActLoginI!=null){ mViewActLoginI.dismissPro(); mViewActLoginI.toast(ExceptionEngine.handleException(e).message);}
			}
		});
	}


	@Override
	public void list(String mftyType) {
		if(mViewActLoginI!=null){ mViewActLoginI.showPro();}

		TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).list(mftyType), new TempRemoteApiFactory.OnCallBack<ResponseList>() {
			@Override
			public void onSucceed(ResponseList data) {

				if(data.getFlag() == 1 ){
					if(mViewActLoginI!=null){	mViewActLoginI.listSucess(data);}
				}
			}

			@Override
			public void onCompleted() {
				if(mViewActLoginI!=null){ mViewActLoginI.dismissPro();}
			}

			@Override
			public void onError(Throwable e) {
				if(mViewActLoginI!=null){ mViewActLoginI.dismissPro();}
			}
		});
	}


}
