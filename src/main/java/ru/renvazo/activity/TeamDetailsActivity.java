/*
 * Shows one team's summary statistics and a tabbed pager of detailed data, and lets the user
 * switch competition or toggle the favourite state from the action bar. onCreate binds the views
 * and then creates a TeamDetailsPresenter with the launching intent. The presenter reports back
 * through showProgress, showResult, updateFavouritesStatus and showError. currentTeam is set by
 * those callbacks and drives the options menu, whose items call back into the presenter.
 * currentTab keeps the chosen pager page across reloads and recreation.
 */
package ru.renvazo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

import ru.renvazo.R;
import ru.renvazo.adapters.TeamDetailsPagerAdapter;
import ru.renvazo.model.Competition;
import ru.renvazo.model.Team;
import ru.renvazo.model.TeamDetails;
import ru.renvazo.mvp.presenters.ITeamDetailsPresenter;
import ru.renvazo.mvp.presenters.TeamDetailsPresenter;
import ru.renvazo.mvp.views.ITeamDetailsView;
import ru.renvazo.view.MyTypefaceTextView;
import ru.sytevio.utils.glide.GlideImageLoader;

public class TeamDetailsActivity extends BaseDrawerActivity implements ViewPager.OnPageChangeListener, ITeamDetailsView {
    public static final String TAG = TeamDetailsActivity.class.getCanonicalName();
    public static final String EXTRA_TEAM = "extra_team";
    private final String CURRENT_CHECKED_TAB = "current_checked_tab";

    public ITeamDetailsPresenter presenter;
    private PagerTabStrip vpTabStrips;
    private ViewPager vpTeamDetails;
    private TeamDetailsPagerAdapter pagerAdapter;
    private ImageView teamImg;
    private MyTypefaceTextView tvTeamName, tvPlayed, tvWon, tvDrew, tvLost, tvScored, tvPoints;
    /**
     * Index of the pager page to show; -1 means none has been chosen yet, which makes showResult
     * open page 2.
     */
    private int currentTab;
    private TeamDetails currentTeam;
    /**
     * Menu id of the favourite star; it equals the number of competitions, one past the last
     * competition item id.
     */
    private int favouritedMenuId;
    /**
     * Maps a competition menu item id (its list index) to that competition's id, and is rebuilt
     * every time the menu is created.
     */
    private Map<Integer, Integer> idCompetition = new HashMap<>();

    public static void start(Context fromContext, Team team, boolean isClearStackIfExists) {
        Intent intent = new Intent(fromContext, TeamDetailsActivity.class);
        intent.putExtra(EXTRA_TEAM, team);
        intent.putExtra(FLAG_SET_BACK, true);

        // With this flag set, an existing instance in the task is reused and the activities above
        // it are cleared.
        if (isClearStackIfExists)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        fromContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the tab saved in onSaveInstanceState, and falls back to -1 when the key is
        // absent or on a fresh start.
        if (savedInstanceState != null)
            currentTab = savedInstanceState.getInt(CURRENT_CHECKED_TAB, -1);
        else
            currentTab = -1;
        // Views are bound before the presenter is created, so any presenter callback that touches
        // them finds them set.
        initializeUI();

        presenter = new TeamDetailsPresenter(this, getIntent());
    }

    private void initializeUI() {
        setContentView(R.layout.activity_team_details);
        disableLeftMenu(true);
        // The title stays blank until showResult has a team to name.
        setTitle("");
        teamImg = findViewById(R.id.iv_team_one_ava);
        tvPlayed = findViewById(R.id.tv_played_val);
        tvWon = findViewById(R.id.tv_won_val);
        tvDrew = findViewById(R.id.tv_drew_val);
        tvLost = findViewById(R.id.tv_lost_val);
        tvScored = findViewById(R.id.tv_scored_val);
        tvPoints = findViewById(R.id.tv_points_val);
        tvTeamName = findViewById(R.id.tv_team_name);

        vpTeamDetails = findViewById(R.id.vp_team_details);
        vpTeamDetails.addOnPageChangeListener(this);

        vpTabStrips = findViewById(R.id.vp_tab_strip);
    }

    @Override
    public void showError(String message) {
        showError(getString(R.string.error), message, true);
    }

    @Override
    public void showProgress() {
        showProgress(getString(R.string.loading), false, null);
    }

