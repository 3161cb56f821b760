/*
 * Declares the client's HTTP API as a Retrofit interface, one method per server endpoint, covering
 * accounts, orders, wallet, membership levels, payments, news, favourites, comments, messages and
 * uploads. Retrofit builds the implementation from the annotations: @Field values go into a
 * form-encoded body, @Query values into the URL, and @PartMap entries into a multipart body. Every
 * method returns an RxJava Observable, so nothing is sent until a subscriber attaches. Each
 * annotation carries its own full URL, host included. Every method whose path sits in the private
 * section sends both museId and musePwd with the request.
 */
package com.code.clkj.datausermember.action;

import com.code.clkj.datausermember.module.tempUpdate.ResponseShare;
import com.code.clkj.datausermember.module.tempUpdate.ResponseVersionUpdte;
import com.code.clkj.datausermember.response.ResponseAboutUs;
import com.code.clkj.datausermember.response.ResponseActMineDataQuery;
import com.code.clkj.datausermember.response.ResponseActMineDataUpdate;
import com.code.clkj.datausermember.response.ResponseAlipayInfo;
import com.code.clkj.datausermember.response.ResponseCollect;
import com.code.clkj.datausermember.response.ResponseComment;
import com.code.clkj.datausermember.response.ResponseDetermineOrder;
import com.code.clkj.datausermember.response.ResponseIfCollectByMuseId;
import com.code.clkj.datausermember.response.ResponseIndex;
import com.code.clkj.datausermember.response.ResponseIndexzixun;
import com.code.clkj.datausermember.response.ResponseInformationDetail;
import com.code.clkj.datausermember.response.ResponseList;
import com.code.clkj.datausermember.response.ResponseOrder;
import com.code.clkj.datausermember.response.ResponseOrderDengjie;
import com.code.clkj.datausermember.response.ResponseOrderWiremanPosition;
import com.code.clkj.datausermember.response.ResponseOrderYue;
import com.code.clkj.datausermember.response.ResponseOredetail;
import com.code.clkj.datausermember.response.ResponsePending;
import com.code.clkj.datausermember.response.ResponseTiXian;
import com.code.clkj.datausermember.response.ResponseUploadUEImg;
import com.code.clkj.datausermember.response.ResponseVipDay;
import com.code.clkj.datausermember.response.ResponseVipLevel;
import com.code.clkj.datausermember.response.ResponseWallet;
import com.code.clkj.datausermember.response.ResponseWexinPayInfo;
import com.code.clkj.datausermember.response.ResponseWiremanData;
import com.code.clkj.datausermember.response.ResponseWiremanPosition;
import com.code.clkj.datausermember.response.ResponseZixun;
import com.code.clkj.datausermember.response.ResponsefaultPrice;
import com.code.clkj.datausermember.response.ResponsereservationData;
import com.code.clkj.datausermember.response.ResponsesBaozhengjin;
import com.code.clkj.datausermember.response.ResponsetGetSysMessageList;
import com.code.clkj.datausermember.response.TempResp;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import retrofit.http.Query;

import rx.Observable;

/**
 * Holds no state; the methods are independent requests that share only the museId and musePwd
 * values callers pass in. Where a boxed Double or a String argument is null, Retrofit leaves that
 * key out of the request, while int paging arguments are always sent.
 */
public interface TempAction {

    /*    ************用户***************    */

    /*个人中心*/
    //获取用户信息
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/system/queryMemberInfoById.do")
    Observable<ResponseActMineDataQuery> queryMineData(@Field("museId") String museId);

    //修改用户信息
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/mall/updateMemberUser.do")
    Observable<ResponseActMineDataUpdate> updateMemberUser(@Field("museId") String museId,@Field("museUserName") String museUserName,@Field("museAddress") String museAddress,@Field("museImage") String museImage,@Field("museLng") String museLng,@Field("museLat") String museLat,@Field("museOrderFlag") String museOrderFlag,@Field("museCommunToken") String museCommunToken,@Field("museSex") String museSex,@Field("museBrithday") String museBrithday,@Field("museNickName") String museNickName);


    //第三方注册
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/mall/thirdpartyRegister.do")
    Observable<ResponseLoginInfo> qqAfterLogin(@Field("type") String type,@Field("userType") String userType,
                                                @Field("museAddress") String museAddress,
                                                @Field("museImage") String museImage,
                                                @Field("museQqName") String museQqName,
                                                @Field("museWechatName") String museWechatName,
                                                @Field("museSex") String museSex,
                                                @Field("museBrithday") String museBrithday,
                                                @Field("museNickName") String museNickName);


    /*关于我们*/
    @GET("http://203.0.113.10/app/public/electrician/getProject.do")
    Observable<ResponseAboutUs> aboutUs();


