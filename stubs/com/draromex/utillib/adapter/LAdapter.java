/*
 * The adapter keeps its own copy of the rows. setList copies the given list, treating null as
 * empty, diffs it against the old copy, swaps in the new contents, and then dispatches the
 * changes. Child click ids are read in onCreateViewHolder, so ids added after holders exist miss
 * those rows. Each click looks up the holder's current binding position and is dropped when that
 * is NO_POSITION or no listener is set.
 */
package com.draromex.utillib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the maker's utility library: a RecyclerView adapter over one item layout. Rows are
 * drawn by convert; setList diffs the new list against the shown one through areItemsTheSame /
 * areContentsTheSame; row, long and child clicks go to their listeners with the row's position.
 */
public abstract class LAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLItemClickListener {
        void onItemClick(LAdapter adapter, View view, int position);
    }

    public interface OnLItemLongClickListener {
        boolean onItemLongClick(LAdapter adapter, View view, int position);
    }

    private final int layoutId;
    private final List<Object> items = new ArrayList<>();
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    private OnLItemClickListener itemClickListener;
    private OnLItemLongClickListener itemLongClickListener;
    private OnLItemClickListener itemChildClickListener;

    public LAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void convert(View itemView, Object item, int position);

    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    public void setList(List list) {
        List<Object> oldItems = new ArrayList<>(items);
        List<Object> newItems = list == null ? new ArrayList<>() : new ArrayList<Object>(list);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return LAdapter.this.areItemsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return LAdapter.this.areContentsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }
        });
        items.clear();
        items.addAll(newItems);
        diff.dispatchUpdatesTo(this);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnLItemClickListener(OnLItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnLItemLongClickListener(OnLItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setOnLItemChildClickListener(OnLItemClickListener listener) {
        itemChildClickListener = listener;
    }

    /**
     * Views with these ids report their clicks to the child click listener instead of the row's.
     */
    public void addChildClickViewIds(int... ids) {
        for (int id : ids) {
            childClickViewIds.add(id);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> click(itemClickListener, v, holder));
        view.setOnLongClickListener(v -> itemLongClickListener != null
                && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION
                && itemLongClickListener.onItemLongClick(this, v, holder.getBindingAdapterPosition()));
        for (int id : childClickViewIds) {
            View child = view.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> click(itemChildClickListener, v, holder));
            }
        }
        return holder;
    }

    private void click(OnLItemClickListener listener, View view, RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(this, view, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert(holder.itemView, items.get(position), position);
    }
}
