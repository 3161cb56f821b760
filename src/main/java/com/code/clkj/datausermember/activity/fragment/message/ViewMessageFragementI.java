/*
 * View callbacks for the message list, adding delivery of a successful list response to the base
 * view.
 */
package com.code.clkj.datausermember.activity.fragment.message;

import com.code.clkj.datausermember.base.BaseLViewI;
import com.code.clkj.datausermember.response.ResponsetGetSysMessageList;

/**
 * 消息
 */

public interface ViewMessageFragementI extends BaseLViewI {
    void GetSysMessageListSucess(ResponsetGetSysMessageList data);
}
