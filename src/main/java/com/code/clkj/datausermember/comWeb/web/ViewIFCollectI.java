/*
 * Callbacks a screen implements to receive collection results: progress show and hide, a toast for
 * failures, and one success method per request.
 */
package com.code.clkj.datausermember.comWeb.web;

import com.code.clkj.datausermember.response.ResponseIfCollectByMuseId;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewIFCollectI {
    public void dismissPro();
    public void showPro();
    public void toast(String toast);
    public void IfCollectByMuseIdSuccess(ResponseIfCollectByMuseId res);

    public void saveMemberCollectionSuccess(TempResponse res);

    public void deleteMemberCollectionSuccess(TempResponse res);
}
