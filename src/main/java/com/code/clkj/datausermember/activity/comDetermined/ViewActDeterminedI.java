/*
 * Callbacks a view implements to receive the parsed response of three successful requests, on top
 * of the shared view contract it extends.
 */
package com.code.clkj.datausermember.activity.comDetermined;

import com.code.clkj.datausermember.response.ResponseDetermineOrder;
import com.code.clkj.datausermember.response.ResponsefaultPrice;
import com.code.clkj.datausermember.response.ResponsereservationData;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

/**
 * Function:  业务接口触发的方法
 */
public interface ViewActDeterminedI extends TempViewI {

	void determineOrderSucess(ResponseDetermineOrder response);
	void faultPriceSucess(ResponsefaultPrice response);
	void reservationDataSucess(ResponsereservationData response);
}
