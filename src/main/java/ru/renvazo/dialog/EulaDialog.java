/*
 * Shows a non-cancelable EULA dialog until it is accepted. If the acceptance flag in SharedPref is
 * already set, the constructor stops early and dialog stays null, which makes show and cancel do
 * nothing. Accepting stores the flag, and declining finishes the host activity. The body is HTML
 * read from assets in Russian or English, and a button toggles between the two, reloading the body
 * and the title each time.
 */
package ru.renvazo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.renvazo.db.SharedPref;

public class EulaDialog {

  private View root;
  private TextView langSwitchButton;
  private TextView bodyHtml;
  private Lang lang;
  private Dialog dialog;

  public EulaDialog(Activity activity) {
    if (SharedPref.getSharedPref().isEulaAccepted()) return;
    LayoutInflater factory = (LayoutInflater)activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    root = factory.inflate(R.layout.dialog_eula, null, false);

    langSwitchButton = root.findViewById(R.id.lang_switch);
    bodyHtml = root.findViewById(R.id.eula_body);
    bodyHtml.setMovementMethod(LinkMovementMethod.getInstance());

    AlertDialog.Builder builder = createDialogBuilder(activity,
        activity.getString(R.string.eula_title_ru),
        (d, w) -> SharedPref.getSharedPref().setEulaAccepted(true),
        (d, w) -> activity.finish());

    builder.setView(root);

    // Flips between the two languages based on the lang field written by the last setLang call.
    langSwitchButton.setOnClickListener(e->setLang(lang==Lang.RU?Lang.EN:Lang.RU));

    dialog = builder.create();
    // Must run after builder.create, because setLang sets the title on dialog; it also replaces
    // the Russian title given to the builder.
    setLang(Lang.RU);
  }

  public void show() {
    if (dialog != null) dialog.show();
  }

  public void cancel() {
    if (dialog != null) dialog.cancel();
  }

  private AlertDialog.Builder createDialogBuilder(Context context,
                                                  CharSequence title,
                                                  DialogInterface.OnClickListener okClickListener,
                                                  DialogInterface.OnClickListener cancelClickListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
        .setTitle(title)
        .setCancelable(false);
    builder.setNegativeButton(R.string.btn_cancel, cancelClickListener);
    builder.setPositiveButton(R.string.btn_accept, okClickListener);
    return builder;
  }

  private void setLang(Lang lang) {
    String fileName = "";
    this.lang = lang;

    switch (lang) {
      case RU:
        langSwitchButton.setText(R.string.switch_lang_en);
        dialog.setTitle(R.string.eula_title_ru);
        fileName = "html/eula_ru.html";
        break;
      case EN:
        langSwitchButton.setText(R.string.switch_lang_ru);
        dialog.setTitle(R.string.eula_title_en);
        fileName = "html/eula_en.html";
        break;
    }

    String body = Utils.loadTextFromAssets(langSwitchButton.getContext(), fileName);

    // An empty body cancels the dialog instead of displaying blank text, and the acceptance flag
    // stays unset.
    if (TextUtils.isEmpty(body)) {
      cancel();
    } else {
      bodyHtml.setText(Html.fromHtml(body));
    }
  }

  private enum Lang {
    RU, EN
  }
}
