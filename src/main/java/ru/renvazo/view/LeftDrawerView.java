/*
 * Left navigation drawer that inflates the drawer_left menu, listens to its items and opens the
 * chosen screen. Each click first closes the enclosing DrawerLayout. Then, unless the host
 * activity already is the target, it starts the target. For every item except the main games item
 * and tournaments, it first starts ImmediateGamesActivity. Exit asks for confirmation before
 * calling the app's exitApp, and the ad-related items are inflated but hidden.
 */
package ru.renvazo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import ru.renvazo.BfApp;
import ru.renvazo.R;
import ru.renvazo.activity.BaseActivity;
import ru.renvazo.activity.BaseDrawerActivity;
import ru.renvazo.activity.BetTableActivity;
import ru.renvazo.activity.FavouriteListActivity;
import ru.renvazo.activity.ImmediateGamesActivity;
import ru.renvazo.activity.TeamsListActivity;
import ru.renvazo.bets.UserBetsActivity;
import ru.renvazo.dialog.NewDialogs;
import ru.sytevio.screens.about.mvp.AboutActivity;
import ru.sytevio.screens.contacts.mvp.ContactsActivity;
import ru.sytevio.screens.tournament.mvp.TournamentsListActivity;

public class LeftDrawerView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = LeftDrawerView.class.getCanonicalName();
    private RelativeLayout menuItemAllTeams;
    private RelativeLayout menuItemMyTeams;
    private RelativeLayout menuItemBetTable;
    private RelativeLayout menuItemMyBets;
    private RelativeLayout menuItemAdStop;
    private RelativeLayout menuItemMain;
    private RelativeLayout menuItemExit;
    private RelativeLayout menuItemNoAd;
    private RelativeLayout menuItemAbout;
    private DrawerLayout drawerLayout;
    private BaseActivity mActivity;
    private RelativeLayout menuItemPhones;
    private RelativeLayout menuItemTournament;

    public LeftDrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public LeftDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public LeftDrawerView(Context context) {
        super(context);

        init();
    }

    private void init() {
        // The view must be created with a BaseActivity context; any other Context makes this cast
        // throw ClassCastException, including the layout preview.
        mActivity = (BaseActivity) getContext();

        // Inflated without a parent, so the root's XML layout params are not applied and addView
        // below supplies MATCH_PARENT params instead.
        View v = inflate(getContext(), R.layout.drawer_left, null);

        menuItemMain = v.findViewById(R.id.menu_item_main);
        menuItemMain.setOnClickListener(this);
        menuItemTournament = v.findViewById(R.id.menu_item_tournament);
        menuItemTournament.setOnClickListener(this);
        menuItemAllTeams = v.findViewById(R.id.menu_item_all_teams);
        menuItemAllTeams.setOnClickListener(this);
        menuItemMyTeams = v.findViewById(R.id.menu_item_my_teams);
        menuItemMyTeams.setOnClickListener(this);
        menuItemMyBets = v.findViewById(R.id.menu_item_my_bets);
        menuItemMyBets.setOnClickListener(this);
        menuItemBetTable = v.findViewById(R.id.menu_item_bet_table);
        menuItemBetTable.setOnClickListener(this);
        menuItemPhones = v.findViewById(R.id.menu_item_phones);
        menuItemPhones.setOnClickListener(this);
        menuItemAbout = v.findViewById(R.id.menu_item_about);
        menuItemAbout.setOnClickListener(this);
        menuItemAdStop = v.findViewById(R.id.menu_item_ad_stop);
        menuItemAdStop.setOnClickListener(this);
        // Keeps its click listener but starts hidden, and a click on it only logs.
        menuItemAdStop.setVisibility(View.GONE);
        menuItemExit = v.findViewById(R.id.menu_item_exit);
        menuItemExit.setOnClickListener(this);

        menuItemNoAd = v.findViewById(R.id.menu_item_no_ad_date);
        // Looked up only to be hidden; no click listener is attached.
        menuItemNoAd.setVisibility(View.GONE);

        addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View v) {
        // Runs before the switch, so the drawer closes even when nothing is started, for example
        // when the current screen already matches the item.
        closeMenu();
        switch (v.getId()) {
            case R.id.menu_item_main: //the main activity
                // Skipping the start when the host already is the target avoids launching the same
                // screen again.
                if (!(getContext() instanceof ImmediateGamesActivity)) {
                    ImmediateGamesActivity.startClearBackStack(getContext());
                }
                break;
            case R.id.menu_item_tournament:
                if (!(getContext() instanceof TournamentsListActivity)) {
                    TournamentsListActivity.startClearBackStack(getContext());
                }
                break;
            case R.id.menu_item_all_teams:
                if (!(getContext() instanceof TeamsListActivity)) {
                    // Example: from FavouriteListActivity, tapping All teams starts
                    // ImmediateGamesActivity and then TeamsListActivity. From
                    // ImmediateGamesActivity, startMainActivity does nothing and only
                    // TeamsListActivity starts.
                    startMainActivity();
                    TeamsListActivity.startClearBackStack(getContext());
                }
                break;
            case R.id.menu_item_my_teams:
                if (!(getContext() instanceof FavouriteListActivity)) {
                    startMainActivity();
                    FavouriteListActivity.startClearBackStack(getContext());
                }
                break;
            case R.id.menu_item_my_bets:
                if (!(getContext() instanceof UserBetsActivity)) {
                    startMainActivity();
                    UserBetsActivity.startClearBackStack(getContext());
                }
                break;
            case R.id.menu_item_bet_table:
                if (!(getContext() instanceof BetTableActivity)) {
                    startMainActivity();
                    BetTableActivity.startClearBackStack(getContext());
                }
                break;
            case R.id.menu_item_phones:
                if (!(getContext() instanceof ContactsActivity)) {
                    startMainActivity();
                    ContactsActivity.startClearBackStack(getContext());
                }
                break;
            case R.id.menu_item_about:
                if (!(getContext() instanceof AboutActivity)) {
                    startMainActivity();
                    AboutActivity.startClearBackStack(getContext());
                }
                break;
            case R.id.menu_item_ad_stop:
                Log.d(getClass().getSimpleName(), "Nothing TODO");
                break;
            case R.id.menu_item_exit:
                // The confirmation appears only on BaseDrawerActivity hosts; elsewhere Exit just
                // closes the drawer. The positive button exits the app and the negative one
                // dismisses the dialog.
                if (getContext() instanceof BaseDrawerActivity) {
                    NewDialogs.createDialog(getContext(),
                                    "Выход",
                                    "Вы действительно хотите выйти?",
                                    (dialog1, which) -> BfApp.getAppInstance().exitApp(),
                                    ((dialog, which) -> {
                                        dialog.dismiss();
                                    }))
                            .show();
                }
                break;
        }
    }

    private void closeMenu() {
        // Finds the parent DrawerLayout on the first click and caches it. When the view sits in no
        // DrawerLayout, the field stays null and nothing is closed.
        if (getParent() instanceof DrawerLayout && drawerLayout == null) {
            drawerLayout = (DrawerLayout) getParent();
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    private void startMainActivity() {
        // Shared guard for secondary items: starts the main games screen only when the host is a
        // different activity.
        if (!(getContext() instanceof ImmediateGamesActivity)) {
            ImmediateGamesActivity.startClearBackStack(getContext());
        }
    }
}
