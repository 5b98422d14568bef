/*
 * Common parent for tournament list rows. It fixes the row kind to TournamentAdapterTypes, and a
 * row is built from a kind or restored from a Parcel.
 */
package ru.sytevio.screens.tournament.adapter.models;

import android.os.Parcel;

import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;

public abstract class BaseTournamentViewItem extends BaseViewItem<TournamentAdapterTypes> {
    protected BaseTournamentViewItem(TournamentAdapterTypes type) {
        super(type);
    }

    protected BaseTournamentViewItem(Parcel in) {
        super(in);
    }
}
