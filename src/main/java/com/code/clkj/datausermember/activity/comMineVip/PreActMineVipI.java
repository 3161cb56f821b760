/*
 * Lets the membership screen request its remaining days, using credentials, and the level list.
 */
package com.code.clkj.datausermember.activity.comMineVip;

public interface PreActMineVipI {
    void vipDay(String sueid, String pawword);
    void  vipLevel();
}
