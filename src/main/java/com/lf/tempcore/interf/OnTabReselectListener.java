/*
 * Lets a host react when the tab that is already selected is tapped again.
 */
package com.lf.tempcore.interf;

/**
 * 重复点击当前 tab
 */
public interface OnTabReselectListener {
    void onTabReselect();
}
