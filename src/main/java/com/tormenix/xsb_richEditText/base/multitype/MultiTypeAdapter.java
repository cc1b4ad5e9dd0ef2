/*
 * Dispatches rows to binders by item class. register appends a class and its binder at the same
 * index, getItemViewType returns that index as the view type, and create and bind both look the
 * binder up by it. setItems swaps in the list without notifying the RecyclerView.
 */
package com.tormenix.xsb_richEditText.base.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A list of items of several classes, each shown by the binder registered for its class. */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<Object, RecyclerView.ViewHolder>> binders = new ArrayList<>();
    /**
     * Starts as an empty list, so getItemCount works before setItems.
     */
    private List<?> items = Collections.emptyList();

    @SuppressWarnings("unchecked")
    public <T> void register(Class<T> clazz, ItemViewBinder<T, ?> binder) {
        classes.add(clazz);
        binders.add((ItemViewBinder<Object, RecyclerView.ViewHolder>) binder);
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact runtime class matches, not supertypes. An unregistered class gives -1,
        // which has no binder, and for a class registered twice the first index wins.
        return classes.indexOf(items.get(position).getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own view type rather than recomputing it, so the same binder that
        // created the holder also fills it.
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }
}
