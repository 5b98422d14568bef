/*
 * Supplies Moxy with a new ITournamentsDetailsView$$State whenever the presenter needs a view
 * state; that state queues and replays the view calls.
 */
package ru.sytevio.screens.tournamentDetails.mvp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TournamentsDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    public TournamentsDetailsPresenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new ITournamentsDetailsView$$State();
    }
}