    /*首页接口*/

    @GET("http://203.0.113.10/app/private/electrician/index.do")
    Observable<ResponseIndex> index(@Query("type") String type,
                                    @Query("museId") String museId,
                                    @Query("musePwd") String musePwd,
                                    @Query("page") int page,
                                    @Query("pageSize")int pageSize);


    /*  订单  */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/user/orderWireman.do")
    Observable<ResponseOrderWiremanPosition> orderWiremanPosition(@Field("mftyId") String mftyId,
                                                                  @Field("lat") Double lat,@Field("lng") Double lng);

    /**
     * Takes the same three arguments as orderWiremanPosition but posts to a different path and
     * parses into ResponseWiremanPosition, so the two calls cannot be swapped without changing how
     * the reply is read.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/userApp/index.do")
    Observable<ResponseWiremanPosition> wiremanPosition(@Field("mftyId") String mftyId,
                                                        @Field("lat") Double lat,@Field("lng") Double lng);

    //订单详情
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/user/orderDetails.do")
    Observable<ResponseOredetail> orderDetails(@Field("mordId")String mordId);

    /**
     * Pages the order list through page and pageSize; the type field selects which orders come
     * back, and museId scopes them to one user.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/user/orderList.do")
    Observable<ResponseOrder>  orderList(@Field("type") String type,@Field("museId") String museId,@Field("page") int page,@Field("pageSize") int pageSize);


    //注册验证码
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/system/registerCode.do")
    Observable<TempResp> registerCode(@Field("phone") String phone, @Field("privateKey") String privateKey, @Field("type") String type, @Field("dataStr") String dataStr);

    //resetPasswordcode
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/account/sendForgetCode.do")
    Observable<TempResponse> forgetPwdCode(@Field("phone") String phone, @Field("type") String type, @Field("dataStr") String dataStr);

    //账号注册
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/system/appUserRegister.do")
    Observable<ResponseLoginInfo> appUserRegister(@Field("userName") String phone, @Field("code") String code, @Field("password") String password, @Field("museType") String museType,@Field("museMechType") String museMechType);

    //账号绑定
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/system/appUseBinding.do")
    Observable<ResponseLoginInfo> appUseBinding(@Field("phone") String phone, @Field("code") String code, @Field("museId") String museId, @Field("passWord") String passWord);

    /**
     * Needs only a phone number and returns the same TempResp type as registerCode, which
     * separately takes a privateKey field alongside the phone.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/account/privateKey.do")
    Observable<TempResp> privateKey(@Field("phone") String phone);

    //用户登录
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/mall/userLogin.do")
    Observable<ResponseLoginInfo> userLogin(@Field("museLoginName") String mobile, @Field("musePassword") String password, @Field("appType") String appType);

    /**
     * A parameterless GET whose reply is parsed as ResponseZixun, the same family of news types
     * used by the other sysinformMessage calls.
     */
    @GET("http://203.0.113.10/app/public/sysinformMessage/getSysTypeList.do")
    Observable<ResponseZixun> getSysTypeList();

        /**
         * Filters the fault-type list by mftyType; the position calls above take an mftyId from
         * the same mfty-prefixed family.
         */
        @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/faultType/list.do")
    Observable<ResponseList> list(@Field("mftyType") String mftyType);

    /**
     * A parameterless GET, so its result depends only on the server.
     */
    @GET("http://203.0.113.10/app/public/user/faultPrice.do")
    Observable<ResponsefaultPrice> faultPrice();

        /**
         * Pages a user's favourites list by museId, with page and pageSize always sent because
         * they are primitives.
         */
        @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/user/collectList.do")
    Observable<ResponseCollect> collect(@Field("museId") String museId,@Field("page") int page,@Field("pageSize") int pageSize);

