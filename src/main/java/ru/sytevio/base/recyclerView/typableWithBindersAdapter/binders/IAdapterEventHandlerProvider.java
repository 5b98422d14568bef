/*
 * Supplies, per view type and item, the handler passed to a binder's bindWithEvents; the adapter
 * skips event binding when this returns null.
 */
package ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders;

import androidx.recyclerview.widget.RecyclerView;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;

public interface IAdapterEventHandlerProvider<T extends Enum> {
    //NOTE!!! called every time when onBindViewHolder called
    <VM extends BaseViewItem<T>, VH extends RecyclerView.ViewHolder> IAdapterEvent provideEventsHandler(T type, VM model, VH holder);
}
