package ru.sytevio.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import ru.renvazo.R;
import ru.renvazo.Utils;

public class IntentUtils {

    /**
     * Call a phone number.
     * If there is no activity to handle the intent, a message is shown.
     *
     * @param context     The context.
     * @param phoneNumber Phone number to be called.
     */
    public static void startPhoneCall(Context context, String phoneNumber) {
        // The URI is built by plain concatenation; the number is not encoded.
        Intent intent = Utils.chooseDialIntent(context);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.dial_activity_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens an intent for sending an email (mailto) with the default mail client
     *
     * @param context - context
     * @param email   - mail
     */
    public static void openSendMailDialog(Context context, String email) {
        openSendMailDialog(context, email, null, null);
    }

    /**
     * Opens an intent for sending an email (mailto) with the default mail client
     *
     * @param context - context
     * @param email   - mail
     * @param subject - mail subject
     * @param text    - mail text
     */
    public static void openSendMailDialog(Context context, String email, String subject, CharSequence text) {
        if (context == null) return;

        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + email));
        // Empty subject and text are passed as "" rather than left out.
        if (TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
        } else {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, "");
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // Without a resolvable mail client nothing happens and no message is shown, unlike
        // startPhoneCall.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens the desired resource (deep link).
     * If it can't be opened, a message is shown.
     * @param context - context
     * @param deepLink - link to the feature (deep link)
     */
    public static void openDeepLink(Context context, String deepLink){
        openDeepLink(context, deepLink, null);
    }

    /**
     * Opens the desired resource (deep link).
     * If it can't be opened, defaultUrl is opened instead.
     * @param context - context
     * @param deepLink - link to the feature (deep link)
     * @param defaultUrl - fallback link opened when the deep link fails
     */
    public static void openDeepLink(Context context, String deepLink, String defaultUrl){
        openDeepLink(context, null, deepLink, defaultUrl);
    }

    /**
     * Opens the desired resource (deep link).
     * If it can't be opened, defaultUrl is opened instead, or a message is shown if there is none.
     * @param applicationPackage -  package of the target application, if installed, will open the deep link, if absent, will open defaultUrl
     * @param deepLink -  link to the feature (deep link)
     * @param defaultUrl -  fallback link opened when the deep link fails
     */
    public static void openDeepLink(Context context, String applicationPackage, String deepLink, String defaultUrl){
        try {
            if(!TextUtils.isEmpty(applicationPackage)){
                // Throws NameNotFoundException when the package is absent, which sends control to
                // the fallback before the deep link is tried.
                context.getPackageManager().getPackageInfo(applicationPackage, 0);
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)));
        } catch (Exception e){
            if(!TextUtils.isEmpty(defaultUrl)){
                // A failure here is not caught and propagates to the caller.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(defaultUrl)));
            } else {
                Toast.makeText(context, context.getString(R.string.deep_link_app_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void sendShareTextIntent(Context context, String textToShare) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, textToShare);
        share.setType("text/plain");
        // No resolve check or catch: with no handling activity this throws
        // ActivityNotFoundException.
        context.startActivity(share);
    }
}
