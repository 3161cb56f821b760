/*
 * View contract for the favourites list: it takes a fetched page, and BaseLViewI supplies the load
 * callbacks.
 */
package com.code.clkj.datausermember.activity.comMineColl;

import com.code.clkj.datausermember.base.BaseLViewI;
import com.code.clkj.datausermember.response.ResponseCollect;

public interface ViewActMineCollI extends BaseLViewI{

    /**
     * Receives a page whose flag was 1; the caller then calls onLoadDataSuccess.
     */
    void actMineCollISucess(ResponseCollect bean);

    @Override
    void onLoadDataSuccess();
}
