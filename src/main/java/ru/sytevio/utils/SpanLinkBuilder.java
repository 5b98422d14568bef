/*
 * Builds a SpannableString in which either the whole text or the first occurrence of a substring
 * is styled and made clickable. Each setter stores state on the builder and returns it for
 * chaining. build reads that state once, finds the range, and attaches click, underline and colour
 * spans. buildOn also puts the result into a TextView and turns on link movement so taps reach the
 * span. A tap either runs a supplied View listener or opens a URL with ACTION_VIEW, then reports
 * that URL to an optional callback.
 */
package ru.sytevio.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

public class SpanLinkBuilder {

    public interface OnUrlClick {
        void onClick(String url);
    }

    private Context context;

    private CharSequence textValue;
    /**
     * When true, build spans the whole text and linkPart is not searched for.
     */
    private boolean isAllTextIsLink;
    private String linkPart;
    private boolean ignoreCase;
    private int linkColor;
    private boolean useUnderLine;
    private View.OnClickListener linkClickListener;
    private String linkUrl;
    private OnUrlClick clickUrlListener;
    private boolean noHighLight;

    private SpanLinkBuilder(Context context) {
        this.context = context;
    }

    public static SpanLinkBuilder builder(Context context) {
        return new SpanLinkBuilder(context);
    }

    public SpanLinkBuilder textValue(CharSequence textValue) {
        this.textValue = textValue;
        return this;
    }

    public SpanLinkBuilder textValueRes(int textValueRes) {
        return textValue(context.getString(textValueRes));
    }

    public SpanLinkBuilder textLink(String linkPart) {
        // A null or empty part switches to whole-text mode, so textLink("") behaves like
        // allTextIsLink().
        this.isAllTextIsLink = TextUtils.isEmpty(linkPart);
        this.linkPart = linkPart;
        return this;
    }

    public SpanLinkBuilder textLinkRes(int linkPartRes) {
        return textLink(context.getString(linkPartRes));
    }

    public SpanLinkBuilder allTextIsLink() {
        isAllTextIsLink = true;
        linkPart = null;
        return this;
    }

    public SpanLinkBuilder ignoreCase() {
        ignoreCase = true;
        return this;
    }

    public SpanLinkBuilder linkColor(int linkColor) {
        this.linkColor = linkColor;
        return this;
    }

    public SpanLinkBuilder linkColorRes(int linkColorRes) {
        this.linkColor = context.getResources().getColor(linkColorRes);
        return this;
    }

    public SpanLinkBuilder underline() {
        useUnderLine = true;
        return this;
    }

    public SpanLinkBuilder clickListener(View.OnClickListener linkClickListener) {
        // Clearing the URL here, and the listener in linkUrl, keeps the two exclusive, so
        // whichever was set last wins.
        linkUrl = null;
        this.linkClickListener = linkClickListener;
        return this;
    }

    public SpanLinkBuilder clickUrlListener(OnUrlClick listener) {
        this.clickUrlListener = listener;
        return this;
    }

    public SpanLinkBuilder linkUrl(String linkUrl) {
        // An empty URL is ignored and leaves any earlier click listener in place.
        if (TextUtils.isEmpty(linkUrl)) return this;

        this.linkUrl = linkUrl;
        linkClickListener = null;
        return this;
    }

    public SpanLinkBuilder linkUrlRes(int linkUrlRes) {
        return linkUrl(context.getString(linkUrlRes));
    }

    public SpanLinkBuilder noHighlight() {
        noHighLight = true;
        return this;
    }

    public SpannableString build() {
        if (TextUtils.isEmpty(textValue)) {
            return new SpannableString("");
        }

        SpannableString spannableString = new SpannableString(textValue);
        String fullString = textValue.toString();
        int startPos;
        int endPos;
        if (isAllTextIsLink) {
            startPos = 0;
            endPos = fullString.length();
        } else {
            // With ignoreCase both strings are lowercased before searching, and only the first
            // match is spanned. Example: text "Accept the Terms" with part "terms" gives start 11
            // and end 16.
            startPos = (ignoreCase
                    ? fullString.toLowerCase().indexOf(linkPart.toLowerCase())
                    : fullString.indexOf(linkPart));
            endPos = startPos + linkPart.length();
        }

        // When the part is not found, start is -1 and the text comes back with no spans; the
        // derived endPos is not used in that case.
        if (startPos != -1) {
            ClickableSpan clickSpan = null;

            // A View listener is checked first, so it takes precedence over a URL if both are
            // present.
            if (linkClickListener != null) {
                clickSpan = initClickSpan(linkClickListener);
            } else if (!TextUtils.isEmpty(linkUrl)) {
                clickSpan = initClickSpan(linkUrl);
            }

            if (clickSpan != null) {
                spannableString.setSpan(clickSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (useUnderLine) {
                spannableString.setSpan(new UnderlineSpan(), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Zero means no colour was chosen, so the text keeps its default colour; a fully
            // transparent colour cannot be requested through this check.
            if (linkColor != 0) {
                spannableString.setSpan(new ForegroundColorSpan(linkColor), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    public void buildOn(TextView textView) {
        if (textView != null) {
            textView.setText(build());
            // LinkMovementMethod delivers touches to ClickableSpan. Without it the link is styled
            // but does nothing when tapped.
            if (needLink()) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if (noHighLight) {
                // Hides the background that TextView draws behind a pressed link.
                textView.setHighlightColor(Color.TRANSPARENT);
            }
        }
    }

    private ClickableSpan initClickSpan(View.OnClickListener listener) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onClick(view);
            }
        };
    }

    private ClickableSpan initClickSpan(String linkUrl) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                // NEW_TASK lets the activity start even when the builder was given a non-Activity
                // context, such as the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // The callback runs after the activity is launched, and only for URL links, never
                // for View listeners.
                if (clickUrlListener != null) clickUrlListener.onClick(linkUrl);
            }
        };
    }

    private boolean needLink() {
        // Matches the choice made in build: a non-empty URL or a listener means a clickable span
        // may exist.
        return !TextUtils.isEmpty(linkUrl) || linkClickListener != null;
    }
}
