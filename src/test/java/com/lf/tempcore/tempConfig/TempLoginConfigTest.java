/*
 * Round-trips values through TempLoginConfig's static save and get methods under Robolectric with
 * TempApplication. It covers a parsed login response, the two ways the user name gets set, and the
 * values read back for keys never saved.
 */
package com.lf.tempcore.tempConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Values saved under one name are read back by the getter the app calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TempApplication.class)
public class TempLoginConfigTest {

    @Test
    public void loginInfoFillsUserIdAndOnlineKey_butNotLoginState() {
        ResponseLoginInfo info = new Gson().fromJson(
                "{\"flag\":1,\"msg\":\"注册成功\",\"result\":{\"museId\":\"17\",\"logs\":\"1\",\"musePayUserId\":\"900\",\"museOnlineTag\":\"k-17\"}}",
                ResponseLoginInfo.class);

        // Saving the parsed result fills the user id from museId and the online key from
        // museOnlineTag. The login state still reads false afterwards.
        TempLoginConfig.sf_saveLoginInfo(info);

        assertEquals("17", TempLoginConfig.sf_getSueid());
        assertEquals("k-17", TempLoginConfig.sf_getOnLineKey());
        assertFalse(TempLoginConfig.sf_getLoginState());
    }

    @Test
    public void phoneFromLoginOrRegisterPrefillsUserName() {
        TempLoginConfig.sf_savePhone("13800138000");
        assertEquals("13800138000", TempLoginConfig.sf_getUserName());

        // sf_getUserName returns whichever of the phone or user name was saved last.
        TempLoginConfig.sf_saveUserName("13900139000");
        assertEquals("13900139000", TempLoginConfig.sf_getUserName());
    }

    @Test
    public void unsavedStringsReadAsEmptyNotNull() {
        // ActDetermined and ActPay call equals() on these without a null check
        assertEquals("", TempLoginConfig.sf_getLogs());
        assertEquals("", TempLoginConfig.sf_getPayWeixin());
    }
}
