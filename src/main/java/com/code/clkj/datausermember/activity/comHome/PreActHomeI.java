/*
 * Home-screen requests: a position lookup by id and coordinates, and a list lookup by type.
 */
package com.code.clkj.datausermember.activity.comHome;

/**
 * Function:主页 P先关接口
 */
public interface PreActHomeI {

	void wiremanPosition(String mftyId,Double latitude,Double longitude);
	void list(String mftyType);

}
