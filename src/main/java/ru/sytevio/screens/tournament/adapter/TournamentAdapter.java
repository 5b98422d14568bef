/*
 * Builds the tournament list adapter. Only TEAM_ITEM rows are registered, each drawn by
 * TeamItemBinder, and the caller's events-handler provider is passed to the base adapter so team
 * rows can receive click handling.
 */
package ru.sytevio.screens.tournament.adapter;

import java.util.List;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.BaseTypableWithBinderRecyclerView;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEventHandlerProvider;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls.SimpleAdapterBinderProvider;
import ru.sytevio.screens.tournament.adapter.binders.TeamItemBinder;
import ru.sytevio.screens.tournament.adapter.models.TournamentAdapterTypes;

public class TournamentAdapter extends BaseTypableWithBinderRecyclerView<TournamentAdapterTypes> {

    public TournamentAdapter(List<BaseViewItem<TournamentAdapterTypes>> dataList,
                             IAdapterEventHandlerProvider<TournamentAdapterTypes> eventsHandler) {
        // Unlike the contacts adapter, this passes an IAdapterEventHandlerProvider as the third
        // argument. TournamentAdapterEventsProvider is one such provider, returning its TeamEvents
        // for TEAM_ITEM.
        super(dataList, new SimpleAdapterBinderProvider()
                .registerMapper(TournamentAdapterTypes.TEAM_ITEM, TeamItemBinder.class), eventsHandler);
    }
}
