package ru.renvazo;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Static helpers shared by the screens: hashing, formatting, validation and small intents.
 */
public class Utils {

    private static final String TAG = Utils.class.getCanonicalName();

    /**
     * Lowercase hex MD5 of the UTF-8 text; the server compares the password hash as this text.
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same hash as MD5, so a password registered here matches the one sent at login.
     */
    public static String getStrMd5(String text) {
        return MD5(text);
    }

    public static String generateUserAgent() {
        return String.format("%s/%s (Android %s; %s %s)", BuildConfig.APPLICATION_ID, BuildConfig.VERSION_NAME,
                Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Makes the first occurrence of link in text clickable and coloured; spans already on text are
     * kept, so calls can be nested. Text that lacks the link comes back with no new spans.
     * LoginActivity passes a colour resource id (package byte 0x7f), the models a resolved colour.
     */
    public static SpannableString createSpannableLink(CharSequence text, String link, int color, ClickableSpan clickableSpan) {
        if ((color >>> 24) == 0x7f) {
            color = ContextCompat.getColor(BfApp.getAppInstance(), color);
        }
        SpannableString spannableString = new SpannableString(text);
        int start = text.toString().indexOf(link);
        if (start != -1) {
            int end = start + link.length();
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to "dd.MM.yyyy HH:mm"; text that does not parse is returned unchanged.
     */
    public static String dateConvert(String dateTime) {
        try {
            return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }

    /**
     * A bet's match date, "yyyy-MM-dd HH:mm:ss", shown like the match rows: "dd.MM.yyyy HH:mm".
     */
    public static String getDateFormat(String date) {
        return dateConvert(date);
    }

    /**
     * Up to two fraction digits without trailing zeros: 1000 stays "1000", 2.50 becomes "2.5".
     */
    public static String getDecimalFormat(BigDecimal value) {
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * True when the text is a number that new BigDecimal(text.toString()) accepts.
     */
    public static boolean validCharSequenceWithDecimalValue(CharSequence value) {
        if (TextUtils.isEmpty(value)) return false;
        try {
            new BigDecimal(value.toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True when the text holds only letters (any alphabet), digits and underscores.
     */
    public static boolean noSpecialCharacters(String text) {
        return text.matches("[\\p{L}\\p{Nd}_]*");
    }

    public static boolean validateEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Sets the cursor drawable: a public setter from API 29, the hidden field before it.
     */
    public static void setEditTextCursorColor(EditText editText, int drawableRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(drawableRes);
        } else {
            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editText, drawableRes);
            } catch (Exception e) {
                Log.e(TAG, "setEditTextCursorColor", e);
            }
        }
    }

    /**
     * The whole asset as UTF-8 text, or null when it cannot be read.
     */
    public static String loadTextFromAssets(Context context, String fileName) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadTextFromAssets " + fileName, e);
            return null;
        }
    }

    /**
     * The dialer intent without data; the caller adds the "tel:" URI.
     */
    public static Intent chooseDialIntent(Context context) {
        return new Intent(Intent.ACTION_DIAL);
    }

    public static String getGPUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
