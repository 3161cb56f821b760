/*
 * Presenter contract for loading the account data of one user id.
 */
package com.code.clkj.datausermember.activity.comMine;

public interface PreActMinI {

    public void queryMineData(String museId);
}
