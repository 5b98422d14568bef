/*
 * Provides binders by enum type from classes registered beforehand. Each binder is created by
 * reflection on its first request and cached, so later requests for that type get the same
 * instance. Registration calls return the provider and can be chained. Registering a new class for
 * a type whose binder is already cached leaves the cached binder in use until unRegisterMapper
 * drops both entries.
 */
package ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterBinder;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterBinderProvider;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEvent;

public class SimpleAdapterBinderProvider<T extends Enum> implements IAdapterBinderProvider<T> {
    /**
     * Registered binder class per type; a second registration for the same type replaces the first
     * class.
     */
    private final Map<T, Class<? extends IAdapterBinder>> classesMap = new HashMap<>();
    /**
     * At most one binder per type, created from classesMap and reused for every later lookup of
     * that type.
     */
    private final Map<T, IAdapterBinder> instanceMap = new HashMap<>();

    public SimpleAdapterBinderProvider<T> registerMapper(T type, Class<? extends IAdapterBinder> binderClass) {
        classesMap.put(type, binderClass);
        return this;
    }

    public SimpleAdapterBinderProvider<T> unRegisterMapper(T type) {
        classesMap.remove(type);
        instanceMap.remove(type);
        return this;
    }

    private <C> C createNewInstance(Class<C> what) {
        try {
            // Requires a public no-argument constructor; a failure, or a type never registered
            // (what is null), throws, so nothing is cached and the cause is kept.
            return what.getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Can't create adapter binder " + what, e);
        }
    }

    @Override
    public <VM extends BaseViewItem<T>, VH extends RecyclerView.ViewHolder, EVENT extends IAdapterEvent> IAdapterBinder<T, VM, VH, EVENT> provideAdapterBinder(T type) {
        // Because one binder serves every holder of its type, a binder should keep no per-holder
        // state.
        return getBinder(type);
    }

    private <VH extends RecyclerView.ViewHolder, VM extends BaseViewItem<T>, EVENT extends IAdapterEvent> IAdapterBinder<T, VM, VH, EVENT> getBinder(T type) {
        // Checking containsKey is enough because null is never stored: createNewInstance either
        // returns an instance or throws.
        if (instanceMap.containsKey(type))
            return instanceMap.get(type);
        // An unregistered type passes null into createNewInstance, which throws.
        IAdapterBinder<T, VM, VH, EVENT> binder = createNewInstance(classesMap.get(type));
        instanceMap.put(type, binder);
        return binder;
    }
}
