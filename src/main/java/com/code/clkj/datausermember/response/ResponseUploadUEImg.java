/*
 * Carries state and title strings directly on the response, with no nested result object.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 图片上传的返回（富文本编辑器上传接口的格式）：state 为 "SUCCESS" 时 title 是保存后的文件名
 */
public class ResponseUploadUEImg extends TempResponse {

    /**
     * Compare with "SUCCESS".equals(state), so a null state counts as not successful instead of
     * throwing.
     */
    private String state;
    private String title;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
