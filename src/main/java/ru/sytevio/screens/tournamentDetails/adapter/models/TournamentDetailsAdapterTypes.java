/*
 * Row kinds of the tournament details list, and TABLE_ITEM is the only one.
 */
package ru.sytevio.screens.tournamentDetails.adapter.models;

public enum TournamentDetailsAdapterTypes {
    TABLE_ITEM
}
