/*
 * Calls the booking screen makes on its presenter: load the electrician profile near a point, load
 * the bond amount, and submit an order.
 */
package com.code.clkj.datausermember.activity.comDetermined;

public interface PreActDeterminedI {
    void reservationData(String museId, String lat, String lng);

    void faultPrice();

    void determineOrder(String mordFualtType, String mordUserId, String mordMemberId, String mordExpectTime,
                        String mordRemark, String mordServeAddress, String mordType, String mordDetaileAddress, String mordDistance);

}
