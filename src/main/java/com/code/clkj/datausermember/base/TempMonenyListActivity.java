/*
 * Base activity for paged lists with the same flow as the fragment version. The difference is that
 * it sets its own layout in findViews, wires the title and search bar views, and keeps the
 * TempListPager in a field so onRefreshView can reload page one at any time. The first load starts
 * in onCreate right after super.onCreate, so findViews must already have run there to create the
 * pager. Subclasses supply the adapter, request, layout manager, headers, item clicks and extra
 * listeners, and set totalPage in OnLoadDataSuccess.
 */
package com.code.clkj.datausermember.base;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.view.rcv.TempErrorLayout;
import com.code.clkj.datausermember.view.rcv.TempHeaderViewAdapter;
import com.code.clkj.datausermember.view.rcv.TempListPager;
import com.lf.tempcore.recyclerview.LRecyclerView;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempResponse.TempResponse;

import rx.Observable;

/**
 * 分页列表 Activity 基类（标题栏 + 可选的搜索栏 + 下拉刷新列表 + 空数据/出错提示）。
 * 布局由本类设置；分页加载见 TempListPager（与 TempListBaseFragment 共用）。
 *
 * @param <T> 列表条目
 * @param <E> 每页的返回
 */
public abstract class TempMonenyListActivity<T, E extends TempResponse> extends BaseActivity {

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

    protected View ly_title;
    /**
     * This class only finds the search bar views and clears the text; showing, hiding and sending
     * searches are left to subclasses.
     */
    protected View search_ly;
    protected View back;
    protected EditText mSearchEt;
    /**
     * Tapping it empties the search box but does not rerun the request.
     */
    protected View mIvClearSearch;
    protected View mSearchSend;

    /**
     * Kept so onRefreshView can restart from page one.
     */
    private TempListPager<E> mPager;

    protected abstract ListBaseAdapter<T> getListAdapter();

    protected abstract Observable<E> sendRequestData();

    protected abstract void initLayoutManager();

    protected abstract void OnAddHead(LRecyclerView mRecyclerView);

    protected abstract void OnLoadDataSuccess(E data);

    protected abstract void initOnItemClickManager();

    protected abstract void initOnelst();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on findViews having run inside super.onCreate; otherwise mPager would still be
        // null here.
        onRefreshView();
    }

    /**
     * 子类的 setContentView(Bundle) 为空，布局在这里设置，然后才设置标题栏
     */
    @Override
    protected void findViews() {
        setContentView(R.layout.temp_moneny_list_activity);
        returnBack();
        ly_title = findViewById(R.id.ly_title);
        search_ly = findViewById(R.id.search_ly);
        back = findViewById(R.id.back);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mIvClearSearch = findViewById(R.id.iv_clear_search);
        mSearchSend = findViewById(R.id.search_send);
        mIvClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchEt.setText("");
            }
        });
        mRecyclerView = (LRecyclerView) findViewById(R.id.recycler_view);
        mErrorLayout = (TempErrorLayout) findViewById(R.id.error_layout);

        mListAdapter = getListAdapter();
        mRecyclerViewAdapter = new TempHeaderViewAdapter(mListAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        initLayoutManager();
        OnAddHead(mRecyclerView);
        initOnItemClickManager();
        // Runs after the adapter and click hooks are set up, and before the pager exists.
        initOnelst();
        // The activity's content root is passed here, where the fragment version passes its
        // inflated root view.
        mPager = new TempListPager<E>(findViewById(android.R.id.content), mListAdapter) {
            @Override
            protected Observable<E> request(int page) {
                // Set before sendRequestData so the subclass builds the request for this page.
                mCurrentPage = page;
                return sendRequestData();
            }

            @Override
            protected int show(E data) {
                OnLoadDataSuccess(data);
                // Read after OnLoadDataSuccess, so the subclass's new totalPage is what the pager
                // uses.
                return totalPage;
            }

            @Override
            protected void toast(String msg) {
                showToast(msg);
            }
        };
    }

    /**
     * 从第 1 页重新加载
     */
    protected void onRefreshView() {
        // Restarts from page 1, for example after a subclass changes its search text.
        mPager.refresh();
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