    /**
     * Pages a user's comment list with the same museId, page and pageSize fields as collect, but
     * parses into ResponseComment.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/user/commentList.do")
    Observable<ResponseComment> comment(@Field("museId") String museId,@Field("page") int page,@Field("pageSize") int pageSize);

    /**
     * Loads one news item by sinfId, the same id that saveMemberCollection and IfCollectByMuseId
     * take.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/sysinformMessage/getSysInformationDetail.do")
    Observable<ResponseInformationDetail> getSysInformationDetail(@Field("sinfId") String sinfId);

    /**
     * As a GET, all four values travel in the URL query string; a null sityId or key is simply
     * omitted from it.
     */
    @GET("http://203.0.113.10/app/public/sysinformMessage/getSysInformationList.do")
    Observable<ResponseIndexzixun> getSysInformationList(@Query("sityId") String sityId, @Query("key") String key,@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * Sends the coordinates as Strings, unlike the position calls, which take Double; callers must
     * format lat and lng themselves.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/user/reservationData.do")
    Observable<ResponsereservationData> reservationData(@Field("museId") String museId, @Field("lat") String lat,@Field("lng") String lng);

    /**
     * Same three fields as reservationData, sent to a different path and parsed into
     * ResponseWiremanData.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/user/wiremanData.do")
    Observable<ResponseWiremanData> wiremanData(@Field("museId") String museId, @Field("lat") String lat, @Field("lng") String lng);

    /**
     * Pairs with forgetPwdCode, which also lives under the account section; this call carries the
     * code field together with the phone and the new password.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/account/doForget.do")
    Observable<TempResponse> resetPassword(@Field("phone") String phone,@Field("password") String password, @Field("code") String code);

    /**
     * All nine order fields, distance and expected time included, are sent as Strings, so
     * formatting is the caller's job. User and member ids are separate fields, mordUserId and
     * mordMemberId.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/user/createOrder.do")
    Observable<ResponseDetermineOrder> determineOrder(@Field("mordFualtType") String mordFualtType, @Field("mordUserId") String mordUserId,
                                                      @Field("mordMemberId") String mordMemberId, @Field("expectTime") String expectTime,
                                                      @Field("mordRemark") String mordRemark, @Field("mordServeAddress") String mordServeAddress,
                                                      @Field("mordType") String mordType, @Field("mordDetaileAddress") String mordDetaileAddress,
                                                      @Field("mordDistance") String mordDistance
    );

    /**
     * Fetches the balance for museId alone; the detailed history is paged separately by burseList
     * below.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/user/burse.do")
    Observable<ResponseOrderYue> burse(@Field("museId") String museId);
    //明细
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/user/burseList.do")
    Observable<ResponseWallet> burseList(@Field("museId") String museId, @Field("page") int page, @Field("pageSize") int pageSize);

    //提现
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/private/electrician/saveWithdrawals.do")
    Observable<ResponseTiXian> Tixian(@Field("museId") String museId,@Field("musePwd") String musePwd,
                                      @Field("museOnlineTag") String museOnlineTag,
                                      @Field("mwapPrice") String mwapPrice ,
                                      @Field("mwapAccountName") String mwapAccountName ,
                                      @Field("mwapAccountNumber") String mwapAccountNumber,
                                      @Field("mwapOpenBank") String mwapOpenBank
                                      );
    /**
     * Creates an order for a membership level, sending the chosen level id and its price as
     * Strings together with the user's credentials.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/private/user/createMemberLevelOrder.do")
    Observable<ResponseOrderDengjie> createMemberLevelOrder(@Field("museId")String museId,@Field("musePwd") String musePwd, @Field("mlorLevelId") String mlorLevelId, @Field("mlorPrice") String mlorPrice);

    /**
     * Sends only the credentials; the reply type is ResponseVipDay.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/private/user/getMemberLevelById.do")
    Observable<ResponseVipDay> vipDay(@Field("museId")String museId,@Field("musePwd") String musePwd);


    /**
     * A public, parameterless GET that returns the level list.
     */
    @GET("http://203.0.113.10/app/public/user/getMemberLevel.do")
    Observable<ResponseVipLevel> vipLevel();


    /**
     * Each map entry becomes one multipart part named by its key, with the RequestBody as content;
     * the caller builds both names and bodies.
     */
    @Multipart
    @POST("http://203.0.113.10/common/file/uploadUEImg.do")
    Observable<ResponseUploadUEImg> uploadUEImg(@PartMap Map<String, RequestBody> file);

    /**
     * Posts payment, tradeNo, payTime and outTradeNo with the credentials to the mall section's
     * payOrder path.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/private/mall/payOrder.do")
    Observable<TempResponse> payOrder(@Field("museId")String museId, @Field("musePwd")String musePwd,
                                      @Field("payment")String payment,
                                      @Field("tradeNo")String tradeNo,
                                      @Field("payTime")String payTime,
                                      @Field("outTradeNo") String outTradeNo);

    /**
     * Same six fields as payOrder, but sent to the user section's payOrder path, so the choice of
     * method decides which server handler receives them.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/private/user/payOrder.do")
    Observable<TempResponse> memberpayOrder(@Field("museId")String museId, @Field("musePwd")String musePwd,
                                      @Field("payment")String payment,
                                      @Field("tradeNo")String tradeNo,
                                      @Field("payTime")String payTime,
                                      @Field("outTradeNo") String outTradeNo);

    /**
     * Identifies the order by mordId and sends the user's credentials with it; the reply is the
     * generic TempResponse.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/private/user/updateOrder.do")
    Observable<TempResponse> updateOrder(@Field("museId") String museId,@Field("musePwd") String musePwd,@Field("mordId") String mordId);

    /**
     * Because this is a GET, museId and musePwd are placed in the URL query string rather than in
     * a body.
     */
    @GET("http://203.0.113.10/app/private/mall/getAlipayInfo.do")
    Observable<ResponseAlipayInfo> getAlipayInfo(@Query("museId") String museId, @Query("musePwd") String musePwd);

    /**
     * Like getAlipayInfo, with an extra type value, all sent in the query string.
     */
    @GET("http://203.0.113.10/app/private/mall/getWxpayInfo.do")
    Observable<ResponseWexinPayInfo> getWxpayInfo(@Query("museId") String museId, @Query("musePwd") String musePwd, @Query("type") String type);

    /**
     * Points at a different host and port and fixes its only parameter inside the URL itself, so
     * the method takes no arguments.
     */
    @GET("http://203.0.113.20:8080/emptyProject/getServiceFileInfo.do?name=dadadiangong")
    Observable<TempResponse> getServiceFileInfo();

    /**
     * The reply is parsed as ResponseVersionUpdte; type and appType are sent as form fields.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/electrician/getClientprojectconfig.do")
    Observable<ResponseVersionUpdte> getClientprojectconfig(@Field("type") String type, @Field("appType") String appType);


    /**
     * The page-size key here is written entirely in lower case, unlike pageSize elsewhere, and the
     * key is sent exactly as written.
     */
    @GET("http://203.0.113.10/app/public/Photo/getPhotosById.do")
    Observable<ResponsePending> getPhotosById(@Query("photoId") String photoId, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * Posts the user's credentials together with a news item's sinfId.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/private/sysinformMessage/getSysInfoCollectByMuseId.do")
    Observable<ResponseIfCollectByMuseId> IfCollectByMuseId(@Field("museId") String museId, @Field("sinfId") String sinfId, @Field("musePwd") String musePwd);

    /**
     * Mixes encodings: mfeeType is added to the URL query string, while the other three values go
     * in the form body.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/user/saveFeedBack.do")
    Observable<TempResponse> saveFeedBack(@Field("mfeeUserId") String mfeeUserId,
                                          @Field("mfeeContent") String mfeeContent, @Field("mfeeContactType") String mfeeContactType, @Query("mfeeType") String mfeeType);


    /**
     * Saves a favourite by the news item's sinfId.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/private/sysinformMessage/saveMemberCollection.do")
    Observable<TempResponse> saveMemberCollection(@Field("museId") String museId, @Field("musePwd") String musePwd,
                                          @Field("sinfId") String sinfId);

    /**
     * Deletes by mcolId rather than sinfId, so the caller needs the favourite record's own id, not
     * the news item's.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/private/sysinformMessage/deleteMemberCollection.do")
    Observable<TempResponse> deleteMemberCollection(@Field("museId") String museId, @Field("musePwd") String musePwd,
                                                  @Field("mcolId") String mcolId);

    /**
     * Sends the comment text, image and level as plain Strings alongside the order id mocoOrderId
     * and the credentials.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/private/user/saveMallOrderComment.do")
    Observable<TempResponse> saveMallOrderComment(@Field("museId") String museId,@Field("musePwd") String musePwd,
                                                   @Field("mocoOrderId")  String mocoOrderId,
                                                  @Field("mocoCommentContent") String mocoCommentContent,
                                                  @Field("mocoImage") String mocoImage,
                                                  @Field("mocoLevel") String mocoLevel);

    /**
     * The list call and getSysMessageDetail below both parse into ResponsetGetSysMessageList.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/private/sysinformMessage/getMallMessagePage.do")
    Observable<ResponsetGetSysMessageList> getSysMessageList(@Field("museId") String museId, @Field("musePwd") String musePwd,
                                                            @Field("type") String type);

    /**
     * A public call keyed only by mmmeId, with no credentials sent.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/sysinformMessage/getMallMessageDetail.do")
    Observable<ResponsetGetSysMessageList> getSysMessageDetail(@Field("mmmeId") String mmmeId);

    /**
     * Sends price and type as Strings along with the credentials; the reply is parsed as
     * ResponsesBaozhengjin.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/private/mall/saveMallOrder.do")
    Observable<ResponsesBaozhengjin> saveMallOrder(@Field("museId") String museId, @Field("musePwd") String musePwd,
                                                  @Field("meorPrice") String meorPrice,
                                                  @Field("meorType") String meorType);

    /**
     * Selects the share content by a single type field; the reply is parsed as ResponseShare.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10/app/public/sysinformMessage/getShare.do")
    Observable<ResponseShare> getShare(@Field("type") String type);

}
