/*
 * Adapter that hands holder creation and binding to one binder per enum view type. It gets those
 * binders from the binder provider. On each bind, the optional event-handler provider is asked for
 * a handler for the item at that position. The binder then fills the holder from the model and,
 * when a handler came back, also binds events. initList copies the given items into a new list.
 */
package ru.sytevio.base.recyclerView.typableWithBindersAdapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.sytevio.base.recyclerView.typableAdapter.BaseTypableRecyclerView;
import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterBinder;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterBinderProvider;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEvent;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEventHandlerProvider;

public abstract class BaseTypableWithBinderRecyclerView<T extends Enum> extends BaseTypableRecyclerView<T> {
    protected IAdapterBinderProvider<T> binderProvider;
    protected IAdapterEventHandlerProvider<T> adapterEventHandlerProvider;

    public BaseTypableWithBinderRecyclerView(List<? extends BaseViewItem<T>> items, IAdapterBinderProvider<T> binderProvider) {
        this(items, binderProvider, null);
    }

    public BaseTypableWithBinderRecyclerView(List<? extends BaseViewItem<T>> items, IAdapterBinderProvider<T> binderProvider,
                                             IAdapterEventHandlerProvider<T> adapterEventHandlerProvider) {
        super(items);
        this.binderProvider = binderProvider;
        this.adapterEventHandlerProvider = adapterEventHandlerProvider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, T type) {
        // The binder is looked up again for every bind as well, so creating and binding a type
        // both rely on the provider returning a working binder for it.
        IAdapterBinder binder = binderProvider.provideAdapterBinder(type);
        return binder.createViewHolder(parent, parent.getContext());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, T type, int position) {
        // Stays null when the two-argument constructor was used or the provider returns null; in
        // both cases only the plain bind runs.
        IAdapterEvent eventsHandler = null;
        if (adapterEventHandlerProvider != null)
            eventsHandler = adapterEventHandlerProvider.provideEventsHandler(type, getItems().get(position), holder);
        bindViewHolder(holder, type, position, eventsHandler);
    }

    private void bindViewHolder(RecyclerView.ViewHolder holder, T type, int position, IAdapterEvent eventsHandler) {
        IAdapterBinder binder = binderProvider.provideAdapterBinder(type);
        // bind always runs first; bindWithEvents runs after it and only with a non-null handler,
        // so it adds listeners on top of the plain binding.
        binder.bind(holder, getItems().get(position));
        if (eventsHandler != null)
            binder.bindWithEvents(holder, getItems().get(position), eventsHandler);
    }

    @Override
    protected List<BaseViewItem<T>> initList(List<? extends BaseViewItem<T>> items) {
        // A new ArrayList, so adding or removing items in the caller's list afterwards does not
        // change the adapter's copy.
        return new ArrayList<>(items);
    }
}
