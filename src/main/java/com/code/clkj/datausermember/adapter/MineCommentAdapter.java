/*
 * Connects ResponseCollect data items to act_mine_comment_item rows in a ListBaseAdapter list.
 * Each bind reads the item at the position, looks up a RatingBar and two TextViews, and sets the
 * rating. Nothing from the item is written to the row.
 */
package com.code.clkj.datausermember.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.response.ResponseCollect;
import com.code.clkj.datausermember.widget.RatingBar;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;

public class MineCommentAdapter extends ListBaseAdapter<ResponseCollect.ResultEntity.DataEntity> {
    private Context mContext;

    public MineCommentAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_comment_item;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final ResponseCollect.ResultEntity.DataEntity item = mDataList.get(position);
        RatingBar shifu_pinfen= (RatingBar)holder.getView(R.id.shifu_pinfen);
        // This view is looked up by the id act_mine_wallet_time even though the variable is named
        // collect_name.
        TextView collect_name= (TextView)holder.getView(R.id.act_mine_wallet_time);
        TextView price= (TextView)holder.getView(R.id.act_mine_wallet_price);
        // The star value is the constant 2 on every row, whatever the item holds.
        shifu_pinfen.setStar(2);
    }

}
