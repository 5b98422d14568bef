/*
 * Binder for divider rows: it only supplies the divider layout, and a divider has no data to bind.
 */
package ru.sytevio.screens.baseContacts.adapter.binders;

import ru.renvazo.R;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls.BaseAdapterBinder;
import ru.sytevio.screens.baseContacts.adapter.vh.DividerViewHolder;
import ru.sytevio.screens.baseContacts.models.ContactAdapterType;
import ru.sytevio.screens.baseContacts.models.DividerViewItem;

public class DividerBinder extends BaseAdapterBinder<ContactAdapterType, DividerViewItem, DividerViewHolder> {

    /**
     * Left empty on purpose, because DividerViewItem has nothing to show.
     */
    @Override
    public void bind(final DividerViewHolder holder, final DividerViewItem item) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_contact_divider;
    }
}
