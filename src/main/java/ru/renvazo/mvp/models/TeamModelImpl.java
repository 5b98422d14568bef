/*
 * Loads the full team list, filters it by text and toggles favourites. fullTeamList holds the
 * server's list. currentTeamList is the list on screen: it is filtered from fullTeamList and is
 * the list passed to the presenter. The app object syncs favourite flags with the current user's
 * favourites after loading, after each favourite change and on syncList.
 */
package ru.renvazo.mvp.models;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ru.renvazo.BfApp;
import ru.renvazo.activity.TeamDetailsActivity;
import ru.renvazo.api.ApiImpl;
import ru.renvazo.api.BaseCallback;
import ru.renvazo.db.SharedPref;
import ru.renvazo.model.Team;
import ru.renvazo.model.request.FavouritesRequest;
import ru.renvazo.model.responce.BaseResponse;
import ru.renvazo.model.responce.FavouritesResponse;
import ru.renvazo.model.responce.TeamsListResp;
import ru.renvazo.mvp.presenters.bets.ITeamListPresenter;

public class TeamModelImpl implements ITeamsModel{

    private List<Team> currentTeamList;
    private List<Team> fullTeamList;
    private Call<? extends BaseResponse> currentCall;

    private Context context;
    private ITeamListPresenter presenter;

    public TeamModelImpl(Context context, ITeamListPresenter presenter) {
        this.presenter=presenter;
        this.context=context;
        currentTeamList =new ArrayList<>();
        fullTeamList=new ArrayList<>();
    }


    @Override
    public void loadTeamsListAsync() {

        Call<TeamsListResp> call = ApiImpl.getInstance().service.getTeamsList();
        currentCall = call;
        call.enqueue(new BaseCallback<TeamsListResp>(presenter) {
            @Override
            protected void onSuccesImpl(Call<TeamsListResp> call, Response<TeamsListResp> response) {

                // fullTeamList takes the response's list, and currentTeamList receives the same
                // Team objects, so flags set by the sync below show in both lists.
                fullTeamList= response.body().getTeams();
                BfApp.getAppInstance().syncListWithFavourites(fullTeamList);
                currentTeamList.addAll(fullTeamList);
                presenter.showResult(currentTeamList);
            }
        });
    }

    @Override
    public void teamToFavorite(Team team) {
        // Asks for the opposite of the team's current flag; the local flag changes only when the
        // sync runs after a successful answer.
        FavouritesRequest request=new FavouritesRequest(team.getIdTeam(),!team.isFavorite());

        ApiImpl.getInstance().service.favourites(request).enqueue(new BaseCallback<FavouritesResponse>(presenter) {
            @Override
            protected void onSuccesImpl(Call<FavouritesResponse> call, Response<FavouritesResponse> response) {
                BfApp.getAppInstance().getCurUser().favourites = response.body().favourites;
                BfApp.getAppInstance().syncListWithFavourites(currentTeamList);

                SharedPref.getSharedPref().saveUser(BfApp.getAppInstance().getCurUser());

                // здесь обновляет списко текущих
                presenter.showResult(currentTeamList);
            }


        });
    }

    @Override
    public void showTeamDetails(Team item) {
        if (item.getCompetitions() == null || item.getCompetitions().size() == 0) {
            presenter.showErrorDontClose("Команда не заявлена ни в одном из чемпионатов");
        } else {

            TeamDetailsActivity.start(context, item, true);
        }
    }

    @Override
    public void filterList(String constrain) {
        List<Team> teamList=new ArrayList<>();


        // Case-insensitive substring match, tried on each former title first and then on the
        // current title; isSuit keeps a team from being added twice. Example: "spart" matches the
        // title "Spartak". An empty constraint matches every team that has a title, since any
        // string contains "".
        for (Team team : fullTeamList){
            boolean isSuit=false;
            for (String item : team.getTitle_history()){
                if (item.toLowerCase().contains(constrain.toLowerCase())){
                    teamList.add(team);
                    isSuit=true;
                    break;
                }
            }
            if (!isSuit) {
                if (team.getTitle().toLowerCase().contains(constrain.toLowerCase())) {
                    teamList.add(team);
                }
            }
        }
        // Filtering always starts from fullTeamList, so a shorter constraint widens the list
        // again; the on-screen list is updated in place.
        currentTeamList.clear();
        currentTeamList.addAll(teamList);

        presenter.showFilteredResult(currentTeamList);
    }

    @Override
    public void syncList() {
        BfApp.getAppInstance().syncListWithFavourites(currentTeamList);
        presenter.showFilteredResult(currentTeamList);
    }

    @Override
    public void cancelTask() {

        // isExecuted is true once the call has been enqueued, so only a request that was started
        // is cancelled.
        if (currentCall!=null&& currentCall.isExecuted()){
            currentCall.cancel();
        }
    }
}
