/*
 * Binds wallet ledger entries (ResponseWallet data items) into act_mine_wallet_item rows in a
 * ListBaseAdapter list. Each bind fills price, order number, time and a type label from the item
 * at the position. Only the order number view is handled on both the present and the absent
 * branch; price, time and type are written only when their field is non-empty.
 */
package com.code.clkj.datausermember.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.response.ResponseWallet;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;

public class MineMoneyAdapter extends ListBaseAdapter<ResponseWallet.ResultEntity.DataEntity> {
    private Context mContext;

    public MineMoneyAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_wallet_item;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final ResponseWallet.ResultEntity.DataEntity  item = mDataList.get(position);
        TextView odertype= (TextView)holder.getView(R.id.odertype);
        TextView  wallet_order= (TextView)holder.getView(R.id.act_mine_wallet_order);
        TextView  wallet_time= (TextView)holder.getView(R.id.act_mine_wallet_time);
        TextView  wallet_price= (TextView)holder.getView(R.id.act_mine_wallet_price);

        // An empty or null price leaves this view's current text as it was.
        if (!TextUtils.isEmpty(item.getMeloPrice())) {
            wallet_price.setText(item.getMeloPrice());
        }
        if (!TextUtils.isEmpty(item.getMeloOrderNumber())) {
            wallet_order.setVisibility(View.VISIBLE);
            // The number is shown after the fixed label, for example "订单号: " followed by 12345.
            wallet_order.setText("订单号: "+item.getMeloOrderNumber());
        }else {
            // INVISIBLE hides the order line but keeps its space, so the row's height stays the
            // same.
            wallet_order.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(item.getMeloTime())) {
            wallet_time.setText(item.getMeloTime());
        }
        if (!TextUtils.isEmpty(item.getMeloDirection())) {
            // A direction of exactly "1" shows the fixed income label. Any other non-empty
            // direction shows the item's own content text, and an empty direction leaves the label
            // unchanged.
            if (item.getMeloDirection().equals("1")){
                odertype.setText("收入");
            }else {
                odertype.setText(item.getMeloContent());
            }
        }
    }

}
