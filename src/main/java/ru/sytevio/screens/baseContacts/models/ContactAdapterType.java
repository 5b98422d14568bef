/*
 * Lists the four row kinds of the contacts list; each row model shown here passes one of them to
 * its base.
 */
package ru.sytevio.screens.baseContacts.models;

public enum ContactAdapterType {
    GROUP_TITLE, CONTACT_ITEM, DIVIDER, SOCIAL_HOLDER
}
