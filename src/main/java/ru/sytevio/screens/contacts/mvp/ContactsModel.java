/*
 * Loads the contacts response from the shared API service as a Single. Its network work runs on
 * the io scheduler and its result arrives on the Android main thread, ready for view updates.
 */
package ru.sytevio.screens.contacts.mvp;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.renvazo.api.ApiImpl;
import ru.renvazo.model.responce.ContactsResponse;
import ru.sytevio.base.moxy.model.BaseModel;

public class ContactsModel extends BaseModel implements IContactsModel {

    @Override
    public Single<ContactsResponse> loadContacts() {
        return ApiImpl.getInstance().service.getContacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
