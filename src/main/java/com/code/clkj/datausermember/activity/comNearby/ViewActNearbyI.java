/*
 * Callbacks the nearby presenter uses to hand successful responses to the screen, on top of the
 * progress, dismiss and toast methods inherited from TempViewI.
 */
package com.code.clkj.datausermember.activity.comNearby;

import com.code.clkj.datausermember.response.ResponseOrderWiremanPosition;
import com.code.clkj.datausermember.response.ResponseWiremanData;
import com.code.clkj.datausermember.response.ResponsereservationData;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

public interface ViewActNearbyI extends TempViewI {

    void orderWiremanPositionSucess(ResponseOrderWiremanPosition data);

    void wiremanDataSucess(ResponseWiremanData data);

    void reservationDataSucess(ResponsereservationData data);
}
