/*
 * Operations for the member profile screen: load a user's data by id, and save edited profile
 * fields. Every value, including coordinates, sex and birthday, is passed as a string.
 */
package com.code.clkj.datausermember.activity.comMineData;

/**
 * 我的资料：查询与修改
 */
public interface PreActMinDataI {

    void queryMineData(String museId);

    void updateMemberUser(String museId,
                          String museUserName,
                          String museAddress,
                          String museImage,
                          String museLng,
                          String museLat,
                          String museOrderFlag,
                          String museCommunToken,
                          String museSex,
                          String museBrithday,
                          String museNickName);
}
