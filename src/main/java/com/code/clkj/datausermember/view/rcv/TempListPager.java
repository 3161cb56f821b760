/*
 * Drives paged loading for a layout that holds a SwipeRefreshLayout, a RecyclerView and a
 * TempErrorLayout. The subclass supplies the request for each page, shows a successful response
 * and displays toasts. mPage, mLoading and mHasMore are shared between the scroll listener and the
 * load callbacks: the scroll listener advances mPage only when no load is running and more pages
 * exist. A failed later page steps mPage back, so the next scroll to the bottom retries it.
 */
package com.code.clkj.datausermember.view.rcv;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.base.Constant;
import com.code.clkj.datausermember.throwable.ExceptionEngine;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

import rx.Observable;

/**
 * TempMonenyListActivity 和 TempListBaseFragment 共用的分页加载（布局 temp_list_base_content）：
 * 下拉刷新从第 1 页开始，滑到底部且还有更多时加载下一页，每页 Constant.PAGE_SIZE 条；只有 flag == 1 的返回交给 show。
 * 第 1 页失败显示出错提示（点击重试）；加载更多失败退回原来的页码。
 *
 * @param <E> 每页的返回
 */
public abstract class TempListPager<E extends TempResponse> {

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final TempErrorLayout mErrorLayout;
    private final ListBaseAdapter<?> mListAdapter;
    private int mPage = 1;
    private boolean mLoading;
    private boolean mHasMore;

    public TempListPager(View root, ListBaseAdapter<?> listAdapter) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        mErrorLayout = (TempErrorLayout) root.findViewById(R.id.error_layout);
        mListAdapter = listAdapter;
        final RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
                // Lets the pull gesture start only when the list is already at its top; -1 tests
                // whether the list can still scroll upward.
                return recyclerView.canScrollVertically(-1);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                // false means the bottom has been reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && mHasMore && !mLoading) {
                    // The page is advanced before load, so request receives the new number and
                    // onFailed can step it back.
                    mPage++;
                    load();
                }
            }
        });
        mErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /**
     * 请求第 page 页
     */
    protected abstract Observable<E> request(int page);

    /**
     * 显示这一页，返回总页数
     */
    protected abstract int show(E data);

    protected abstract void toast(String msg);

    /**
     * 从第 1 页重新加载
     */
    public void refresh() {
        mPage = 1;
        mSwipeRefreshLayout.setRefreshing(true);
        load();
    }

    private void load() {
        mLoading = true;
        // Item count before this page arrives. Page 1 uses 0, so the whole resulting list counts
        // as that page.
        final int before = mPage == 1 ? 0 : mListAdapter.getItemCount();
        TempRemoteApiFactory.executeMethod(request(mPage), new TempRemoteApiFactory.OnCallBack<E>() {
            @Override
            public void onSucceed(E data) {
                if (data.getFlag() == 1) {
                    int totalPage = show(data);
                    // More pages exist only if this page delivered a full page and the server's
                    // total page count was not reached. For example, with a page size of 10, going
                    // from 20 items to 26 adds only 6, so loading stops.
                    mHasMore = mListAdapter.getItemCount() - before >= Constant.PAGE_SIZE && mPage < totalPage;
                } else {
                    // A flag other than 1 is handled like a network failure, with the server's
                    // message as the toast.
                    onFailed(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                // Clears the busy flag so the scroll listener may load again, and hides the
                // refresh spinner.
                mLoading = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // Called directly so that the busy flag and spinner are also cleared on failure.
                onCompleted();
                onFailed(ExceptionEngine.handleException(e).message);
            }
        });
    }

    private void onFailed(String msg) {
        if (mPage == 1) {
            // Page 1 has no earlier page to fall back to, so the error view is shown and tapping
            // it retries.
            mErrorLayout.setErrorType(1);
        } else {
            // Returns to the last page that loaded, so the next scroll to the bottom requests the
            // failed page again.
            mPage--;
        }
        toast(msg);
    }
}
