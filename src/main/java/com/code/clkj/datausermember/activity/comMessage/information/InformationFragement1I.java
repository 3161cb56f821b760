/*
 * Presenter contract: fetch one page of information items for a category id and key, and fetch the
 * category list.
 */
package com.code.clkj.datausermember.activity.comMessage.information;

public interface InformationFragement1I {

    //获取资讯列表
    void getSysInformationList(String sityId, String key, int pageNumber, int pageSize);

    //查询资讯的城市分类
    void getSysTypeList();

}
