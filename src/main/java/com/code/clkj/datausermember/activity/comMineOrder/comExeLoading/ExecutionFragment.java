/*
 * Shows a list of orders page by page in a pull-to-refresh list and opens an order's detail screen
 * when a row is tapped. setListeners wires up the presenter, the adapter, item clicks and the page
 * loader, then starts a load, and onResume starts another load each time the fragment resumes.
 * Each load goes through PreExecutionFragmentImpl with the fixed type "2". The presenter reports
 * back through the ViewExecutionFragmentI methods below, which replace or extend the adapter's
 * rows and tell the list whether loading succeeded, failed or ended.
 */
package com.code.clkj.datausermember.activity.comMineOrder.comExeLoading;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comOrder.ActOrderDetail;
import com.code.clkj.datausermember.response.ResponseOrder;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.code.clkj.datausermember.view.rcv.TempRecyclerView;
import com.code.clkj.datausermember.utils.TempDataUtil;
import com.lf.tempcore.interfaces.OnItemClickListener;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempFragment.TempFragment;

public class ExecutionFragment extends TempFragment implements ViewExecutionFragmentI {
    @Bind(R.id.frag_exe_list_layout_rcv)
    TempRecyclerView frag_exe_list_layout_rcv;

    /**
     * Sent unchanged as the type argument of every order request; nothing in this class changes
     * it.
     */
    private String type = "2";
    /**
     * Created in setListeners and used by the page loader registered there.
     */
    private PreExecutionFragmentI mPreI;
    /**
     * Holds the rows shown on screen; orderListSuccess fills it, and the click handler reads from
     * it by position.
     */
    private ListBaseAdapter<ResponseOrder.ResultEntity.DataEntity> baseAdapter;
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_exe_list_layout, container, false);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is requested again whenever the fragment returns to
        // the foreground, such as after the detail screen closes.
        frag_exe_list_layout_rcv.forceToRefresh();
        frag_exe_list_layout_rcv.refreshing();
    }
    @Override
    protected void setListeners() {
        mPreI = new PreExecutionFragmentImpl(this);
        frag_exe_list_layout_rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        baseAdapter = new ListBaseAdapter<ResponseOrder.ResultEntity.DataEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.order_item;
            }
            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                ResponseOrder.ResultEntity.DataEntity item = getDataList().get(position);
                TextView order_title= holder.getView(R.id.order_title);
                TextView order_type= holder.getView(R.id.order_type);
                TextView order_time= holder.getView(R.id.order_time);
                TextView orederNo= holder.getView(R.id.orederNo);
                TextView oreder_adress= holder.getView(R.id.oreder_adress);
                // Each field is set only when it is non-empty. Otherwise its view is cleared, so a
                // recycled row keeps no text from the order it showed before.
                if (!TextUtils.isEmpty(item.getMftyName())) order_title.setText(item.getMftyName()); else order_title.setText("");
                order_type.setText("");
                // A null or empty status leaves the label blank, because the line above has
                // already cleared it.
                if (!TextUtils.isEmpty(item.getMordStatus())&&!TextUtils.isEmpty(item.getMordStatus())){
                    // Codes 1–9 have labels. For any other value, the label is left empty.
                    if (item.getMordStatus().equals("1")) order_type.setText("待接单");//1待接单
                    if (item.getMordStatus().equals("2")) order_type.setText("已接单");//2已接单
                    if (item.getMordStatus().equals("3")) order_type.setText("已拒绝");//3已拒绝
                    if (item.getMordStatus().equals("4")) order_type.setText("已出发");//4已出发
                    if (item.getMordStatus().equals("5")) order_type.setText("开始服务");//5开始服务
                    if (item.getMordStatus().equals("6")) order_type.setText("去评价");//6去评价
                    if (item.getMordStatus().equals("7")) order_type.setText("完成订单");//7完成订单
                    if (item.getMordStatus().equals("8")) order_type.setText("已评价");//8已评价
                    if (item.getMordStatus().equals("9")) order_type.setText("已取消");//9已取消
                }
                if (!TextUtils.isEmpty(item.getMordOrderNumber())) orederNo.setText(item.getMordOrderNumber()); else orederNo.setText("");
                if (!TextUtils.isEmpty(item.getMordServeAddress())) oreder_adress.setText(item.getMordServeAddress());
                // Overrides the line above: the service address and the detail address are joined
                // with no separator, so "A" and "B" show as "AB", and "A" with no detail address as
                // "A".
                if (!TextUtils.isEmpty(item.getMordServeAddress())) oreder_adress.setText(item.getMordServeAddress()+TempDataUtil.string2NotNull(item.getMordDetilsAddress(), "")); else oreder_adress.setText("");
                if (!TextUtils.isEmpty(item.getMordExpectTime())) order_time.setText(item.getMordExpectTime()); else order_time.setText("");
            }
        };
        frag_exe_list_layout_rcv.setAdapter(baseAdapter);
        frag_exe_list_layout_rcv.setOnItemClickLinstener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the tapped row in the adapter's current list and passes its status and
                // mordId to ActOrderDetail as extras named "status" and "mordId".
                ResponseOrder.ResultEntity.DataEntity item = baseAdapter.getDataList().get(position);
                Intent intent  = new Intent(getActivity(), ActOrderDetail.class) ;
                intent.putExtra("status",item.getMordStatus()) ;
                intent.putExtra("mordId",item.getMordId()) ;
                startActivity(intent);
            }
        });
        // The list calls this loader with the page number and page size it wants; the result
        // arrives later in orderListSuccess.
        frag_exe_list_layout_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // Each request carries the type, the stored user id and the page asked for.
                mPreI.orderList(type, TempLoginConfig.sf_getSueid(), currentPage, pageSize);
            }
        });
        // Starts the first load as soon as the listeners are in place.
        frag_exe_list_layout_rcv.forceToRefresh();
        frag_exe_list_layout_rcv.refreshing();
    }
    @Override
    protected void bundleValues() {

    }
    @Override
    protected void OnViewClicked(View v) {

    }
    /** mView start**/
    @Override
    public void onLoadFinish() {
        // Ends the list's loading state; the presenter calls this when the request completes.
        frag_exe_list_layout_rcv.executeOnLoadFinish();
    }
    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        // The ApiException is not shown to the user; the list only learns that the load failed.
        frag_exe_list_layout_rcv.executeOnLoadDataError();
    }
    @Override
    public void onLoadDataSuccess() {
        frag_exe_list_layout_rcv.executeOnLoadDataSuccess();
    }
    @Override
    public void toast(String message) {
        showToast(message);
    }
    @Override
    public void orderListSuccess(ResponseOrder data) {
        // When isMore reports true, the page's rows are appended to the rows already shown.
        // Otherwise all rows are replaced, and totalPage is taken from the response's page value.
        // For example, a refresh that shows 10 rows followed by a further page of 10 gives 20
        // rows, and the next refresh drops back to that first page's rows.
        if (frag_exe_list_layout_rcv.isMore()) {
            baseAdapter.addAll(data.getResult().getData());
        } else {
            frag_exe_list_layout_rcv.totalPage = data.getResult().getPage();
            baseAdapter.setDataList(data.getResult().getData());
        }
    }
    /** mView end**/
}
