/*
 * Home view contract: success callbacks for the position and list requests, each given the full
 * response, plus the progress and message methods inherited from the shared view interface.
 */
package com.code.clkj.datausermember.activity.comHome;

import com.code.clkj.datausermember.response.ResponseList;
import com.code.clkj.datausermember.response.ResponseWiremanPosition;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

/**
 * Function:  业务接口触发的方法
 */
public interface ViewActHomeI extends TempViewI {

	void wiremanPositionSucess(ResponseWiremanPosition response);


	void listSucess(ResponseList response);
}
