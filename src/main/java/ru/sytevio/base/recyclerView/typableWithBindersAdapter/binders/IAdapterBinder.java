/*
 * Contract for one view type: it creates the ViewHolder, fills it from the model, and can attach
 * an event handler after the plain binding.
 */
package ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;

public interface IAdapterBinder<T extends Enum, VM extends BaseViewItem<T>,
        VH extends RecyclerView.ViewHolder,
        EVENT extends IAdapterEvent> {

    VH createViewHolder(ViewGroup parent, Context context);

    void bind(VH holder, VM model);

    void bindWithEvents(VH holder, VM model, EVENT event);
}
