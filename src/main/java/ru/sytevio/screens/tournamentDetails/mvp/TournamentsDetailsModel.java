/*
 * Fetches a competition's league table from the shared API service, passing the id as a string,
 * running the request on the IO scheduler and delivering the result on the Android main thread.
 */
package ru.sytevio.screens.tournamentDetails.mvp;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.renvazo.api.ApiImpl;
import ru.renvazo.model.responce.LeagueTableResponse;
import ru.sytevio.base.moxy.model.BaseModel;

public class TournamentsDetailsModel extends BaseModel implements ITournamentsDetailsModel {

    @Override
    public Single<LeagueTableResponse> getTournamentDetails(int competitionId) {
        return ApiImpl.getInstance().service.getLeagueTable(String.valueOf(competitionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
