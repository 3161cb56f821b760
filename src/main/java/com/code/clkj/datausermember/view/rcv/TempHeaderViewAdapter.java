/*
 * Wraps a ListBaseAdapter so that a list of header views comes before its items. Positions below
 * the header count are headers; later positions are shifted down by that count and handed to the
 * inner adapter. Each header gets its own view type, TYPE_HEADER plus its index, so
 * onCreateViewHolder can find the right view. Inner data changes are forwarded as a full refresh,
 * and item clicks are rewired to report data indices.
 */
package com.code.clkj.datausermember.view.rcv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lf.tempcore.interfaces.OnItemClickListener;
import com.lf.tempcore.interfaces.OnItemLongClickListener;
import com.lf.tempcore.tempAdapter.ListBaseAdapter;
import com.lf.tempcore.tempAdapter.SuperViewHolder;

import java.util.ArrayList;

/**
 * 给 ListBaseAdapter 加头部的包装 Adapter；点击回调（两个监听都须设置）的 position 是数据下标（不含头部）
 */
public class TempHeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view types start at this value, so the inner adapter's own view types must stay below
     * it or they would be taken for headers.
     */
    private static final int TYPE_HEADER = 100000;

    private final ListBaseAdapter<?> mInnerAdapter;
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public TempHeaderViewAdapter(ListBaseAdapter<?> innerAdapter) {
        mInnerAdapter = innerAdapter;
        // ListBaseAdapter 只发 notifyDataSetChanged
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            // Example: with two headers, position 1 gives type 100001, and position 2 maps to
            // inner position 0.
            return TYPE_HEADER + position;
        }
        return mInnerAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER) {
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER)) {
            };
            // A header is a single fixed view instance, so its holder must not be recycled into
            // another slot.
            holder.setIsRecyclable(false);
            return holder;
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < mHeaderViews.size()) {
            // Headers carry their own content and need no binding.
            return;
        }
        final int dataPosition = position - mHeaderViews.size();
        // The cast holds because every non-header holder was created by the inner adapter's
        // onCreateViewHolder.
        mInnerAdapter.onBindViewHolder((SuperViewHolder) holder, dataPosition);
        // These listeners are set after the inner bind, so they replace any click listener the
        // inner adapter attached. They report the data index rather than the adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, dataPosition);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnItemLongClickListener.onItemLongClick(v, dataPosition);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mInnerAdapter.getItemCount();
    }
}
