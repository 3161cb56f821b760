/*
 * Callbacks through which the presenter delivers a page of information items, the category list,
 * or a category failure, on top of the load-state and toast methods inherited from BaseLViewI.
 */
package com.code.clkj.datausermember.activity.comMessage.information;

import com.code.clkj.datausermember.base.BaseLViewI;
import com.code.clkj.datausermember.response.ResponseIndexzixun;
import com.code.clkj.datausermember.response.ResponseZixun;

public interface ViewInformationFragement1I extends BaseLViewI {

    void getSysInformationListSucess(ResponseIndexzixun data);

    void getSysTypeListSucess(ResponseZixun data);

    void getSysTypeListFail();

}
