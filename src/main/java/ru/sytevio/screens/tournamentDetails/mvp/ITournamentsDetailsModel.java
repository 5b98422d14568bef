/*
 * Declares the data source the tournament-details presenter uses to fetch one competition's league
 * table by its id.
 */
package ru.sytevio.screens.tournamentDetails.mvp;

import io.reactivex.Single;

import ru.renvazo.model.responce.LeagueTableResponse;
import ru.sytevio.base.moxy.model.IBaseModel;

public interface ITournamentsDetailsModel extends IBaseModel {

    Single<LeagueTableResponse> getTournamentDetails(int competitionId);

}