    @Override
    public void showResult(TeamDetails teamDetails) {
        Log.e(TAG, "showResult");
        currentTeam = teamDetails;
        // For competitorTitle "Dynamo" and competitionName "Cup" the title becomes "  Dynamo
        // (Cup)", with two leading spaces.
        setTitle("  " + teamDetails.competitorTitle + " (" + teamDetails.competitionName + ")");
        // The team name is written only in landscape; in portrait tvTeamName keeps whatever the
        // layout gives it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            tvTeamName.setText(teamDetails.getTitle().toUpperCase());

        if (!TextUtils.isEmpty(teamDetails.getEmblemPath()))
            GlideImageLoader.load(teamImg, teamDetails.getEmblemPath(), R.drawable.ic_ball);

        tvPlayed.setText(teamDetails.pld);
        tvWon.setText(teamDetails.won);
        tvDrew.setText(teamDetails.drew);
        tvLost.setText(teamDetails.lost);
        // Goals show as scored-missed, so 12 scored and 5 missed reads "12-5".
        tvScored.setText(teamDetails.scored + "-" + teamDetails.missed);
        tvPoints.setText(teamDetails.pts);

        //clear old statistics
        if (pagerAdapter != null) {
            // Empties the players, table, next matches and protocols lists of the TeamDetails held
            // by the old adapter, and notifies that adapter before it is replaced.
            TeamDetails oldTeamDetails = pagerAdapter.getTeamDetails();
            oldTeamDetails.players.clear();
            oldTeamDetails.table.clear();
            oldTeamDetails.nextMatches.clear();
            oldTeamDetails.protocols.clear();
            pagerAdapter.notifyDataSetChanged();
        }

        pagerAdapter = new TeamDetailsPagerAdapter(getSupportFragmentManager(), teamDetails);
        vpTeamDetails.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild them.
        vpTeamDetails.setOffscreenPageLimit(2);
        pagerAdapter.notifyDataSetChanged();
        // Reopens the remembered page after a competition reload or recreation; without one, page
        // index 2 is shown first.
        if (currentTab != -1)
            vpTeamDetails.setCurrentItem(currentTab);
        else
            vpTeamDetails.setCurrentItem(2);

        // Rebuilds the options menu now that currentTeam is set, which adds the competition list
        // and the star.
        invalidateOptionsMenu();

        // Progress is hidden 700 ms after the result is applied, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        }, 700);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //save current opened tab
        outState.putInt(CURRENT_CHECKED_TAB, vpTeamDetails.getCurrentItem());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before the first result, currentTeam is null and only the base menu appears. With three
        // competitions, the submenu gets items 0, 1 and 2, mapped in idCompetition, and the star
        // gets id 3, with the selected icon when the team is a favourite.
        if (currentTeam != null) {
            //filling menu
            idCompetition.clear();
            SubMenu subMenu = menu.addSubMenu(Menu.NONE, R.id.championat_id, 1, "Чемпионаты");
            subMenu.setIcon(R.drawable.ic_trophy);
            subMenu.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            for (int i = 0; i < currentTeam.getCompetitions().size(); i++) {
                Competition competition = currentTeam.getCompetitions().get(i);
                idCompetition.put(i, competition.getIdCompetition());
                subMenu.add(Menu.NONE, i, i, competition.getTitle());
            }
            favouritedMenuId = currentTeam.getCompetitions().size();
            MenuItem menuItem = menu.add(Menu.NONE, currentTeam.getCompetitions().size(), currentTeam.getCompetitions().size(), "");
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            if (currentTeam.isFavorite())
                menuItem.setIcon(R.drawable.ic_star_selected);
            else
                menuItem.setIcon(R.drawable.ic_star_normal);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The star is checked first because its id lies in the same small integer range as the
        // competition items. The progress shown here is hidden by updateFavouritesStatus.
        if (item.getItemId() == favouritedMenuId) {
            showProgress();
            presenter.addTeamToFavorites(currentTeam);

        } else if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.championat_id) {
            return super.onOptionsItemSelected(item);

        } else {
            // Any other id is taken as a competition index: it is looked up in idCompetition, and
            // the presenter reloads this team's details for that competition.
            presenter.loadTeamDetails(currentTeam.getIdTeam(), idCompetition.get(item.getItemId()).toString());
            return true;
        }

        // Reached after the favourite request, so the base class also sees the item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Remembering the selection lets showResult and onSaveInstanceState return to this page.
        currentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Takes the team with its updated favourite flag and rebuilds the menu so the star icon
     * switches. It hides progress after the same 700 ms and leaves the pager untouched.
     */
    @Override
    public void updateFavouritesStatus(TeamDetails teamDetails) {
        Log.e(TAG, "updateFavouritesStatus");
        currentTeam = teamDetails;
        invalidateOptionsMenu();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        }, 700);
    }

    @Override
    public Context getContext() {
        // Gives the presenter the activity as its Context.
        return this;
    }
}
