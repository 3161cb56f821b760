/*
 * Holds the ViewActPayI passed at construction as the target for PreActPayI calls.
 */
package com.code.clkj.datausermember.activity.comPay;

public class PreActPayImpl implements PreActPayI {
    private ViewActPayI mViewI;

    public PreActPayImpl(ViewActPayI mViewI) {
        this.mViewI = mViewI;
    }

    @Override
    public void burse(String usaer_id) {

    }
}
