/*
 * Search screen whose list base class pages through results from sendRequestData. That method
 * sends the trimmed search text, mCurrentPage and Constant.PAGE_SIZE to getSysInformationList.
 * Every non-empty edit in the search field refreshes the list, and the send button refreshes it
 * whatever the text. OnLoadDataSuccess replaces the list on page 1, appends on later pages, and
 * shows a no-data layout when the list ends up empty. Tapping a row opens a web page built from
 * that row's sinfId.
 */
package com.code.clkj.datausermember.activity.comSearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.adapter.SearchListAdapter;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.base.Constant;
import com.code.clkj.datausermember.base.TempMonenyListActivity;
import com.code.clkj.datausermember.comWeb.ActWeb;
import com.code.clkj.datausermember.config.BaseUriConfig;
import com.code.clkj.datausermember.response.ResponseIndexzixun;
import com.code.clkj.datausermember.utils.SimpleTextWatcher;
import com.code.clkj.datausermember.utils.TempDataUtil;
import com.lf.tempcore.interfaces.OnItemClickListener;
import com.lf.tempcore.interfaces.OnItemLongClickListener;
import com.lf.tempcore.recyclerview.LRecyclerView;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import rx.Observable;

@SuppressWarnings("ALL")
public class ActSearch extends TempMonenyListActivity<ResponseIndexzixun.ResultEntity.SourceEntity, ResponseIndexzixun> {

    /**
     * Attached to the search field in initLayoutManager; it toggles the clear icon and starts
     * searches.
     */
    private final TextWatcher mSearchWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // INVISIBLE keeps the icon's space, so the layout does not shift as text appears or
            // disappears.
            mIvClearSearch.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text never searches, so clearing the field leaves the last results.
            if (s.length() > 0)
                onRefreshView();
        }
    };

    @Override
    protected ListBaseAdapter<ResponseIndexzixun.ResultEntity.SourceEntity> getListAdapter() {
        return new SearchListAdapter(ActSearch.this);
    }

    @Override
    public Observable<ResponseIndexzixun> sendRequestData() {


        // The first argument is always an empty string; only the keyword varies. Because of the
        // trim, text made only of spaces sends an empty keyword, even though afterTextChanged
        // still refreshes for it.
        return TempRemoteApiFactory.createRemoteApi(TempAction.class).getSysInformationList("",mSearchEt.getText().toString().trim(), mCurrentPage, Constant.PAGE_SIZE);
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ActSearch.this, LinearLayoutManager.VERTICAL, false));
        // Shows the search bar and hides the normal title, so the base list layout serves as a
        // search screen.
        search_ly.setVisibility(View.VISIBLE);
        ly_title.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActSearch.this.finish();
            }
        });
        // Attached after the views exist; from here on, each non-empty edit refreshes the list so
        // it follows the typed text.
        mSearchEt.addTextChangedListener(mSearchWatcher);
    }

    @Override
    protected void OnAddHead(LRecyclerView mRecyclerView) {


    }


    @Override
    public void OnLoadDataSuccess(ResponseIndexzixun data) {

        // The size field arrives as text, and TempDataUtil.string2Int converts it into the page
        // limit the base class uses.
        totalPage = TempDataUtil.string2Int(data.getResult().getSize());
        // 4: hide the error layout
        mErrorLayout.setErrorType(4);
        // Page 1 replaces the data, so a new keyword starts a fresh list. Later pages append; for
        // example, page 2's items follow page 1's.
        if (mCurrentPage == 1) {
            mListAdapter.setDataList(data.getResult().getSource());
        } else {
            mListAdapter.addAll(data.getResult().getSource());
        }
        // This check runs after the replace or append, so it sees the whole list, not only the
        // page just loaded.
        if (mListAdapter.getItemCount() == 0) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setNoDataContent(getNoDataTip());
                // 3: show the no-data layout
                mErrorLayout.setErrorType(3);
            }
        }
    }

    @Override
    protected void initOnelst() {


    }


    @Override
    protected void initOnItemClickManager() {
        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's own data list. The item's sinfId is appended
                // to BaseUriConfig.INFORMATION_DETAIL to form the URL and is also passed
                // separately as a string.
                ActWeb.startActivityIntent2(ActSearch.this, "资讯详情", BaseUriConfig.INFORMATION_DETAIL + mListAdapter.getDataList().get(position).getSinfId(), "1", String
                        .valueOf(mListAdapter.getDataList().get(position).getSinfId()));
            }
        });
        mRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final View view, final int position) {
            }
        });
    }


    @Override
    protected void OnViewClicked(View v) {

    }


    @Override
    protected void setListeners() {

    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void bindValues() {


        // Refreshes with whatever text is present, including none, whereas the watcher only
        // refreshes on non-empty text.
        mSearchSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshView();
            }
        });
    }

    @Override
    public void setToolbar(BaseActivity.ViewHolder v) {

    }


}
