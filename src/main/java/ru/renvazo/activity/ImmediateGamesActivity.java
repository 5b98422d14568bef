/*
 * Lists ImmediateItem entries loaded by an ImmediateGamesPresenter each time the screen resumes,
 * and sends taps on matches and teams back to that presenter for navigation. onResume also shows
 * an interstitial ad unless the app is ad-free, and only while the BfApp instance's
 * mainScreenAdShowen flag is still unset. Back asks for confirmation and then exits the whole app,
 * and the home button toggles the navigation drawer.
 */
package ru.renvazo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

import ru.renvazo.BfApp;
import ru.renvazo.R;
import ru.renvazo.adapters.ImmediateGameAdapter;
import ru.renvazo.dialog.NewDialogs;
import ru.renvazo.model.ImmediateItem;
import ru.renvazo.model.NextMatch;
import ru.renvazo.model.Protocol;
import ru.renvazo.model.Team;
import ru.renvazo.mvp.presenters.ImmediateGamesPresenter;
import ru.renvazo.mvp.views.IImmediateGamesView;

import timber.log.Timber;

public class ImmediateGamesActivity extends BaseDrawerActivity implements IImmediateGamesView {
    private static final String TAG = ImmediateGamesActivity.class.getCanonicalName();
    private ImmediateGamesPresenter presenter;
    private ListView lvGamesList;
    private ImmediateGameAdapter adapter;
    /**
     * Set to false in onResume and to true in onPause, so it tracks whether the screen is in the
     * foreground.
     */
    private boolean pause;

    public static void startClearBackStack(Context context){
        Intent intent = new Intent(context, ImmediateGamesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The presenter is created here, but loading starts only in onResume, which always follows
        // onCreate.
        presenter = new ImmediateGamesPresenter(this);
        checkNotificationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pause = false;
        // Reloads on every resume, so coming back from another screen refreshes the list.
        presenter.startLoadImmediateGames();
        if(!BfApp.getAppInstance().isAdFree())
            showFullScreenAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause = true;
        Log.e(TAG, "onPause");
    }

    @Override
    public void showError(String message) {
        super.showError(getString(R.string.error), message, true);
    }


    @Override
    public void showProgress() {
        super.showProgress(getString(R.string.loading), false, null);
    }


    @Override
    public void showResult(List<ImmediateItem> items) {
        // The first result creates the adapter with itemClickListener; later results only replace
        // its items.
        if(adapter == null){
            adapter = new ImmediateGameAdapter(this, items, itemClickListener);
            lvGamesList.setAdapter(adapter);
        }else
            adapter.setItems(items);
    }

    private ImmediateGameAdapter.OnItemTeamMatchClick itemClickListener = new ImmediateGameAdapter.OnItemTeamMatchClick() {
        @Override
        public void onMatchClicked(NextMatch nextMatch, Protocol protocol) {
            // A row with a NextMatch leads to creating a bet on that match; otherwise the Protocol
            // opens the match details.
            if(nextMatch != null)
                presenter.navigateToCreatingBet(nextMatch);
            else
                presenter.navigateToMatchDetails(protocol);
        }

        @Override
        public void onTeamClicked(Team team) {
            presenter.navigateToTeamDetails(team);
        }
    };

    @Override
    public void onDestroy() {
        // The presenter is notified before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void initView(){
        setContentView(R.layout.activity_immediate_games);
        setTitle("RENVAZO");
        lvGamesList = findViewById(R.id.lv_games);
    }

    private void showFullScreenAd(){
        // Returns at once once an ad has been shown; the flag is set only after an ad loads, so a
        // failed load lets the next resume try again.
        if (BfApp.getAppInstance().mainScreenAdShowen) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load the InterstitialAd with the ad unit id from the string resources.
        InterstitialAd.load(
                this,
                getString(R.string.admob_onstart_baner_uid),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // An ad that loads after the screen was left, or after another load's ad
                        // was shown, is dropped; the next resume loads again if none was shown.
                        if (pause || BfApp.getAppInstance().mainScreenAdShowen) {
                            return;
                        }
                        BfApp.getAppInstance().mainScreenAdShowen = true;
                        // hideProgress runs on both outcomes, so no progress dialog is left over
                        // the ad or the list.
                        hideProgress();
                        interstitialAd.show(ImmediateGamesActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Timber.d("showFullScreenAd()->onAdFailedToLoad %s", loadAdError.toString());
                        hideProgress();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_immediate_games, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The teams item goes to the full team list through the presenter.
        if(item.getItemId() == R.id.menu_teams){
            presenter.navigateToTeamsActivity();
            return true;
        }
        // The home button toggles the navigation drawer from BaseDrawerActivity instead of
        // navigating up.
        if (item.getItemId() == android.R.id.home) {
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
    public void onBackPressed() {
        // Back never simply finishes this screen: confirming exits the whole app through BfApp,
        // and declining only dismisses the dialog.
        NewDialogs.createDialog(this, "Выход", "Вы действительно хотите выйти?",
                (dialogInterface, which) -> {
                    BfApp.getAppInstance().exitApp();
                }, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                }).show();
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
