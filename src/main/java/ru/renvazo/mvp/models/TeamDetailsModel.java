/*
 * Loads a team's details one competition at a time and toggles the team's favourite status. The
 * constructor reads the Team from the "extra_team" extra and loads its first competition.
 * currentCompetitionId holds the competition whose answer is wanted; loadTeamDetails uses it to
 * skip repeat requests and drop late answers. teamToFavorite flips the flag on the loaded details
 * at once, then sends the change. On success it stores the server's favourites in the current
 * user, saves the user and asks the presenter to refresh.
 */
package ru.renvazo.mvp.models;

import android.content.Intent;

import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ru.renvazo.BfApp;
import ru.renvazo.api.ApiImpl;
import ru.renvazo.api.BaseCallback;
import ru.renvazo.db.SharedPref;
import ru.renvazo.model.Competition;
import ru.renvazo.model.Team;
import ru.renvazo.model.TeamDetails;
import ru.renvazo.model.request.FavouritesRequest;
import ru.renvazo.model.responce.FavouritesResponse;
import ru.renvazo.model.responce.TeamDetailResponse;
import ru.renvazo.mvp.presenters.ITeamDetailsPresenter;

public class TeamDetailsModel implements ITeamDetailsModel  {

    private final String TAG = TeamDetailsModel.class.getSimpleName();
    private TeamDetails currentTeamDetails;

    private final Team team;
    ITeamDetailsPresenter presenter;
    private String currentCompetitionId;

    private Disposable subscription;
    /**
     * The latest details or favourites request, which cancelRequest cancels.
     */
    private Call<?> currentCall;

    public TeamDetailsModel(ITeamDetailsPresenter presenter, Intent intent) {
        this.presenter=presenter;

        team = (Team) intent.getSerializableExtra("extra_team");

        // get(0) throws on an empty competitions list; the showTeamDetails methods shown check for
        // that before starting the details screen.
        loadTeamDetails(team.getIdTeam(), team.getCompetitions().get(0).getIdCompetition().toString());
    }

    @Override
    public void showTab() {

    }

    @Override
    public void loadTeamDetails(String idTeam, String idCompetition) {
        // Asking again for the competition already loaded sends no request and only hides the
        // progress indicator. currentCompetitionId is set before the answer arrives and cleared
        // when its request fails, so a failed request is retried for the same id.
        if (!idCompetition.equals(currentCompetitionId)) {
            currentCompetitionId = idCompetition;
            Call<TeamDetailResponse> call = ApiImpl.getInstance().service.getTeamDetails(idTeam, idCompetition);
            currentCall = call;
            call.enqueue(new BaseCallback<TeamDetailResponse>(presenter) {
                @Override
                protected void onSuccesImpl(Call<TeamDetailResponse> call, Response<TeamDetailResponse> response) {
                    // A late answer for a competition the user has since left is dropped.
                    if (!idCompetition.equals(currentCompetitionId)) return;
                    currentTeamDetails = response.body().teamdetails;
                    // The name is found by turning currentCompetitionId into an integer, so "12"
                    // picks the competition with id 12; a non-numeric id throws
                    // NumberFormatException, and no match gives an empty string.
                    currentTeamDetails.competitionName =findCompetitonByid(currentTeamDetails.getCompetitions(), Integer.valueOf(currentCompetitionId));
                    // The favourite flag comes from the app's stored favourites, not from the
                    // response.
                    currentTeamDetails.setFavorite(BfApp.getAppInstance().isTeamFavourite(currentTeamDetails.getIdTeam()));
                    presenter.showDetails(currentTeamDetails);
                }

                @Override
                public void onFailure(Call<TeamDetailResponse> call, Throwable t) {
                    if (idCompetition.equals(currentCompetitionId)) currentCompetitionId = null;
                    super.onFailure(call, t);
                }
            });
        } else {
            presenter.hideProgress();
        }
    }

    @Override
    public void cancelRequest() {
        if (subscription != null) {
            subscription.dispose();
        }
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    /**
     * Linear search comparing int values of the ids; returns the title of the first match.
     */
    public String findCompetitonByid(List<Competition> compList, int idCompetition) {
        for (Competition comp : compList) {
            if (comp.getIdCompetition().intValue() == idCompetition) {
                return comp.getTitle();
            }
        }
        return "";
    }

    @Override
    public void teamToFavorite(Team team) {
        FavouritesRequest request;
        // Needs details already loaded, since currentTeamDetails is null until the first
        // successful answer; the flag flips before the server replies.
        if (team.isFavorite()) {
            currentTeamDetails.setFavorite(false);
            request = new FavouritesRequest(team.getIdTeam(),false);
        }
        else {
            currentTeamDetails.setFavorite(true);
            request = new FavouritesRequest(team.getIdTeam(),true);
        }

        Call<FavouritesResponse> call = ApiImpl.getInstance().service.favourites(request);
        // Replaces the stored call, so cancelRequest then cancels this request.
        currentCall = call;
        call.enqueue(new BaseCallback<FavouritesResponse>(presenter) {
            @Override
            protected void onSuccesImpl(Call<FavouritesResponse> call, Response<FavouritesResponse> response) {
                BfApp.getAppInstance().getCurUser().favourites = response.body().favourites;
                // Marks each returned team using the current user's own favourite check.
                for (Team fTeam : BfApp.getAppInstance().getCurUser().favourites){
                    fTeam.setFavorite(BfApp.getAppInstance().getCurUser().isTeamFavourited(fTeam));
                }

                // Saves the updated user to shared preferences before the presenter refreshes.
                SharedPref.getSharedPref().saveUser(BfApp.getAppInstance().getCurUser());

                presenter.updateFavouritesStatus(currentTeamDetails);
            }
        });
    }
}
