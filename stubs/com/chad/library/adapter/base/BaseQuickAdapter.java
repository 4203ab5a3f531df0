// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseQuickAdapter, which no registry here serves:
// only the members that this project's adapters call, under the names they call, over androidx's
// RecyclerView.Adapter.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** Binds one item into its row. */
    protected abstract void h(@NonNull VH helper, T item);

    /** Replaces the data and refreshes every row. */
    public void W(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /** The item's index in the data, or -1. */
    public int x(T item) {
        return data.indexOf(item);
    }

    /** The Context of the RecyclerView that this adapter is attached to. */
    public Context o() {
        return recyclerView.getContext();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Always builds a plain BaseViewHolder cast to VH, where the library constructs the VH
        // subclass by reflection.
        return (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        h(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        // Counts data only; the library adds header, footer, empty and load-more rows.
        return data.size();
    }
}
