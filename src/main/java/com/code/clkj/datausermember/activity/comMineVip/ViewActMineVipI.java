/*
 * Callbacks the presenter uses to drive the membership screen: turning progress on and off,
 * showing messages, and delivering the fetched days and levels.
 */
package com.code.clkj.datausermember.activity.comMineVip;

import com.code.clkj.datausermember.response.ResponseVipDay;
import com.code.clkj.datausermember.response.ResponseVipLevel;

public interface ViewActMineVipI {
    void  toast(String msg);
    void  showPro();
    void  dismissPro();
    void  onLoadDataSuccess();
    void actMineVipSuccess(ResponseVipDay data);
    void actMineVipLeverSuccess(ResponseVipLevel data);
}
