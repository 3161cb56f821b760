/*
 * Builds a FrameLayout that holds a SwipeRefreshLayout wrapped around a RecyclerView, and turns
 * pulling down or reaching the bottom into page requests sent to an initDataListener. Refreshes
 * are posted to the main looper and merged through mRefreshPosted. Load-more runs right away, but
 * it is refused while a load is running, while a refresh is queued, or once the current page
 * reaches totalPage. The host answers each request by filling the adapter, using isMore to choose
 * between appending and replacing, updating the total, and then calling one of the execute methods
 * to clear the loading state.
 */
package com.code.clkj.datausermember.view.rcv;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.code.clkj.datausermember.base.Constant;
import com.lf.tempcore.interfaces.OnItemClickListener;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;

/**
 * 下拉刷新、滑到底部加载更多的列表。
 * 刷新从第 1 页开始；加载更多在 当前页 < totalPage 时请求下一页（totalPage 未设置即为 0，表示没有更多）。
 * 数据由 initDataListener 请求，请求结束后调用 executeOnLoadDataSuccess / executeOnLoadFinish / executeOnLoadDataError。
 */
public class TempRecyclerView extends FrameLayout {

    /**
     * 总页数
     */
    public int totalPage;

    private final SwipeRefreshLayout mSwipeLayout;
    private final RecyclerView mRecyclerView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private initDataListener mDataListener;
    private OnItemClickListener mItemClickListener;
    /**
     * The 1-based page most recently requested.
     */
    private int mCurrentPage = 1;
    /**
     * True while the current request is a load-more; the refresh runnable resets it.
     */
    private boolean mIsMore;
    private boolean mLoading;
    /**
     * Set while mRefreshRunnable is queued; it blocks both a second post and any load-more until
     * the runnable runs.
     */
    private boolean mRefreshPosted;

    /**
     * 同一轮消息里多次要求刷新只加载一次第 1 页
     */
    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared first, so a refresh requested while this load runs can be queued again.
            mRefreshPosted = false;
            mCurrentPage = 1;
            mIsMore = false;
            load();
        }
    };

    public TempRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mSwipeLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes through postRefresh like the public methods, so a swipe and a programmatic
                // refresh in the same message turn load page 1 only once.
                refreshing();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Listeners are set as each child attaches, so every item view, recycled ones
                // included, looks up its current adapter position at click time.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = mRecyclerView.getChildAdapterPosition(v);
                        // NO_POSITION occurs while an item is being removed or the adapter is
                        // changing, so such clicks are dropped.
                        if (position != RecyclerView.NO_POSITION) {
                            mItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(ListBaseAdapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 条目点击，position 为数据下标
     */
    public void setOnItemClickLinstener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setRefreshing(initDataListener listener) {
        mDataListener = listener;
    }

    /**
     * 显示刷新状态并重新加载第 1 页
     */
    public void forceToRefresh() {
        mSwipeLayout.setRefreshing(true);
        postRefresh();
    }

    /**
     * 重新加载第 1 页
     */
    public void refreshing() {
        postRefresh();
    }

    private void postRefresh() {
        if (!mRefreshPosted) {
            mRefreshPosted = true;
            mHandler.post(mRefreshRunnable);
        }
    }

    private void loadMore() {
        // Example: with totalPage 3, nothing more loads once page 3 is reached, and the default
        // totalPage of 0 blocks any load-more.
        if (mLoading || mRefreshPosted || mCurrentPage >= totalPage) {
            return;
        }
        // Advanced before the request so initDataData receives the next page;
        // executeOnLoadDataError steps it back.
        mCurrentPage++;
        mIsMore = true;
        load();
    }

    private void load() {
        mLoading = true;
        // Load-more keeps the pull spinner hidden; only page-1 loads show it.
        if (!mIsMore) {
            mSwipeLayout.setRefreshing(true);
        }
        mDataListener.initDataData(mCurrentPage, Constant.PAGE_SIZE);
    }

    private void finishLoad() {
        mLoading = false;
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * 当前这次加载是否为加载更多（结果应追加到列表末尾）
     */
    public boolean isMore() {
        return mIsMore;
    }

    /**
     * 按条目总数设置总页数
     */
    public void setTotalCount(int totalCount) {
        // Ceiling division. For example, with a page size of 10, 25 items give (25 + 9) / 10 = 3
        // pages, and 0 items give 0 pages.
        totalPage = (totalCount + Constant.PAGE_SIZE - 1) / Constant.PAGE_SIZE;
    }

    public void executeOnLoadDataSuccess() {
        finishLoad();
    }

    public void executeOnLoadFinish() {
        finishLoad();
    }

    /**
     * 加载失败：加载更多失败时退回原来的页码
     */
    public void executeOnLoadDataError() {
        // The mLoading check keeps a repeated error call from stepping the page back twice,
        // because finishLoad clears the flag below.
        if (mIsMore && mLoading) {
            mCurrentPage--;
        }
        finishLoad();
    }

    public interface initDataListener {
        /**
         * Receives the 1-based page and the fixed page size. The implementer must call one of the
         * execute methods afterwards, or mLoading stays true and load-more remains blocked.
         */
        void initDataData(int currentPage, int pageSize);
    }
}
