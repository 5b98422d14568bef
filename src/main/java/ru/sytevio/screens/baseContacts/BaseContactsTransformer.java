/*
 * Static helpers that turn a title and a value into list rows for contact-style screens. Most rows
 * have the form "title: value" and are built by joining CharSequences with TextUtils.concat, which
 * keeps spans such as bold, link or click spans. Nearly every helper returns null when its title
 * or value is empty, so callers can pass optional model fields straight in. Link text is built by
 * SpanLinkBuilder, using the inherited getContext and R.color.text_orange.
 */
package ru.sytevio.screens.baseContacts;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.Nullable;

import ru.renvazo.R;
import ru.sytevio.base.transformers.BaseTransformer;
import ru.sytevio.screens.baseContacts.models.ContactViewItem;
import ru.sytevio.screens.baseContacts.models.GroupTitleViewItem;
import ru.sytevio.utils.IntentUtils;
import ru.sytevio.utils.SpanLinkBuilder;

public class BaseContactsTransformer extends BaseTransformer {

    /**
     * These separators go between title and value in every row built here, giving "Phone: 123"
     * from "Phone" and "123".
     */
    protected static final String COLON_CHAR = ":";
    protected static final String SPACE_CHAR = " ";

    /**
     * An empty or null title gives no group row.
     */
    protected static GroupTitleViewItem prepareTitle(final String title) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }

        final GroupTitleViewItem item = new GroupTitleViewItem();

        item.setTitle(title);

        return item;
    }

    /**
     * If the title is empty, getBoldString returns it unchanged, and prepareContactSimple then
     * returns null.
     */
    protected static ContactViewItem prepareBoldTitle(final String title, final String value) {
        return prepareContactSimple(getBoldString(title), value);
    }

    protected static ContactViewItem prepareBoldValue(final String title, final String value) {
        return prepareContactSimple(title, getBoldString(value));
    }

    /**
     * The listener captures value and, on tap, asks IntentUtils to start a phone call from the
     * tapped view's context.
     */
    protected static ContactViewItem prepareContactPhone(final String title, final String value) {
        return prepareClickableValue(
                title,
                value,
                view -> IntentUtils.startPhoneCall(view.getContext(), value));
    }

    /**
     * The value acts as both the shown text and the link target.
     */
    protected static ContactViewItem prepareLinkSpan(final String title, final String value) {
        return prepareLinkSpan(title, value, value);
    }

    /**
     * On tap, the mail dialog opens from the view's context with the captured address.
     */
    protected static ContactViewItem prepareLinkMail(final String title, final String value) {
        return prepareClickableValue(
                title,
                value,
                view -> IntentUtils.openSendMailDialog(view.getContext(), value));
    }

    /**
     * Needs both title and value to be non-empty. Only the value part becomes clickable, and the
     * "title: " prefix stays plain text.
     */
    @Nullable
    protected static ContactViewItem prepareClickableValue(
            final String title, final String value, final View.OnClickListener onClickListener) {

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(value)) {
            return null;
        }

        final ContactViewItem item = new ContactViewItem();
        item.setValue(TextUtils.concat(
                title,
                COLON_CHAR,
                SPACE_CHAR,
                prepareClickableSpan(value, onClickListener)));
        return item;
    }

    /**
     * Only title and url are checked for emptiness here. The visible value is passed on to
     * prepareClickableUrl whatever it is.
     */
    @Nullable
    protected static ContactViewItem prepareLinkSpan(final String title, final String value, final String url) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            return null;
        }
        final ContactViewItem item = new ContactViewItem();
        item.setValue(TextUtils.concat(
                title,
                COLON_CHAR,
                SPACE_CHAR,
                prepareClickableUrl(value, url)));
        return item;
    }

    /**
     * Marks the whole value as an underlined orange link that targets url.
     */
    protected static CharSequence prepareClickableUrl(final String value, final String url) {
        return SpanLinkBuilder
                .builder(getContext())
                .textValue(value)
                .allTextIsLink()
                .linkColorRes(R.color.text_orange)
                .linkUrl(url)
                .underline()
                .build();
    }

    /**
     * Works like prepareClickableUrl, but a tap runs the listener instead of following a URL.
     */
    protected static CharSequence prepareClickableSpan(final String value, final View.OnClickListener onClickListener) {
        return SpanLinkBuilder
                .builder(getContext())
                .textValue(value)
                .clickListener(onClickListener)
                .allTextIsLink()
                .linkColorRes(R.color.text_orange)
                .underline()
                .build();
    }

    /**
     * Takes CharSequence so bold or link spans in either part survive the concat. Both parts must
     * be non-empty.
     */
    @Nullable
    protected static ContactViewItem prepareContactSimple(
            final CharSequence title, final CharSequence value) {

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(value)) {
            return null;
        }

        final ContactViewItem item = new ContactViewItem();
        item.setValue(TextUtils.concat(title, COLON_CHAR, SPACE_CHAR, value));
        return item;
    }

    /**
     * Bolds from index 0 to the full length. SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either
     * edge from becoming bold.
     */
    private static CharSequence getBoldString(final String title) {
        if (TextUtils.isEmpty(title)) {
            return title;
        }

        final SpannableString spannableString = new SpannableString(title);

        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
