/*
 * Fills one league table row from a TableTournamentDetailsViewItem. getLayoutId names the row
 * layout. bind writes position, title, points and match counts as text and picks a highlighted or
 * plain background. bindWithEvents attaches a click that sends the row's competition and team ids
 * to the TableEvents handler.
 */
package ru.sytevio.screens.tournamentDetails.adapter.binders;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import ru.renvazo.R;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls.BaseEventsAdapterBinder;
import ru.sytevio.screens.tournamentDetails.adapter.events.TableEvents;
import ru.sytevio.screens.tournamentDetails.adapter.models.TableTournamentDetailsViewItem;
import ru.sytevio.screens.tournamentDetails.adapter.models.TournamentDetailsAdapterTypes;
import ru.sytevio.screens.tournamentDetails.adapter.vh.TableTournamentDetailsViewHolder;

public class TableTournamentDetailsItemBinder extends BaseEventsAdapterBinder<TournamentDetailsAdapterTypes, TableTournamentDetailsViewItem, TableTournamentDetailsViewHolder, TableEvents> {

  @Override
  protected int getLayoutId() {
    return R.layout.item_champ_table;
  }

  @Override
  public void bind(TableTournamentDetailsViewHolder holder, TableTournamentDetailsViewItem item) {
    // Numeric fields go through String.valueOf because setText with an int would be read as a
    // string resource id.
    holder.getTvPosition().setText(String.valueOf(item.getPosition()));
    holder.getTvTitle().setText(item.getTitle());
    holder.getTvPoints().setText(String.valueOf(item.getPts()));
    holder.getTvPlayed().setText(String.valueOf(item.getPld()));
    holder.getTvWon().setText(String.valueOf(item.getWon()));
    holder.getTvDrew().setText(String.valueOf(item.getDrew()));
    holder.getTvLost().setText(String.valueOf(item.getLost()));

    Resources resources = holder.itemView.getResources();
    // The highlight flag chooses between two selector drawables, which ResourcesCompat loads with
    // a null theme.
    final int backgroundRes = item.isHighlight() ? R.drawable.selector_team_item_highlight : R.drawable.selector_team_item;
    Drawable drawable = ResourcesCompat.getDrawable(resources, backgroundRes, null);
    holder.getRlRoot().setBackground(drawable);
  }

  @Override
  public void bindWithEvents(TableTournamentDetailsViewHolder holder, TableTournamentDetailsViewItem item, TableEvents eventHandler) {
    // The lambda captures this item, so a click reports the ids of the item passed in the latest
    // call for this holder.
    holder.itemView.setOnClickListener(v -> eventHandler.onItemClick(item.getCompetitionId(), item.getTeamId()));
  }
}
