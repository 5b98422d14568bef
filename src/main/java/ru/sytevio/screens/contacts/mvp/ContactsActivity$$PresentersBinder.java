/*
 * Tells Moxy how to fill the presenter field of ContactsActivity. getPresenterFields returns one
 * field descriptor, which builds a new ContactsPresenter when Moxy asks for one and then assigns
 * it to the activity's package-private presenter field.
 */
package ru.sytevio.screens.contacts.mvp;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class ContactsActivity$$PresentersBinder extends PresenterBinder<ContactsActivity> {
  @Override
  public List<PresenterField<ContactsActivity>> getPresenterFields() {
    // Sized for the single descriptor added below.
    List<PresenterField<ContactsActivity>> presenters = new ArrayList<>(1);

    presenterBinder presenter = new presenterBinder();
    presenters.add(presenter);

    return presenters;
  }

  public class presenterBinder extends PresenterField<ContactsActivity> {
    public presenterBinder() {
      // Registers under the tag "presenter" with LOCAL scope, so the presenter belongs to this
      // activity rather than being shared globally, and no presenter id is given.
      super("presenter", PresenterType.LOCAL, null, ContactsPresenter.class);
    }

    @Override
    public MvpPresenter<?> providePresenter(ContactsActivity delegated) {
      return new ContactsPresenter();
    }

    @Override
    public void bind(ContactsActivity delegated, MvpPresenter presenter) {
      // The cast relies on the presenter being the kind providePresenter builds, a
      // ContactsPresenter.
      delegated.presenter = (ContactsPresenter)presenter;
    }
  }
}
