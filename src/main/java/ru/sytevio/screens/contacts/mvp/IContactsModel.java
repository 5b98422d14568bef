/*
 * Contract for the contacts data source: one call that returns the whole contacts response as a
 * Single.
 */
package ru.sytevio.screens.contacts.mvp;

import io.reactivex.Single;

import ru.renvazo.model.responce.ContactsResponse;
import ru.sytevio.base.moxy.model.IBaseModel;

public interface IContactsModel extends IBaseModel {
    Single<ContactsResponse> loadContacts();
}
