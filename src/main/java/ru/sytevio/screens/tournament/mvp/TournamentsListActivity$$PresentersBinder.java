/*
 * Tells the MVP library how to supply the activity's presenter field. One entry describes the
 * field named presenter, creates a TournamentsListPresenter when needed, and assigns the instance
 * back into the activity.
 */
package ru.sytevio.screens.tournament.mvp;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TournamentsListActivity$$PresentersBinder extends PresenterBinder<TournamentsListActivity> {
    @Override
    public List<PresenterField<TournamentsListActivity>> getPresenterFields() {
        List<PresenterField<TournamentsListActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    /**
     * Presenter field bind class
     */
    public class presenterBinder extends PresenterField<TournamentsListActivity>
    {
        public presenterBinder() {
            // PresenterType.LOCAL with a null tag scopes the presenter to this activity under the
            // library's default tag rather than a shared custom one.
            super("presenter", PresenterType.LOCAL, null, TournamentsListPresenter.class);
        }

        @Override
        public void bind(TournamentsListActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates a
            // TournamentsListPresenter.
            target.presenter = (TournamentsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TournamentsListActivity target) {
            return new TournamentsListPresenter();
        }
    }
}
