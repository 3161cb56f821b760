/*
 * Shows one order and lets the user act on it from the bottom button. The order id and a first
 * status code come from the intent. setStatus turns a status code into the status label, the time
 * caption and the button state. detail fetches the order from the remote API, fills the views,
 * replaces status with the server's value and reruns setStatus. detail runs from findViews, on
 * every onRestart and on each fix from the location client, which starts in setContentView,
 * repeats every 60 seconds and is destroyed in onDestroy.
 */
package com.code.clkj.datausermember.activity.comOrder;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.activity.comComment.ActComment;
import com.code.clkj.datausermember.activity.comDetermined.AMapUtil;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseOredetail;
import com.code.clkj.datausermember.widget.RatingBar;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.WeiboDialogUtils;
import com.lf.tempcore.tempResponse.TempResponse;
import com.rey.material.widget.Button;

public class ActOrderDetail extends BaseActivity{

 @Bind(R.id.star)
 protected RatingBar mRatingBar;//评分
 @Bind(R.id.main_person)
 ImageView main_person;
 @Bind(R.id.oreder_face)
 SimpleDraweeView oreder_face;
 @Bind(R.id.act_order_detail_status_text)
 TextView act_order_detail_status_text;//状态
 @Bind(R.id.act_order_detail_time_tv)
 TextView act_order_detail_time_tv;//预计时间
 @Bind(R.id.act_order_detail_time_text)
 TextView act_order_detail_time_text;
 @Bind(R.id.act_order_detail_btn)
 Button act_order_detail_btn;//按钮
 @Bind(R.id.fenshu)
 TextView fenshu;//评分
 @Bind(R.id.totalnumber)
 TextView totalnumber;
 @Bind(R.id.back)
 ImageView back;
 @Bind(R.id.juli)
 TextView juli;
 @Bind(R.id.dizhi)
 TextView dizhi;
 @Bind(R.id.xiaobao)
 TextView xiaobao;
 @Bind(R.id.call)
 TextView call;
 @Bind(R.id.type_tv)
 TextView type_tv;
 @Bind(R.id.beizhu)
 TextView beizhu;
 @Bind(R.id.time)
 TextView time;
 @Bind(R.id.muber)
 TextView muber;
 @Bind(R.id.call_phone)
 ImageView call_phone;
 @Bind(R.id.diangong_name)
 TextView diangong_name;

 /**
  * Only Quxiao creates this dialog. The detail callbacks and the Quxiao callbacks only close it,
  * and only when it is non-null.
  */
 private Dialog mWeiboDialog;
 /**
  * Non-null only between initLocation and destroyLocation. Because destroyLocation checks for null
  * first, a second call does nothing.
  */
 private AMapLocationClient locationClient = null;
 private AMapLocationClientOption locationOption = null;
 @Override
 protected void setContentView(Bundle savedInstanceState) {
 setContentView(R.layout.act_orderdetail_layout);

  // The rating bar only displays the server score that detail sets, so touches on it are disabled.
  mRatingBar.setClickable(false);
  // getStringExtra returns null when the extra is absent, and that null replaces the ""
  // initializer of mordId.
  mordId=getIntent().getStringExtra("mordId");
  status = getIntent().getStringExtra("status");
  // Fills the labels from the intent's status before detail answers. setStatus calls
  // status.equals, so the "status" extra has to be present.
  setStatus();

  // Must run before the next lines, which use the locationClient and locationOption that it
  // creates.
  initLocation();
  //设置为高精度定位模式
  locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
   //设置定位参数
  locationClient.setLocationOption(locationOption);
  // Starts continuous updates, because setOnceLocation is false. Each update reaches
  // locationListener, which calls detail again.
  locationClient.startLocation();
 }
 @Override
 protected void onDestroy() {
  super.onDestroy();
  //销毁定位客户端，同时销毁本地定位服务。
  destroyLocation();
 }

