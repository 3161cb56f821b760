package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 提现；只用到 flag 和 msg
 */
public class ResponseTiXian extends TempResponse {

}
