/*
 * Fills and clears the view fields of TournamentTeamViewHolder. The constructor finds each view by
 * id inside the row view and casts it to the field's type. unbind drops those references and the
 * target, so the holder no longer keeps the row's views alive.
 */
package ru.sytevio.screens.tournament.adapter.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.renvazo.R;
import ru.renvazo.view.MyTypefaceTextView;

public class TournamentTeamViewHolder_ViewBinding implements Unbinder {
  private TournamentTeamViewHolder target;

  public TournamentTeamViewHolder_ViewBinding(TournamentTeamViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails right here, and the
    // quoted field name is used in that error message.
    target.ivTeamOneAva = Utils.findRequiredViewAsType(source, R.id.iv_team_one_ava, "field 'ivTeamOneAva'", ImageView.class);
    target.tvNameSurname = Utils.findRequiredViewAsType(source, R.id.tv_name_surname, "field 'tvNameSurname'", MyTypefaceTextView.class);
    target.tvTeamHistory = Utils.findRequiredViewAsType(source, R.id.tv_team_history, "field 'tvTeamHistory'", MyTypefaceTextView.class);
    target.teamFounded = Utils.findRequiredViewAsType(source, R.id.team_founded, "field 'teamFounded'", MyTypefaceTextView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
  }

  @Override
  public void unbind() {
    TournamentTeamViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamOneAva = null;
    target.tvNameSurname = null;
    target.tvTeamHistory = null;
    target.teamFounded = null;
    target.ivFavorite = null;
  }
}
