/*
 * Base fragment for paged lists. It inflates a shared layout, wraps the subclass's adapter in a
 * header-capable adapter, and lets the subclass set the layout manager, headers and item clicks.
 * It then creates a TempListPager and loads page one at once. Subclasses build each request in
 * sendRequestData from mCurrentPage, which the pager sets just before asking, and report the page
 * count by assigning totalPage inside OnLoadDataSuccess.
 */
package com.code.clkj.datausermember.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.view.rcv.TempErrorLayout;
import com.code.clkj.datausermember.view.rcv.TempHeaderViewAdapter;
import com.code.clkj.datausermember.view.rcv.TempListPager;
import com.lf.tempcore.recyclerview.LRecyclerView;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempResponse.TempResponse;

import rx.Observable;

/**
 * 分页列表 Fragment 基类；分页加载见 TempListPager（与 TempMonenyListActivity 共用）。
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

    /**
     * Kept from initViews so setListeners can find the child views and hand the root to the pager.
     */
    private View mRootView;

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
        mRecyclerView = (LRecyclerView) mRootView.findViewById(R.id.recycler_view);
        mErrorLayout = (TempErrorLayout) mRootView.findViewById(R.id.error_layout);

        mListAdapter = getListAdapter();
        mRecyclerViewAdapter = new TempHeaderViewAdapter(mListAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        // Runs after the adapter is set and before the first load, so the layout manager, headers
        // and click handling are in place when data arrives.
        initLayoutManager();
        OnAddHead(mRecyclerView);
        initOnItemClickManager();
        // The pager is not stored in a field; only this initial refresh is started from this
        // class.
        new TempListPager<E>(mRootView, mListAdapter) {
            @Override
            protected Observable<E> request(int page) {
                // Set before sendRequestData so the subclass reads the page actually being
                // requested.
                mCurrentPage = page;
                return sendRequestData();
            }

            @Override
            protected int show(E data) {
                OnLoadDataSuccess(data);
                // Read after OnLoadDataSuccess, so the pager sees the value the subclass assigned
                // for this page.
                return totalPage;
            }

            @Override
            protected void toast(String msg) {
                showToast(msg);
            }
        }.refresh();
    }

    @Override
    protected void OnViewClicked(View v) {
    }

    /**
     * 列表为空时是否显示“暂无数据”
     */
    protected boolean needShowEmptyNoData() {
        return true;
    }

    protected String getNoDataTip() {
        return getString(R.string.no_data);
    }
}
