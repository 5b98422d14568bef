/*
 * Shows a searchable list of teams and hands all data work to a presenter that each subclass
 * supplies through getPresenter. onCreate restores the saved search text and scroll position,
 * builds the layout, then asks the presenter to load teams. The presenter answers through
 * showResult, which creates or refreshes the adapter and reapplies any pending filter. Each change
 * typed into the toolbar search view goes to the presenter's filterTeams, and the filtered rows
 * come back through showFilteredList. Row taps and favourite taps are forwarded to the presenter,
 * and onResume asks it to resync once an adapter exists.
 */
package ru.renvazo.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import java.util.List;

import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.renvazo.adapters.TeamListAdapter;
import ru.renvazo.model.Team;
import ru.renvazo.mvp.presenters.bets.ITeamListPresenter;
import ru.renvazo.mvp.views.ITeamListView;

public abstract class BaseTeamsListActivity extends BaseDrawerActivity implements ITeamListView{
    /**
     * Set in onCreate to the concrete subclass's simple name, so log lines from different
     * subclasses can be told apart; it is null before onCreate.
     */
    protected String LOG_TAG;

    private TeamListAdapter teamsAdapter;
    private ListView teamsList;
    private final String SEARCH_KW = "s_keyword";
    private final String LIST_VIEW_KW = "list_view_kw";
    private SearchView searchView;
    /**
     * Last search text, either restored from saved state or captured from the search view; null
     * means nothing has been captured yet, and restoreFilter then reads the search view instead.
     */
    private String keyword = null;
    private MenuItem searchItem;
    /**
     * Index of the first visible row, read from saved state in onCreate and applied to the first
     * list shown; it stays 0 when there was no saved state.
     */
    private int listViewPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOG_TAG = getClass().getSimpleName();
        // Saved state is present only when the activity is recreated, for example after rotation;
        // a fresh start leaves keyword null.
        if(savedInstanceState != null){
            keyword = savedInstanceState.getString(SEARCH_KW, null);
            listViewPosition = savedInstanceState.getInt(LIST_VIEW_KW);
        }
        // The list view must be found before loading starts, because the presenter's reply reaches
        // showResult, which sets an adapter on teamsList.
        initView();
        getPresenter().loadTeams();
    }

    /**
     * Subclasses override this to look up extra views and must call super first, so the list
     * layout is set before their findViewById calls.
     */
    protected void initView(){
        setContentView(R.layout.activity_teams_list);
        teamsList = findViewById(R.id.teams_list);
    }

    @Override
    public void showResult(List<Team> items){
        // The first result creates the adapter with teamItemEvents as its row callback; later
        // results only swap its items, so the same adapter stays on the list.
        if(teamsAdapter == null){
            teamsAdapter = new TeamListAdapter(this, items, teamItemEvents);
            teamsList.setAdapter(teamsAdapter);
            // The first list after recreation goes back to the row saved in onSaveInstanceState.
            teamsList.setSelection(listViewPosition);
        }else {
            teamsAdapter.setViewItemsList(items);
        }
        // Reapplied after every load, so a list reloaded after recreation or after a resync still
        // shows only the rows matching the current search text.
        restoreFilter();
    }

    @Override
    public void showFilteredList(List<Team> teams){
        // Filtered results that arrive before the first showResult are dropped, because there is
        // no adapter yet to put them in.
        if(teamsAdapter != null)
            teamsAdapter.setViewItemsList(teams);
    }

    @Override
    public void showError(String message) {
        showError(getString(R.string.error), message, true);
    }

    @Override
    public void onDestroy() {
        // The presenter is notified first, while the activity has not yet begun its own teardown.
        getPresenter().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(LOG_TAG, "onResume");
        // Skipped until the first result has created the adapter, so the first resume after
        // onCreate does not trigger a sync alongside loadTeams.
        if(teamsAdapter != null)
            getPresenter().syncList(); //синхронизируем рейтинги и статусы избранное
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Looks for the search item in a menu that a subclass has already inflated; if the item is
        // missing, no search view is set up and the method still returns true.
        searchItem = menu.findItem(R.id.action_search);
        if(searchItem != null) {
            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            if (searchView != null) {
                setSearchTextColour(searchView);
                // Integer.MAX_VALUE lets the expanded search field take the whole toolbar width.
                searchView.setMaxWidth(Integer.MAX_VALUE);
                searchView.setOnQueryTextListener(querySearchListener);
            }
        }
        return true;
    }

    public void closeSearchView(){
        searchItem.collapseActionView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(searchView != null)
            outState.putString(SEARCH_KW, searchView.getQuery().toString());// сохраняем поисковый запрос для сохранении состояния
        // teamsList must already be set here, which initView guarantees by running in onCreate.
        outState.putInt(LIST_VIEW_KW, teamsList.getFirstVisiblePosition());
    }

    private void restoreFilter(){
        Log.d(LOG_TAG, "restoreFilter()");
        // The search view is read only when nothing was restored; an empty query leaves filtering
        // off, so the full list stays visible.
        if(keyword == null && searchView != null)
            keyword = searchView.getQuery().toString();
        if(!TextUtils.isEmpty(keyword)){
            Log.d(LOG_TAG, "restoreFilter keyword is " + keyword);
            getPresenter().filterTeams(keyword);
        }
    }

    private SearchView.OnQueryTextListener querySearchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to the search view, since filtering already
            // runs on every change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Before the first result has arrived, keyword is not overwritten, so filterTeams
            // receives the earlier keyword (possibly null) rather than the new text.
            if(teamsAdapter != null && getPresenter() != null){
                keyword = newText;
            }
            getPresenter().filterTeams(keyword);
            return true;
        }
    };

    private void setSearchTextColour(SearchView searchView){
        // Styles the SearchView's internal plate and text views; both lookups are null-checked, so
        // a missing view just skips the styling.
        final View searchPlate = searchView.findViewById(R.id.search_plate);
        if (null != searchPlate) {
            searchPlate.setBackgroundResource(R.drawable.textfield_searchview_bg);
            EditText searchText = searchPlate.findViewById(R.id.search_src_text);
            if (null != searchText){
                searchText.setHintTextColor(getResources().getColor(R.color.white));
                searchText.setTypeface(Typeface.DEFAULT_BOLD);
                searchText.setTextColor(getResources().getColor(R.color.white));
                Utils.setEditTextCursorColor(searchText, R.drawable.search_cursor);
                // IME_FLAG_NO_EXTRACT_UI stops the keyboard from replacing the screen with a
                // full-screen edit field in landscape.
                searchText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            }
        }
    }

    @Override
    public void showProgress() {
        showProgress(getString(R.string.loading), false, null);
    }

    /**
     * Called many times, from lifecycle methods as well as from listeners, so an implementation
     * should return the same presenter on every call.
     */
    protected abstract ITeamListPresenter getPresenter();


    private TeamListAdapter.TeamItemEvents teamItemEvents = new TeamListAdapter.TeamItemEvents() {
        @Override
        public void onFavoriteClick(View v, Team team) {
            getPresenter().addTeamToFavorites(team);
        }

        @Override
        public void onItemClick(View v, Team team) {
            // Hides the keyboard before opening details, so it does not stay over the next screen.
            hideKeyboard();
            getPresenter().showTeamDetails(team);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Here the home button toggles the navigation drawer held by BaseDrawerActivity
            // instead of navigating up.
            if (drRootHolder.isDrawerOpen(Gravity.LEFT)) {
                drRootHolder.closeDrawer(Gravity.LEFT);
            } else {
                drRootHolder.openDrawer(Gravity.LEFT);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showErrorDontClose(CharSequence message) {
        // Differs from showError(String) only in passing false instead of true as the last
        // argument.
        showError(getString(R.string.error), (String) message, false);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
