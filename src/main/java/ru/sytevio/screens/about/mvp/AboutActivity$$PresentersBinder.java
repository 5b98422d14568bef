/*
 * Tells Moxy how to create and inject the activity's single presenter. One field entry names the
 * presenter field, gives it LOCAL scope and builds a plain AboutPresenter. Its bind writes that
 * instance into AboutActivity.presenter.
 */
package ru.sytevio.screens.about.mvp;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity$$PresentersBinder extends PresenterBinder<AboutActivity> {
    @Override
    public List<PresenterField<AboutActivity>> getPresenterFields() {
        // There is one entry per injected presenter field, so capacity 1 matches the activity's
        // single @InjectPresenter field.
        List<PresenterField<AboutActivity>> list = new ArrayList<>(1);

        presenterBinder binder = new presenterBinder();
        list.add(binder);

        return list;
    }

    public class presenterBinder extends PresenterField<AboutActivity> {
        public presenterBinder() {
            // The first argument names the target field, LOCAL scopes the presenter to this
            // activity, and AboutPresenter.class is the type providePresenter creates.
            super("presenter", PresenterType.LOCAL, null, AboutPresenter.class);
        }

        @Override
        public void bind(AboutActivity target, MvpPresenter presenter) {
            target.presenter = (AboutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AboutActivity delegated) {
            return new AboutPresenter();
        }
    }
}
