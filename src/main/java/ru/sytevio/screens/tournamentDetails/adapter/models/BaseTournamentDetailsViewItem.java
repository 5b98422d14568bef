/*
 * Common parent for tournament details list items. Its two constructors pass either a row type or
 * a Parcel on to BaseViewItem.
 */
package ru.sytevio.screens.tournamentDetails.adapter.models;

import android.os.Parcel;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;

public abstract class BaseTournamentDetailsViewItem extends BaseViewItem<TournamentDetailsAdapterTypes> {
  protected BaseTournamentDetailsViewItem(TournamentDetailsAdapterTypes type) {
    super(type);
  }

  protected BaseTournamentDetailsViewItem(Parcel in) {
    super(in);
  }
}
