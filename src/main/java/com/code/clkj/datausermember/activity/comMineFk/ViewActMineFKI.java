/*
 * View contract for the feedback screen: the shared view callbacks plus a success hook that
 * receives the server response.
 */
package com.code.clkj.datausermember.activity.comMineFk;

import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActMineFKI extends TempViewI {
    void saveFeedBackSucess(TempResponse data);
}
