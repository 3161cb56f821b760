/*
 * Connects ResponsePending photo-list entries to message_item rows in a ListBaseAdapter list. On
 * each bind, the entry at the position is stored in the shared item field, and the row's image,
 * count, title, content and time views are looked up from the holder. None of them are given
 * values here.
 */
package com.code.clkj.datausermember.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.response.ResponsePending;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;

public class MessageListAdapter extends ListBaseAdapter<ResponsePending.ResultEntity.PhotosListEntity> {
    private Context mContext;
    /**
     * Overwritten on every bind, so it holds whichever entry was bound last, not a per-row value.
     */
    private ResponsePending.ResultEntity.PhotosListEntity item;

    public MessageListAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public int getLayoutId() {
        // Rows are inflated from message_item, which must contain all five ids fetched in
        // onBindItemHolder.
        return R.layout.message_item;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        item = mDataList.get(position);
        SimpleDraweeView message_imageview=(SimpleDraweeView)holder.getView(R.id.message_imageview);
        TextView messager_mess_num=(TextView)holder.getView(R.id.messager_mess_num);
        TextView  message_title=(TextView)holder.getView(R.id.message_title);
        TextView  message_cotent=(TextView)holder.getView(R.id.message_cotent);
        TextView  message_time=(TextView) holder.getView(R.id.message_time);

    }

}
