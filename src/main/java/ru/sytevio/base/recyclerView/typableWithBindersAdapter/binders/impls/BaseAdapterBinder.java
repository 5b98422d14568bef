package ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls;

import androidx.recyclerview.widget.RecyclerView;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEvent;

/**
 * Base simple IAdapterBinder implementation
 * VIEW HOLDER -> binder
 * <p>
 * Auto inject ViewHolder Generic type from class SIGNATURE
 * <p>
 * Just replace T On your enum type, VM on your BaseViewItem implementation, VH On your
 * RecyclerView.ViewHolder implementation
 *
 *
 * <p>
 * ALL IMPLEMENTATION MUST HAVE ONLY ONE CONSTRUCTOR WITHOUT ARGS!!! (Overriding one used)
 *
 *
 * SEE {@link SimpleAdapterBinderProvider} for register  {@link BaseViewItem} subclass on your enum,
 * see {@link BaseTypableWithBinderRecyclerView} for using
 *
 * @param <T>  your enum
 * @param <VM> your model
 * @param <VH> your viewHolder
 */

public abstract class BaseAdapterBinder<T extends Enum,
        VM extends BaseViewItem<T>,
        VH extends RecyclerView.ViewHolder>
        extends BaseEventsAdapterBinder<T, VM, VH, IAdapterEvent> {
    /**
     * Final and empty, so binders built on this class never receive events even when the adapter
     * supplies a handler; extend BaseEventsAdapterBinder for events.
     */
    @Override
    public final void bindWithEvents(VH holder, VM model, IAdapterEvent event) {
    }
}
