/*
 * Home screen that shows a map centred on the device's position or on a tapped or picked point,
 * offers a horizontal list of fault types, and marks available wiremen around that point.
 * setContentView builds the map, the continuous location client and the presenter, then asks the
 * presenter for the type list. A location fix, a map tap, an address picked in ActMapSearch, a
 * type change or a list item tap each update the shared lat, lon, latlng, city, distance and
 * mftyType, redraw the location marker and call wiremanPosition, whose answer arrives in
 * wiremanPositionSucess and adds the wireman markers. The booking button reads that same state.
 */
package com.code.clkj.datausermember.activity.comHome;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comDetermined.AMapUtil;
import com.code.clkj.datausermember.activity.comLogin.ActLogin;
import com.code.clkj.datausermember.activity.comMapSearch.ActMapSearch;
import com.code.clkj.datausermember.activity.comMessage.Actmessage;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.code.clkj.datausermember.activity.comNearby.ActNearby;
import com.code.clkj.datausermember.adapter.VideoDetailTuijianAdapter;
import com.code.clkj.datausermember.base.BaseActivityMain;
import com.code.clkj.datausermember.module.tempUpdate.UpDateChecker;
import com.code.clkj.datausermember.response.ResponseList;
import com.code.clkj.datausermember.response.ResponseWiremanPosition;
import com.lf.tempcore.comApp.AppManager;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempUtils.TempPermissionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Registers itself in setContentView as the map's click, info-window and info-window-click
 * listener and as the reverse-geocode listener.
 */