 /**
  * 销毁定位
  *
  */
 private void destroyLocation(){
  if(locationClient !=null) {
   /**
    * 如果AMapLocationClient是在当前Activity实例化的，
    * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
    */
   locationClient.onDestroy();
   locationClient = null;
   locationOption = null;
   stopLocation();
  }
 }
 /**
  * Uses this activity as the client's context. locationListener is a field initializer, so it is
  * already non-null by the time it is installed here.
  */
 private void initLocation(){
  //初始化client
  locationClient = new AMapLocationClient(this);
  //设置定位参数
  locationOption = getDefaultOption();
  locationClient.setLocationOption(locationOption);
  // 设置定位监听
  locationClient.setLocationListener(locationListener);
 }
 private void stopLocation(){
 }
 /**
  * 默认的定位参数
  */
 private AMapLocationClientOption getDefaultOption(){
  // The interval is 1000*60 = 60000 ms between fixes, and the HTTP timeout is 30000 ms, that is 30
  // s. setNeedAddress(true) requests address data such as the district that the listener stores.
  AMapLocationClientOption mOption = new AMapLocationClientOption();
  mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
  mOption.setGpsFirst(false);//不设置gps优先
  mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
  mOption.setInterval(1000*60);//设置定位间隔为60秒
  mOption.setNeedAddress(true);//返回逆地理地址信息
  mOption.setOnceLocation(false);//持续定位
  mOption.setOnceLocationLatest(false);//不等待wifi刷新
  // setLocationProtocol is static, so it sets the protocol for the whole process and not only for
  // mOption.
  AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
  mOption.setSensorEnable(false);//不使用传感器
  mOption.setWifiScan(true); //开启wifi扫描
  mOption.setLocationCacheEnable(true); //使用缓存定位
  return mOption;
 }
 /**
  * 定位监听
  */
 AMapLocationListener locationListener = new AMapLocationListener() {
  @Override
  public void onLocationChanged(AMapLocation location) {
   if (null != location) {
    StringBuffer sb = new StringBuffer();
    //errCode等于0代表定位成功，其他的为定位失败
    detail();
    if(location.getErrorCode() == 0){

     sb.append("定位成功" + "\n");
     sb.append("定位类型: " + location.getLocationType() + "\n");
     sb.append("经    度    : " + location.getLongitude() + "\n");
     sb.append("纬    度    : " + location.getLatitude() + "\n");
     sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
     sb.append("提供者    : " + location.getProvider() + "\n");

     sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
     sb.append("角    度    : " + location.getBearing() + "\n");
     sb.append("星    数    : " + location.getSatellites() + "\n");
     sb.append("国    家    : " + location.getCountry() + "\n");
     sb.append("省            : " + location.getProvince() + "\n");
     sb.append("市            : " + location.getCity() + "\n");
     sb.append("城市编码 : " + location.getCityCode() + "\n");
     sb.append("区            : " + location.getDistrict() + "\n");
     sb.append("区域 码   : " + location.getAdCode() + "\n");
     sb.append("地    址    : " + location.getAddress() + "\n");
     sb.append("兴趣点    : " + location.getPoiName() + "\n");

    } else {
     //定位失败
     sb.append("定位失败" + "\n");
     sb.append("错误码:" + location.getErrorCode() + "\n");
     sb.append("错误信息:" + location.getErrorInfo() + "\n");
     sb.append("错误描述:" + location.getLocationDetail() + "\n");
    }

    String locationStr = sb.toString();
   }
   if (location == null) {
    return;
   }
   // Stores the district and the coordinates whatever the error code is. Latitude comes first, so
   // latitude 30.5 and longitude 114.3 are saved as {"30.5", "114.3"}.
   TempLoginConfig.sf_saveLocation_lat_lngadress(location.getDistrict());
   TempLoginConfig.sf_saveLocation_lat_lng(new String[]{location.getLatitude() + "" ,location.getLongitude() + "" });
   if(TextUtils.isEmpty(location.getDistrict())){


   }else{

   }
  }
 };
 @Override
 protected void findViews() {
  // Sends the first detail request. Its callback writes into the bound views, so they must already
  // be assigned.
  detail();
 }

 @Override
 protected void setListeners() {

 }

 @Override
 protected void bindValues() {

 }

