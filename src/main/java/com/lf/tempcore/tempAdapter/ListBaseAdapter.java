/*
 * Keeps a list of items and inflates the same layout for every row, leaving the filling of each
 * row to the subclass's onBindItemHolder. setDataList replaces the list and addAll appends to it;
 * each then calls notifyDataSetChanged for a full refresh. An optional listener receives the row
 * view, position and item when a row is tapped.
 */
package com.lf.tempcore.tempAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表 Adapter 基类：子类给出条目布局并填充数据
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row's XML layout params are resolved
        // against the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, final int position) {
        onBindItemHolder(holder, position);
        // 只有设置了监听才接管条目点击，外层列表控件自己的点击不被覆盖
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up in mDataList at click time, using the position this
                    // row was bound with.
                    mOnItemClickListener.OnItemClick(v, position, mDataList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live field, so changes made through it show up only after the caller triggers a
     * notify.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * 替换全部数据，null 视为空
     */
    public void setDataList(Collection<? extends T> list) {
        mDataList.clear();
        if (list != null) mDataList.addAll(list);
        // A full refresh is the only change signal, which is why TempHeaderViewAdapter listens
        // just for onChanged.
        notifyDataSetChanged();
    }

    /**
     * 追加数据，null 忽略
     */
    public void addAll(Collection<? extends T> list) {
        if (list == null) return;
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void OnItemClick(View itemView, int position, T t);
    }
}
