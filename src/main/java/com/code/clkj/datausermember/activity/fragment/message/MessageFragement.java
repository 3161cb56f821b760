/*
 * Shows the signed-in user's system messages in a refreshable list and opens a message's detail
 * web page on tap. setListeners creates the presenter, adapter and refresh listener, then starts a
 * refresh. Each refresh asks the presenter for the list with the stored user id, password and
 * type, and the presenter calls back into the view methods below to fill the adapter and end the
 * refresh. act_list_rcv is filled by the generated view binder, so it must be bound before
 * setListeners or onResume use it.
 */
package com.code.clkj.datausermember.activity.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.comWeb.ActWeb;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponsetGetSysMessageList;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.code.clkj.datausermember.view.rcv.TempRecyclerView;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempFragment.TempFragment;

public class MessageFragement extends TempFragment implements ViewMessageFragementI {

    private PreMessageFragementI mPreI;
    private ListBaseAdapter<ResponsetGetSysMessageList.ResultEntity.SourceEntity> baseAdapter;
    @Bind(R.id.act_list_rcv)
    TempRecyclerView act_list_rcv;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_list_layout, container, false);
    }

    @Override
    protected void bundleValues() {

    }

    @Override
    protected void OnViewClicked(View v) {

    }

    /**
     * Message type sent with every list request; it never changes in this class.
     */
    private String type = "1";

    @Override
    public void onResume() {
        super.onResume();
        // Every resume forces a refresh, so the list is requested again each time the fragment
        // comes back into view.
        act_list_rcv.forceToRefresh();
        act_list_rcv.refreshing();
    }

    protected void onRefresh(){
        // Guards against calls made before the view is bound or after it is released, when the
        // field is null.
        if (act_list_rcv != null){
            act_list_rcv.forceToRefresh();
        }
    }

    @Override
    protected void setListeners() {
        mPreI = new PreMessageFragementImpl(this);
        //设置布局
        act_list_rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //初始化Adapter
        baseAdapter = new ListBaseAdapter<ResponsetGetSysMessageList.ResultEntity.SourceEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.message_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                ResponsetGetSysMessageList.ResultEntity.SourceEntity item = getDataList().get(position);
                TextView messager_mess_num = holder.getView(R.id.messager_mess_num);
                TextView message_title = holder.getView(R.id.message_title);
                TextView message_cotent = holder.getView(R.id.message_cotent);
                TextView message_time = holder.getView(R.id.message_time);
                // Each text field is cleared when its value is empty, because rows are reused and
                // would otherwise keep an earlier message's text.
                if (!TextUtils.isEmpty(item.getMmmeTitle()))
                    message_title.setText(item.getMmmeTitle());
                else
                    message_title.setText("");
                if (!TextUtils.isEmpty(item.getMmmeContent()))
                    message_cotent.setText(item.getMmmeContent());
                else
                    message_cotent.setText("");
                if (!TextUtils.isEmpty(item.getMmmeCreateTime()))
                    message_time.setText(item.getMmmeCreateTime());
                else
                    message_time.setText("");
                // The badge shows only when the read flag is exactly "1", and it then displays
                // that "1"; an empty or any other value hides it.
                if (!TextUtils.isEmpty(item.getMmmeIsRead())){
                    if (item.getMmmeIsRead().equals("1")){
                        messager_mess_num.setVisibility(View.VISIBLE);
                        messager_mess_num.setText(item.getMmmeIsRead());
                    }else {
                        messager_mess_num.setVisibility(View.GONE);
                    }
                }else {
                    messager_mess_num.setVisibility(View.GONE);
                }
            }
        };
        act_list_rcv.setAdapter(baseAdapter);
        act_list_rcv.setOnItemClickLinstener(new com.lf.tempcore.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail URL is MESSAGE_DETAIL with the tapped item's id appended; position
                // indexes the adapter's own data list.
                ActWeb.startActivityIntent(getActivity(),"消息详情",BaseUriConfig.MESSAGE_DETAIL+baseAdapter.getDataList().get(position).getMmmeId(),"2","");
            }
        });
        act_list_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                //分页加载,请求网络
                mPreI.getSysMessageList(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(), type);
            }
        });
        act_list_rcv.forceToRefresh();
        act_list_rcv.refreshing();
    }

    @Override
    public void onLoadFinish() {
        // Ends the list's loading state; the presenter calls this both on completion and on error.
        act_list_rcv.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        act_list_rcv.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        act_list_rcv.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }


    @Override
    public void GetSysMessageListSucess(ResponsetGetSysMessageList data) {
        // When the list is loading more, the items are appended; otherwise they replace the
        // current list.
        if (act_list_rcv.isMore()){
            baseAdapter.addAll(data.getResult().getSource());
        }else {
            baseAdapter.setDataList(data.getResult().getSource());
        }
    }
}
