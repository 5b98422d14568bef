/*
 * Screen for placing a single bet on one upcoming match. The match arrives as a parcelable extra,
 * and an optional bet account can arrive the same way. onCreate binds the views and creates the
 * presenter. If no account was passed, it asks the presenter to load one, then fills the odds and
 * wires the input fields through initView. Pressing the button turns the one filled amount field
 * into a CreateBetRequest for the presenter. The presenter reports back through the ICreateBetView
 * callbacks, which show the balance, the ad image, errors and the result.
 */
package ru.renvazo.bets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.renvazo.activity.BaseDrawerActivity;
import ru.renvazo.model.Bet;
import ru.renvazo.model.BetAccount;
import ru.renvazo.model.NextMatch;
import ru.renvazo.model.request.CreateBetRequest;
import ru.renvazo.mvp.presenters.bets.CreateBetPresenter;
import ru.renvazo.mvp.presenters.bets.ICreateBetPresenter;
import ru.renvazo.mvp.views.ICreateBetView;
import ru.renvazo.view.MyTypefaceTextView;
import ru.sytevio.utils.glide.GlideImageLoader;

public class CreateBetActivity extends BaseDrawerActivity implements ICreateBetView {


    /**
     * Set from the intent extra in initView and read again in createBetRequest. getSchedule
     * returns whatever was last read, so it is null until initView has run.
     */
    private NextMatch schedule;
    /**
     * Comes only from the intent extra. A balance loaded by the presenter goes straight to
     * userAmount through showBetAccount and is not stored here.
     */
    private BetAccount betAccount;

    private MyTypefaceTextView team1;
    private MyTypefaceTextView team2;
    private ImageView team1Ava;
    private ImageView team2Ava;
    private ImageView betAd;
    private MyTypefaceTextView win1Rate;
    private MyTypefaceTextView drawRate;
    private MyTypefaceTextView win2Rate;
    private MyTypefaceTextView totalLessRate;
    private MyTypefaceTextView totalMoreRate;
    private MyTypefaceTextView totalMoreText;
    private MyTypefaceTextView totalLessText;
    private EditText totalMoreAmount;
    private EditText totalLessAmount;
    private MyTypefaceTextView betDate;
    private MyTypefaceTextView userAmount;
    private EditText win1Amount;
    private EditText drawAmount;
    private EditText win2Amount;
    private View loaderView;
    private View contentView;
    private View content2View;
    private View vsView;
    private TextView tvError;

    /**
     * The five stake fields, in the order win1, draw, win2, total more, total less. The focus
     * listeners in initView iterate this list.
     */
    private final List<EditText> amounts = new ArrayList<>();

    private ICreateBetPresenter createBetPresenter;

    public static final String EXTRA_NEXT_SCHEDULE = "next_schedule";
    public static final String EXTRA_BET_CCOUNT = "bet_account";
    public static final String M_BETS_AD_JPG = "/m/bets_ad.jpg";

    private Button vsaditButton;

    /**
     * Opens the screen for a given match with the "isBackable" flag set. No account is passed, so
     * onCreate will ask the presenter to load it.
     */
    public static void start(final Context context, final NextMatch match) {
        Intent intent = new Intent(context, CreateBetActivity.class);
        intent.putExtra(FLAG_SET_BACK, true);
        intent.putExtra(EXTRA_NEXT_SCHEDULE, (Parcelable) match);
        context.startActivity(intent);
    }

