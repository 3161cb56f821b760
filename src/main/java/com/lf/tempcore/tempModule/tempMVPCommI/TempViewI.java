package com.lf.tempcore.tempModule.tempMVPCommI;

/**
 * MVP 中 View 层的公共接口
 */
public interface TempViewI {
    void setTitle(String title);

    void showPro();

    void dismissPro();

    void toast(String msg);
}
