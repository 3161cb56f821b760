/*
 * Shows a paged, vertical list of information items for one channel and opens a detail web page
 * when an item is tapped. The inherited list fragment drives it: sendRequestData builds the
 * request for the current page, OnLoadDataSuccess merges each response into the adapter from
 * getListAdapter and updates the error layout, and initOnItemClickManager wires up taps.
 */
package com.code.clkj.datausermember.activity.fragment.Infomation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.adapter.InformationListAdapter;
import com.code.clkj.datausermember.base.Constant;
import com.code.clkj.datausermember.base.TempListBaseFragment;
import com.code.clkj.datausermember.comWeb.ActWeb;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseIndexzixun;
import com.code.clkj.datausermember.utils.TempDataUtil;
import com.lf.tempcore.interfaces.OnItemClickListener;
import com.lf.tempcore.interfaces.OnItemLongClickListener;
import com.lf.tempcore.recyclerview.LRecyclerView;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import rx.Observable;

public class InformationFragement extends TempListBaseFragment<ResponseIndexzixun.ResultEntity.SourceEntity, ResponseIndexzixun> {

    private String mChannelCode;

    @Override
    protected ListBaseAdapter<ResponseIndexzixun.ResultEntity.SourceEntity> getListAdapter() {
        return new InformationListAdapter(getActivity());
    }

    @Override
    public Observable<ResponseIndexzixun> sendRequestData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mChannelCode = bundle.getString(Constant.CHANNEL_CODE);
        }
        // The channel code is read again from the arguments on every request; without arguments
        // the last value, initially null, is sent. The second argument is always empty, and paging
        // uses the inherited mCurrentPage with Constant.PAGE_SIZE.
        return TempRemoteApiFactory.createRemoteApi(TempAction.class).getSysInformationList(mChannelCode,"",mCurrentPage,Constant.PAGE_SIZE);
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    }

    @Override
    protected void OnAddHead(LRecyclerView mRecyclerView) {
    }

    @Override
    public void OnLoadDataSuccess(ResponseIndexzixun data) {
        // totalPage is refreshed from the size string of every response before the list is
        // changed.
        totalPage = TempDataUtil.string2Int(data.getResult().getSize());
        mErrorLayout.setErrorType(4);
        // Page 1 replaces the list and later pages append: 10 items on page 1 and then 10 on page
        // 2 leave 20 rows, while loading page 1 again drops back to that page's items.
        if (mCurrentPage == 1){
            mListAdapter.setDataList(data.getResult().getSource());
        }else {
            mListAdapter.addAll(data.getResult().getSource());
        }
        // The no-data state is set only after the merge, when the adapter holds no items and
        // needShowEmptyNoData() allows it; it replaces the state set above.
        if (mListAdapter.getItemCount() == 0 && needShowEmptyNoData()){
            mErrorLayout.setNoDataContent(getNoDataTip());
            mErrorLayout.setErrorType(3);
        }
    }

    @Override
    protected void initOnItemClickManager() {
        //跳转到详情
        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ActWeb.startActivityIntent2(getActivity(),"资讯详情",BaseUriConfig.INFORMATION_DETAIL+mListAdapter.getDataList().get(position).getSinfId(),"1",String.valueOf(mListAdapter.getDataList().get(position).getSinfId()));
            }
        });

        mRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }
}
