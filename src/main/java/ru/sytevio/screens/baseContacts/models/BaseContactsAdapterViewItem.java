/*
 * Shared base for the contact list's row models; it fixes BaseViewItem's view type to
 * ContactAdapterType and passes both constructors straight through to it.
 */
package ru.sytevio.screens.baseContacts.models;

import android.os.Parcel;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;

public abstract class BaseContactsAdapterViewItem extends BaseViewItem<ContactAdapterType> {
    protected BaseContactsAdapterViewItem(ContactAdapterType viewType) {
        super(viewType);
    }

    public BaseContactsAdapterViewItem(Parcel in) {
        super(in);
    }
}
