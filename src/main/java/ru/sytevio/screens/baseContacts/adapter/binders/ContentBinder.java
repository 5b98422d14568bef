/*
 * Binds contact rows by putting the item's prepared text, which may contain spans, into the
 * holder's single TextView, inflated from the contact item layout. It enables link movement on
 * that TextView when the holder is created.
 */
package ru.sytevio.screens.baseContacts.adapter.binders;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;

import ru.renvazo.R;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls.BaseAdapterBinder;
import ru.sytevio.screens.baseContacts.adapter.vh.ContactItemViewHolder;
import ru.sytevio.screens.baseContacts.models.ContactAdapterType;
import ru.sytevio.screens.baseContacts.models.ContactViewItem;

public class ContentBinder extends BaseAdapterBinder<ContactAdapterType, ContactViewItem, ContactItemViewHolder> {

    @Override
    public ContactItemViewHolder createViewHolder(final ViewGroup parent, Context context) {
        final ContactItemViewHolder viewHolder = super.createViewHolder(parent, context);
        // Without LinkMovementMethod, the click and URL spans in the value would not react to
        // taps. Setting it once here covers every later bind of this holder.
        viewHolder.getTextViewValue().setMovementMethod(LinkMovementMethod.getInstance());
        return viewHolder;
    }

    @Override
    public void bind(final ContactItemViewHolder holder, final ContactViewItem item) {
        holder.getTextViewValue().setText(item.getValue());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_contact_item;
    }
}
