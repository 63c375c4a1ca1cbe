/*
 * Copies the items it is given into its own list and shows them through two hooks a subclass fills
 * in: getViewBinding makes a row's binding, which Holder keeps, and bindView fills that binding
 * from the item at the row's position. refreshData swaps the whole list, updates obDataList and
 * redraws every row, and setSelectPosition likewise redraws everything. The selected position and
 * the click listener are only stored here, for subclasses to use in bindView.
 */
package com.evraria.lib_base.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over view bindings. Written in Java so that subclasses may take the item either
 * as T or as T? in bindView. obDataList tells whether the list holds any data.
 */
public abstract class BaseRvAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<BaseRvAdapter.Holder<B>> {
    /**
     * Private, so later changes to a caller's list show up only after another refreshData.
     */
    private final List<T> dataList = new ArrayList<>();
    public final MutableLiveData<Boolean> obDataList = new MutableLiveData<>();
    protected Context context;
    /** The first item starts selected, as the pickers' defaults are their first entries. */
    protected int sSelectPosition = 0;
    protected OnListClickListener<T> mItemClickListener;

    public interface OnListClickListener<T> {
        void itemClick(View view, int position, T data);
    }

    protected abstract B getViewBinding(int viewType, LayoutInflater from, ViewGroup parent);

    protected abstract void bindView(B binding, T entity, int position);

    public void setOnListClickListener(OnListClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void setSelectPosition(int position) {
        sSelectPosition = position;
        notifyDataSetChanged();
    }

    public void refreshData(List<T> list) {
        dataList.clear();
        dataList.addAll(list);
        // setValue must run on the main thread, so refreshData must too; an empty list sets false.
        obDataList.setValue(!dataList.isEmpty());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set from each created row's parent, so context is null until the first row is created.
        context = parent.getContext();
        return new Holder<>(getViewBinding(viewType, LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder<B> holder, int position) {
        bindView(holder.binding, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class Holder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        final B binding;

        Holder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
