/*
 * Gives Moxy the view-state class for ContactsPresenter. It is an IBaseContactsView$$State, so
 * view commands are recorded against the base contacts view interface.
 */
package ru.sytevio.screens.contacts.mvp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.sytevio.screens.baseContacts.mvp.IBaseContactsView$$State;

// Generated code from Moxy. Do not modify!
public class ContactsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IBaseContactsView$$State();
  }
}
