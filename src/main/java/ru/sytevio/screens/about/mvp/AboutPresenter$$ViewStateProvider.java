/*
 * Gives Moxy the view state for AboutPresenter, a new IBaseContactsView$$State through which the
 * presenter's view commands are passed.
 */
package ru.sytevio.screens.about.mvp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.sytevio.screens.baseContacts.mvp.IBaseContactsView$$State;

public class AboutPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IBaseContactsView$$State();
    }
}
