/*
 * Screen showing the user's bet account and their bets split across two pager pages, one for
 * unplayed and one for played bets. onCreate clears the header and installs an empty pager before
 * asking the presenter for data. The presenter then calls showResult, which fills the header and
 * rebuilds the pager from the stored list. Page selection is tracked through the
 * ViewPager.OnPageChangeListener callbacks.
 */
package ru.renvazo.bets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.renvazo.activity.BaseDrawerActivity;
import ru.renvazo.adapters.UserBetPagerAdapter;
import ru.renvazo.model.UserAccountAndBets;
import ru.renvazo.model.UserBet;
import ru.renvazo.mvp.presenters.IUserBetsPresenter;
import ru.renvazo.mvp.presenters.bets.UserBetsPresenter;
import ru.renvazo.mvp.views.IUserBetsView;
import ru.renvazo.view.MyTypefaceTextView;

public class UserBetsActivity extends BaseDrawerActivity implements IUserBetsView, ViewPager.OnPageChangeListener {

    /**
     * Chooses which subset getFilteredListForMode returns: ACTIVE for bets not yet played, CLOSED
     * for played ones.
     */
    private enum UserBetsMode {
        ACTIVE, CLOSED
    }

    private IUserBetsPresenter userBetsPresenter;
    private ViewPager myBetsPager;

    private UserBetPagerAdapter pagerAdapter;

    private MyTypefaceTextView userName;
    private MyTypefaceTextView amount;
    private ImageView banka;
    /**
     * Stays null until the presenter returns a non-empty list. Until then both pages are built
     * from empty lists.
     */
    private List<UserBet> allUserBets;
    private int currentTab;

    public static void start(final Context context) {
        Intent intent = new Intent(context, UserBetsActivity.class);
        intent.putExtra(FLAG_SET_BACK, true);
        context.startActivity(intent);
    }

    public static void startClearBackStack(final Context context) {
        Intent intent = new Intent(context, UserBetsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Мои прогнозы");
        setContentView(R.layout.activity_userbets);

        userName = findViewById(R.id.userName);
        amount = findViewById(R.id.amount);

        banka = findViewById(R.id.bf);
        myBetsPager = findViewById(R.id.userbets_pager);
        myBetsPager.addOnPageChangeListener(this);
        userBetsPresenter = new UserBetsPresenter(this);
        initView();
        // initView runs first, so the pager already exists with empty pages when the asynchronous
        // load begins.
        userBetsPresenter.loadData();

    }

    protected void initView() {
        // Blanks the header and hides the account image until showResult receives an account.
        userName.setText("");
        amount.setText("");
        banka.setVisibility(View.GONE);
        redrawPager();
    }

    protected IUserBetsPresenter getPresenter() {
        if (userBetsPresenter == null) {
            userBetsPresenter = new UserBetsPresenter(this);
        }
        return userBetsPresenter;
    }


    @Override
    public void showResult(UserAccountAndBets result) {
        // The account part and the bets part update independently. An empty or null bet list keeps
        // the previously stored bets and pager rather than clearing them.
        if (result != null) {
            if (result.getBetAccount() != null) {
                userName.setText(result.getBetAccount().getUsername());
                amount.setText(Utils.getDecimalFormat(result.getBetAccount().getAmount()));
                banka.setVisibility(View.VISIBLE);
            }
            if(result.getUserBets() != null && !result.getUserBets().isEmpty()) {
                this.allUserBets = result.getUserBets();
                redrawPager();
            }

        }
    }

    /**
     * A new adapter is built on every call from both filtered lists, ACTIVE first and CLOSED
     * second. The offscreen limit of 2 keeps both pages alive without reloading when the user
     * swipes.
     */
    private void redrawPager() {
        pagerAdapter = new UserBetPagerAdapter(getSupportFragmentManager(),
                getFilteredListForMode(UserBetsMode.ACTIVE),
                getFilteredListForMode(UserBetsMode.CLOSED));
        myBetsPager.setAdapter(pagerAdapter);
        myBetsPager.setOffscreenPageLimit(2);
    }


    private List<UserBet> getFilteredListForMode(final UserBetsMode mode) {
        List<UserBet> userBets = new ArrayList<>();
        if(allUserBets != null) {
            for(UserBet bet : allUserBets) {
                // && binds tighter than ||, so each bet lands in exactly one mode. A played bet
                // goes to CLOSED and an unplayed bet goes to ACTIVE.
                if(bet.getPlayedBoolean() && mode == UserBetsMode.CLOSED
                        || !bet.getPlayedBoolean() && mode == UserBetsMode.ACTIVE) {
                    userBets.add(bet);
                }
            }
        }
        return userBets;
    }

    @Override
    public void hideActivityOn423Error() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String errorText) {
        showError(getString(R.string.error), errorText, true);
    }

    @Override
    public void showErrorDontClose(CharSequence errorText) {

    }

    @Override
    public void showProgress() {
        showProgress(getString(R.string.loading), false, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        this.currentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

}
