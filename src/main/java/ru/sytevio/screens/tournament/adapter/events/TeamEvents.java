/*
 * Callback a team row calls on click, carrying the clicked team's id.
 */
package ru.sytevio.screens.tournament.adapter.events;

import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEvent;

public interface TeamEvents extends IAdapterEvent {
    void onClick(int teamId);
}
