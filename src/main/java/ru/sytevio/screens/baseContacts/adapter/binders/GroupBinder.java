/*
 * Binds group title rows by putting the item's title into the holder's TextView, inflated from the
 * group layout.
 */
package ru.sytevio.screens.baseContacts.adapter.binders;

import ru.renvazo.R;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls.BaseAdapterBinder;
import ru.sytevio.screens.baseContacts.adapter.vh.GroupTitleViewHolder;
import ru.sytevio.screens.baseContacts.models.ContactAdapterType;
import ru.sytevio.screens.baseContacts.models.GroupTitleViewItem;

public class GroupBinder extends BaseAdapterBinder<ContactAdapterType, GroupTitleViewItem, GroupTitleViewHolder> {

    @Override
    public void bind(final GroupTitleViewHolder holder, final GroupTitleViewItem item) {
        // The title is plain text, so no movement method is needed.
        holder.getTextViewTitle().setText(item.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_contact_group;
    }
}
