/*
 * View contract for the about-us screen: the base view methods plus a callback that receives the
 * loaded data.
 */
package com.code.clkj.datausermember.activity.comAboutUs;

import com.code.clkj.datausermember.response.ResponseAboutUs;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

public interface ViewActAboutUsI extends TempViewI {

    /**
     * 获取关于我们成功
     * */
    void aboutUsSucess(ResponseAboutUs data);

}
