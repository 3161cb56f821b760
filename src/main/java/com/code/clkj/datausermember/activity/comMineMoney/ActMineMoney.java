/*
 * Wallet screen: a paged list of balance records under a header that shows the current balance and
 * has recharge and withdraw buttons. sendRequestData builds the request for one page of 10 rows at
 * mCurrentPage. OnLoadDataSuccess replaces the list for page 1 and appends later pages. The
 * balance is fetched separately by loadBalance when the header is added. Both the list and the
 * balance are requested again in onRestart, so the values update after the user comes back from
 * the recharge or withdraw screen.
 */
package com.code.clkj.datausermember.activity.comMineMoney;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.activity.comPay.ActPay;
import com.code.clkj.datausermember.activity.comTixian.ActTixian;
import com.code.clkj.datausermember.adapter.MineMoneyAdapter;
import com.code.clkj.datausermember.base.BaseActivity;
import com.code.clkj.datausermember.base.TempMonenyListActivity;
import com.code.clkj.datausermember.response.ResponseOrderYue;
import com.code.clkj.datausermember.response.ResponseWallet;
import com.lf.tempcore.interfaces.OnItemClickListener;
import com.lf.tempcore.interfaces.OnItemLongClickListener;
import com.lf.tempcore.recyclerview.LRecyclerView;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempWidgit.CyColorTextView;
import com.rey.material.widget.Button;

import rx.Observable;

/**
 * 银子流水
 *
 */
public class ActMineMoney extends TempMonenyListActivity<ResponseWallet.ResultEntity.DataEntity, ResponseWallet> {
    @Override

    protected void OnAddHead(LRecyclerView mRecyclerView) {
        // Inflated with the content view as parent and attachToRoot false, so its layout params
        // resolve while the adapter, not the parent, places it as the list header.
        View mHeaderView = LayoutInflater.from(this).inflate(R.layout.act_mine_money_head, (ViewGroup) findViewById(android.R.id.content), false);
        mRecyclerViewAdapter.addHeaderView(mHeaderView);
        Button rechargeBtn = (Button) mHeaderView.findViewById(R.id.act_mine_money_head_go);
        Button withdrawBtn = (Button) mHeaderView.findViewById(R.id.act_mine_money_head_bzj_btn);
        // Kept in a field so onRestart can reload the balance into the same header view.
        act_mine_money_head_price = (CyColorTextView) mHeaderView.findViewById(R.id.act_mine_money_head_price);
        rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActMineMoney.this, ActPay.class);
                // The pay screen receives its title under this key, so it opens as a recharge.
                intent.putExtra("KEY_GOODS_TITLE", "充值");
                startActivity(intent);
            }
        });
        withdrawBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActMineMoney.this, ActTixian.class);
                startActivity(intent);
            }
        });

        loadBalance(act_mine_money_head_price);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void OnViewClicked(View v) {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    protected ListBaseAdapter<ResponseWallet.ResultEntity.DataEntity> getListAdapter() {
        return new MineMoneyAdapter(this);
    }

    @Override
    public Observable<ResponseWallet> sendRequestData() {
        // The user id comes from the stored login; the page size is fixed at 10 and mCurrentPage
        // selects the page.
        return TempRemoteApiFactory.createRemoteApi(TempAction.class).burseList(TempLoginConfig.sf_getSueid(), mCurrentPage, 10);
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The error layout starts hidden on this screen.
        mErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnLoadDataSuccess(ResponseWallet responseWallet) {
        totalPage = responseWallet.getResult().getTotalCount();
        mErrorLayout.setErrorType(4);
        // Page 1 replaces the data so a refresh drops old rows; later pages append. For example,
        // after pages 1 and 2 have loaded, a refresh leaves only the new page 1 rows.
        if (mCurrentPage == 1) {
            mListAdapter.setDataList(responseWallet.getResult().getData());
        } else {
            mListAdapter.addAll(responseWallet.getResult().getData());
        }
        // The no-data tip is set only when the adapter holds no rows and needShowEmptyNoData
        // allows it; the lines after this block hide the error layout in every case.
        if (mListAdapter.getItemCount() == 0 && needShowEmptyNoData()) {
            mErrorLayout.setNoDataContent(getNoDataTip());
            mErrorLayout.setErrorType(3);
        }
        mErrorLayout.setVisibility(View.GONE);
        mErrorLayout.setErrorType(7);
    }

    @Override
    protected void initOnItemClickManager() {
        // Rows have no click or long-click action; both listeners do nothing.
        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        mRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    protected void initOnelst() {
    }

    @Override
    public void setToolbar(BaseActivity.ViewHolder holder) {
        holder.setTitle("我的钱包");
    }

    /**
     * Assigned in OnAddHead; null until the header has been added.
     */
    CyColorTextView act_mine_money_head_price;

    // 获取数据
    private void loadBalance(final CyColorTextView act_mine_money_head_price) {
        // The text changes only when the reply has flag 1; other flags and request errors leave
        // the last shown balance in place and only log.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).burse(TempLoginConfig.sf_getSueid()),
                new TempRemoteApiFactory.OnCallBack<ResponseOrderYue>() {
                    @Override
                    public void onSucceed(ResponseOrderYue data) {
                        if (data.getFlag() == 1) {
                            act_mine_money_head_price.setText(data.getResult().getEpuerse()+"");
                            act_mine_money_head_price.setText(data.getResult().getEpuerse()+"");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        Debug.error("------------- fail----------");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.error("------------- fail----------");
                    }
                }
        );
    }

    @Override
    protected void onRestart() {
        // Runs when the activity returns from the stopped state; the list is refreshed and the
        // header balance is fetched again into the stored view.
        super.onRestart();
        onRefreshView();
        loadBalance(act_mine_money_head_price);
    }
}
