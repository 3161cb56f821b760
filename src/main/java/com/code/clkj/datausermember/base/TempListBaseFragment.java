package com.code.clkj.datausermember.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.code.clkj.datausermember.view.rcv.TempErrorLayout;
import com.code.clkj.datausermember.view.rcv.TempHeaderViewAdapter;
import com.lf.tempcore.recyclerview.LRecyclerView;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

import rx.Observable;

/**
 * 分页列表 Fragment 基类，与 TempMonenyListActivity 相同：下拉刷新从第 1 页开始，
 * 滑到底部且还有更多时加载下一页，每页 Constant.PAGE_SIZE 条；只有 flag == 1 的返回交给 OnLoadDataSuccess。
 *
 * @param <T> 列表条目
 * @param <E> 每页的返回
 */
public abstract class TempListBaseFragment<T, E extends TempResponse> extends TempFragment {

    protected LRecyclerView mRecyclerView;
    protected TempHeaderViewAdapter mRecyclerViewAdapter;
    protected ListBaseAdapter<T> mListAdapter;
    protected TempErrorLayout mErrorLayout;
    /**
     * 当前页，从 1 开始；为 1 表示刷新
     */
    protected int mCurrentPage = 1;
    /**
     * 总页数（子类在 OnLoadDataSuccess 里设置）
     */
    protected int totalPage;

    private View mRootView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private boolean mLoading;
    private boolean mHasMore;

    protected abstract ListBaseAdapter<T> getListAdapter();

    protected abstract Observable<E> sendRequestData();

    protected abstract void initLayoutManager();

    protected abstract void OnAddHead(LRecyclerView mRecyclerView);

    protected abstract void OnLoadDataSuccess(E data);

    protected abstract void initOnItemClickManager();

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.temp_list_base_content, container, false);
        return mRootView;
    }

    @Override
    protected void bundleValues() {
    }

    @Override
    protected void setListeners() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (LRecyclerView) mRootView.findViewById(R.id.recycler_view);
        mErrorLayout = (TempErrorLayout) mRootView.findViewById(R.id.error_layout);

        mListAdapter = getListAdapter();
        mRecyclerViewAdapter = new TempHeaderViewAdapter(mListAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        initLayoutManager();
        OnAddHead(mRecyclerView);
        initOnItemClickManager();

        mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
                return mRecyclerView.canScrollVertically(-1);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshView();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && mHasMore && !mLoading) {
                    mCurrentPage++;
                    requestData();
                }
            }
        });
        mErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshView();
            }
        });
        onRefreshView();
    }

    @Override
    protected void OnViewClicked(View v) {
    }

    /**
     * 从第 1 页重新加载
     */
    protected void onRefreshView() {
        mCurrentPage = 1;
        mSwipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    private void requestData() {
        mLoading = true;
        final int before = mCurrentPage == 1 ? 0 : mListAdapter.getItemCount();
        TempRemoteApiFactory.executeMethod(sendRequestData(), new TempRemoteApiFactory.OnCallBack<E>() {
            @Override
            public void onSucceed(E data) {
                if (data.getFlag() == 1) {
                    OnLoadDataSuccess(data);
                    int loaded = mListAdapter.getItemCount() - before;
                    mHasMore = loaded >= Constant.PAGE_SIZE && mCurrentPage < totalPage;
                } else {
                    onLoadFailed(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                mLoading = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                mLoading = false;
                mSwipeRefreshLayout.setRefreshing(false);
                onLoadFailed(ExceptionEngine.handleException(e).message);
            }
        });
    }

    /**
     * 第 1 页失败显示出错提示（点击重试）；加载更多失败退回原来的页码
     */
    private void onLoadFailed(String msg) {
        if (mCurrentPage == 1) {
            mErrorLayout.setErrorType(TempErrorLayout.NETWORK_ERROR);
        } else {
            mCurrentPage--;
        }
        showToast(msg);
    }

    /**
     * 列表为空时是否显示“暂无数据”
     */
    protected boolean needShowEmptyNoData() {
        return true;
    }

    protected String getNoDataTip() {
        return getString(R.string.apc_no_data);
    }
}
