/*
 * Fetches contacts and turns them into list items for the view. requestContent supplies the Single
 * from ContactsModel. processResponse either reports the response's error message or sends the
 * transformed rows to the view state.
 */
package ru.sytevio.screens.contacts.mvp;

import io.reactivex.Single;

import ru.renvazo.model.responce.ContactsResponse;
import ru.sytevio.screens.baseContacts.mvp.BaseContactsPresenter;
import ru.sytevio.screens.baseContacts.mvp.IBaseContactsView;
import ru.sytevio.screens.contacts.transformers.ContactsResponseTransformer;

public class ContactsPresenter extends BaseContactsPresenter<IBaseContactsView, IContactsModel, ContactsResponse> {

    private IContactsModel model = new ContactsModel();

    @Override
    protected IContactsModel getModel() {
        return model;
    }

    @Override
    protected Single<ContactsResponse> requestContent() {
        return model.loadContacts();
    }

    @Override
    protected void processResponse(ContactsResponse response) {
        // Only a null group list counts as failure. An empty list is still transformed and sent to
        // the view.
        if (response.getContactGroups() == null) {
            handleError(response.getErrorMsg());
        } else {
            getViewState().showContactsContent(ContactsResponseTransformer.transform(response.getContactGroups()));
        }
    }
}
