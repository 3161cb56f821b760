/*
 * Presenter contract for the about-us screen: aboutUs starts loading its data.
 */
package com.code.clkj.datausermember.activity.comAboutUs;

public interface PreActAboutUsI {

    /**
     * 获取关于我们
     * */
    void aboutUs();
}
