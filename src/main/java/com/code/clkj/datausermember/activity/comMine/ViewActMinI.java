/*
 * View contract for the account screen: TempViewI hooks plus a callback that receives a successful
 * account data response.
 */
package com.code.clkj.datausermember.activity.comMine;

import com.code.clkj.datausermember.response.ResponseActMineDataQuery;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

public interface ViewActMinI extends TempViewI {

    public void QueryActMineDataSucess(ResponseActMineDataQuery baseResponse);
}
