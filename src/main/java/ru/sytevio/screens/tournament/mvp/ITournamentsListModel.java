/*
 * Data source contract for the list screen: loadTournaments yields a single league list response
 * or an error.
 */
package ru.sytevio.screens.tournament.mvp;

import io.reactivex.Single;

import ru.renvazo.model.responce.LeagueListResponse;
import ru.sytevio.base.moxy.model.IBaseModel;

public interface ITournamentsListModel extends IBaseModel {

    Single<LeagueListResponse> loadTournaments();
}
