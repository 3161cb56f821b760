/*
 * View callbacks: adds requestDataSuccess to BaseLViewI, which supplies the onLoadDataSuccess and
 * onLoadDataError calls used by PreTempImpl.
 */
package com.code.clkj.datausermember.temp;

import com.code.clkj.datausermember.base.BaseLViewI;

public interface ViewTempI extends BaseLViewI {

	void requestDataSuccess();
}
