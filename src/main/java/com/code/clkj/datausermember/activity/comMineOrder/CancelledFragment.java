/*
 * Shows the signed-in user's orders of type "4" as a paged list, and opens an order's detail
 * screen when a row is tapped. setListeners builds a PreExecutionFragmentImpl with this fragment
 * as its view, installs the row adapter, and registers a load callback that passes type, the user
 * id and the page to orderList. Results come back through the ViewExecutionFragmentI methods.
 * orderListSuccess fills the adapter, and the load-state callbacks forward to the list so it can
 * finish its refresh or paging. Each resume forces another load, so the list is fetched again
 * whenever the fragment returns to view.
 */
package com.code.clkj.datausermember.activity.comMineOrder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMineOrder.comExeLoading.PreExecutionFragmentI;
import com.code.clkj.datausermember.activity.comMineOrder.comExeLoading.PreExecutionFragmentImpl;
import com.code.clkj.datausermember.activity.comMineOrder.comExeLoading.ViewExecutionFragmentI;
import com.code.clkj.datausermember.activity.comOrder.ActOrderDetail;
import com.code.clkj.datausermember.response.ResponseOrder;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.code.clkj.datausermember.view.rcv.TempRecyclerView;
import com.code.clkj.datausermember.utils.TempDataUtil;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempFragment.TempFragment;

