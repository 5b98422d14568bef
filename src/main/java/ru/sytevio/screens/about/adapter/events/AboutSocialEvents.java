/*
 * Callback a social icon uses to report a tap, passing the clicked view and the item it shows.
 */
package ru.sytevio.screens.about.adapter.events;

import android.view.View;

import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEvent;
import ru.sytevio.screens.baseContacts.models.SocialViewItem;

public interface AboutSocialEvents extends IAdapterEvent {
    void onSocialClick(View v, SocialViewItem viewItem);
}
