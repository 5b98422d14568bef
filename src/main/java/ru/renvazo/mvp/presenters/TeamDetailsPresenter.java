package ru.renvazo.mvp.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import ru.renvazo.model.Team;
import ru.renvazo.model.TeamDetails;
import ru.renvazo.mvp.models.ITeamDetailsModel;
import ru.renvazo.mvp.models.TeamDetailsModel;
import ru.renvazo.mvp.views.ITeamDetailsView;

/**
 * Team details presenter that builds a TeamDetailsModel from the launching Intent and passes calls
 * between it and the view. Progress is shown at construction and on each load.
 * updateFavouritesStatus and the one-argument showError hide it, but showDetails does not.
 * onDestroy cancels the model's pending request.
 */
public class TeamDetailsPresenter implements ITeamDetailsPresenter {

    /**
     * These fields are package-private, so classes in this package can reach the view and model
     * directly.
     */
    ITeamDetailsView view;
    ITeamDetailsModel model;

    public TeamDetailsPresenter(ITeamDetailsView view, Intent intent) {
        this.view = view;
        view.showProgress();
        model = new TeamDetailsModel(this, intent);
    }

    @Override
    public void updateFavouritesStatus(TeamDetails teamDetails) {
        view.updateFavouritesStatus(teamDetails);
        view.hideProgress();
    }

    @Override
    public void showDetails(TeamDetails details) {
        // Showing details leaves progress visible; hideProgress, updateFavouritesStatus or
        // showError hide it.
        view.showResult(details);
    }

    @Override
    public void loadTeamDetails(String teamId, String competitionId) {
        view.showProgress();
        model.loadTeamDetails(teamId, competitionId);
    }

    @Override
    public void addTeamToFavorites(Team team) {
        model.teamToFavorite(team);
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void onDestroy() {
        model.cancelRequest();
    }

    @Override
    public void showError(String msg) {
        view.hideProgress();
        view.showError(msg);
    }

    @Override
    public void showError(String title, String msg, boolean closeActivity, DialogInterface.OnClickListener onClickListener) {
        view.showError(title, msg, closeActivity, onClickListener);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

}
