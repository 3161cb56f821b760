/*
 * Declares the three member-collection requests a presenter can start: check, save and delete.
 */
package com.code.clkj.datausermember.comWeb.web;

public interface PreIFCollectI {
    public void IfCollectByMuseId(String museId, String sinfId, String musePwd);
    public void saveMemberCollection(String museId, String musePwd, String sinfId);

    public void deleteMemberCollection(String museId, String musePwd, String mcolId);
}
