/*
 * Presenter contract for requesting one page of a user's favourites.
 */
package com.code.clkj.datausermember.activity.comMineColl;

public interface PreActMineCollI {


    void collect(String sueId,int curr,int psize);


}
