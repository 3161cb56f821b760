/*
 * Callbacks the presenter uses for a successful comment page: the data first, then the signal that
 * loading finished.
 */
package com.code.clkj.datausermember.activity.comMineComment;

import com.code.clkj.datausermember.response.ResponseComment;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

public interface ViewActMineCommentI extends TempViewI {

    void actMineCommentSucess(ResponseComment data);

    void onLoadDataSuccess();
}
