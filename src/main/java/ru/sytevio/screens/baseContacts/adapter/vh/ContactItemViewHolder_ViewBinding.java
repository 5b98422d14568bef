/*
 * Does the view lookup behind ButterKnife.bind for ContactItemViewHolder. It finds the required
 * value TextView in the item view and assigns it to the holder. unbind clears both that field and
 * its own reference.
 */
package ru.sytevio.screens.baseContacts.adapter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.renvazo.R;

public class ContactItemViewHolder_ViewBinding implements Unbinder {
  private ContactItemViewHolder target;

  public ContactItemViewHolder_ViewBinding(ContactItemViewHolder target, View source) {
    this.target = target;

    // Fails with an exception if the view is absent or is not a TextView.
    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_value, "field 'textViewValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactItemViewHolder target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewValue = null;
  }
}
