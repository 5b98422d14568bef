/*
 * Manages the favourite teams screen, using the current user's favourites list held by BfApp as
 * its only data. Loading and syncing show that list and, when it is empty, a clickable message
 * leading to the teams list; toggling a favourite sends a request, replaces the stored list with
 * the server's reply and saves the user through SharedPref. Filtering works on the same in-memory
 * list and reports matches through showFilteredResult.
 */
package ru.renvazo.mvp.models;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ru.renvazo.BfApp;
import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.renvazo.activity.TeamDetailsActivity;
import ru.renvazo.activity.TeamsListActivity;
import ru.renvazo.api.ApiImpl;
import ru.renvazo.api.BaseCallback;
import ru.renvazo.db.SharedPref;
import ru.renvazo.model.Team;
import ru.renvazo.model.request.FavouritesRequest;
import ru.renvazo.model.responce.FavouritesResponse;
import ru.renvazo.mvp.presenters.IFavoriteListPresenter;

public class FavoriteListModel implements IFavoriteListModel {
    private IFavoriteListPresenter presenter;
    private Context context;

    public FavoriteListModel(IFavoriteListPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void loadTeamsListAsync() {
        // The loop below flags the same Team objects the presenter received, since the list is
        // passed by reference.
        presenter.showResult(BfApp.getAppInstance().getCurUser().favourites);
        for (Team team : BfApp.getAppInstance().getCurUser().favourites) {
            team.setFavorite(true);
        }
        // An empty list has already been sent to showResult, and the empty message follows it.
        if (BfApp.getAppInstance().getCurUser().favourites.size() < 1) {
            presenter.showEmptyError(createNoFavouriteError());
        }
    }

    //Создание сообщения при отсутствии избраных коменд
    public SpannableString createNoFavouriteError() {
        // The span's click calls TeamsListActivity.startClearBackStack with this model's context,
        // the same action as openTeamsList.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                TeamsListActivity.startClearBackStack(context);
            }
        };
        return Utils.createSpannableLink(context.getString(R.string.no_favorites_message),
                context.getString(R.string.btn_go_to_teams_list),
                context.getResources().getColor(R.color.text_orange),
                clickableSpan);
    }

    @Override
    public void teamToFavorite(Team team) {
        // The add flag is the inverse of the team's current state: a team with isFavorite true is
        // sent with add false, any other with add true.
        FavouritesRequest favouritesRequest = new FavouritesRequest(team.getIdTeam(), !team.isFavorite());
        Call<FavouritesResponse> call = ApiImpl.getInstance().service.favourites(favouritesRequest);
        call.enqueue(new BaseCallback<FavouritesResponse>(presenter) {
            @Override
            protected void onSuccesImpl(Call<FavouritesResponse> call, Response<FavouritesResponse> response) {
                // The server's list replaces the local one whole, and every team in it is flagged
                // favourite before the user is saved, so the stored copy carries the flags.
                BfApp.getAppInstance().getCurUser().favourites = response.body().favourites;
                for (Team team : BfApp.getAppInstance().getCurUser().favourites) {
                    team.setFavorite(true);
                }
                SharedPref.getSharedPref().saveUser(BfApp.getAppInstance().getCurUser());
                if (BfApp.getAppInstance().getCurUser().favourites.size() < 1) {
                    presenter.showResult(BfApp.getAppInstance().getCurUser().favourites);
                    presenter.showEmptyError(createNoFavouriteError());
                } else {
                    presenter.showResult(BfApp.getAppInstance().getCurUser().favourites);
                }
            }
        });
    }

    @Override
    public void showTeamDetails(Team team) {
        // A team with a null or empty competitions list gets a message that keeps the screen open,
        // and no details screen is started.
        if (team.getCompetitions() == null || team.getCompetitions().size() == 0) {
            presenter.showErrorDontClose("Команда не заявлена ни в одном из чемпионатов");
            return;
        }
        TeamDetailsActivity.start(context, team, true);
    }

    //Фильтрация списка
    @Override
    public void filterList(String word) {
        List<Team> templist = new ArrayList<Team>();
        for (Team team : BfApp.getAppInstance().getCurUser().favourites) {
            // check stops a team already matched by a former title from being added again by its
            // current title, so each team appears at most once.
            boolean check = false;
            for (String formerTitle : team.getTitle_history()) {
                // Matching is a case-insensitive substring test: word "north" matches former title
                // "Northside". An empty word matches any team with non-null titles, while a null
                // word or null title_history throws.
                if (formerTitle.toLowerCase().contains(word.toLowerCase())) {
                    templist.add(team);
                    check = true;
                    break;
                }
            }
            if (!check) {
                if (team.getTitle().toLowerCase().contains(word.toLowerCase())) {
                    templist.add(team);
                }
            }
        }
        presenter.showFilteredResult(templist);
    }

    //Метод синхронизации списка с списком избраных комманд
    @Override
    public void syncList() {
        // With favourites present, BfApp.syncListWithFavourites is called with the list before it
        // is shown; an empty list skips that call.
        if (BfApp.getAppInstance().getCurUser().favourites.size() < 1) {
            presenter.showResult(BfApp.getAppInstance().getCurUser().favourites);
            presenter.showEmptyError(createNoFavouriteError());
        } else {
            BfApp.getAppInstance().syncListWithFavourites(BfApp.getAppInstance().getCurUser().favourites);
            presenter.showResult(BfApp.getAppInstance().getCurUser().favourites);
        }
    }

    @Override
    public void openTeamsList() {
        TeamsListActivity.startClearBackStack(context);
    }

}
