/*
 * Supplies the presenter's view state: each call creates a new ITournamentsListView$$State, which
 * is what getViewState returns and where commands for the activity are queued.
 */
package ru.sytevio.screens.tournament.mvp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TournamentsListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ITournamentsListView$$State();
    }
}
