/*
 * Builds the rows of an "about the app" list from an AboutApp model and a version string. There
 * are three sections in a fixed order: app info, team, then social links. Each section starts with
 * a group title row, followed by contact rows that the inherited BaseContactsTransformer helpers
 * build. Those helpers return null for missing or empty input, and every such result is passed
 * through CollectionUtils.addNotNull rather than added directly.
 */
package ru.sytevio.screens.about.transformers;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ru.renvazo.R;
import ru.renvazo.model.about.AboutApp;
import ru.renvazo.model.about.AboutAuthor;
import ru.renvazo.model.about.SocialLink;
import ru.sytevio.screens.baseContacts.BaseContactsTransformer;
import ru.sytevio.screens.baseContacts.models.BaseContactsAdapterViewItem;
import ru.sytevio.screens.baseContacts.models.ContactViewItem;
import ru.sytevio.screens.baseContacts.models.SocialHolderViewItem;
import ru.sytevio.screens.baseContacts.models.SocialViewItem;
import ru.sytevio.utils.CollectionUtils;

public class AboutResponseTransformer extends BaseContactsTransformer {

    /**
     * The three sections are appended in order info, team, social, so the list order is the
     * on-screen order. Each section comes from its own fresh list.
     */
    public static List<BaseContactsAdapterViewItem> transform(final AboutApp aboutApp, final String appVersion) {
        final List<BaseContactsAdapterViewItem> resultItems = new ArrayList<>();

        resultItems.addAll(prepareInfo(aboutApp, appVersion));
        resultItems.addAll(prepareTeam(aboutApp));
        resultItems.addAll(prepareSocial(aboutApp));

        return resultItems;
    }

    /**
     * A single SocialHolderViewItem is added after the title even when the model has no social
     * links. Each SocialLink is mapped through prepareSocialItem, and the holder carries the
     * resulting list.
     */
    private static List<BaseContactsAdapterViewItem> prepareSocial(final AboutApp aboutApp) {
        final List<BaseContactsAdapterViewItem> result = new ArrayList<>();

        CollectionUtils.addNotNull(result, prepareTitle(getString(R.string.group_about_social_app)));

        final SocialHolderViewItem item = new SocialHolderViewItem();
        item.setSocialViewItems(CollectionUtils.transform(aboutApp.getSocialLinks(), AboutResponseTransformer::prepareSocialItem));

        result.add(item);

        return result;
    }

    /**
     * Adds up to three rows in the order developers, testers, designers. The two-argument
     * prepareTeam gives null for a role whose list is null or empty.
     */
    @NonNull
    private static List<BaseContactsAdapterViewItem> prepareTeam(final AboutApp aboutApp) {
        final List<BaseContactsAdapterViewItem> result = new ArrayList<>();

        CollectionUtils.addNotNull(result, prepareTitle(getString(R.string.group_about_team_app)));

        CollectionUtils.addNotNull(result, prepareTeam(
                getString(R.string.about_team_developers),
                aboutApp.getDevelopers()));

        CollectionUtils.addNotNull(result, prepareTeam(
                getString(R.string.about_team_testers),
                aboutApp.getTesters()));

        CollectionUtils.addNotNull(result, prepareTeam(
                getString(R.string.about_team_designers),
                aboutApp.getDesigners()));

        return result;
    }

    /**
     * Adds rows in the order version, content provider, project owner, phone and mail. The version
     * value is shown in bold. The content provider string is used as both the visible text and the
     * link target.
     */
    private static List<BaseContactsAdapterViewItem> prepareInfo(final AboutApp aboutApp, final String appVer) {
        final List<BaseContactsAdapterViewItem> result = new ArrayList<>();

        CollectionUtils.addNotNull(result, prepareTitle(getString(R.string.group_about_info_app)));

        CollectionUtils.addNotNull(result, prepareBoldValue(getString(R.string.about_info_app_ver), appVer));

        CollectionUtils.addNotNull(result, prepareLinkSpan(getString(R.string.about_info_content_provider), aboutApp.getContentProvider()));

        CollectionUtils.addNotNull(result, prepareClickableContact(getString(R.string.about_info_project_owner), aboutApp.getProjectOwner()));

        CollectionUtils.addNotNull(result, prepareContactPhone(getString(R.string.about_info_contact_phone), aboutApp.getContactPhone()));

        CollectionUtils.addNotNull(result, prepareLinkMail(getString(R.string.about_info_contact_mail), aboutApp.getContactMail()));

        return result;
    }

    /**
     * A null author gives null. An author with no social URL becomes a plain "title: name" row.
     * Otherwise the name becomes a link to that URL.
     */
    @Nullable
    private static ContactViewItem prepareClickableContact(final String title, final AboutAuthor author) {
        if (author == null) {
            return null;
        }

        if (TextUtils.isEmpty(author.getSocialUrl())) {
            return prepareContactSimple(title, author.getName());
        }

        return prepareLinkSpan(title, author.getName(), author.getSocialUrl());
    }

    /**
     * Joins every author with ", ". For authors A (no URL) and B (with URL), the value becomes "A,
     * B", where only B is a link.
     */
    @Nullable
    private static ContactViewItem prepareTeam(final String title, final List<AboutAuthor> authors) {
        if (authors == null || authors.isEmpty()) {
            return null;
        }

        return prepareContactSimple(title, CollectionUtils.joinToCharSequence(", ", authors, AboutResponseTransformer::prepareAuthor));
    }

    /**
     * Uses the bare name when the social URL is empty. Otherwise it returns a clickable,
     * underlined name.
     */
    private static CharSequence prepareAuthor(final AboutAuthor author) {
        if (TextUtils.isEmpty(author.getSocialUrl())) {
            return author.getName();
        }

        return prepareClickableUrl(author.getName(), author.getSocialUrl());
    }

    /**
     * Copies the deep link, the fallback link URL and the image URL. A null link gives null.
     */
    private static SocialViewItem prepareSocialItem(final SocialLink item) {
        if (item == null) {
            return null;
        }

        final SocialViewItem result = new SocialViewItem();

        result.setDeepLinkUrl(item.getDeepLinkUrl());
        result.setDefaultUrl(item.getLinkUrl());
        result.setImageUrl(item.getSocialImage());

        return result;
    }

}
