/*
 * Central list of server addresses the app builds requests and web pages from, plus helpers that
 * turn a stored file name into an image download URL. Most constants concatenate BASE_URL with a
 * path, so changing BASE_URL moves them together.
 */
package com.code.clkj.datausermember.config;

import android.text.TextUtils;

public class BaseUriConfig {

    /**
     * 正式环境
     */

    public static final String BASE_URL = "http://203.0.113.10/";
    /**
     * Constants ending in "=" expect an id appended by the caller, for example AD_DETAIL + id.
     */
    public static final String AD_DETAIL = BASE_URL + "app/public/mall/queryAdvertismentDetails.do?id=";
    public static final String USER_AGRESSMENT = BASE_URL + "userAgreement.html";
    public static final String INFORMATION_DETAIL = BASE_URL + "app/public/sysinformMessage/getSysInformationDetail.do?sinfId=";
    public static final String VIP_LEVEL = BASE_URL + "app/public/user/getMemberLevelDetail.do?mlevId=";
    public static final String MESSAGE_DETAIL = BASE_URL + "app/public/sysinformMessage/getMallMessageDetail.do?mmmeId=";
    public static final String WEBVIEW_GOOD_DETAIL = BASE_URL + "app/public/imageText/getImageTextDetils.do?imgId=";
    public static final String GOODSDETAILS =BASE_URL +"app/public/mall/queryMallStoreDetailWeb.do?mstoId=";
    public static final String GOODSGONG =BASE_URL +"app/public/mall/supplierPortal.do";
    public static final String GOODSFROM =BASE_URL +"app/public/mall/showTraceSources.do?goodId=";
    public static final String BASE_IMG_URL = BASE_URL + "common/file/download.do?storeFileName=";
    public static final String BASE_VIDEO_URL = BASE_URL + "common/file/downloadVideo.do?storeFileName=";
    /**
     * Ends with "?", so the caller appends the whole query string.
     */
    public static final String MESSAGE_CENTER = BASE_URL + "app/private/mall/queryMallMessageDetail.do?";
    public static final String APP_DOWNLOAD = BASE_URL + "portal/appDownload.do";
    public static final String ACTIVITY_DISC_MORE = BASE_URL + "app/public/activity/toMallMoreActivityDetail.do?mmacId=";
    public static final String ACTIVITY_DISC_JIANGPIN = BASE_URL + "app/public/CommentPerson/queryMessageDetils.do?mmId=";
    public static final String ACTIVITY_DISC_IMAGVIE = BASE_URL + "app/public/Organization/getOrgDetils.do?orgId=";
    public static final String ACTIVITY_DISC_CANKAO = BASE_URL + "app/public/PersCenter/queryPersonDetils.do?museId=";
    public static final String  PLARMINFO = BASE_URL + "app/public/mall/queryProject.do";
    public static final String CARSDETAILS =BASE_URL +"app/public/mall/getGoodsDetailWeb.do?mgooId=";
    /**
     * These two use their own host and path prefix instead of BASE_URL, so changing BASE_URL does
     * not move them.
     */
    public static final String ACTIVITY_DISC_ADAPTER = "http://203.0.113.20:443/shop/" + "app/public/mall/toAppActivityDiscAdapter.do?museId=";
    public static final String ACTIVITY_DISC_ZAJINDAN = "http://203.0.113.20:443/shop/" + "app/public/mall/toAppActivityEggAdapter.do?museId=";



    /**
     * 拼接图片地址
     */
    public static String makeImageUrl(String name) {
        // Null or empty names give "" rather than a URL that points at no file.
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (name.startsWith("http://") || name.startsWith("https://")) {
            return name;
        }
        // A bare name such as "a.jpg" becomes BASE_IMG_URL + "a.jpg".
        return BASE_IMG_URL + name;
    }

    /**
     * Unlike the one-argument version, this one does not check for absolute addresses, so any
     * non-empty name is prefixed.
     */
    public static String makeImageUrl(String name, int width, int height) {
        if (TextUtils.isEmpty(name))
            return "";
        // A zero or negative size drops both size parameters, for example ("a.jpg", 0, 100) gives
        // BASE_IMG_URL + "a.jpg".
        if (width <= 0 || height <= 0)
            return BASE_IMG_URL + name;
        // BASE_IMG_URL already ends in a query, so the sizes are joined with "&": ("a.jpg", 200,
        // 100) gives "...a.jpg&imgwidth=200&imgheight=100".
        return BASE_IMG_URL + name + "&imgwidth=" + width + "&imgheight=" + height;
    }
}
