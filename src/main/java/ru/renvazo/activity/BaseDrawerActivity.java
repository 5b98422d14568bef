/*
 * Drawer-based base activity that wraps each subclass layout in a shared frame with a toolbar, a
 * navigation drawer and a banner ad. onCreate installs that frame through the superclass
 * setContentView, after which the overridden setContentView places subclass layouts inside the
 * content holder, so subclasses must call super.onCreate before setting content. The banner is
 * requested only for users who are not ad-free and is shown only once it loads with a nonzero
 * size; hideAd sets a flag that keeps it hidden for good. An intent extra turns the drawer
 * indicator into a back button.
 */
package ru.renvazo.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ru.renvazo.BfApp;
import ru.renvazo.R;
import ru.renvazo.bets.CreateBetActivity;

import timber.log.Timber;

public class BaseDrawerActivity extends BaseActivity {

    protected DrawerLayout drRootHolder;
    private ActionBarDrawerToggle drawerToggle;
    protected static final String FLAG_SET_BACK = "isBackable";
    private LinearLayout llContentHholder;
    private AdView adView;
    private ImageView ivAdCross;
    private FrameLayout flAddHolder;
    /**
     * Set once hideAd has run (ad-free user, a screen that never shows the ad, or the close cross),
     * so a banner that loads later stays hidden.
     */
    private boolean adHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes to the superclass because this class's setContentView adds into llContentHholder,
        // which does not exist yet.
        super.setContentView(R.layout.activity_base);
        super.initToolbar();

        drRootHolder = findViewById(R.id.dl_root_holder);
        llContentHholder = findViewById(R.id.ll_content_hholder);
        flAddHolder = findViewById(R.id.fl_add_holder);
        adView = findViewById(R.id.adView);

        ivAdCross = findViewById(R.id.iv_ad_cross);
        ivAdCross.setOnClickListener(v -> hideAd());

        llContentHholder = findViewById(R.id.ll_content_hholder);
        drawerToggle = new ActionBarDrawerToggle(this, drRootHolder, getToolbar(), R.string.app_name, R.string.app_name);
        drRootHolder.setDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(true);

        // With FLAG_SET_BACK true, the navigation icon acts as back instead of opening the drawer.
        if (getIntent() != null && getIntent().getBooleanExtra(FLAG_SET_BACK, false)) {
            setNavClickListener();
            drawerToggle.setDrawerIndicatorEnabled(false);
        }


        adView = findViewById(R.id.adView);
        if (!BfApp.getAppInstance().isAdFree()) {
            // The request is sent only when the user is not ad-free; the listener is attached
            // right after loading starts.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Timber.d("%s ->onAdFailedToLoad %s", BaseDrawerActivity.this.getClass().getSimpleName(), loadAdError.toString());
                    // A failed load hides both the ad holder and its close cross.
                    flAddHolder.setVisibility(View.GONE);
                    ivAdCross.setVisibility(View.GONE);

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // A hidden ad stays hidden, and a loaded ad with zero size would leave an
                    // empty holder, so it is hidden.
                    if (adHidden || adView.getMeasuredWidth() == 0 || adView.getMeasuredHeight() == 0) {
                        flAddHolder.setVisibility(View.GONE);
                        ivAdCross.setVisibility(View.GONE);
                        return;
                    }
                    flAddHolder.setVisibility(View.VISIBLE);
                    ivAdCross.setVisibility(View.VISIBLE);
                }
            });
        } else
            hideAd();

        // These two screens never show the banner, whatever the ad-free state.
        if (this instanceof ImmediateGamesActivity || this instanceof CreateBetActivity) {
            hideAd();
        }
    }

    protected void hideAd() {
        adHidden = true;
        flAddHolder.setVisibility(View.GONE);
        ivAdCross.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the superclass teardown.
        adView.destroy();
        super.onDestroy();
    }

    private void setNavClickListener() {
        final View.OnClickListener toolbarNavigationClickListener = drawerToggle.getToolbarNavigationClickListener();
        // Runs any navigation listener the toggle already had, then goes back.
        drawerToggle.setToolbarNavigationClickListener(v -> {
            if (toolbarNavigationClickListener != null)
                toolbarNavigationClickListener.onClick(v);
            onBackPressed();
        });
    }

    protected void disableLeftMenu(boolean disable) {
        // Locked closed when disabled, so the drawer cannot be swiped open; unlocked otherwise.
        drRootHolder.setDrawerLockMode(disable ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void setContentView(int resource) {
        // Inflated without a parent, then added with MATCH_PARENT in both directions, so the
        // layout's own root size parameters are not used.
        final View view = LayoutInflater.from(this).inflate(resource, null);
        llContentHholder.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced after restoration so the toggle icon matches whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any open left drawer is closed when the screen pauses.
        if (drRootHolder.isDrawerOpen(Gravity.LEFT))
            drRootHolder.closeDrawer(Gravity.LEFT);
    }
}
