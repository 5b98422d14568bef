/*
 * Links SocialHolderViewHolder's socialHolder field to its view. The constructor performs the
 * lookup and unbind drops the reference again.
 */
package ru.sytevio.screens.about.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.renvazo.R;

public class SocialHolderViewHolder_ViewBinding implements Unbinder {
  private SocialHolderViewHolder target;

  public SocialHolderViewHolder_ViewBinding(SocialHolderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no R.id.social_holder or it is not a
    // LinearLayout, so a wrong layout fails when the holder is created rather than on first use.
    target.socialHolder = Utils.findRequiredViewAsType(source, R.id.social_holder, "field 'socialHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SocialHolderViewHolder target = this.target;
    // target is nulled right after this check, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socialHolder = null;
  }
}
