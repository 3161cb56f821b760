/*
 * Screen callbacks: a ResponseOrderYue result, plus progress and toast controls.
 */
package com.code.clkj.datausermember.activity.comPay;

import com.code.clkj.datausermember.response.ResponseOrderYue;

public interface ViewActPayI {
    public void ViewActPayISucess(ResponseOrderYue re);

    public void showPro();

    public void toast(String s);

    public void dismissPro();
}
