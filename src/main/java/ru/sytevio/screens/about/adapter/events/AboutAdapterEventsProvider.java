/*
 * Supplies the per-row event handler for the about list. Only SOCIAL_HOLDER rows get one, built
 * around the owning AboutActivity so a click can show errors there; every other row type gets
 * null.
 */
package ru.sytevio.screens.about.adapter.events;

import androidx.recyclerview.widget.RecyclerView;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEvent;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEventHandlerProvider;
import ru.sytevio.screens.about.mvp.AboutActivity;
import ru.sytevio.screens.baseContacts.models.ContactAdapterType;

public class AboutAdapterEventsProvider implements IAdapterEventHandlerProvider<ContactAdapterType> {

    private AboutActivity aboutActivity;

    public AboutAdapterEventsProvider(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public <VM extends BaseViewItem<ContactAdapterType>, VH extends RecyclerView.ViewHolder> IAdapterEvent provideEventsHandler(ContactAdapterType contactAdapterType, VM baseViewItem, VH viewHolder) {
        // A new handler is created on every call and nothing is cached; only the type decides, as
        // the item and view holder arguments are ignored.
        switch (contactAdapterType) {
            case SOCIAL_HOLDER:
                return new AboutSocialEventsImpl(aboutActivity);
            default:
                // Null marks a row with no events, which is what group, content and divider rows
                // receive.
                return null;
        }
    }
}
