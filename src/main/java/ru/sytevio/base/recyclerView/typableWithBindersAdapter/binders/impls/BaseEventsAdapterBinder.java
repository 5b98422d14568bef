package ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterBinder;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEvent;

public abstract class BaseEventsAdapterBinder<T extends Enum,
        VM extends BaseViewItem<T>,
        VH extends RecyclerView.ViewHolder,
        EVENT extends IAdapterEvent>
        implements IAdapterBinder<T, VM, VH, EVENT> {

    protected abstract int getLayoutId();

    @Override
    public VH createViewHolder(ViewGroup parent, Context context) {
        int layoutId = getLayoutId();
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);

        return create(view);
    }

    // The view holder class is taken from the third generic argument of the subclass
    private VH create(View view) {
        // Works only when the direct superclass is parameterized with a concrete class in the
        // third position; a further generic subclass breaks this cast.
        ParameterizedType superclass = (ParameterizedType) this.getClass().getGenericSuperclass();
        Class<VH> viewHolderClass = (Class<VH>) superclass.getActualTypeArguments()[2];

        try {
            // Uses the public constructor that takes just the View; a failure names the holder
            // class and keeps its cause.
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("Can't create view holder " + viewHolderClass.getName(), e);
        }
    }

}
