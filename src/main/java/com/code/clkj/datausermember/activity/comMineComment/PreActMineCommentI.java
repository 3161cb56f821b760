/*
 * Presenter contract that loads one page of a user's comments.
 */
package com.code.clkj.datausermember.activity.comMineComment;

public interface PreActMineCommentI {
    void comment(String useId, int page, int pageSize);
}
