/*
 * Abstract activity that takes ready-made contact rows from the presenter and hands them to the
 * recycler adapter of its base drawer activity.
 */
package ru.sytevio.screens.baseContacts.mvp;

import java.util.ArrayList;
import java.util.List;

import ru.sytevio.base.activity.BaseMvpRecyclerDrawerActivity;
import ru.sytevio.screens.baseContacts.models.BaseContactsAdapterViewItem;
import ru.sytevio.screens.baseContacts.models.ContactAdapterType;

public abstract class BaseContactsActivity extends BaseMvpRecyclerDrawerActivity<ContactAdapterType> implements IBaseContactsView {

    @Override
    public void showContactsContent(List<BaseContactsAdapterViewItem> content) {
        // The copy keeps the adapter's list apart from the list the caller passed in.
        super.showItemsInAdapter(new ArrayList<>(content));
    }
}
