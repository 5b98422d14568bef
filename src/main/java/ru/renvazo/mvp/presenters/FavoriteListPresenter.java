/*
 * Favourites list presenter that reuses the base team list flow with a FavoriteListModel and adds
 * empty-list and non-closing error messages. It keeps its own typed view field because those calls
 * exist only on IFavoriteListView.
 */
package ru.renvazo.mvp.presenters;

import ru.renvazo.model.Team;
import ru.renvazo.mvp.models.FavoriteListModel;
import ru.renvazo.mvp.models.IBaseTeamListModel;
import ru.renvazo.mvp.models.IFavoriteListModel;
import ru.renvazo.mvp.views.IFavoriteListView;

public class FavoriteListPresenter extends BaseTeamListPresenter
        implements IFavoriteListPresenter {

    private IFavoriteListModel model;
    private IFavoriteListView view;

    public FavoriteListPresenter(IFavoriteListView view) {
        super(view);
        this.view = view;
        // The model receives this presenter so it has something to report back to.
        model = new FavoriteListModel(this, view.getContext());

    }

    @Override
    protected IBaseTeamListModel getModel() {
        return model;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void addTeamToFavorites(Team team) {
        super.addTeamToFavorites(team);
        // The base call sends the favourite change and shows progress; the list is then reloaded
        // so the screen reflects the change.
        model.loadTeamsListAsync();
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showEmptyError(CharSequence msg) {
        view.showEmptyError(msg);
    }

    @Override
    public void showErrorDontClose(CharSequence message) {
        view.showErrorDontClose(message);
    }

    @Override
    public void navigateToTeamsActivity() {
        model.openTeamsList();
    }

}
