package ru.renvazo.model.responce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.renvazo.model.contact.ContactGroup;

/**
 * Contact groups of the league; null when the key is absent.
 */
public class ContactsResponse extends BaseResponse {
    @SerializedName("contactGroups")
    private List<ContactGroup> contactGroups;

    public List<ContactGroup> getContactGroups() {
        return contactGroups;
    }
}
