/*
 * Runs an AMap geocode search for the typed name and lists each match's formatted address. Picking
 * a row saves its coordinates and address into TempLoginConfig and returns them to the caller.
 * mAddressList and the adapter's rows are filled in the same loop, so a tapped row's position
 * indexes straight into mAddressList. The search is asynchronous, and its result arrives in
 * onGeocodeSearched, which replaces the previous results.
 */
package com.code.clkj.datausermember.activity.comMapSearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.BaseActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择上门地址：按名称搜索地址，点选一条后返回。
 * 返回结果码 11，extras：distance（详细地址）、address（城市；从“确定预约”页进来时为详细地址）、lat、lon；
 * 同时把所选地址存入 TempLoginConfig，附近页回到前台时据此重新定位
 */
public class ActMapSearch extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    @Bind(R.id.act_map_search_et)
    EditText act_map_search_et;
    @Bind(R.id.act_map_search_list)
    ListView act_map_search_list;

    /**
     * Created in findViews with this activity as the listener; every search result comes back
     * through onGeocodeSearched.
     */
    private GeocodeSearch mGeocodeSearch;
    /**
     * Parallel to mAdapter's rows; both are cleared and refilled together.
     */
    private final List<GeocodeAddress> mAddressList = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * 从“确定预约”页进来时不为空
     */
    private String yuyue;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_map_search_layout);
        yuyue = getIntent().getStringExtra("yuyue");
    }

    @Override
    public void setToolbar(BaseActivity.ViewHolder holder) {
        holder.setTitle("选择地址");
    }

    @Override
    protected void findViews() {
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        act_map_search_list.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
        act_map_search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps directly to mAddressList because both lists are filled in the same
                // order.
                chooseAddress(mAddressList.get(position));
            }
        });
    }

    @Override
    protected void bindValues() {

    }

    @OnClick({R.id.act_map_search_btn})
    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.act_map_search_btn:
                String name = act_map_search_et.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入地址");
                    return;
                }
                // The city argument is left empty, so the query is not narrowed to a city here.
                mGeocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(name, ""));
                break;
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Old results are dropped first, so a failed search leaves an empty list instead of stale
        // rows.
        mAddressList.clear();
        mAdapter.clear();
        // 1000 is AMap's success code; any other code leaves the list empty, and the toast below
        // is shown.
        if (rCode == 1000) {
            for (GeocodeAddress address : result.getGeocodeAddressList()) {
                mAddressList.add(address);
                mAdapter.add(address.getFormatAddress());
            }
        }
        if (mAddressList.isEmpty()) {
            showToast("没有找到该地址");
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    private void chooseAddress(GeocodeAddress address) {
        String lat = String.valueOf(address.getLatLonPoint().getLatitude());
        String lon = String.valueOf(address.getLatLonPoint().getLongitude());
        // A missing city becomes an empty string, so the saved and returned city is never null.
        String city = TextUtils.isEmpty(address.getCity()) ? "" : address.getCity();
        // Saved before finishing, so other screens can read the chosen location from
        // TempLoginConfig even if they ignore the result intent.
        TempLoginConfig.sf_saveLat(lat);
        TempLoginConfig.sf_saveLon(lon);
        TempLoginConfig.sf_saveAdress(city);
        TempLoginConfig.sf_savesf_getXiangxie(address.getFormatAddress());
        Intent data = new Intent();
        data.putExtra("distance", address.getFormatAddress());
        // 首页把 address 当城市显示，确定预约页把它当上门地址
        data.putExtra("address", TextUtils.isEmpty(yuyue) ? city : address.getFormatAddress());
        data.putExtra("lat", lat);
        data.putExtra("lon", lon);
        // Callers must check for result code 11; leaving with back returns none of these extras.
        setResult(11, data);
        finish();
    }
}
