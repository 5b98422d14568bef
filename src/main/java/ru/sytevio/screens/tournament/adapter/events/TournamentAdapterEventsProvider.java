/*
 * Maps tournament row types to event handlers. It holds one TeamEvents given at construction and
 * returns it for TEAM_ITEM rows, whatever the item or holder.
 */
package ru.sytevio.screens.tournament.adapter.events;

import androidx.recyclerview.widget.RecyclerView;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEvent;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEventHandlerProvider;
import ru.sytevio.screens.tournament.adapter.models.TournamentAdapterTypes;

public class TournamentAdapterEventsProvider implements IAdapterEventHandlerProvider<TournamentAdapterTypes> {
    private final TeamEvents teamEvents;

    public TournamentAdapterEventsProvider(TeamEvents teamEvents) {
        this.teamEvents = teamEvents;
    }

    @Override
    public <VM extends BaseViewItem<TournamentAdapterTypes>, VH extends RecyclerView.ViewHolder> IAdapterEvent provideEventsHandler(TournamentAdapterTypes type, VM item, VH holder) {
        // Only the type decides the result, and the item and holder are not consulted. Any other
        // type gets null, so such rows receive no events handler from this provider.
        switch (type) {
            case TEAM_ITEM:
                return teamEvents;
            default:
                return null;
        }
    }
}
