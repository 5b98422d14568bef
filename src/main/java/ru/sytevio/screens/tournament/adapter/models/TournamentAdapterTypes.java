/*
 * Row kinds for the tournament list adapter; TEAM_ITEM is the only one, so every row shares one
 * kind.
 */
package ru.sytevio.screens.tournament.adapter.models;

public enum TournamentAdapterTypes {
    TEAM_ITEM
}
