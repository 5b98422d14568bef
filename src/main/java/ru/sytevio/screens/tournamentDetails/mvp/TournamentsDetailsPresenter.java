/*
 * Loads one competition's league table once, when the first view attaches, and drives the screen
 * through its view state. On subscribe it clears errors and shows a loading dialog. It then hides
 * the dialog and shows either the transformed rows or an error whose button finishes the screen.
 * The raw rows are kept so a later team selection can be matched back to a full TableItem.
 * Subscriptions live in a composite that is disposed when the presenter is destroyed.
 */
package ru.sytevio.screens.tournamentDetails.mvp;

import android.text.TextUtils;

import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

import ru.renvazo.R;
import ru.renvazo.model.TableItem;
import ru.renvazo.model.responce.LeagueTableResponse;
import ru.sytevio.screens.tournamentDetails.TournamentDetailsResponseTransformer;
import ru.sytevio.screens.tournamentDetails.adapter.models.BaseTournamentDetailsViewItem;
import ru.sytevio.utils.CollectionUtils;
import ru.sytevio.utils.RestErrorSplitter;

public class TournamentsDetailsPresenter extends MvpPresenter<ITournamentsDetailsView> {

    private int competitionId;
    private CompositeDisposable disposables;
    private ITournamentsDetailsModel model;
    /**
     * Null until a response with items arrives; onTeamSelected looks rows up here.
     */
    private List<TableItem> itemsList;

    public TournamentsDetailsPresenter(int competitionId) {
        this.competitionId = competitionId;
        this.disposables = new CompositeDisposable();
        this.model = new TournamentsDetailsModel();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // onFirstViewAttach runs once per presenter, so the table is not fetched again when the
        // view is recreated.
        loadContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a request still in flight, so its callbacks cannot touch the view state
        // after destruction.
        disposables.dispose();
        disposables.clear();
    }

    public void onTeamSelected(int competitionId, String teamId) {
        // A row matches only when both competition id and team id agree; Objects.equals also
        // matches a null teamId to a null team_id. No match leaves the screen unchanged.
        TableItem item = CollectionUtils.findItemBy(itemsList, row -> row.competition_id == competitionId && Objects.equals(teamId, row.team_id));
        if (item != null) {
            getViewState().showTeamDetails(TableItem.fromTableItem(item));
        }
    }

    private void loadContent() {
        Disposable disposable = model.getTournamentDetails(competitionId)
                .doOnSubscribe(subscription -> {
                    getViewState().hideErrors();
                    getViewState().showLoadingDialog(model.getStringRes(R.string.loading), false, null);
                }).subscribe(response -> {
                    getViewState().hideLoadingDialog();
                    processResponse(response);
                }, e -> {
                    getViewState().hideLoadingDialog();
                    if (RestErrorSplitter.isInternetConnectionException(e)) {
                        // Both error paths close the screen as their button action, so there is no
                        // retry here.
                        getViewState().showInternetError(getViewState()::finish);
                    } else {
                        getViewState().showTextError(model.getStringRes(R.string.unknown_error), getViewState()::finish);
                    }
                });
        disposables.add(disposable);
    }

    private void handleError(String errorMsg) {
        getViewState().showTextError(TextUtils.isEmpty(errorMsg) ? model.getStringRes(R.string.unknown_error) : errorMsg, getViewState()::finish);
    }

    private void processResponse(LeagueTableResponse response) {
        // Null items mean an error reply; for example, a null or empty errorMsg shows the
        // unknown_error string instead.
        if (response.getItems() == null)
            handleError(response.getErrorMsg());
        else {
            this.itemsList = response.getItems();
            List<BaseTournamentDetailsViewItem> viewItems = TournamentDetailsResponseTransformer.transform(itemsList);
            getViewState().showTournamentsDetails(viewItems);
        }
    }

}
