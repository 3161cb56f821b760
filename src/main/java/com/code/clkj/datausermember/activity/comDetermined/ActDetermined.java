/*
 * Screen where the user confirms booking an electrician. setToolbar reads the user's and the
 * electrician's coordinates, service type, fault type and visit address from the intent and starts
 * an AMap driving route search, while findViews has the presenter load the electrician's profile
 * and the bond amount. The route callback stores the route length in dis and the expected arrival
 * in mordExpectTime, and the bond callback stores price. The submit button sends dis and
 * mordExpectTime with the form fields through the presenter. The order reply then either opens the
 * order detail screen or, for flag 2, shows the bond dialog built from price.
 */
package com.code.clkj.datausermember.activity.comDetermined;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comLogin.ActRegisertDisanfang;
import com.code.clkj.datausermember.activity.comMapSearch.ActMapSearch;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.code.clkj.datausermember.activity.comOrder.ActOrderDetail;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseDetermineOrder;
import com.code.clkj.datausermember.response.ResponsefaultPrice;
import com.code.clkj.datausermember.response.ResponsereservationData;
import com.code.clkj.datausermember.widget.RatingBar;
import com.code.clkj.datausermember.widget.ShowOptionDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.comApp.AppManager;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempUtils.WeiboDialogUtils;
import com.rey.material.widget.Button;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class ActDetermined extends BaseActivity implements ViewActDeterminedI, RouteSearch.OnRouteSearchListener {
    @Bind(R.id.search)
    protected LinearLayout search;
    @Bind(R.id.shangmenadress)
    protected TextView shangmenadress;

    /**
     * Presenter created in findViews; every server call goes through it, and it answers through
     * the ViewActDeterminedI callbacks below.
     */
    private PreActDeterminedI mPreI;
    /**
     * adress holds the "adress" extra shown as the visit address, while address below holds the
     * separate "address" extra read in bindValues.
     */
    private String adress = "";
    private String address = "";
    private String lat = "";
    private String lon = "";
    private String mordType = "";
    private String mftyId = "";
    private String mordFualtType = "";
    private String titleName = "";

    /**
     * Shows the bond dialog with whatever price holds, which is empty until faultPriceSucess has
     * run. Neither the back key nor a tap outside closes it.
     */
    private void showQuickOption() {
        dialog = new ShowOptionDialog(this, price);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Puts only the "address" extra. Without lat, lon, latdiangong and londiangong setToolbar
     * searches no route, so distance and arrival time stay empty.
     */
    public static void startActivityIntent(Context context, String address) {
        Intent intent = new Intent(context, ActDetermined.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Bind(R.id.act_login_btn)
    protected Button act_login_btn;
    //头像
    @Bind(R.id.oreder_face)
    SimpleDraweeView oreder_face;
    //姓名
    @Bind(R.id.museNickName)
    TextView museNickName;
    //分数
    @Bind(R.id.score)
    TextView score;
    //订单汇总
    @Bind(R.id.totalOrder)
    TextView totalOrder;
    //中间的距离
    @Bind(R.id.distance)
    TextView distance;
    //预约电工需要预存保证金x元，支付成功后方可预约
    @Bind(R.id.baozhengjin)
    TextView baozhengjin;
    //预计x点到达
    @Bind(R.id.predictTime)
    TextView predictTime;
    //备注信息
    @Bind(R.id.beizhu)
    EditText beizhu;
    @Bind(R.id.type_tv)
    TextView type_tv;
    @Bind(R.id.star)
    RatingBar star;
    //详情地址
    @Bind(R.id.mordDetaileAddress_et)
    TextView mordDetaileAddress_et;
    private ShowOptionDialog dialog;

    @Override
    public void setToolbar(ViewHolder holder) {
        holder.setTitle("确定预约");
        // getStringExtra returns null for a missing extra, replacing each field's empty default.
        // findViews later passes mftyId, lat and lon exactly as read here.
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        mordType = getIntent().getStringExtra("mordType");
        mftyId = getIntent().getStringExtra("mftyId");
        mordFualtType = getIntent().getStringExtra("mordFualtType");
        latdiangong = getIntent().getStringExtra("latdiangong");
        londiangong = getIntent().getStringExtra("londiangong");
        adress = getIntent().getStringExtra("adress");
         titleName = getIntent().getStringExtra("titleName");
        shangmenadress.setText(adress);
        // Start is the user's location and end is the electrician's; when the four extras are
        // there they must parse as numbers. Without them no route is searched.
        if (lat != null && lon != null && latdiangong != null && londiangong != null) {
            mStartPoint = new LatLonPoint(Double.valueOf(lat), Double.valueOf(lon));//定位组件。
            mEndPoint = new LatLonPoint(Double.valueOf(latdiangong), Double.valueOf(londiangong));
        }
        // Runs even without coordinates; searchRouteResult then returns before querying, leaving
        // dis at 0 and mordExpectTime null for the order request.
        searchRouteResult(ROUTE_TYPE_DRIVE, 0);
        //此处重新赋值
        type_tv.setText(titleName);
    }

    /**
     * Both are set only together in setToolbar, so a non-null start point means the end point is
     * set too.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;


    /**
     * Only driving is handled; the one caller, setToolbar, passes this type with mode 0.
     */
    private final int ROUTE_TYPE_DRIVE = 2;

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {

        // A new RouteSearch with this activity as listener is made on every call, before the start
        // point check. The answer arrives later in onDriveRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        if (mStartPoint == null) {

            return;
        }

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // Asynchronous, so dis and mordExpectTime keep their previous values until the
            // callback fires, and an order submitted before then carries those values.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    //预计x点到达
    String mordExpectTime;
    /**
     * Route length in metres from onDriveRouteSearched, then replaced by the rounded value sent as
     * mordDistance; it is 0 if no route has come back.
     */
    int dis;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_determined_layout);
    }

    // 电工定位的经纬度
    private String latdiangong = "";
    // 电工定位的经纬度
    private String londiangong = "";

    // 保证金金额
    String price = "";

    @Override
    protected void findViews() {
        // mPreI stays null until this runs, and submitting in OnViewClicked relies on it. mftyId,
        // lat and lon hold the extras only if setToolbar has already run.
        mPreI = new PreActDeterminedImpl(this);
        mPreI.reservationData(mftyId,
                lat, lon);
        // The two requests fill separate views and fields, so neither reply depends on the other.
        mPreI.faultPrice();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {
        address = getIntent().getStringExtra("address");


    }

    private Dialog mWeiboDialog;

    @OnClick({R.id.search, R.id.act_login_btn, R.id.toolbar_right_iv})
    @Override
    protected void OnViewClicked(View view) {
        // All three clickable views wired in the view binder arrive here and are told apart by ID.
        switch (view.getId()) {
            case R.id.search:
                //更改上门地址
                Intent intent_map = new Intent(this, ActMapSearch.class);
                intent_map.putExtra("mordType", mordType);
                intent_map.putExtra("mordFualtType", mordFualtType);
                intent_map.putExtra("yuyue", "确定预约");
                // Request code 10 is the code onActivityResult checks before taking a new address.
                startActivityForResult(intent_map, 10);
                break;
            case R.id.act_login_btn:
                // All three texts are trimmed. The visit and detail addresses must be non-empty,
                // but the remark may be empty.
                String mordServeAddress = shangmenadress.getText().toString().trim();
                String mordRemark = beizhu.getText().toString().trim();
                String mordDetaileAddress =
                        mordDetaileAddress_et.getText().toString().trim();
                if (TextUtils.isEmpty(shangmenadress.getText().toString().trim())) {
                    showToast("上门地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mordDetaileAddress_et.getText().toString().trim())) {
                    showToast("详情地址不能为空");
                    return;
                }
                // A third-party login with no bound phone goes to the bind screen first and
                // submits nothing.
                if (TempLoginConfig.sf_getLogs().equals("0")) {
                    Intent intent = new Intent(this, ActRegisertDisanfang.class);
                    startActivity(intent);
                    return;
                }

                //提交预约订单
                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ActDetermined.this, "加载中...");
                // dis is sent as a decimal string such as "12300". mordExpectTime is sent as
                // "yyyy-MM-dd HH:mm:ss", or null when no route has come back.
                mPreI.determineOrder(
                        mordFualtType,
                        TempLoginConfig.sf_getSueid(),
                        mftyId,
                        mordExpectTime,
                        mordRemark,
                        mordServeAddress,
                        mordType,
                        mordDetaileAddress,
                        dis + ""
                );

                break;
            // Opens the profile screen without finishing this one.
            case R.id.toolbar_right_iv:
                Intent intent1 = new Intent(this, ActMine.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void reservationDataSucess(ResponsereservationData data) {
        // The avatar is loaded through Fresco only when the image path is non-empty, resized to
        // 400 by 400 and auto-rotated. setOldController lets Fresco reuse the view's existing
        // controller.
        if (!TextUtils.isEmpty(data.getResult().getMuseImage())) {
            if (!TextUtils.isEmpty(data.getResult().getMuseImage())) {
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.
                        newBuilderWithSource
                                (
                                        Uri.parse(
                                                BaseUriConfig.makeImageUrl(data.getResult().getMuseImage())
                                        )
                                ).
                        setResizeOptions(new ResizeOptions
                                (
                                        400,
                                        400
                                )
                        ).
                        setAutoRotateEnabled(true);

                PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder =
                        Fresco.
                                newDraweeControllerBuilder().
                                setOldController(oreder_face.getController());

                PipelineDraweeController pipelineDraweeController = (PipelineDraweeController) pipelineDraweeControllerBuilder
                        .setImageRequest(imageRequestBuilder.build())
                        .build();
                oreder_face.setController(pipelineDraweeController);
            } else {
                oreder_face.setImageResource(R.drawable.temp_image_default);
            }
        }
        if (!TextUtils.isEmpty(data.getResult().getMuseUserName())) {
            museNickName.setText(data.getResult().getMuseUserName());
        }
        // The score must parse as a float because it also drives star; a non-numeric score makes
        // Float.valueOf throw.
        if (!TextUtils.isEmpty(data.getResult().getScore())) {
            score.setText(data.getResult().getScore());
            star.setStar(Float.valueOf(data.getResult().getScore()));
        }
        if (!TextUtils.isEmpty(data.getResult().getTotalOrder())) {
            // The count gets the 单 suffix, so 25 is shown as "25单".
            totalOrder.setText(data.getResult().getTotalOrder() + "单");
        }
    }

    @Override
    public void faultPriceSucess(ResponsefaultPrice data) {
        // The bond amount is both shown here and kept as text in price for the dialog that flag 2
        // opens.
        baozhengjin.setText("预约电工需预存保证金" + data.getResult().getUserBond() + "元，支付成功后方可预约");
        price = data.getResult().getUserBond() + "";
    }

    @Override
    public void determineOrderSucess(ResponseDetermineOrder data) {
        // Flag 1 means the order was placed: the order detail screen opens with the returned
        // mordId and status "1", and this screen finishes.
        if (data.getFlag() == 1) {
            // 结束所有界面
            AppManager.getAppManager().finishAllActivity1();
            Intent intent = new Intent(this, ActOrderDetail.class);
            intent.putExtra("mordId", data.getResult().getMordId());
            intent.putExtra("status", "1");
            startActivity(intent);
            this.finish();
        }
        // Flag 2 shows the bond dialog. Other flags do nothing here; for flag 0 the presenter
        // shows the server message as a toast.
        if (data.getFlag() == 2) {
            //显示弹框
            showQuickOption();
        }
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showPro() {

    }

    @Override
    public void dismissPro() {
        // Also runs after the profile and bond requests, when mWeiboDialog is still null unless an
        // order was already submitted.
        if (mWeiboDialog != null) {
            WeiboDialogUtils.closeDialog(mWeiboDialog);
        }

    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

        // 1000 表示路径规划成功
        if (errorCode == 1000) {
            // Only the first returned path is used.
            if (result.getPaths().size() > 0) {
                mDriveRouteResult = result;
                final DrivePath drivePath = mDriveRouteResult.getPaths()
                        .get(0);
                //计算路程
                dis = (int) drivePath.getDistance();
                int dur = (int) drivePath.getDuration();
                //计算预计时间
                Long now = System.currentTimeMillis();
                // Arrival is now plus the driving time: starting at 14:00:00 with a 1200 s route
                // gives 14:20:00, which is sent as mordExpectTime.
                Long arrivalMillis = now + dur * 1000;
                Timestamp arrival = new Timestamp(arrivalMillis);
                Timestamp time = new Timestamp(System.currentTimeMillis());
                System.out.println(time);
                SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
                SimpleDateFormat yyyyMMddHHmm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String arrivalHhmm = hhmm.format(arrival);
                System.out.println(arrival + "=====" + arrivalHhmm);
                mordExpectTime = yyyyMMddHHmm.format(arrival);
                // The shown time adds another half hour, so the same example displays 大约14:50到达
                // while the order still carries 14:20.
                Long halfHour = (long) (30 * 60 * 1000);
                Long shownMillis = arrival.getTime() + halfHour;
                Timestamp shownArrival = new Timestamp(shownMillis);
                predictTime.setText("大约" + hhmm.format(shownArrival) + "到达");
                // The text is built from the unrounded metres, before the rounding below changes
                // dis.
                distance.setText(AMapUtil.getFriendlyLength(dis));
                int lenMeter = dis;
                int dis2;
                // These checks are not exclusive, so the last one that matches decides dis. Above
                // 100 m it is cut down to a multiple of 50, so 12345 becomes 12300. From 10 to 100
                // m it stays as it is, and below 10 m it becomes 10.
                if (lenMeter > 10000) {
                    dis2 = lenMeter / 1000;
                    dis = dis2;
                }
                if (lenMeter > 1000) {
                    float dis1 = lenMeter / (float) 1000;
                    dis2 = (int) dis1;
                    dis = dis2;
                }
                if (lenMeter > 100) {
                    dis2 = lenMeter / 50;
                    dis2 = dis2 * 50;
                    dis = dis2;
                }
                dis2 = lenMeter / 10;
                dis2 = dis2 * 10;
                if (dis2 == 0) {
                    dis = 10;
                }
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10 with result 11 replaces the visit address with the returned "address"
        // extra. The route, dis and mordExpectTime are not recomputed.
        if (requestCode == 10) {
            if (resultCode == 11) {
                //里程
                String distance = data.getStringExtra("distance");
                //取到上门地址
                String address = data.getStringExtra("address");
                shangmenadress.setText(address);
            }
        }
    }
}
