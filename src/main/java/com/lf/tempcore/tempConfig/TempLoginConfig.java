/*
 * Persists login, user, WeChat, location and push-alias values in one private SharedPreferences
 * file through static save and get pairs. Every call resolves the file through
 * TempApplication.getInstance, so nothing here may run before the Application's onCreate. Writes
 * use apply, so a value is readable from memory at once while the disk write finishes later. Some
 * keys are written by more than one method, as noted below, and the last writer wins.
 */
package com.lf.tempcore.tempConfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

/**
 * 登录信息等本地保存（SharedPreferences）。字符串的读取方法不返回 null，没有值时返回 ""。
 */
public class TempLoginConfig {
    private static final String SP_NAME = "temp_login_config";

    private static final String KEY_LOGIN_STATE = "login_state";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_SUEID = "sueid";                // 用户 id（museId）
    private static final String KEY_ONLINE_KEY = "online_key";
    private static final String KEY_BIRTHDAY = "birthday";
    private static final String KEY_JIGUANG = "jiguang";            // 极光别名
    private static final String KEY_USER_NAME = "user_name";        // 登录/注册的手机号
    private static final String KEY_LOGS = "logs";
    private static final String KEY_USERID = "userid";              // musePayUserId
    private static final String KEY_WX_NICK = "wx_nick";
    private static final String KEY_WX_IMAGE = "wx_image";
    private static final String KEY_WX_OPENID = "wx_openid";
    private static final String KEY_IS_WX_LOGIN = "is_wx_login";
    private static final String KEY_PAY_WEIXIN = "pay_weixin";
    private static final String KEY_LOCATION_ADRESS = "location_adress";   // 最近一次定位的区
    private static final String KEY_LOCATION_LAT = "location_lat";         // 最近一次定位
    private static final String KEY_LOCATION_LNG = "location_lng";
    private static final String KEY_LAT = "lat";                           // 选择的位置
    private static final String KEY_LON = "lon";
    private static final String KEY_ADRESS = "adress";
    private static final String KEY_XIANGXIE = "xiangxie";
    private static final String KEY_JPUSH_ALIAS = "jpush_alias";
    private static final String KEY_JPUSH_ALIAS_OK = "jpush_alias_ok";

