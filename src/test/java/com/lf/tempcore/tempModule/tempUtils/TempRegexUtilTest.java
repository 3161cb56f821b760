/*
 * Checks checkMobile with a valid 11-digit number starting with 1. It is then tried one digit
 * short, one digit long, with a leading 2, with a letter, with a leading space, and with null.
 */
package com.lf.tempcore.tempModule.tempUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TempRegexUtilTest {

    @Test
    public void mobileIsElevenDigitsStartingWithOne() {
        TempRegexUtil util = new TempRegexUtil();
        assertTrue(util.checkMobile("13800138000"));
        assertFalse(util.checkMobile("1380013800"));
        assertFalse(util.checkMobile("138001380001"));
        assertFalse(util.checkMobile("23800138000"));
        assertFalse(util.checkMobile("1380013800a"));
        assertFalse(util.checkMobile(" 13800138000"));
        // null gives false rather than throwing.
        assertFalse(util.checkMobile(null));
    }
}