public class CancelledFragment  extends TempFragment implements ViewExecutionFragmentI {
    @Bind(R.id.frag_exe_list_layout_rcv)
    TempRecyclerView frag_exe_list_layout_rcv;
    /**
     * Holds the rows on screen. orderListSuccess replaces them on a refresh and extends them when
     * more pages load.
     */
    private ListBaseAdapter<ResponseOrder.ResultEntity.DataEntity> baseAdapter;
    /**
     * Sent unchanged as the first argument of every orderList request, so this value
     * decides which orders the list shows.
     */
    private String type="4";
    /**
     * Created in setListeners. The load callback registered there calls it, so no load can run
     * before setListeners has run.
     */
    private PreExecutionFragmentI mPreI;


    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the layout is not attached here; the caller receives the view and places
        // it itself.
        return inflater.inflate(R.layout.frag_exe_list_layout, container, false);
    }

    @Override
    protected void bundleValues() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a reload on every resume, so coming back from the order detail screen fetches the
        // list again.
        frag_exe_list_layout_rcv.forceToRefresh();
        frag_exe_list_layout_rcv.refreshing();
    }

    @Override
    protected void setListeners() {
        // Passing this makes the fragment the view that receives the orderList results and the
        // load-state callbacks.
        mPreI = new PreExecutionFragmentImpl(this);
        frag_exe_list_layout_rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        baseAdapter = new ListBaseAdapter<ResponseOrder.ResultEntity.DataEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.order_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {

                // A field that is null or empty clears its view, so a recycled row keeps no text
                // from the order it showed before.
                final ResponseOrder.ResultEntity.DataEntity item = getDataList().get(position);
                TextView order_title= holder.getView(R.id.order_title);
                TextView order_type= holder.getView(R.id.order_type);
                TextView order_time= holder.getView(R.id.order_time);
                TextView orederNo= holder.getView(R.id.orederNo);
                TextView oreder_adress= holder.getView(R.id.oreder_adress);


                if (!TextUtils.isEmpty(item.getMftyName())){
                    order_title.setText(item.getMftyName());
                } else {
                    order_title.setText("");
                }
                // The label starts empty in the layout's colour; only 已拒绝 turns it red.
                order_type.setText("");
                // Reset on every bind because the adapter recycles rows; without it, a row that
                // once showed 已拒绝 would keep the red colour for a different order.
                order_type.setTextColor(getResources().getColor(R.color.colorAccent));
                if (!TextUtils.isEmpty(item.getMordStatus())&&!TextUtils.isEmpty(item.getMordStatus())) {
                    // Status codes are compared as strings. A code not listed here leaves
                    // order_type empty.
                    if (item.getMordStatus().equals("1")) {
                        order_type.setText("待接单");
                    }
                    if (item.getMordStatus().equals("2")) {
                        order_type.setText("已接单");
                    }
                    if (item.getMordStatus().equals("3")) {
                        order_type.setText("已拒绝");
                        order_type.setTextColor(Color.rgb(242,36,36));
                    }
                    if (item.getMordStatus().equals("4")) {
                        order_type.setText("已出发");
                    }
                    if (item.getMordStatus().equals("6")) {
                        order_type.setText("去评价");
                    }
                    if (item.getMordStatus().equals("7")) {
                        order_type.setText("完成订单");
                    }
                    if (item.getMordStatus().equals("8")) {
                        order_type.setText("已评价");
                    }
                    if (item.getMordStatus().equals("9")) {
                        order_type.setText("已取消");
                    }
                }

                if (!TextUtils.isEmpty(item.getMordOrderNumber())){
                    orederNo.setText(item.getMordOrderNumber());
                } else {
                    orederNo.setText("");
                }
                if (!TextUtils.isEmpty(item.getMordServeAddress())){
                    oreder_adress.setText(item.getMordServeAddress());
                }

                // When a service address is present, the shown text becomes the service address
                // with the detail address appended directly, with no separator. For example, "A"
                // and "B" give "AB", and "A" with no detail address gives "A".
                if (!TextUtils.isEmpty(item.getMordServeAddress())) {
                  oreder_adress.setText(item.getMordServeAddress()+TempDataUtil.string2NotNull(item.getMordDetilsAddress(), ""));
                } else {
                    oreder_adress.setText("");
                }
                if (!TextUtils.isEmpty(item.getMordExpectTime())){
                    order_time.setText(item.getMordExpectTime());
                } else {
                    order_time.setText("");
                }
            }
        };
        frag_exe_list_layout_rcv.setAdapter(baseAdapter);
        // A tap reads the order at the tapped position from the adapter's current list. It passes
        // that order's status and id to ActOrderDetail under the keys status and mordId.
        frag_exe_list_layout_rcv.setOnItemClickLinstener(new com.lf.tempcore.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ResponseOrder.ResultEntity.DataEntity item = baseAdapter.getDataList().get(position);
                Intent intent = new Intent(getActivity(), ActOrderDetail.class);
                intent.putExtra("status", item.getMordStatus());
                intent.putExtra("mordId", item.getMordId());
                startActivity(intent);
            }
        });

        // Every load asks for page currentPage of the list for type and the signed-in user's id.
        frag_exe_list_layout_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                mPreI.orderList(type,  TempLoginConfig.sf_getSueid(), currentPage, pageSize);
            }
        });
        // Starts the first load as soon as the load callback is registered.
        frag_exe_list_layout_rcv.forceToRefresh();
        frag_exe_list_layout_rcv.refreshing();

    }

    @Override
    protected void OnViewClicked(View v) {

    }




    /**
     * Forwards the presenter's end-of-load signal to the list's own load-state handling.
     */
    @Override
    public void onLoadFinish() {
        frag_exe_list_layout_rcv.executeOnLoadFinish();

    }

    /**
     * The exception is not read; only the list's error state is triggered.
     */
    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        frag_exe_list_layout_rcv.executeOnLoadDataError();

    }

    /**
     * Forwards a successful load to the list; the row data arrives separately through
     * orderListSuccess.
     */
    @Override
    public void onLoadDataSuccess() {
        frag_exe_list_layout_rcv.executeOnLoadDataSuccess();
    }

    /**
     * Lets the presenter show a message through the base fragment's showToast.
     */
    @Override
    public void toast(String message) {
        showToast(message);
    }

    /**
     * When the list is loading more, the new page is appended. Otherwise the rows are replaced and
     * totalPage is taken from the response's page value, so the page count changes only on a
     * non-paging load. For example, a refresh whose response has page 3 sets totalPage to 3 and
     * shows only that response's rows.
     */
    @Override
    public void orderListSuccess(ResponseOrder data) {
        if (frag_exe_list_layout_rcv.isMore()) {
            baseAdapter.addAll(data.getResult().getData());
        }else{
            frag_exe_list_layout_rcv.totalPage = data.getResult().getPage();
            baseAdapter.setDataList(data.getResult().getData());
        }


    }


}