    /**
     * Looked up on every call rather than kept in a field; the platform keeps one
     * SharedPreferences instance per file name in a process, so repeated calls return the same
     * object.
     */
    private static SharedPreferences sp() {
        return TempApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Passing null removes the key, after which getString returns the empty default.
     */
    private static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * Missing keys read as "", never null, so callers test with isEmpty rather than against null.
     */
    private static String getString(String key) {
        return sp().getString(key, "");
    }

    /**
     * 保存登录返回的用户 id、在线标识和生日；不改变登录状态
     */
    public static void sf_saveLoginInfo(ResponseLoginInfo info) {
        // info.getResult() must not be null. The three keys go into one editor and are applied
        // together. KEY_SUEID is the same key sf_saveSueid writes, so whichever runs later wins.
        // Login state is left alone, so a caller that wants the user marked logged in must also
        // call sf_saveLoginState(true).
        ResponseLoginInfo.ResultEntity result = info.getResult();
        sp().edit()
                .putString(KEY_SUEID, result.getMuseId())
                .putString(KEY_ONLINE_KEY, result.getMuseOnlineTag())
                .putString(KEY_BIRTHDAY, result.getMuseBrithday())
                .apply();
    }

    public static void sf_saveLoginState(boolean state) {
        sp().edit().putBoolean(KEY_LOGIN_STATE, state).apply();
    }

    /**
     * Reads false when nothing has been saved, such as on first launch or after app data is
     * cleared.
     */
    public static boolean sf_getLoginState() {
        return sp().getBoolean(KEY_LOGIN_STATE, false);
    }

    public static void sf_savePassword(String password) {
        putString(KEY_PASSWORD, password);
    }

    public static String sf_getPassWord() {
        return getString(KEY_PASSWORD);
    }

    public static void sf_saveSueid(String sueid) {
        putString(KEY_SUEID, sueid);
    }

    public static String sf_getSueid() {
        return getString(KEY_SUEID);
    }

    public static String sf_getOnLineKey() {
        return getString(KEY_ONLINE_KEY);
    }

    public static String sf_getBirthday() {
        return getString(KEY_BIRTHDAY);
    }

    /**
     * Stores under KEY_JIGUANG, a different key from the one setJpshAlias writes, so the two
     * aliases are kept independently.
     */
    public static void sf_saveJiguang(String alias) {
        putString(KEY_JIGUANG, alias);
    }

    public static String sf_getJiguang() {
        return getString(KEY_JIGUANG);
    }

    /**
     * 登录的手机号，sf_getUserName 读取
     */
    public static void sf_savePhone(String phone) {
        // Writes the same key as sf_saveUserName; the most recent of the two calls decides what
        // sf_getUserName returns.
        putString(KEY_USER_NAME, phone);
    }

    /**
     * 注册的手机号，sf_getUserName 读取
     */
    public static void sf_saveUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public static String sf_getUserName() {
        return getString(KEY_USER_NAME);
    }

    public static void sf_saveLogs(String logs) {
        putString(KEY_LOGS, logs);
    }

    public static String sf_getLogs() {
        return getString(KEY_LOGS);
    }

    public static void sf_saveUserid(String userid) {
        putString(KEY_USERID, userid);
    }

    public static void sf_saveWXUser(String nickName, String image, String openid) {
        sp().edit()
                .putString(KEY_WX_NICK, nickName)
                .putString(KEY_WX_IMAGE, image)
                .putString(KEY_WX_OPENID, openid)
                .apply();
    }

    public static void sf_saveIsWXLogin(boolean isWXLogin) {
        sp().edit().putBoolean(KEY_IS_WX_LOGIN, isWXLogin).apply();
    }

    public static void sf_savePayWeixin(String payWeixin) {
        putString(KEY_PAY_WEIXIN, payWeixin);
    }

    public static String sf_getPayWeixin() {
        return getString(KEY_PAY_WEIXIN);
    }

    public static void sf_saveLocation_lat_lngadress(String adress) {
        putString(KEY_LOCATION_ADRESS, adress);
    }

    /**
     * @param latLng {纬度, 经度}
     */
    public static void sf_saveLocation_lat_lng(String[] latLng) {
        // latLng needs at least two elements, index 0 latitude and index 1 longitude. These keys
        // are separate from the chosen position under KEY_LAT and KEY_LON, so sf_getLat and
        // sf_getLon do not see values saved here.
        sp().edit()
                .putString(KEY_LOCATION_LAT, latLng[0])
                .putString(KEY_LOCATION_LNG, latLng[1])
                .apply();
    }

    public static void sf_saveLat(String lat) {
        putString(KEY_LAT, lat);
    }

    public static String sf_getLat() {
        return getString(KEY_LAT);
    }

    public static void sf_saveLon(String lon) {
        putString(KEY_LON, lon);
    }

    public static String sf_getLon() {
        return getString(KEY_LON);
    }

    public static void sf_saveAdress(String adress) {
        putString(KEY_ADRESS, adress);
    }

    public static String sf_getAdress() {
        return getString(KEY_ADRESS);
    }

    public static void sf_savesf_getXiangxie(String xiangxie) {
        putString(KEY_XIANGXIE, xiangxie);
    }

    public static String sf_getXiangxie() {
        return getString(KEY_XIANGXIE);
    }

    /**
     * 极光别名及其设置结果
     */
    public static void setJpshAlias(String alias, boolean success) {
        // Alias and result are applied in one edit, so a reader never sees a new alias paired with
        // an old result.
        sp().edit()
                .putString(KEY_JPUSH_ALIAS, alias)
                .putBoolean(KEY_JPUSH_ALIAS_OK, success)
                .apply();
    }
}
