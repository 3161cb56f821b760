/*
 * String keys for channel code, selected and unselected channel JSON and a video-list flag, plus
 * PAGE_SIZE of 10.
 */
package com.code.clkj.datausermember.base;

/**
 * 配置常量
 */
public class Constant {
    public static final String CHANNEL_CODE="channelCode";
    public static final String SELECTED_CHANNEL_JSON ="selectedChannelJson";
    public  static final String UNSELECTED_CHANNEL_JSON ="unselectChannelJson";
    public  static final String IS_VIDEO_LIST ="isVideoList";
    public static final int PAGE_SIZE = 10;
}
