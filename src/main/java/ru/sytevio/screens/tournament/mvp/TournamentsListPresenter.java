/*
 * Drives the tournament list. On the first view attach it loads the leagues once and keeps the
 * full response list. It then renders a filtered copy whenever data arrives or the search text
 * changes. Row clicks come back as ids and are resolved against the full list before the details
 * command is sent. Every view call goes through getViewState, so calls made while no view is
 * attached are queued.
 */
package ru.sytevio.screens.tournament.mvp;

import android.text.TextUtils;

import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import ru.renvazo.R;
import ru.renvazo.model.league.LeagueItem;
import ru.renvazo.model.responce.LeagueListResponse;
import ru.sytevio.screens.tournament.transformers.TournamentsResponseTransformer;
import ru.sytevio.utils.CollectionUtils;
import ru.sytevio.utils.RestErrorSplitter;

public class TournamentsListPresenter extends MvpPresenter<ITournamentsListView> {
    /**
     * Last search text; it stays null until the first text change, and the filter treats null as
     * no filter.
     */
    private String searchQuery;

    private CompositeDisposable disposables = new CompositeDisposable();
    private ITournamentsListModel model = new TournamentsListModel();
    /**
     * Unfiltered leagues from the last successful load; every search starts from this list.
     */
    private List<LeagueItem> lagueResponseList;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // onFirstViewAttach runs once per presenter, so a recreated activity reuses the loaded
        // data instead of requesting it again.
        loadContent();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels an in-flight request, so no callback reaches the view state after
        // destruction.
        disposables.dispose();
        disposables.clear();
    }

    public void applySearch(String query){

        searchQuery = query;

        showItems();
    }

    public void openTournamentDetails(int tournamentId) {
        // Searches the full list rather than the filtered one; if no matching item is returned,
        // nothing is opened.
        LeagueItem leagueItem = CollectionUtils.findItemBy(lagueResponseList,
                candidate -> candidate.getId() == tournamentId);

        if(leagueItem != null) {
            getViewState().showTournamentDetails(TournamentsResponseTransformer.transform(leagueItem));
        }
    }

    private void loadContent() {
        disposables.add(
                model.loadTournaments()
                        .doOnSubscribe(disposable -> {
                            getViewState().hideErrors();
                            // Shown when the request is subscribed, before any result arrives:
                            // errors are hidden first, then a non-cancelable dialog with no cancel
                            // action appears.
                            getViewState().showLoadingDialog(model.getStringRes(R.string.loading), false, null);
                        })
                        .subscribe(
                                response -> {
                                    getViewState().hideLoadingDialog();
                                    processResponse(response);
                                },
                                t -> {
                                    // The dialog is hidden on both paths before anything else is
                                    // shown.
                                    getViewState().hideLoadingDialog();
                                    if (RestErrorSplitter.isInternetConnectionException(t)) {
                                        // Both error kinds pass finish as the button action, so
                                        // dismissing the error closes the screen.
                                        getViewState().showInternetError(getViewState()::finish);
                                    } else {
                                        getViewState().showTextError(model.getStringRes(R.string.unknown_error), getViewState()::finish);
                                    }
                                }
                        )
        );
    }

    private void handleError(String errorMsg){
        // A null or empty server message falls back to the unknown_error string.
        getViewState().showTextError(TextUtils.isEmpty(errorMsg)? model.getStringRes(R.string.unknown_error) : errorMsg, getViewState()::finish);
    }
    private void processResponse(LeagueListResponse response) {
        // A null item list is treated as an error, and errorMsg is shown; an empty list is still
        // stored and rendered.
        if (response.getItems() == null) {
            handleError(response.getErrorMsg());
        } else {
            this.lagueResponseList = response.getItems();
            showItems();
        }
    }
    private void showItems(){
        // A search before the first successful load is kept in searchQuery and applied when the
        // leagues arrive.
        if (lagueResponseList == null) return;
        List<LeagueItem> leagueItems = applySearch(searchQuery, lagueResponseList);

        getViewState().showTournamentsList(TournamentsResponseTransformer.transform(leagueItems));

    }
    private List<LeagueItem> applySearch(String query, List<LeagueItem> leagueItems) {
        // Only this copy is filtered and returned, so lagueResponseList stays whole for the next
        // query.
        List<LeagueItem> itemsForSearch = new ArrayList<>(leagueItems);
        // The predicate is true for a league whose lowercased title lacks the lowercased query,
        // and false for every league when the query is null. For example, the query "cup" flags
        // "Winter League" but not "Futsal Cup".
        CollectionUtils.filter(itemsForSearch, (league) ->{
                    if(query !=null) {
                        return !league.getTitle().toLowerCase().contains(query.toLowerCase());
                    } else {
                        return false;
                    }
                },
                false);
        return itemsForSearch;
    }
}
