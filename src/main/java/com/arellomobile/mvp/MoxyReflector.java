/*
 * Lookup tables filled once in the static block and read through three static getters. A presenter
 * class maps to the provider of its view state, a view class maps to a one-element list holding
 * its binder, and a strategy class maps to an instance. Each getter is a plain map lookup, so any
 * class not put in the static block yields null. The maps are private and only written in the
 * static block, so after class initialisation the getters only read them.
 */
package com.arellomobile.mvp;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.sytevio.screens.about.mvp.AboutActivity;
import ru.sytevio.screens.about.mvp.AboutActivity$$PresentersBinder;
import ru.sytevio.screens.about.mvp.AboutPresenter;
import ru.sytevio.screens.about.mvp.AboutPresenter$$ViewStateProvider;
import ru.sytevio.screens.contacts.mvp.ContactsActivity;
import ru.sytevio.screens.contacts.mvp.ContactsActivity$$PresentersBinder;
import ru.sytevio.screens.contacts.mvp.ContactsPresenter;
import ru.sytevio.screens.contacts.mvp.ContactsPresenter$$ViewStateProvider;
import ru.sytevio.screens.tournament.mvp.TournamentsListActivity;
import ru.sytevio.screens.tournament.mvp.TournamentsListActivity$$PresentersBinder;
import ru.sytevio.screens.tournament.mvp.TournamentsListPresenter;
import ru.sytevio.screens.tournament.mvp.TournamentsListPresenter$$ViewStateProvider;
import ru.sytevio.screens.tournamentDetails.mvp.TournamentsDetailsActivity;
import ru.sytevio.screens.tournamentDetails.mvp.TournamentsDetailsActivity$$PresentersBinder;
import ru.sytevio.screens.tournamentDetails.mvp.TournamentsDetailsPresenter;
import ru.sytevio.screens.tournamentDetails.mvp.TournamentsDetailsPresenter$$ViewStateProvider;

/**
 * The class moxy-compiler 1.5.5 would generate, which moxy calls by reflection. Only the four
 * activities carry @InjectPresenter fields, so a class without binders answers null and moxy
 * moves on to its superclass. No strategy is registered: null makes moxy create a new instance.
 */
public final class MoxyReflector {
    /**
     * Values are typed Object and cast to ViewStateProvider in getViewState, so any other kind of
     * value stored here would fail at that cast.
     */
    private static final Map<Class<?>, Object> VIEW_STATE_PROVIDERS = new HashMap<>();
    /**
     * Keyed by the activity being injected, not by its presenter. Each value is an immutable
     * singleton list holding exactly one binder, so callers cannot add to it.
     */
    private static final Map<Class<?>, List<Object>> PRESENTER_BINDERS = new HashMap<>();
    private static final Map<Class<?>, Object> STRATEGIES = new HashMap<>();

    static {
        VIEW_STATE_PROVIDERS.put(AboutPresenter.class, new AboutPresenter$$ViewStateProvider());
        VIEW_STATE_PROVIDERS.put(ContactsPresenter.class, new ContactsPresenter$$ViewStateProvider());
        VIEW_STATE_PROVIDERS.put(TournamentsListPresenter.class, new TournamentsListPresenter$$ViewStateProvider());
        VIEW_STATE_PROVIDERS.put(TournamentsDetailsPresenter.class, new TournamentsDetailsPresenter$$ViewStateProvider());

        PRESENTER_BINDERS.put(AboutActivity.class, Collections.<Object>singletonList(new AboutActivity$$PresentersBinder()));
        PRESENTER_BINDERS.put(ContactsActivity.class, Collections.<Object>singletonList(new ContactsActivity$$PresentersBinder()));
        PRESENTER_BINDERS.put(TournamentsListActivity.class, Collections.<Object>singletonList(new TournamentsListActivity$$PresentersBinder()));
        PRESENTER_BINDERS.put(TournamentsDetailsActivity.class, Collections.<Object>singletonList(new TournamentsDetailsActivity$$PresentersBinder()));
    }

    /**
     * HashMap matches the exact Class key. A mapped presenter gets its provider's answer, while
     * any other class gets null, including a subclass of a mapped presenter.
     */
    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = (ViewStateProvider) VIEW_STATE_PROVIDERS.get(presenterClass);
        return provider == null ? null : provider.getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return PRESENTER_BINDERS.get(delegated);
    }

    public static Object getStrategy(Class<?> strategyClass) {
        return STRATEGIES.get(strategyClass);
    }
}
