/*
 * Shows the league table for one tournament in a recycler list and opens a team's details when a
 * row is picked. It is launched through start, which packs the chosen TournamentTeamViewItem into
 * the intent. The same extra supplies both the presenter's competition id and the screen title.
 * Moxy injects the presenter, whose view-state calls arrive here to switch between the empty text
 * and the list, or to navigate.
 */
package ru.sytevio.screens.tournamentDetails.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.ArrayList;
import java.util.List;

import ru.renvazo.R;
import ru.renvazo.activity.TeamDetailsActivity;
import ru.renvazo.model.Team;
import ru.sytevio.base.activity.BaseMvpRecyclerDrawerActivity;
import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.BaseTypableWithBinderRecyclerView;
import ru.sytevio.screens.tournament.adapter.models.TournamentTeamViewItem;
import ru.sytevio.screens.tournamentDetails.adapter.TournamentDetailsAdapter;
import ru.sytevio.screens.tournamentDetails.adapter.events.TournamentDetailsAdapterEventsProvider;
import ru.sytevio.screens.tournamentDetails.adapter.models.BaseTournamentDetailsViewItem;
import ru.sytevio.screens.tournamentDetails.adapter.models.TournamentDetailsAdapterTypes;

public class TournamentsDetailsActivity extends BaseMvpRecyclerDrawerActivity<TournamentDetailsAdapterTypes> implements ITournamentsDetailsView {

    /**
     * Key for the item extra; start and both readers must use this exact string, trailing space
     * included.
     */
    private static final String TEAM_ITEM = "team_item ";

    @InjectPresenter
    TournamentsDetailsPresenter presenter;

    @ProvidePresenter
    TournamentsDetailsPresenter providePresenter() {
        // Runs when Moxy needs a new presenter; the extra must be present, because
        // getParcelableExtra returns null when it is missing and getId would then throw.
        TournamentTeamViewItem extra = getIntent().getParcelableExtra(TEAM_ITEM);
        return new TournamentsDetailsPresenter(extra.getId());
    }

    public static void start(Context context, TournamentTeamViewItem item) {
        Intent starter = new Intent(context, TournamentsDetailsActivity.class);
        starter.putExtra(TEAM_ITEM, item);
        starter.putExtra(FLAG_SET_BACK, true);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableLeftMenu(true);
        // The title comes from the same extra, so a launch without start fails here as well.
        setTitle(((TournamentTeamViewItem) getIntent().getParcelableExtra(TEAM_ITEM)).getTitle());

        getEmptyText().setText(R.string.tournament_empty_details);
    }

    @Override
    protected BaseTypableWithBinderRecyclerView<TournamentDetailsAdapterTypes> prepareAdapter(List<BaseViewItem<TournamentDetailsAdapterTypes>> items) {
        // The method reference reads presenter when the adapter is built, so the presenter must
        // already be injected; row selections then reach onTeamSelected.
        return new TournamentDetailsAdapter(items, new TournamentDetailsAdapterEventsProvider(presenter::onTeamSelected));
    }

    @Override
    public void showTournamentsDetails(List<BaseTournamentDetailsViewItem> items) {
        // An empty list shows the empty text and hides the list; any items do the reverse.
        getEmptyText().setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        getContentRecyclerView().setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        // Hands the adapter a fresh copy of the items rather than the list the view state passed
        // in.
        showItemsInAdapter(new ArrayList<>(items));
    }

    @Override
    public void showTeamDetails(Team item) {
        TeamDetailsActivity.start(this, item, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tournament_details;
    }
}
