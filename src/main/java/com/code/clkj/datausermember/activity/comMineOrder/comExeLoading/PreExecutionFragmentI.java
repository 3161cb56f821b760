package com.code.clkj.datausermember.activity.comMineOrder.comExeLoading;

/**
 * Presenter contract: loads one page of the orders of a given type for a user id.
 */
public interface PreExecutionFragmentI {
    void orderList(String type,String museId,int page,int pageSize);
}
