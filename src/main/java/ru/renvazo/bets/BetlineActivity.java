/*
 * Shows the terms of the betting line and lets the user accept them. onCreate binds the views,
 * fills them with placeholder values and asks the presenter to load the terms. The activity
 * implements IBetlineView, so the presenter can push loaded details, errors, progress and the move
 * to the bet-creation screen back to it. The launch extras decide the mode: EXTRA_ALREADY_AGREED
 * switches to a read-only view with a single OK button, and EXTRA_NEXT_SCHEDULE carries the match
 * later handed to CreateBetActivity.
 */
package ru.renvazo.bets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ru.renvazo.R;
import ru.renvazo.activity.BaseDrawerActivity;
import ru.renvazo.model.Bet;
import ru.renvazo.model.BetAccount;
import ru.renvazo.model.BetLineDetails;
import ru.renvazo.model.NextMatch;
import ru.renvazo.mvp.presenters.bets.BetlinePresenter;
import ru.renvazo.mvp.presenters.bets.IBetlinePresenter;
import ru.renvazo.mvp.views.IBetlineView;
import ru.renvazo.view.MyTypefaceTextView;

public class BetlineActivity extends BaseDrawerActivity implements IBetlineView {

    public static final String EXTRA_NEXT_SCHEDULE = "next_schedule";
    public static final String EXTRA_ALREADY_AGREED = "already_agreed";
    private MyTypefaceTextView title, body, startSum, minBetCount;
    private TextView tvError;
    private Button disagree, agree;

    private NextMatch schedule;
    private IBetlinePresenter betlinePresenter;
    private boolean userAgreed=false;

    public static void start(Context context) {
        Intent starter = new Intent(context, BetlineActivity.class);
        starter.putExtra(FLAG_SET_BACK, true);
        context.startActivity(starter);
    }

    public static void startClearBackStack(Context context) {
        Intent starter = new Intent(context, BetlineActivity.class);
        // CLEAR_TOP finishes every activity above an existing BetlineActivity in the task, so this
        // screen returns to the top instead of stacking a second copy.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }
    public static void startWithOk(Context context) {
        Intent starter = new Intent(context, BetlineActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Only the presence of this extra matters: initView compares it with null, so an empty
        // BetAccount is enough to open the screen in agreed mode.
        starter.putExtra(EXTRA_ALREADY_AGREED, new BetAccount());
        context.startActivity(starter);
    }

    public static void startClearBackStack(Context context, NextMatch nextMatch) {
        Intent starter = new Intent(context, BetlineActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The cast selects the Parcelable overload of putExtra, matching how initView reads it
        // back with getParcelableExtra.
        starter.putExtra(EXTRA_NEXT_SCHEDULE, (Parcelable) nextMatch);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Условия");
        setContentView(R.layout.activity_betline);
        title = findViewById(R.id.title);
        body = findViewById(R.id.body);
        startSum = findViewById(R.id.startSum);
        minBetCount = findViewById(R.id.minBetCount);
        disagree = findViewById(R.id.disagree);
        agree = findViewById(R.id.agree);
        tvError = findViewById(R.id.tv_error);
        // Must exist before loadTerms below; the agree listener set in initView also reads it when
        // tapped.
        betlinePresenter = new BetlinePresenter(this);
        initView();
        // Runs after initView so the loaded details overwrite the placeholders rather than being
        // overwritten by them.
        betlinePresenter.loadTerms();

    }

    protected void initView() {
        schedule = getIntent().getParcelableExtra(EXTRA_NEXT_SCHEDULE);
        BetAccount agreedAccount = ((BetAccount) getIntent().getSerializableExtra(EXTRA_ALREADY_AGREED));
        userAgreed = agreedAccount !=null;
        title.setText("");
        body.setText("");
        startSum.setText("1000");
        minBetCount.setText("10");

        body.setMovementMethod(new ScrollingMovementMethod());
        // In agreed mode the disagree button is hidden and agree only closes the screen, so
        // acceptBetline is not sent again.
        if (!userAgreed) {
            disagree.setOnClickListener(v -> finish());
            agree.setOnClickListener(v -> betlinePresenter.acceptBetline());
        }else {
            disagree.setVisibility(View.GONE);
            agree.setText(getContext().getString(R.string.btn_ok));
            agree.setOnClickListener(v -> finish());
        }
    }

    protected IBetlinePresenter getPresenter() {
        if (betlinePresenter == null) {
            betlinePresenter = new BetlinePresenter(this);
        }
        return betlinePresenter;
    }

    @Override
    public void showBetLineDetails(BetLineDetails details) {
        title.setText(details.getName());
        body.setText(details.getBetDescription());
        startSum.setText(details.getAmountInit());
        minBetCount.setText(details.getMinBets());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String err) {

        // The third argument is true here: unlike the dialogs in BaseCallback, this one closes the screen.
        super.showError(getString(R.string.error), err, true);
    }

    @Override
    public void showErrorDontClose(CharSequence errorMsg) {

    }

    @Override
    public void showProgress() {
        showProgress(getString(R.string.loading), false, null);
    }
    @Override
    public void showCreateBetActivity(BetAccount betAccount) {
        // schedule is null when the screen was started without EXTRA_NEXT_SCHEDULE, and is passed
        // on as is.
        CreateBetActivity.startClearBackStack(getContext(),
                schedule,
               betAccount);
    }

    @Override
    public void showResult(Bet result) {

    }
}
