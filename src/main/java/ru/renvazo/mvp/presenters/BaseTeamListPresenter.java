/*
 * Shared presenter for team list screens: it forwards user actions to a model chosen by the
 * subclass through getModel and passes model results back to the view. Progress is shown when
 * loading or favouriting starts and is hidden by showResult or the one-argument showError.
 * Subclasses must make getModel return their model. A null view is rejected in the constructor.
 */
package ru.renvazo.mvp.presenters;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import ru.renvazo.model.Team;
import ru.renvazo.mvp.models.IBaseTeamListModel;
import ru.renvazo.mvp.presenters.bets.ITeamListPresenter;
import ru.renvazo.mvp.views.ITeamListView;

public abstract class BaseTeamListPresenter implements ITeamListPresenter {

    protected ITeamListView view;
    protected Context context;

    public BaseTeamListPresenter(ITeamListView view) {
        if (view == null)
            throw new IllegalArgumentException("View can't be null!");
        context = view.getContext();
        this.view = view;
    }

    @Override
    public void showTeamDetails(Team team) {
        getModel().showTeamDetails(team);
    }

    @Override
    public void addTeamToFavorites(Team team) {
        getModel().teamToFavorite(team);
        // Progress is shown after the favourite request has been handed to the model. It stays up
        // until a later showResult or showError hides it.
        view.showProgress();
    }

    @Override
    public void loadTeams() {
        view.showProgress();
        getModel().loadTeamsListAsync();
    }

    @Override
    public void showResult(List<Team> teamsList) {
        view.hideProgress();
        view.showResult(teamsList);
    }

    @Override
    public void showError(String message) {
        view.hideProgress();
        view.showError(message);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public void filterTeams(String query) {
        getModel().filterList(query);
    }

    @Override
    public void showFilteredResult(List<Team> filteredList) {
        // Unlike showResult, filtered results leave the progress indicator untouched.
        view.showFilteredList(filteredList);
    }

    @Override
    public void syncList() {
        getModel().syncList();
    }

    @Override
    public void showError(String title, String msg, boolean closeActivity, DialogInterface.OnClickListener onClickListener) {
        view.showError(title, msg, closeActivity, onClickListener);
    }

    protected abstract IBaseTeamListModel getModel();
}
