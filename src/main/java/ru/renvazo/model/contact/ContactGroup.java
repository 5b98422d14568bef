package ru.renvazo.model.contact;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A titled group of contacts, e.g. the league's officials.
 */
public class ContactGroup {

  @SerializedName("title")
  private String title;

  @SerializedName("contacts")
  private List<ContactItem> contacts;

  public String getTitle() {
    return title;
  }

  public List<ContactItem> getContacts() {
    return contacts;
  }
}
