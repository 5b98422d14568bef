/*
 * Flattens the contacts response into one ordered list of adapter items. For each group it adds a
 * title entry, then for each contact a bold title, up to three phone entries and a divider, except
 * after the group's last contact. Work flows from transform to transformGroup to transformContact,
 * with CollectionUtils.flatTransform joining the per-element lists.
 */
package ru.sytevio.screens.contacts.transformers;

import java.util.ArrayList;
import java.util.List;

import ru.renvazo.R;
import ru.renvazo.model.contact.ContactGroup;
import ru.renvazo.model.contact.ContactItem;
import ru.sytevio.screens.baseContacts.BaseContactsTransformer;
import ru.sytevio.screens.baseContacts.models.BaseContactsAdapterViewItem;
import ru.sytevio.screens.baseContacts.models.DividerViewItem;
import ru.sytevio.utils.CollectionUtils;

public class ContactsResponseTransformer extends BaseContactsTransformer {

    public static List<BaseContactsAdapterViewItem> transform(List<ContactGroup> contactGroups) {
        return CollectionUtils.flatTransform(contactGroups, ContactsResponseTransformer::transformGroup);
    }

    private static List<BaseContactsAdapterViewItem> transformGroup(ContactGroup contactGroup) {
        if (contactGroup == null) {
            return null;
        }

        List<BaseContactsAdapterViewItem> items = new ArrayList<>();

        items.add(prepareTitle(contactGroup.getTitle()));
        // isLast is true when the contact's indexOf equals size - 1. For a group of three distinct
        // contacts (indices 0, 1, 2), only the third one gets no divider.
        CollectionUtils.addAllNotNull(items, CollectionUtils.flatTransform(contactGroup.getContacts(),
                item -> transformContact(item, contactGroup.getContacts().indexOf(item) == contactGroup.getContacts().size() - 1)));

        return items;
    }

    private static List<BaseContactsAdapterViewItem> transformContact(ContactItem contactItem, boolean isLast) {
        if (contactItem == null) {
            return null;
        }

        List<BaseContactsAdapterViewItem> items = new ArrayList<>();

        // addNotNull drops any null that a prepare call returns, so a contact adds between zero
        // and four entries before its divider.
        CollectionUtils.addNotNull(items, prepareBoldTitle(contactItem.getTitle(), contactItem.getName()));
        CollectionUtils.addNotNull(items, prepareContactPhone(getString(R.string.title_work_phone), contactItem.getWorktel()));
        CollectionUtils.addNotNull(items, prepareContactPhone(getString(R.string.title_home_phone), contactItem.getHometel()));
        CollectionUtils.addNotNull(items, prepareContactPhone(getString(R.string.title_mobile_phone), contactItem.getMobtel()));
        // The divider separates contacts within a group. The last contact has none, so the next
        // group's title follows it directly.
        if (!isLast) {
            items.add(new DividerViewItem());
        }
        return items;
    }
}
