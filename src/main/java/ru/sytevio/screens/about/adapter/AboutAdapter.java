/*
 * Builds the about screen's list adapter by mapping each ContactAdapterType to the binder class
 * that renders it. It then passes the items and an events provider to the shared binder-driven
 * base adapter.
 */
package ru.sytevio.screens.about.adapter;

import java.util.List;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.BaseTypableWithBinderRecyclerView;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls.SimpleAdapterBinderProvider;
import ru.sytevio.screens.about.adapter.binders.SocialHolderBinder;
import ru.sytevio.screens.about.adapter.events.AboutAdapterEventsProvider;
import ru.sytevio.screens.baseContacts.adapter.binders.ContentBinder;
import ru.sytevio.screens.baseContacts.adapter.binders.DividerBinder;
import ru.sytevio.screens.baseContacts.adapter.binders.GroupBinder;
import ru.sytevio.screens.baseContacts.models.ContactAdapterType;

public class AboutAdapter extends BaseTypableWithBinderRecyclerView<ContactAdapterType> {

    public AboutAdapter(List<BaseViewItem<ContactAdapterType>> items,
                        AboutAdapterEventsProvider eventsProvider) {
        // Each registerMapper call returns the provider, so the chain builds inline. Titles,
        // entries and dividers reuse the shared contact binders, while SOCIAL_HOLDER rows go to
        // the about-specific binder, the only one here that takes events.
        super(items, new SimpleAdapterBinderProvider()
                .registerMapper(ContactAdapterType.GROUP_TITLE, GroupBinder.class)
                .registerMapper(ContactAdapterType.CONTACT_ITEM, ContentBinder.class)
                .registerMapper(ContactAdapterType.DIVIDER, DividerBinder.class)
                .registerMapper(ContactAdapterType.SOCIAL_HOLDER, SocialHolderBinder.class), eventsProvider);
    }
}
