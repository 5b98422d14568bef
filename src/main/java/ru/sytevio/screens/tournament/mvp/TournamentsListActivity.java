/*
 * Tournament list screen. The injected presenter pushes league rows through showTournamentsList
 * into the base recycler, and a row click goes back to the presenter as an id. The presenter
 * answers with showTournamentDetails, which opens the details screen. A toolbar search view sends
 * each text change to the presenter, which filters the list and sends it again.
 */
package ru.sytevio.screens.tournament.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import ru.renvazo.R;
import ru.sytevio.base.activity.BaseMvpRecyclerDrawerActivity;
import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.BaseTypableWithBinderRecyclerView;
import ru.sytevio.screens.tournament.adapter.TournamentAdapter;
import ru.sytevio.screens.tournament.adapter.events.TournamentAdapterEventsProvider;
import ru.sytevio.screens.tournament.adapter.models.BaseTournamentViewItem;
import ru.sytevio.screens.tournament.adapter.models.TournamentAdapterTypes;
import ru.sytevio.screens.tournament.adapter.models.TournamentTeamViewItem;
import ru.sytevio.screens.tournamentDetails.mvp.TournamentsDetailsActivity;

public class TournamentsListActivity extends BaseMvpRecyclerDrawerActivity<TournamentAdapterTypes> implements ITournamentsListView {
    @InjectPresenter
    TournamentsListPresenter presenter;

    private SearchView searchView;
    private MenuItem searchItem;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of this screen in
     * the task, so this screen returns to the top instead of being stacked again.
     */
    public static void startClearBackStack(Context context) {
        Intent starter = new Intent(context, TournamentsListActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.tournament_title));
    }

    @Override
    protected BaseTypableWithBinderRecyclerView<TournamentAdapterTypes> prepareAdapter(List<BaseViewItem<TournamentAdapterTypes>> items) {
        // Row clicks are routed to presenter.openTournamentDetails through a method reference that
        // is bound to the presenter field's value when the adapter is built.
        return  new TournamentAdapter(items, new TournamentAdapterEventsProvider(presenter::openTournamentDetails));

    }

    @Override
    public void showTournamentsList(List<BaseTournamentViewItem> items) {
        // The copy turns List<BaseTournamentViewItem> into the
        // List<BaseViewItem<TournamentAdapterTypes>> the base expects, because Java generics do
        // not accept the subtype list directly.
        super.showItemsInAdapter(new ArrayList<>(items));
    }
    @Override
    public void showTournamentDetails(TournamentTeamViewItem item) {
        TournamentsDetailsActivity.start(this, item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tournaments_list, menu);

        // The menu item may be absent, and its action view may not be a SearchView, so both
        // lookups are null-checked before wiring.
        searchItem = menu.findItem(R.id.action_search);

        if (searchItem != null) {
            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            if (searchView != null) {
                // Integer.MAX_VALUE lifts the width cap, so the expanded search field can span the
                // toolbar.
                searchView.setMaxWidth(Integer.MAX_VALUE);
                searchView.setOnQueryTextListener(createQuerySearchListener());
            }
        }
        return true;
    }
    private SearchView.OnQueryTextListener createQuerySearchListener(){
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Guards against text events arriving before the presenter field is set; every
                // change re-filters the list, including clearing the text.
                if (presenter !=null) {
                    presenter.applySearch(newText);
                }
                return true;
            }
        };
    }
}
