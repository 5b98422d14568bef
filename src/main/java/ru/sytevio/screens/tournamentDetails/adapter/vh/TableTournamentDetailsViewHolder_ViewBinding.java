/*
 * ButterKnife binding for TableTournamentDetailsViewHolder. The constructor looks up each
 * annotated view by id in the source view and assigns it to the holder's field. unbind clears
 * those fields and the stored target, so the holder stops referencing the views.
 */
package ru.sytevio.screens.tournamentDetails.adapter.vh;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.renvazo.R;
import ru.renvazo.view.MyTypefaceTextView;

public class TableTournamentDetailsViewHolder_ViewBinding implements Unbinder {
  private TableTournamentDetailsViewHolder target;

  public TableTournamentDetailsViewHolder_ViewBinding(TableTournamentDetailsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // error names the quoted field. All eight lookups run at construction.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", ViewGroup.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", MyTypefaceTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MyTypefaceTextView.class);
    target.tvPlayed = Utils.findRequiredViewAsType(source, R.id.tv_played, "field 'tvPlayed'", MyTypefaceTextView.class);
    target.tvWon = Utils.findRequiredViewAsType(source, R.id.tv_won, "field 'tvWon'", MyTypefaceTextView.class);
    target.tvDrew = Utils.findRequiredViewAsType(source, R.id.tv_drew, "field 'tvDrew'", MyTypefaceTextView.class);
    target.tvLost = Utils.findRequiredViewAsType(source, R.id.tv_lost, "field 'tvLost'", MyTypefaceTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", MyTypefaceTextView.class);
  }

  @Override
  public void unbind() {
    TableTournamentDetailsViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.tvPosition = null;
    target.tvTitle = null;
    target.tvPlayed = null;
    target.tvWon = null;
    target.tvDrew = null;
    target.tvLost = null;
    target.tvPoints = null;
  }
}
