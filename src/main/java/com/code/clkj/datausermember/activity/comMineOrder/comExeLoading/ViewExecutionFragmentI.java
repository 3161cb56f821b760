/*
 * View contract for the order list: the shared load callbacks, plus delivery of one loaded page.
 */
package com.code.clkj.datausermember.activity.comMineOrder.comExeLoading;

import com.code.clkj.datausermember.base.BaseLViewI;
import com.code.clkj.datausermember.response.ResponseOrder;

public interface ViewExecutionFragmentI extends BaseLViewI {
    void orderListSuccess(ResponseOrder data);
}
