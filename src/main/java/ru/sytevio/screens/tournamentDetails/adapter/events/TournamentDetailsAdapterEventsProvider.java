/*
 * Gives the adapter the click handler for each row kind. For TABLE_ITEM it returns the TableEvents
 * passed to the constructor. The item and holder arguments are not consulted.
 */
package ru.sytevio.screens.tournamentDetails.adapter.events;

import androidx.recyclerview.widget.RecyclerView;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEvent;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEventHandlerProvider;
import ru.sytevio.screens.tournamentDetails.adapter.models.TournamentDetailsAdapterTypes;

public class TournamentDetailsAdapterEventsProvider implements IAdapterEventHandlerProvider<TournamentDetailsAdapterTypes> {
  private TableEvents tableEvents;

  public TournamentDetailsAdapterEventsProvider(TableEvents tableEvents) {
    this.tableEvents = tableEvents;
  }

  @Override
  public <VM extends BaseViewItem<TournamentDetailsAdapterTypes>, VH extends RecyclerView.ViewHolder> IAdapterEvent provideEventsHandler(final TournamentDetailsAdapterTypes type, final VM item, final VH holder) {
    // TABLE_ITEM is the enum's only constant, so the default branch is reached only once another
    // constant is added, and it then yields null.
    switch (type) {
      case TABLE_ITEM:
        return tableEvents;
      default:
        return null;
    }
  }
}
