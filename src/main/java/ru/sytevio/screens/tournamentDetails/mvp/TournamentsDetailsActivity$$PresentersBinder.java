/*
 * Tells Moxy how to create and inject the activity's single presenter field. It reports one
 * binding for the field named presenter and gets new instances from the activity's
 * providePresenter method. It then writes the created presenter back into that field.
 */
package ru.sytevio.screens.tournamentDetails.mvp;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TournamentsDetailsActivity$$PresentersBinder extends PresenterBinder<TournamentsDetailsActivity> {

    @Override
    public List<PresenterField<TournamentsDetailsActivity>> getPresenterFields() {
        List<PresenterField<TournamentsDetailsActivity>> presenters = new ArrayList<>(1);
        TournamentsDetailsActivity$$PresentersBinder.presenterBinder presenterAnnotatedPresenterBinder = new TournamentsDetailsActivity$$PresentersBinder.presenterBinder();
        presenters.add(presenterAnnotatedPresenterBinder);
        return presenters;
    }

    public class presenterBinder extends PresenterField<TournamentsDetailsActivity> {
        public presenterBinder() {
            // PresenterType.LOCAL with no custom tag scopes the presenter to this activity rather
            // than sharing it under a global tag.
            super("presenter", PresenterType.LOCAL, null, TournamentsDetailsPresenter.class);
        }

        public void bind(TournamentsDetailsActivity target, MvpPresenter presenter) {
            // The cast holds because the binding was declared with
            // TournamentsDetailsPresenter.class.
            target.presenter = (TournamentsDetailsPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(TournamentsDetailsActivity delegated) {
            return delegated.providePresenter();
        }
    }
}
