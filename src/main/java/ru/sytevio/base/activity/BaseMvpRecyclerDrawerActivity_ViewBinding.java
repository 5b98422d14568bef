/*
 * Fills the view fields of BaseMvpRecyclerDrawerActivity by id and clears them again on unbind.
 */
package ru.sytevio.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.renvazo.R;

public class BaseMvpRecyclerDrawerActivity_ViewBinding implements Unbinder {
  private BaseMvpRecyclerDrawerActivity target;

  @UiThread
  public BaseMvpRecyclerDrawerActivity_ViewBinding(BaseMvpRecyclerDrawerActivity target) {
    // Searches the window's decor view, so it works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMvpRecyclerDrawerActivity_ViewBinding(BaseMvpRecyclerDrawerActivity target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMvpRecyclerDrawerActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRecyclerView = null;
    target.emptyText = null;
  }
}
