/*
 * Callbacks the register presenter drives on its screen, added to toast, showPro and dismissPro,
 * which come through TempViewI.
 */
package com.code.clkj.datausermember.activity.comLoginRegister;

import com.code.clkj.datausermember.response.TempResp;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

public interface ViewActRegisterI extends TempViewI {
    void showDialog();

    void toLoginAct(String userName);

    void clearData();

    void userLoginSucess(ResponseLoginInfo responseResult);

    void privateKeySuccess(TempResp responseResult);
}