public class ActHome extends BaseActivityMain implements
        ActivityCompat.OnRequestPermissionsResultCallback, ViewActHomeI, AMap.OnMapClickListener,
        AMap.OnMapLongClickListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, GeocodeSearch.OnGeocodeSearchListener {
    private static final String TAG = "ActHome";
    /**
     * Only this request code is routed to verifyPermissions in onRequestPermissionsResult.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Presenter used for every list and wireman query except the one in setListeners.
     */
    private PreActHomeI mPrestener;
    /**
     * Second presenter, created in setListeners and used only for the list request made there.
     */
    private PreActHomeI mPreI;
    @Bind(R.id.yuyue_1)
    ImageView yuyue_1;
    @Bind(R.id.yuyue_ly)
    LinearLayout yuyue_ly;
    @Bind(R.id.rbindividual)
    RadioButton rbindividual;
    @Bind(R.id.rbunit)
    RadioButton rbunit;
    /**
     * Starts as "1"; the radio buttons set "1" or "2", but a tap on a list item or on the map
     * replaces it with the selected item's mftyId, and both values go to list and wiremanPosition.
     */
    private String mftyType = "1";
    @Bind(R.id.related_recyclerview)
    RecyclerView related_recyclerview;
    VideoDetailTuijianAdapter adapter;
    /**
     * Replaced, not refilled, by listSucess; the booking action and taps read it at the adapter's
     * selected position.
     */
    List<ResponseList.ResultEntity> dataLists = new ArrayList<>();
    /**
     * lat and lon hold the current point, taken from the last fix, map tap or picked address.
     */
    private double lat, lon, lat1, lon1;
    private AMap aMap;
    private MapView mapView;
    private GeocodeSearch geocoderSearch;
    private LatLonPoint latLonPoint;
    /**
     * City for the info window and the booking screen.
     */
    String city;

    /**
     * Outcome of the JPush alias request: code 0 stores the alias as set, 6002 retries after a
     * delay, any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            Log.i(TAG, "gotResult: code = " + code + ",alias=" + alias);
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Debug.error(logs);
                    TempLoginConfig.setJpshAlias(alias, true);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Debug.error(logs);
                    // 1000 * 60 = 60 000 ms; the alias travels as msg.obj so the handler can
                    // resend it.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Debug.error(logs);
            }
        }

        private static final int MSG_SET_ALIAS = 1001;

        // Created with no Looper argument, so it posts to the thread that builds the activity.
        private final android.os.Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_SET_ALIAS:
                        Debug.error("Set alias in handler.");
                        // Retries with the same callback, so another 6002 schedules another retry
                        // a minute later.
                        JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                        break;

                    default:
                        Debug.error("Unhandled msg - " + msg.what);
                }
            }
        };

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            Log.e(TAG, "finalize: 极光推送完成");
        }
    };

    private ArrayList<Marker> mMapMarker;
    ArrayList<MarkerOptions> markers = new ArrayList<>();

    /**
     * Order matters: mapView.onCreate must run before getMap, initLocation must run before
     * locationOption is used, and the presenter must exist before the list request.
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Calls the int overload of setContentView, not this Bundle hook, so there is no
        // recursion.
        setContentView(R.layout.act_home_layout);
        if (Build.VERSION.SDK_INT >= 23) {
            TempPermissionUtil.requestAmapPermission(this);
            TempPermissionUtil.checkCameraPermission(this);//相机权限
            TempPermissionUtil.requestWriteAndReadPermissionGroup(this, 100);
        }
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        initLocation();
        mPrestener = new PreActHomeImpl(this);
        // 设置定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();

        // Map listeners and the geocoder are wired once, when aMap is first fetched.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnInfoWindowClickListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMapClickListener(this);
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        related_recyclerview.setLayoutManager(layoutManager);
        // Requests the type list for mftyType "1"; the answer comes back in listSucess.
        mPrestener.list(mftyType);
        upDateChecker = new UpDateChecker(this);
        // The false argument is passed to the update check as it stands.
        upDateChecker.checkForUpdate(false);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Runs on every fix, every 60 000 ms (continuous mode). A fix with a non-zero error code leaves
     * lat, lon, latlng, the map and the saved location as they are. aMap.clear() also removes the
     * wireman markers, which come back only when wiremanPositionSucess arrives.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location is ignored entirely.
            if (aMapLocation != null) {
                StringBuffer sb = new StringBuffer();
                if (aMapLocation.getErrorCode() == 0) {
                    lat = aMapLocation.getLatitude();
                    lon = aMapLocation.getLongitude();
                    // latlng must be set before addMarkersToMap, which places the marker there.
                    latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    if (aMap != null) {
                        aMap.clear();
                    }
                    restartTime = true;
                    mPrestener.wiremanPosition(mftyType, lat, lon);//获取当前可用维修工
                    // Takes city and address straight from the fix; the fields are updated just
                    // after.
                    addMarkersToMap(aMapLocation.getCity(), aMapLocation.getAddress());
                    city = aMapLocation.getCity();
                    distance = aMapLocation.getAddress();
                    //解析定位结果
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + aMapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + aMapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + aMapLocation.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + aMapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + aMapLocation.getCountry() + "\n");
                    sb.append("省            : " + aMapLocation.getProvince() + "\n");
                    sb.append("市            : " + aMapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + aMapLocation.getCityCode() + "\n");
                    sb.append("区            : " + aMapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + aMapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + aMapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");
                }else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                    // Returning here skips saving the location to TempLoginConfig.
                    return;
                }
                sb.toString();

                // Saves the district and the coordinates as strings, e.g. "30.5" and "114.3".
                TempLoginConfig.sf_saveLocation_lat_lngadress(aMapLocation.getDistrict());
                TempLoginConfig.sf_saveLocation_lat_lng(new String[]{aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + ""});
                if (!TextUtils.isEmpty(aMapLocation.getDistrict())) {
                }
            }
        }
    };


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous high-accuracy location: one fix every 60 000 ms, a 30 000 ms network timeout,
        // and address data enabled so getCity and getAddress are filled.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(60000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // A static setting, so it applies to every location client in the process, not only this
        // option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }



    @Override
    protected void findViews() {
    }

    /**
     * Requests the type list again with the current mftyType through the second presenter.
     */
    @Override
    protected void setListeners() {
        mPreI = new PreActHomeImpl(this);
        mPreI.list(mftyType);
    }

    /**
     * On API levels above 16, when storage write is not granted, asks for location, storage and
     * phone-state permissions together with request code 1, which onRequestPermissionsResult
     * passes to its default branch.
     */
    @Override
    protected void bindValues() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion > 16) {
            if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE
                        },
                        1);
            }
        }
    }


    /**
     * 权限判断
     */
    public boolean checkPermission(@NonNull String permission) {
        // True only for PERMISSION_GRANTED.
        if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSON_REQUESTCODE:
                verifyPermissions(grantResults);
                break;
            default:
                break;
        }

    }

    /**
     * Returns false at the first denied entry and true when every entry is granted, including an
     * empty array.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call forwarded to it.
        mapView.onResume();
        JPushInterface.onResume(this);
        // Resends the stored JPush alias on every resume; mAliasCallback handles the outcome.
        JPushInterface.setAliasAndTags(getApplicationContext(), TempLoginConfig.sf_getJiguang(), null, mAliasCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Releases the location client after the map.
        destroyLocation();
    }

    private UpDateChecker upDateChecker;

    /**
     * yuyue needs a login, a loaded fault-type list and a non-empty distance. It reads dataLists at
     * the adapter's selected position.
     */
    @OnClick({R.id.yuyue, R.id.yuyue_1, R.id.rbindividual, R.id.rbunit, R.id.toolbar_mess_iv, R.id.toolbar_mess_layuot, R.id.toolbar_right_iv})
    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.yuyue:
                // A logged-out user is sent to ActLogin instead.
                if (TempLoginConfig.sf_getLoginState()) {
                    if (adapter == null || dataLists.isEmpty()) {
                        showToast("请选择故障类型");
                    } else if (!TextUtils.isEmpty(distance)) {
                        // Passes the selected item's id and name, the city, lat and lon as
                        // strings, and the address held in distance.
                        ActNearby.startActivityIntent(ActHome.this, mftyType, dataLists.get(adapter.getIsSelectPostion()).getMftyId() + "", city, lat + "", lon + "", distance, dataLists.get(adapter.getIsSelectPostion()).getMftyName());
                    } else {
                        showToast("请选择地址");
                    }
                } else {
                    startActivity(new Intent(this, ActLogin.class));
                }
                break;
            case R.id.yuyue_1:
                // Restarts the periodic fixes that a map tap stopped.
                locationClient.startLocation();
                break;
            case R.id.rbindividual://个人
                // Changes the type and reloads both the list and the wiremen for the current
                // point.
                mftyType = "1";
                mPrestener.list(mftyType);
                mPrestener.wiremanPosition(mftyType, lat, lon);
                break;
            case R.id.rbunit://单位
                mftyType = "2";
                mPrestener.list(mftyType);
                mPrestener.wiremanPosition(mftyType, lat, lon);
                break;
            // Both message views fall through to the same screen.
            case R.id.toolbar_mess_layuot:
            case R.id.toolbar_mess_iv://消息
                startActivity(new Intent(this, Actmessage.class));
                break;
            case R.id.toolbar_right_iv://我的
                startActivity(new Intent(this, ActMine.class));
                break;

        }
    }

    @Override
    public void setToolbar(ViewHolder holder) {
        holder.toolbar_title.setVisibility(View.VISIBLE);
        holder.toolbar_logo.setVisibility(View.VISIBLE);
        holder.toolbar_mess_iv.setVisibility(View.VISIBLE);
        holder.toolbar_right_iv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showPro() {

    }

    @Override
    public void dismissPro() {

    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    /**
     * 销毁定位
     */

    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * Each answer builds a new adapter, so the selected position restarts at whatever the adapter
     * starts with.
     */
    @Override
    public void listSucess(ResponseList data) {
        // Empties the old list object before the reference is replaced.
        dataLists.clear();
        dataLists = data.getResult();
        adapter = new VideoDetailTuijianAdapter(this, dataLists);
        related_recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new VideoDetailTuijianAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // Store the position first; the lines below read the selection through it.
                adapter.setIsSelectPostion(position);
                // Centres on latlng, which is set only after a fix, a map tap or a picked address.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
                if (aMap != null) {
                    aMap.clear();
                }
                // The list item's id replaces the radio button's type for later queries.
                mftyType = dataLists.get(adapter.getIsSelectPostion()).getMftyId();
                addMarkersToMap(city, distance);
                mPrestener.wiremanPosition(mftyType, lat, lon);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
    }

    /**
     * Adds markers without clearing, so the location marker drawn earlier stays.
     */
    @Override
    public void wiremanPositionSucess(ResponseWiremanPosition data) {
        addWiremanMarkers(data);
    }


    @Override
    public void onMapLongClick(LatLng latLng) {

    }

    /**
     * Empty until a fix, a geocode or a picked address fills it; the booking action refuses an
     * empty value.
     */
    private String distance = "";
    /**
     * Takes the same extra as distance and feeds the info window's second line.
     */
    String getDistrict = "";
    /**
     * Request code that links onMapClick's ActMapSearch launch to onActivityResult.
     */
    private final int FIRST_REQUEST_TYPE = 5;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 处理地址选择页返回的结果
        if (requestCode == FIRST_REQUEST_TYPE && data != null) {
            distance = data.getStringExtra("distance");
            getDistrict = data.getStringExtra("distance");
            city = data.getStringExtra("address");
            // Double.valueOf throws if the lat or lon extra is missing or not numeric.
            lat = Double.valueOf(data.getStringExtra("lat"));
            lon = Double.valueOf(data.getStringExtra("lon"));
            // titleUi and snippetUi are set only after getInfoWindow has inflated a window at
            // least once; the marker added below shows the new text either way.
            if (titleUi != null) {
                titleUi.setText(city);
                snippetUi.setText(getDistrict);
            }
            // Then the same redraw as a fix: centre, clear, marker, wireman query.
            latlng = new LatLng(lat, lon);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
            if (aMap != null) {
                aMap.clear();
            }
            addMarkersToMap(city, distance);
            mPrestener.wiremanPosition(mftyType, lat, lon);

        }
    }

    /**
     * Position of the location marker and the camera target; null until the first fix, tap or
     * pick.
     */
    private LatLng latlng;
    private Marker mMarker;
    /**
     * Rebound to the latest inflated window by each render.
     */
    TextView titleUi;
    TextView snippetUi;
    View infoWindow;
    private MarkerOptions markerOption;

    /**
     * Inflates a new view on every call and fills it from the activity's city and distance fields,
     * not from the marker's title and snippet.
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        render();
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        render();
        return null;
    }

    /**
     * Uses latlng as the position; showInfoWindow asks this class for the window at once.
     */
    private void addMarkersToMap(String title, String snippet) {
        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_l)).position(latlng).title(title).snippet(snippet).draggable(false);
        mMarker = aMap.addMarker(markerOption);
        mMarker.showInfoWindow();
    }


    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            AlertDialog.Builder alterDialog = new AlertDialog.Builder(ActHome.this);
            alterDialog.setMessage("确定退出应用？");
            alterDialog.setCancelable(true);
            alterDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        ActHome.this.finish();
                        // Exits the app through AppManager; errors are only printed.
                        AppManager.getAppManager().AppExit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            alterDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alterDialog.show();
        }
        return false;
    }

    /**
     * A tap stops the periodic fixes (yuyue_1 starts them again), stores the point, clears the
     * overlays, re-queries wiremen, starts an asynchronous reverse geocode and opens ActMapSearch.
     * The selected fault type is used once the list has loaded.
     */
    @Override
    public void onMapClick(LatLng latLng) {

        // Stops periodic fixes so a later fix cannot overwrite the tapped point.
        stopLocation();
        lat = latLng.latitude;
        lon = latLng.longitude;
        latlng = new LatLng(lat, lon);
        if (aMap != null) {
            aMap.clear();
        }
        if (adapter != null && !dataLists.isEmpty()) {
            mftyType = dataLists.get(adapter.getIsSelectPostion()).getMftyId();
        }
        mPrestener.wiremanPosition(mftyType, lat, lon);
        // Stored so onRegeocodeSearched can centre on the same point.
        latLonPoint = new LatLonPoint(lat, lon);
        getAddress(latLonPoint);
        Intent i = new Intent(this, ActMapSearch.class);
        // The picked address returns to onActivityResult under code 5.
        startActivityForResult(i, FIRST_REQUEST_TYPE);
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(LatLonPoint latLonPoint) {

        // Searches within 200 metres of the point, using AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);

        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only 1000 with a non-null formatted address updates the screen.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Animates to zoom 10, but the zoomTo(15) below is the zoom that remains.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        AMapUtil.convertToLatLng(latLonPoint), 10));
                // The geocoded city and address replace the current ones, so booking uses the
                // tapped place.
                city = result.getRegeocodeAddress().getCity();
                distance = result.getRegeocodeAddress().getFormatAddress();
                addMarkersToMap(result.getRegeocodeAddress().getCity(), result.getRegeocodeAddress().getFormatAddress());
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Needs infoWindow to be inflated first; a null city or distance shows as empty text, with
     * sizes 13 and 12.
     */
    private void render() {
        titleUi = ((TextView) infoWindow.findViewById(R.id.title));
        snippetUi = ((TextView) infoWindow.findViewById(R.id.snippet));
        if (city != null) {

            SpannableString titleText = new SpannableString(city);
            titleUi.setTextSize(13);

            titleUi.setText(titleText);
        } else {
            titleUi.setText("");
        }
        if (distance != null) {
            SpannableString snippetText = new SpannableString(distance);
            snippetUi.setTextSize(12);
            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }

    /**
     * 在地图上标出维修工位置
     */
    private void addWiremanMarkers(ResponseWiremanPosition data) {
        markers = new ArrayList<>();
        for (int i = 0; i < data.getResult().size(); i++) {
            if (data.getResult().get(i).getLat() != 0) {
                MarkerOptions markerOptionsJiaJiao = new MarkerOptions().
                        position(new LatLng(data.getResult().get(i).getLat(),
                                data.getResult().get(i).getLng()))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.user_icon))
                        .draggable(false)
                        .setFlat(false);
                markers.add(markerOptionsJiaJiao);
            }
        }
        // false keeps the camera still; the two moves below set zoom 15 centred on the current
        // point.
        mMapMarker = aMap.addMarkers(markers, false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
    }

    boolean restartTime = false;
}
