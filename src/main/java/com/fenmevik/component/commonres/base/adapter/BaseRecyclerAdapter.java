package com.fenmevik.component.commonres.base.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows the items of a list, one holder per row. A row's view type is its layout: the one given,
 * unless a subclass picks another per item in getLayoutId.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final List<T> mData;
    private final int mLayoutResId;
    private OnItemClickListener mListener;
    private int mTypePosition;

    public BaseRecyclerAdapter(List<T> data, int layoutResId) {
        mData = data;
        mLayoutResId = layoutResId;
    }

    public abstract BaseViewHolder createHolder(View v, int position, int viewType);

    protected int getLayoutId(int position) {
        return mLayoutResId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        // RecyclerView asks the type of the position it is about to create a holder for.
        mTypePosition = position;
        return getLayoutId(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return createHolder(v, mTypePosition, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.setData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
