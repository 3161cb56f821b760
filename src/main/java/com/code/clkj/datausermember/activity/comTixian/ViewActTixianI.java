/*
 * Callbacks the withdrawal presenter uses: success, loading dialog show and hide, and message
 * toasts.
 */
package com.code.clkj.datausermember.activity.comTixian;

import com.code.clkj.datausermember.response.ResponseTiXian;

public interface ViewActTixianI {
    void tiXianSucess(ResponseTiXian data);

    void showPro();

    void dismissPro();

    void toast(String message);

}
