/*
 * Connects ResponsePending photo-list entries to order_item rows in a ListBaseAdapter list. On
 * each bind, the entry is stored in the shared item field and the title, type, order number and
 * address views are looked up from the holder, without being given values.
 */
package com.code.clkj.datausermember.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.response.ResponsePending;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;

public class OrderListAdapter1 extends ListBaseAdapter<ResponsePending.ResultEntity.PhotosListEntity> {
    private Context mContext;
    /**
     * Replaced on every bind, so it holds the entry bound last rather than one per row.
     */
    private ResponsePending.ResultEntity.PhotosListEntity item;

    public OrderListAdapter1(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public int getLayoutId() {
        // The four ids used in onBindItemHolder must exist in order_item.
        return R.layout.order_item;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        item = mDataList.get(position);
        TextView order_title=(TextView) holder.getView(R.id.order_title);
        TextView order_type=(TextView) holder.getView(R.id.order_type);
        TextView orederNo=(TextView) holder.getView(R.id.orederNo);
        TextView  oreder_adress=(TextView) holder.getView(R.id.oreder_adress);
    }

}
