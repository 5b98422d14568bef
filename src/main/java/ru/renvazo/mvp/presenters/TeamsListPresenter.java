package ru.renvazo.mvp.presenters;

import ru.renvazo.mvp.models.IBaseTeamListModel;
import ru.renvazo.mvp.models.ITeamsModel;
import ru.renvazo.mvp.models.TeamModelImpl;
import ru.renvazo.mvp.presenters.bets.ITeamListPresenter;
import ru.renvazo.mvp.views.ITeamListView;

/**
 * Teams list presenter that plugs a TeamModelImpl into the shared team list flow and cancels the
 * model's task in onDestroy.
 */
public class TeamsListPresenter extends BaseTeamListPresenter
        implements ITeamListPresenter {

    private ITeamsModel model;

    public TeamsListPresenter(ITeamListView view) {
        super(view);
        // TeamModelImpl takes the Context before the presenter, the reverse of FavoriteListModel's
        // constructor order.
        this.model = new TeamModelImpl(view.getContext(), this);
    }

    @Override
    protected IBaseTeamListModel getModel() {
        // ITeamsModel has to be an IBaseTeamListModel for this return to compile, so the base
        // class drives it like any list model.
        return model;
    }

    @Override
    public void onDestroy() {
        model.cancelTask();
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showErrorDontClose(CharSequence message) {
        view.showErrorDontClose(message);
    }
}
