/*
 * Builds the list adapter for the contacts screen. The data list goes straight to the base
 * adapter, and a SimpleAdapterBinderProvider maps each ContactAdapterType to its own binder class,
 * so each row kind is drawn by a separate binder.
 */
package ru.sytevio.screens.contacts.adapter;

import java.util.List;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.BaseTypableWithBinderRecyclerView;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls.SimpleAdapterBinderProvider;
import ru.sytevio.screens.baseContacts.adapter.binders.ContentBinder;
import ru.sytevio.screens.baseContacts.adapter.binders.DividerBinder;
import ru.sytevio.screens.baseContacts.adapter.binders.GroupBinder;
import ru.sytevio.screens.baseContacts.models.ContactAdapterType;

/**
 * Класс-обёртка для BaseTypableWithBinderRecyclerView, для регистрации ViewBinder'ов
 */
public class ContactsAdapter extends BaseTypableWithBinderRecyclerView<ContactAdapterType> {

    public ContactsAdapter(List<BaseViewItem<ContactAdapterType>> dataList) {
        // The calls are chained and their result is handed to the base constructor. GROUP_TITLE,
        // CONTACT_ITEM and DIVIDER each get one binder class, and no events-handler argument is
        // passed here.
        super(dataList, new SimpleAdapterBinderProvider()
                .registerMapper(ContactAdapterType.GROUP_TITLE, GroupBinder.class)
                .registerMapper(ContactAdapterType.CONTACT_ITEM, ContentBinder.class)
                .registerMapper(ContactAdapterType.DIVIDER, DividerBinder.class));

    }
}
