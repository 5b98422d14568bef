/*
 * Fetches the league list from the shared API service. The request runs on the io scheduler, and
 * the result or error is delivered on the Android main thread, so the presenter can update the
 * view state directly in its callbacks.
 */
package ru.sytevio.screens.tournament.mvp;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.renvazo.api.ApiImpl;
import ru.renvazo.model.responce.LeagueListResponse;
import ru.sytevio.base.moxy.model.BaseModel;

public class TournamentsListModel extends BaseModel implements ITournamentsListModel {

    @Override
    public Single<LeagueListResponse> loadTournaments() {
        return ApiImpl.getInstance().service
                .getLeagueList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
   }
}
