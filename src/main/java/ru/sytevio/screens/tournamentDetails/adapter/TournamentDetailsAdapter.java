/*
 * Sets up the tournament details list adapter with a single row kind. The items and the
 * event-handler provider go straight to the base adapter. A SimpleAdapterBinderProvider maps
 * TABLE_ITEM to TableTournamentDetailsItemBinder, so that binder lays out and fills every table
 * row.
 */
package ru.sytevio.screens.tournamentDetails.adapter;

import java.util.List;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.BaseTypableWithBinderRecyclerView;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEventHandlerProvider;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls.SimpleAdapterBinderProvider;
import ru.sytevio.screens.tournamentDetails.adapter.binders.TableTournamentDetailsItemBinder;
import ru.sytevio.screens.tournamentDetails.adapter.models.TournamentDetailsAdapterTypes;

public class TournamentDetailsAdapter extends BaseTypableWithBinderRecyclerView<TournamentDetailsAdapterTypes> {
  public TournamentDetailsAdapter(List<BaseViewItem<TournamentDetailsAdapterTypes>> items, IAdapterEventHandlerProvider<TournamentDetailsAdapterTypes> eventHandlerProvider) {
    // A new TournamentDetailsAdapterTypes constant gets no binder unless it is also registered
    // here with registerMapper.
    super(
        items,
        new SimpleAdapterBinderProvider()
            .registerMapper(TournamentDetailsAdapterTypes.TABLE_ITEM, TableTournamentDetailsItemBinder.class),
        eventHandlerProvider
    );
  }
}