 @Override
 public void setToolbar(ViewHolder holder) {

 }
 @Override
 @OnClick({R.id.back, R.id.main_person,R.id.call_phone,R.id.act_order_detail_btn,R.id.act_order_detail_status_text})
 protected void OnViewClicked(View v) {
  switch (v.getId()) {
   case R.id.back:
    finish();
    break;
   case R.id.main_person:
    Intent intent = new Intent(this, ActMine.class);
    startActivity(intent);
    break;
   case R.id.call_phone:
    // phone stays "" until a detail call succeeds, so before that a tap does nothing.
    if (TextUtils.isEmpty(phone)){
     return;
    }
    Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
    // ACTION_CALL dials directly and needs CALL_PHONE, so the tap returns silently when that
    // permission is missing.
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
     return;
    }
    startActivity(intent1);
    break;
   case R.id.act_order_detail_btn:
    // status holds the server's value after detail, and the intent's value before that. setStatus
    // only shows this button for "1" and "6", so among the statuses it handles the else branch
    // runs for "1".
    if (status.equals("6")){
     // ActComment receives mordId under the key "mocoOrderId".
     startActivity(new Intent(ActOrderDetail.this,ActComment.class).putExtra("mocoOrderId",mordId));
    }else{
     Quxiao();
    }
    break;
   // The status text's id arrives here, so clicking it has no effect.
   default:
    break;
  }
 }
 /**
  * detail sets this from the response's MuseLoginName.
  */
 private String phone="";
 String mordId = "";
 @Override
 protected void onRestart() {
  super.onRestart();
  // Returning from ActComment or ActMine reloads the order, so the status and the button follow
  // the server.
  detail();
 }
 private String status;
 /**
  * The checks are independent ifs, so for "7" both blocks run and the second label stays on
  * screen. Each block only touches the views it names, so a view hidden for one status stays
  * hidden when the status later changes.
  */
 private void setStatus() {
  // 1待接单，2待出发，3已拒绝，4到达中，5服务中，6已完成，7订单完成，8已评价，9已取消
  if (status.equals("1")) {
   act_order_detail_status_text.setText("待接单");
   act_order_detail_time_tv.setText("预计到达");
   act_order_detail_btn.setVisibility(View.VISIBLE);
   act_order_detail_btn.setText("取消订单");
  }

  if (status.equals("2")) {
   act_order_detail_status_text.setText("待出发");
   act_order_detail_time_tv.setText("预计到达");
   act_order_detail_btn.setVisibility(View.GONE);
   act_order_detail_btn.setText("取消订单");
  }
  if (status.equals("3")) {
   act_order_detail_status_text.setText("已拒绝");
   act_order_detail_time_tv.setVisibility(View.GONE);
   act_order_detail_time_text.setVisibility(View.GONE);
   act_order_detail_time_tv.setText("预计到达");
   act_order_detail_btn.setVisibility(View.GONE);
   act_order_detail_btn.setText("取消订单");
  }

  if (status.equals("4")) {
   act_order_detail_status_text.setText("到达中");
   act_order_detail_time_tv.setText("预计到达");
   act_order_detail_btn.setVisibility(View.GONE);
  }
  if (status.equals("5")) {
   act_order_detail_status_text.setText("服务中");
   act_order_detail_time_tv.setText("到达时间");
   act_order_detail_btn.setVisibility(View.GONE);
  }
  if (status.equals("6")) {
   act_order_detail_status_text.setText("已完成");
   act_order_detail_time_tv.setText("完成时间");
   act_order_detail_btn.setVisibility(View.VISIBLE);
   act_order_detail_btn.setText("评价师傅");
  }
  if (status.equals("7")){
   act_order_detail_status_text.setText("已评价");
   act_order_detail_time_text.setVisibility(View.GONE);
   act_order_detail_btn.setVisibility(View.GONE);
  }
  if (status.equals("7")) {
   act_order_detail_status_text.setText("订单完成");
   act_order_detail_time_text.setVisibility(View.GONE);
   act_order_detail_btn.setVisibility(View.GONE);
  }
  if (status.equals("8")) {
   act_order_detail_status_text.setText("已评价");
   act_order_detail_time_text.setVisibility(View.GONE);
   act_order_detail_btn.setVisibility(View.GONE);
  }
  if (status.equals("9")) {
   act_order_detail_status_text.setText("已取消");
   act_order_detail_time_text.setVisibility(View.GONE);
   act_order_detail_btn.setVisibility(View.GONE);
  }
 }

 private void detail(){
  // Builds the API proxy and sends orderDetails for mordId. The three callbacks below handle the
  // reply.
  TempAction action = TempRemoteApiFactory.createRemoteApi(TempAction.class);
  TempRemoteApiFactory.executeMethod(action.orderDetails(mordId),new TempRemoteApiFactory.OnCallBack<ResponseOredetail>(){
   @Override
   public void onSucceed(ResponseOredetail data) {
    if (mWeiboDialog != null) {
     WeiboDialogUtils.closeDialog(mWeiboDialog);
    }
    // A flag of 1 means success. Any other flag only sets the default face image.
    if (data.getFlag()==1) {
     // The score arrives as a string, so "4.5" sets 4.5 stars and shows "4.5" in fenshu.
     mRatingBar.setStar(Float.valueOf(data.getResult().getScore()));
     fenshu.setText(data.getResult().getScore());
     // A total of 12 is shown as "12单".
     totalnumber.setText(data.getResult().getTotalOrder() + "单");
     // Replaced before setStatus runs at the end, so the labels follow the server's status and not
     // the intent's.
     status =data.getResult().getMordStatus();
     juli.setText("距我" + AMapUtil.getFriendlyLength( data.getResult().getDistance()));
     diangong_name.setText(data.getResult().getMuseUserName());
     xiaobao.setText(data.getResult().getUserName());
     call.setText(data.getResult().getPhone());
     type_tv.setText(data.getResult().getMftyName());
     phone=data.getResult().getMuseLoginName();
     act_order_detail_time_text.setText(data.getResult().getMordExpectTime());
     // The remark is written only when it is non-empty, otherwise the layout's own text stays.
     if (!TextUtils.isEmpty(data.getResult().getMordRemark())){
      beizhu.setText(data.getResult().getMordRemark());
     }
     time.setText(data.getResult().getMordCreateTime());
     muber.setText(data.getResult().getMordOrderNumber());
     // The two address parts are joined with no separator between them.
     dizhi.setText(data.getResult().getMordServeAddress() + data.getResult().getMordDetaileAddress());
     if (TextUtils.isEmpty(data.getResult().getMuseImage())){

     }else{

     }
     // The image is decoded at most about 400x400 and rotated from its orientation data. The URL
     // is built from MuseImage even when that value is empty.
     ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder
             .newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(data.getResult().getMuseImage())))
             .setResizeOptions(new ResizeOptions(400, 400))
             .setAutoRotateEnabled(true);
     DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
             .setOldController(oreder_face.getController())
             .setImageRequest(imageRequestBuilder.build()).build();
     oreder_face.setController(mDraweeController);

    }else{
     oreder_face.setImageResource(R.drawable.temp_image_default);
    }
    // Runs for both flag outcomes. After a failed reply it re-applies the status that was already
    // held.
    setStatus();
   }

   @Override
   public void onCompleted() {
    if (mWeiboDialog != null) {
     WeiboDialogUtils.closeDialog(mWeiboDialog);
    }
   }

   @Override
   public void onError(Throwable e) {
    if (mWeiboDialog != null) {
     WeiboDialogUtils.closeDialog(mWeiboDialog);
    }
   }
  });
 }
 private void Quxiao() {
  // Shows a loading dialog, then sends updateOrder with the stored user id, the stored password
  // and mordId. The screen finishes only when the flag is 1. On any other flag it stays open and
  // onCompleted closes the dialog.
  mWeiboDialog= WeiboDialogUtils.createLoadingDialog(this,"加载中...");
  TempAction action = TempRemoteApiFactory.createRemoteApi(TempAction.class);
  TempRemoteApiFactory.executeMethod(action.updateOrder(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getPassWord(),mordId),new TempRemoteApiFactory.OnCallBack<TempResponse>(){
   @Override
   public void onSucceed(TempResponse data) {
    if (data.getFlag()==1){
     finish();
    }
   }

   @Override
   public void onCompleted() {
    if (mWeiboDialog != null) {
     WeiboDialogUtils.closeDialog(mWeiboDialog);
    }
   }

   @Override
   public void onError(Throwable e) {
    if (mWeiboDialog != null) {
     WeiboDialogUtils.closeDialog(mWeiboDialog);
    }
   }
  });
 }
}
