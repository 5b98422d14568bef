/*
 * Callback for a click on a table row, carrying that row's competition id and team id.
 */
package ru.sytevio.screens.tournamentDetails.adapter.events;

import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.IAdapterEvent;

public interface TableEvents extends IAdapterEvent {
  void onItemClick(int competition_id, String team_id);
}
