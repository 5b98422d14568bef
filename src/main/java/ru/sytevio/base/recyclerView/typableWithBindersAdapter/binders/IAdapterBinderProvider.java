/*
 * Maps an enum view type to the binder that creates and binds holders for it, with the binder's
 * generic types chosen by the caller.
 */
package ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders;

import androidx.recyclerview.widget.RecyclerView;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;

public interface IAdapterBinderProvider<T extends Enum> {

    <VM extends BaseViewItem<T>,
            VH extends RecyclerView.ViewHolder,
            EVENT extends IAdapterEvent>
    IAdapterBinder<T, VM, VH, EVENT> provideAdapterBinder(T type);
}