    /**
     * No match extra is passed here, so initView finds schedule null and leaves the odds unfilled
     * and the button without a click listener. FLAG_ACTIVITY_CLEAR_TOP removes activities above an
     * existing instance of this screen in the task.
     */
    public static void startClearBackStack(final Context context) {
        Intent intent = new Intent(context, CreateBetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Passing the account along with the match lets onCreate skip the presenter's account load and
     * show the balance directly in initView.
     */
    public static void startClearBackStack(final Context context,
                                           final NextMatch match, final BetAccount betAccount) {
        Intent intent = new Intent(context, CreateBetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_NEXT_SCHEDULE, (Parcelable) match);
        intent.putExtra(EXTRA_BET_CCOUNT, betAccount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Сделать прогноз");
        setContentView(R.layout.activity_create_bet);
        team1 = findViewById(R.id.cb_team_one_name);
        team2 = findViewById(R.id.cb_team_two_name);
        team1Ava = findViewById(R.id.cb_team_one_ava);
        team2Ava = findViewById(R.id.cb_team_two_ava);
        betAd = findViewById(R.id.bet_ad);
        win1Rate = findViewById(R.id.cb_win1_rate);
        drawRate = findViewById(R.id.cb_draw_rate);
        win2Rate = findViewById(R.id.cb_win2_rate);
        totalMoreRate = findViewById(R.id.cb_total_more_rate);
        totalLessRate = findViewById(R.id.cb_total_less_rate);
        totalLessText = findViewById(R.id.cb_total_less_text);
        totalMoreText = findViewById(R.id.cb_total_more_text);
        betDate = findViewById(R.id.bet_date);

        win1Amount = findViewById(R.id.cb_win1_amount);
        drawAmount = findViewById(R.id.cb_draw_amount);
        win2Amount = findViewById(R.id.cb_win2_amount);
        totalMoreAmount = findViewById(R.id.cb_total_more_amount);
        totalLessAmount = findViewById(R.id.cb_total_less_amount);
        userAmount = findViewById(R.id.amount);
        loaderView = findViewById(R.id.pb_load);
        contentView = findViewById(R.id.content);
        content2View = findViewById(R.id.content_2);
        vsView = findViewById(R.id.vs);

        // Must run after the EditTexts are bound and before initView, which attaches focus
        // listeners by walking this list.
        amounts.addAll(Arrays.asList(win1Amount, drawAmount, win2Amount, totalMoreAmount, totalLessAmount));
        vsaditButton = findViewById(R.id.cb_vsadit);
        createBetPresenter = new CreateBetPresenter(this);
        // When the account is missing, the balance is filled asynchronously through showBetAccount
        // instead of in initView.
        betAccount = (BetAccount) getIntent().getSerializableExtra(EXTRA_BET_CCOUNT);
        if (betAccount == null) {
            createBetPresenter.loadBetAccount();
        }

        createBetPresenter.loadAdImage();
        betAd.setImageURI(Uri.parse("https://app.example" + M_BETS_AD_JPG));
        initView();
    }

    protected void initView() {

        // The whole setup is skipped when the match or its betRate is missing. In that case the
        // button never gets a click listener and the rate labels keep their layout text.
        schedule = getIntent().getParcelableExtra(EXTRA_NEXT_SCHEDULE);
        if (schedule != null && schedule.betRate != null) {
            team1.setText(schedule.team1);
            team2.setText(schedule.team2);
            if (!TextUtils.isEmpty(schedule.team_1_emblem)) {
                GlideImageLoader.load(team1Ava, schedule.team_1_emblem, R.drawable.ic_ball);
            }
            if (!TextUtils.isEmpty(schedule.team_2_emblem)) {
                GlideImageLoader.load(team2Ava, schedule.team_2_emblem, R.drawable.ic_ball);
            }
            // Each odd is shown with an "x" prefix, so a bet1 of 1.85 displays as "x1.85".
            win1Rate.setText(String.format("x%s", schedule.betRate.bet1));
            drawRate.setText(String.format("x%s", schedule.betRate.bet0));
            win2Rate.setText(String.format("x%s", schedule.betRate.bet2));
            totalLessRate.setText(String.format("x%s", schedule.betRate.betTotalLess));
            totalMoreRate.setText(String.format("x%s", schedule.betRate.betTotalMore));
            // Both total lines use the same betTotal threshold, shown with "<" and ">"
            // respectively.
            totalLessText.setText(String.format("Тотал < %s", schedule.betRate.betTotal));
            totalMoreText.setText(String.format("Тотал > %s", schedule.betRate.betTotal));
            // Date and time are joined with a space before conversion, so Utils.dateConvert
            // receives a single combined string.
            betDate.setText(Utils.dateConvert(schedule.date + " " + schedule.time));
            vsaditButton.setOnClickListener(view -> {
                CreateBetRequest request = createBetRequest();
                if (request != null) {
                    createBetPresenter.createBet(request);
                }
            });
            // Any focus change on any stake field, gaining or losing, clears all five fields. This
            // leaves at most one field holding a value when the user presses the button.
            for (EditText item : amounts) {
                item.setOnFocusChangeListener((v, hasFocus) -> {
                    for (EditText itemIn : amounts) {
                        itemIn.setText("", TextView.BufferType.EDITABLE);
                        itemIn.refreshDrawableState();
                    }
                });
            }
            // Shown here only when the account came in the intent. Otherwise showBetAccount fills
            // the same view later.
            if (betAccount != null) {
                userAmount.setText(Utils.getDecimalFormat(betAccount.getAmount()));
            }
        }
    }


    /**
     * Builds the request from the first field holding a valid decimal, checked in the order win1,
     * draw, win2, total more, total less. Any later fields are ignored. If win1 is empty and draw
     * holds "50", the outcome code is 0 and the amount is 50. It returns null, without sending
     * anything, when there is no match or when no field is valid. In the second case it first
     * shows the no_bet_amount error.
     */
    private CreateBetRequest createBetRequest() {
        schedule = getIntent().getParcelableExtra(EXTRA_NEXT_SCHEDULE);
        if (schedule == null) {
            return null;
        }
        CharSequence win1AmountValue = win1Amount.getText();
        CharSequence drawAmountValue = drawAmount.getText();
        CharSequence win2AmountValue = win2Amount.getText();
        CharSequence lessAmountValue = totalLessAmount.getText();
        CharSequence moreAmountValue = totalMoreAmount.getText();
        Integer betType;
        BigDecimal amount;
        if (Utils.validCharSequenceWithDecimalValue(win1AmountValue)) {
            // Outcome codes sent to the server: 1 is a home win, 0 a draw, 2 an away win, 3 total
            // more and 4 total less. The codes are tied to fields here, not to the visual order.
            betType = 1;
            amount = new BigDecimal(win1AmountValue.toString());
        } else if (Utils.validCharSequenceWithDecimalValue(drawAmountValue)) {
            betType = 0;
            amount = new BigDecimal(drawAmountValue.toString());
        } else if (Utils.validCharSequenceWithDecimalValue(win2AmountValue)) {
            betType = 2;
            amount = new BigDecimal(win2AmountValue.toString());
        } else if (Utils.validCharSequenceWithDecimalValue(moreAmountValue)) {
            betType = 3;
            amount = new BigDecimal(moreAmountValue.toString());
        } else if (Utils.validCharSequenceWithDecimalValue(lessAmountValue)) {
            betType = 4;
            amount = new BigDecimal(lessAmountValue.toString());
        } else {
            showError(getString(R.string.no_bet_amount));
            return null;
        }

        return new CreateBetRequest(Integer.valueOf(schedule.idSchedule), betType, amount);
    }

    /**
     * Lazily creates the presenter in case it is requested before onCreate has assigned it.
     */
    protected ICreateBetPresenter getPresenter() {
        if (createBetPresenter == null) {
            createBetPresenter = new CreateBetPresenter(this);
        }
        return createBetPresenter;
    }

    @Override
    public void showResult(Bet result) {
        // The success dialog closes the screen only when its button is pressed.
        showMessage(getString(R.string.add_bet_ok), (dialog, which) -> finish());
    }

    @Override
    public void showBetAccount(BetAccount betAccount) {
        userAmount.setText(Utils.getDecimalFormat(betAccount.getAmount()));
    }

    @Override
    public void showBetImage(byte[] bytes) {
        // A null byte array, or bytes that decode to no image, leave the image set in onCreate in
        // place. Otherwise the decoded bitmap is stretched to the view's size without filtering,
        // once the view is laid out (an answer can come before the first layout, when the size
        // is still 0); a view still without a size gets the bitmap as it is.
        if (bytes != null) {
            betAd.post(() -> {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) return;
                betAd.setImageBitmap(betAd.getWidth() > 0 && betAd.getHeight() > 0
                        ? Bitmap.createScaledBitmap(bitmap, betAd.getWidth(), betAd.getHeight(), false)
                        : bitmap);
            });
        }
    }

    @Override
    public void hideActivityOn423Error() {
        finish();
    }

    @Override
    public void showError(String title, String message, boolean closeOnOk) {
        super.showError(title, message, closeOnOk);
    }

    @Override
    public void showError(final String errorText) {
        // Single-argument errors always use the generic error title and pass false for closeOnOk.
        showError(getString(R.string.error), errorText, false);
    }

    @Override
    public void showErrorDontClose(CharSequence errorText) { }

    public void showEmptyError(final CharSequence errorText) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setMovementMethod(LinkMovementMethod.getInstance());
        tvError.setText(errorText);
    }

    @Override
    public void showProgress() {
        showProgress(getString(R.string.loading), false, null);
    }

    /**
     * The content is hidden with INVISIBLE so it keeps its layout space, while the loader becomes
     * VISIBLE. hideFullScreenProgress reverses this and removes the loader with GONE.
     */
    @Override
    public void showFullScreenProgress() {
        loaderView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.INVISIBLE);
        content2View.setVisibility(View.INVISIBLE);
        vsView.setVisibility(View.INVISIBLE);
        betDate.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideFullScreenProgress() {
        loaderView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        content2View.setVisibility(View.VISIBLE);
        vsView.setVisibility(View.VISIBLE);
        betDate.setVisibility(View.VISIBLE);
    }

    @Override
    public NextMatch getSchedule() {
        return schedule;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
