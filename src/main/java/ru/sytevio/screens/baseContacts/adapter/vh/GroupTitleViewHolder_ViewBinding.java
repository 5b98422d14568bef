/*
 * Does the view lookup behind ButterKnife.bind for GroupTitleViewHolder. It finds the required
 * title TextView in the item view and assigns it to the holder. unbind clears both that field and
 * its own reference.
 */
package ru.sytevio.screens.baseContacts.adapter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.renvazo.R;

public class GroupTitleViewHolder_ViewBinding implements Unbinder {
  private GroupTitleViewHolder target;

  public GroupTitleViewHolder_ViewBinding(GroupTitleViewHolder target, View source) {
    this.target = target;

    // Fails with an exception if the view is missing or is not a TextView.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTitleViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
  }
}
