/*
 * Shows the contacts list screen. Shared list behaviour comes from BaseContactsActivity, and this
 * subclass supplies the title, a ContactsAdapter through prepareAdapter, and a ContactsPresenter
 * that Moxy injects through @InjectPresenter.
 */
package ru.sytevio.screens.contacts.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

import ru.renvazo.R;
import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.BaseTypableWithBinderRecyclerView;
import ru.sytevio.screens.baseContacts.models.ContactAdapterType;
import ru.sytevio.screens.baseContacts.mvp.BaseContactsActivity;
import ru.sytevio.screens.contacts.adapter.ContactsAdapter;

public class ContactsActivity extends BaseContactsActivity {

    /**
     * Opens the contacts screen with FLAG_ACTIVITY_CLEAR_TOP. If a ContactsActivity is already in
     * the task, the activities above it are finished instead of another copy being stacked on top.
     */
    public static void startClearBackStack(Context caller) {
        Intent intent = new Intent(caller, ContactsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        caller.startActivity(intent);
    }

    /**
     * Must not be private, because the presenter binder assigns this field directly.
     */
    @InjectPresenter ContactsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.contacts_title));
    }

    @Override
    protected BaseTypableWithBinderRecyclerView<ContactAdapterType> prepareAdapter(List<BaseViewItem<ContactAdapterType>> dataList) {
        return new ContactsAdapter(dataList);
    }
}
