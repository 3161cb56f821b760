package com.lf.tempcore.tempActivity;

/**
 * 首页的 Activity 基类：与 TempActivity 相同，但 AppManager.finishAllActivity1() 不关闭它，
 * 其他界面关闭后回到首页。
 */
public abstract class TempActivityMian extends TempActivity {
}
