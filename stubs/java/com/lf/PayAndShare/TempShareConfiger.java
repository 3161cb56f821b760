package com.lf.PayAndShare;

/**
 * Stand-in for the maker's PayAndShare wrapper's TempShareConfiger (registers WeChat/QQ keys with
 * the sign-in and share SDK, not rebuilt): there are no keys to set.
 */
public class TempShareConfiger {

    public void initConfig() {
    }
}
