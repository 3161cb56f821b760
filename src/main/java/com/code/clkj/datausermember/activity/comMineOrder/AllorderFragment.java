/*
 * Shows a paged list of the current user's orders and opens follow-up screens from it.
 * setListeners wires everything: it creates the PreExecutionFragmentImpl with this fragment as its
 * view, sets the adapter that draws each order, and registers the load listener that asks that
 * presenter for a page. The presenter answers through the ViewExecutionFragmentI callbacks, which
 * pass load state to the list and hand the orders to orderListSuccess to append or replace. A tap
 * on a row opens ActOrderDetail, and a tap on its ly area opens ActComment when the order's status
 * is "6".
 */
package com.code.clkj.datausermember.activity.comMineOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comComment.ActComment;
import com.code.clkj.datausermember.activity.comMineOrder.comExeLoading.PreExecutionFragmentI;
import com.code.clkj.datausermember.activity.comMineOrder.comExeLoading.PreExecutionFragmentImpl;
import com.code.clkj.datausermember.activity.comMineOrder.comExeLoading.ViewExecutionFragmentI;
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

public class AllorderFragment extends TempFragment implements ViewExecutionFragmentI {

    @Bind(R.id.frag_exe_list_layout_rcv)
    TempRecyclerView frag_exe_list_layout_rcv;
    /**
     * Created in setListeners; the item click listener and orderListSuccess read it, so they need
     * setListeners to have run first.
     */
    private ListBaseAdapter<ResponseOrder.ResultEntity.DataEntity> baseAdapter;
    private PreExecutionFragmentI mPreI;
    private String type = "1";

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_exe_list_layout, container, false);
    }

    @Override
    protected void bundleValues() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including each return from the ActOrderDetail or ActComment
        // screens started below, so both list calls are repeated every time the fragment comes
        // back to the foreground.
        frag_exe_list_layout_rcv.forceToRefresh();
        frag_exe_list_layout_rcv.refreshing();
    }

    @Override
    protected void setListeners() {
        // The presenter must exist before the load listener below can call it; it reports back to
        // this fragment through the ViewExecutionFragmentI methods.
        mPreI = new PreExecutionFragmentImpl(this);
        frag_exe_list_layout_rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        baseAdapter = new ListBaseAdapter<ResponseOrder.ResultEntity.DataEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.order_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // item is final so the ly listener below keeps this row's own order; when a
                // recycled holder is bound again, setOnClickListener replaces the old listener and
                // the order it held.
                final ResponseOrder.ResultEntity.DataEntity item = getDataList().get(position);
                TextView order_title = holder.getView(R.id.order_title);
                LinearLayout ly = holder.getView(R.id.ly);
                TextView order_type = holder.getView(R.id.order_type);
                TextView order_time = holder.getView(R.id.order_time);
                TextView orederNo = holder.getView(R.id.orederNo);
                TextView oreder_adress = holder.getView(R.id.oreder_adress);
                // An empty field clears its view, so a recycled holder keeps no text from the item
                // it showed before.
                if (!TextUtils.isEmpty(item.getMftyName())) {
                    order_title.setText(item.getMftyName());
                } else {
                    order_title.setText("");
                }
                // Status codes "1" to "9" map to labels. Any other value leaves order_type empty.
                order_type.setText("");
                if (!TextUtils.isEmpty(item.getMordStatus())) {
                    if (item.getMordStatus().equals("1")) {
                        order_type.setText("待接单");
                    }
                    if (item.getMordStatus().equals("2")) {
                        order_type.setText("已接单");
                    }
                    if (item.getMordStatus().equals("3")) {
                        order_type.setText("已拒绝");
                    }
                    if (item.getMordStatus().equals("4")) {
                        order_type.setText("已出发");
                    }
                    if (item.getMordStatus().equals("5")) {
                        order_type.setText("开始服务");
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
                if (!TextUtils.isEmpty(item.getMordOrderNumber())) {
                    orederNo.setText(item.getMordOrderNumber());
                } else {
                    orederNo.setText("");
                }
                if (!TextUtils.isEmpty(item.getMordServeAddress())) {
                    // Shown only when the service address is non-empty. The detail address is
                    // appended with no separator; a missing one adds nothing.
                    oreder_adress.setText(item.getMordServeAddress() + TempDataUtil.string2NotNull(item.getMordDetilsAddress(), ""));

                } else {
                    oreder_adress.setText("");
                }
                if (!TextUtils.isEmpty(item.getMordExpectTime())) {
                    order_time.setText(item.getMordExpectTime());
                } else {
                    order_time.setText("");
                }
                //评价
                ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status is read at tap time from the captured item; for any status
                        // other than "6", null included, the tap does nothing here.
                        if ("6".equals(item.getMordStatus())) {
                            Intent itent =new Intent(getActivity(), ActComment.class);
                            // The order id goes under the key mocoOrderId, while ActOrderDetail
                            // below receives it under mordId.
                            itent.putExtra("mocoOrderId",item.getMordId());
                            startActivity(itent);
                        }

                    }
                });
            }
        };

        frag_exe_list_layout_rcv.setAdapter(baseAdapter);

        frag_exe_list_layout_rcv.setOnItemClickLinstener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ResponseOrder.ResultEntity.DataEntity item = baseAdapter.getDataList().get(position);

                // Both extras are copied from the tapped order as they are; the status keeps its
                // string form, null included.
                Intent intent = new Intent(getActivity(), ActOrderDetail.class);
                // 1:待接单 2:已接单3:已拒绝4:已出发5:开始服务6:去评价7:完成订单
                intent.putExtra("status", item.getMordStatus());
                intent.putExtra("mordId", item.getMordId());

                startActivity(intent);
            }
        });

        // Every load sends the same type, the current user id from TempLoginConfig and the page
        // asked for.
        frag_exe_list_layout_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // The presenter holds this fragment as its view, and the callbacks below are how
                // it can answer: orderListSuccess with the data, and onLoadDataSuccess,
                // onLoadDataError and onLoadFinish with the load state.
                mPreI.orderList(type, TempLoginConfig.sf_getSueid(), currentPage, pageSize);
            }
        });

    }


    @Override
    protected void OnViewClicked(View v) {

    }

    @Override
    public void onLoadFinish() {
        // Each of the three load-state callbacks is forwarded unchanged to the list's matching
        // execute method.
        frag_exe_list_layout_rcv.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        frag_exe_list_layout_rcv.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        frag_exe_list_layout_rcv.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String message) {
        // Messages from the presenter are shown through showToast.
        showToast(message);
    }

    @Override
    public void orderListSuccess(ResponseOrder data) {
        // isMore() picks the mode: true appends the new page's orders to those already shown;
        // false replaces the whole list and records getPage() from the response.
        if (frag_exe_list_layout_rcv.isMore()) {
            baseAdapter.addAll(data.getResult().getData());
        } else {
            // totalPage is written only on a replacing load. For example, a first load whose
            // result reports getPage() as 3 sets totalPage to 3, and later appended pages leave it
            // at 3.
            frag_exe_list_layout_rcv.totalPage = data.getResult().getPage();
            baseAdapter.setDataList(data.getResult().getData());
        }
    }

}
