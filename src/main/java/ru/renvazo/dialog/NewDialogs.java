/*
 * Static factories for AlertDialogs in the app's MyAlertDialogTheme. One builds a fixed OK/Cancel
 * dialog with separate listeners, another a dialog whose OK and Cancel buttons are each optional,
 * and the third a text-input dialog. The last two share createDialogBuilder, which adds only the
 * requested buttons. Each method returns a created dialog that is not yet shown.
 */
package ru.renvazo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ru.renvazo.R;

public class NewDialogs {
//ok/cancel
  public static AlertDialog createDialog(Context context,
                                         CharSequence title,
                                         CharSequence message,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
    return new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.btn_ok, positiveListener)
        .setNegativeButton(R.string.btn_cancel, negativeListener)
        .create();
  }
//ok or/and cancel
  public static AlertDialog createDialog(Context context,
                                         CharSequence title,
                                         CharSequence message,
                                         boolean needCancel, boolean needOk, DialogInterface.OnClickListener clickListener) {
    // Both buttons get the same listener, so it must tell them apart by the which argument,
    // DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
    return createDialogBuilder(context, title, message, needCancel, needOk, clickListener).create();
  }

  private static AlertDialog.Builder createDialogBuilder(Context context,
                                         CharSequence title,
                                         CharSequence message,
                                         boolean needCancel, boolean needOk, DialogInterface.OnClickListener clickListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
        .setTitle(title)
        .setMessage(message);
    // With needCancel and needOk both false, the dialog has no buttons at all.
    if (needCancel) builder.setNegativeButton(R.string.btn_cancel, clickListener);
    if (needOk) builder.setPositiveButton(R.string.btn_ok, clickListener);
    return builder;
  }
  //dialog for text input
  public static AlertDialog createDialog(Context context,
                                          String title,
                                          CharSequence message,
                                          CharSequence textHint,
                                          CharSequence textShown,
                                          boolean needCancel, boolean needOk,
                                          DialogInterface.OnClickListener clickListener) {
    // The builder gets a null message because the message is shown in the layout's tvMessage view
    // instead, where link clicks are enabled.
    AlertDialog.Builder builder = createDialogBuilder(context, title, null, needCancel, needOk, clickListener);
    View promptView = RelativeLayout.inflate(context, R.layout.dialog_input_text, null);
    EditText input = promptView.findViewById(R.id.input_box);
    TextView tv = promptView.findViewById(R.id.tvMessage);
    tv.setText(message);
    tv.setMovementMethod(LinkMovementMethod.getInstance());
    // textShown is prefilled text, and textHint shows only while the box is empty. The EditText is
    // not returned, so a listener reads it by finding R.id.input_box in the dialog.
    input.setText(textShown);
    input.setHint(textHint);
    builder.setView(promptView);

    return builder.create();
  }
}
