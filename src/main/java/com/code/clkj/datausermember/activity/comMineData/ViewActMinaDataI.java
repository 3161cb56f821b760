/*
 * Callbacks the profile presenter uses to hand request results back to the screen, beyond the base
 * view contract.
 */
package com.code.clkj.datausermember.activity.comMineData;

import com.code.clkj.datausermember.response.ResponseActMineDataQuery;
import com.code.clkj.datausermember.response.ResponseActMineDataUpdate;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

/**
 * 关于我的资料
 */

public interface ViewActMinaDataI extends TempViewI{

    // 查询用户的数据
    void QueryActMineDataSucess(ResponseActMineDataQuery data);

    /**
     * Called only when the update response flag is 1; ActMineData then shows the message and
     * closes.
     */
    void UpdateActMineDataSucess(ResponseActMineDataUpdate data);

}
