/*
 * Runs Robolectric tests for the betting contest screens against a live test server: the terms
 * screen, placing a bet, the user's bet list and the contest table. Before each test, setUp points
 * the app at the server, registers a fresh user and picks the upcoming match from the schedule.
 * Most tests then prepare server state through the API client (accept the terms, add bets), open a
 * screen through its start method or intent, and wait for asynchronous answers with
 * TestSupport.waitUntil before checking views, dialogs and started intents. The private helpers at
 * the end open screens, type stakes and read texts.
 */
package ru.renvazo.bets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.renvazo.R;
import ru.renvazo.TestSupport;
import ru.renvazo.Utils;
import ru.renvazo.activity.BetTableActivity;
import ru.renvazo.activity.ProtocolDetailsActivity;
import ru.renvazo.api.ApiClient;
import ru.renvazo.api.ApiImpl;
import ru.renvazo.db.SharedPref;
import ru.renvazo.fragment.NextMatchesFragment;
import ru.renvazo.model.Bet;
import ru.renvazo.model.BetAccount;
import ru.renvazo.model.NextMatch;
import ru.renvazo.model.UserBet;
import ru.renvazo.model.request.CreateBetRequest;
import ru.renvazo.model.request.RegRequest;

/** Jobs 11–14: the betting contest's terms, placing a bet, the user's bets and the contest table. */
@RunWith(RobolectricTestRunner.class)
public class BetJobsTest {
    /** Заря – Торпедо, 16.01.2027 12:00, upcoming with odds 1.65 / 3.80 / 4.60, total 4.5: 1.95 / 1.85. */
    private static final String UPCOMING = "207";
    /** Заря – Динамо-Север, played 2:1 (protocol 301), a home win at 2.10. */
    private static final String PLAYED = "201";

    /**
     * The upcoming match found in setUp; it stays null if the schedule returned there has no entry
     * with that id.
     */
    private NextMatch match;

    /**
     * Each test starts as a new user with no accepted terms and no bets, so balances and bet lists
     * begin from the contest's starting sum.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.pointAppAtServer();
        TestSupport.registerNewUser();
        // Keeps the last entry whose idSchedule matches; the other matches in the schedule are
        // ignored.
        for (NextMatch m : api().getImmediateGames("11").execute().body().getSchedules())
            if (UPCOMING.equals(m.idSchedule)) match = m;
    }

    // ---- job 12, reached from job 11 by the server's 423

    @Test
    public void aBetBeforeTheTermsOpensThemAndAgreeingOpensTheBetWithTheNewAccount() throws Exception {
        CreateBetActivity bet = openBet();
        // The terms were never accepted, so the bet screen's request is refused and the screen
        // finishes itself after starting the terms screen.
        TestSupport.waitUntil(bet::isFinishing);
        Intent terms = shadowOf(bet).getNextStartedActivity();
        assertEquals(BetlineActivity.class.getName(), terms.getComponent().getClassName());
        // The terms screen receives the same match, so it can reopen the bet screen for it after
        // agreeing.
        assertEquals(UPCOMING, ((NextMatch) terms.getParcelableExtra(BetlineActivity.EXTRA_NEXT_SCHEDULE)).idSchedule);

        // Builds a second terms screen from the same intent, so refusing and agreeing are each
        // checked on a fresh screen.
        BetlineActivity refused = showTerms(terms);
        refused.findViewById(R.id.disagree).performClick();
        assertTrue(refused.isFinishing());
        // Disagreeing only finishes the screen; no bet screen is started.
        assertNull(shadowOf(refused).getNextStartedActivity());

        BetlineActivity line = showTerms(terms);
        line.findViewById(R.id.agree).performClick();
        // Agreeing waits for a server answer before the next screen starts, hence the wait.
        TestSupport.waitUntil(() -> shadowOf(line).peekNextStartedActivity() != null);
        Intent next = shadowOf(line).getNextStartedActivity();
        assertEquals(CreateBetActivity.class.getName(), next.getComponent().getClassName());
        BetAccount account = (BetAccount) next.getSerializableExtra(CreateBetActivity.EXTRA_BET_CCOUNT);
        // compareTo rather than equals, because BigDecimal.equals also compares scale, so 1000 and
        // 1000.00 would differ.
        assertEquals(0, new BigDecimal("1000").compareTo(account.getAmount()));
        // Opened with the account already in its intent, the bet screen shows the balance without
        // another request.
        CreateBetActivity withAccount = Robolectric.buildActivity(CreateBetActivity.class, next).setup().get();
        assertEquals("Заря", text(withAccount, R.id.cb_team_one_name));
        assertEquals("1000", text(withAccount, R.id.amount));
    }

    // ---- job 11

    @Test
    public void aStakeIsPlacedAndTheBalanceIsLowerNextTime() throws Exception {
        // Accepting the terms through the API first means the bet screen opens directly instead of
        // redirecting to the terms.
        api().acceptbetline().execute();
        CreateBetActivity bet = openBet();
        // The balance arrives asynchronously; "1000" is the starting sum for a new account.
        TestSupport.waitUntil(() -> "1000".equals(text(bet, R.id.amount)));
        assertEquals("Заря", text(bet, R.id.cb_team_one_name));
        assertEquals("Торпедо", text(bet, R.id.cb_team_two_name));
        assertEquals("16.01.2027 12:00", text(bet, R.id.bet_date));
        assertEquals("x1.65 x3.80 x4.60 x1.95 x1.85", text(bet, R.id.cb_win1_rate) + " " + text(bet, R.id.cb_draw_rate)
                + " " + text(bet, R.id.cb_win2_rate) + " " + text(bet, R.id.cb_total_more_rate)
                + " " + text(bet, R.id.cb_total_less_rate));
        assertEquals("Тотал > 4.5", text(bet, R.id.cb_total_more_text));
        ImageView ad = bet.findViewById(R.id.bet_ad);
        // Waits until the ad image is loaded and its bitmap is scaled to the view's height, which
        // only happens once the view has a non-zero height.
        TestSupport.waitUntil(() -> ad.getDrawable() instanceof BitmapDrawable && ad.getHeight() > 0
                && ((BitmapDrawable) ad.getDrawable()).getBitmap().getHeight() == ad.getHeight());
        ad.layout(0, 0, 0, 0);                          // an ad answer for a view that has no size yet
        // Feeds the ad bytes directly, then runs pending main-thread work so that a drawable is
        // still set even with a zero-sized view.
        bet.showBetImage(api().getCreateBetAd().execute().body().bytes());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.getDrawable() instanceof BitmapDrawable);

        // A draw stake of 50 from the 1000 balance.
        AlertDialog done = stake(bet, R.id.cb_draw_amount, "50", null);
        assertTrue(TestSupport.visibleTexts(done.getWindow().getDecorView()).contains(bet.getString(R.string.add_bet_ok)));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog closes the bet screen.
        TestSupport.waitUntil(bet::isFinishing);

        CreateBetActivity again = openBet();
        // A new bet screen reads the balance again: 1000 − 50 = 950.
        TestSupport.waitUntil(() -> "950".equals(text(again, R.id.amount)));
    }

    @Test
    public void aMatchWithAnOpenBetReachesTheBetScreenAndTheScheduleTabWhole() throws Exception {
        // an open bet as Gson reads it from the server: no result, profit or played yet
        match.bet = new Gson().fromJson("{bet_type: 1, bet_rate: '1.65', bet_amount: 10.10}", Bet.class);
        Activity rows = Robolectric.buildActivity(Activity.class).create().get();
        // start builds the intent with the match (now carrying its bet) as a parcelable extra.
        CreateBetActivity.start(rows, match);
        Parcel parcel = Parcel.obtain();
        shadowOf(rows).getNextStartedActivity().writeToParcel(parcel, 0);     // as the system passes it on
        parcel.setDataPosition(0);
        NextMatch passed = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra(CreateBetActivity.EXTRA_NEXT_SCHEDULE);
        // The bet must survive the parcel round trip with its unset fields still unset.
        assertEquals(match.bet, passed.bet);
        // toPlainString keeps the scale, so "10.10" shows the amount was passed without losing its
        // trailing zero.
        assertEquals("10.10", passed.bet.getAmount().toPlainString());

        // the team's schedule tab keeps its matches in its arguments, which are saved with the screen's state
        Bundle arguments = NextMatchesFragment.start(new ArrayList<>(Collections.singletonList(match))).getArguments();
        Parcel state = Parcel.obtain();
        arguments.writeToParcel(state, 0);
        state.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(state);
        // A bundle built from a parcel needs the app's class loader before it can read the stored
        // match classes back.
        restored.setClassLoader(NextMatch.class.getClassLoader());
        assertEquals(match.bet, ((List<NextMatch>) restored.getSerializable(NextMatchesFragment.EXTRA_MATCHES)).get(0).bet);
    }

    @Test
    public void theFilledFieldChoosesTheBetType() throws Exception {
        api().acceptbetline().execute();
        int[] fields = {R.id.cb_win1_amount, R.id.cb_draw_amount, R.id.cb_win2_amount,
                R.id.cb_total_more_amount, R.id.cb_total_less_amount};
        for (int field : fields) {
            CreateBetActivity bet = openBet();
            TestSupport.waitUntil(() -> text(bet, R.id.amount).length() > 0);
            // Each round passes the latest dialog as previous, so the wait ends only on the new
            // answer dialog for this stake.
            stake(bet, field, "10", ShadowDialog.getLatestDialog());
        }
        List<String> placed = new ArrayList<>();
        // Inserting at the front reverses the server's order; the expected list, in the order of
        // the fields, holds only if the server lists the newest bet first.
        for (UserBet b : api().getUserBets().execute().body().userBets) placed.add(0, b.getType() + "@" + b.getRate());
        // Type codes by field: win1 1, draw 0, win2 2, total over 3, total under 4, each with the
        // rate shown for it.
        assertEquals("[1@1.65, 0@3.80, 2@4.60, 3@1.95, 4@1.85]", placed.toString());
    }

    @Test
    public void noStakeAndAStakeOverTheBalanceAreRefused() throws Exception {
        api().acceptbetline().execute();
        CreateBetActivity bet = openBet();
        TestSupport.waitUntil(() -> "1000".equals(text(bet, R.id.amount)));

        // Pressing the button with every field empty shows a dialog without placing a bet.
        bet.findViewById(R.id.cb_vsadit).performClick();
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.visibleTexts(empty.getWindow().getDecorView()).contains(bet.getString(R.string.no_bet_amount)));

        // 5000 is over the 1000 balance; the empty-stake dialog is passed so the wait ends on the
        // new refusal.
        AlertDialog refused = stake(bet, R.id.cb_win1_amount, "5000", empty);
        assertTrue(TestSupport.visibleTexts(refused.getWindow().getDecorView()).contains("Недостаточно средств"));
        assertFalse(bet.isFinishing());
        // Neither attempt reached the server's bet list.
        assertTrue(api().getUserBets().execute().body().userBets.isEmpty());
    }

    // ---- job 13

    @Test
    public void myBetsShowTheBalanceAndActiveAndClosedBetsAndAClosedBetOpensItsProtocol() throws Exception {
        api().acceptbetline().execute();
        api().addBet(new CreateBetRequest(Integer.valueOf(UPCOMING), 1, new BigDecimal("50"))).execute();
        // The played match ended as a home win at 2.10, so this 100 stake is already settled and
        // returns 210.
        api().addBet(new CreateBetRequest(Integer.valueOf(PLAYED), 1, new BigDecimal("100"))).execute();

        UserBetsActivity bets = Robolectric.buildActivity(UserBetsActivity.class).setup().get();
        // 1000 − 50 − 100 + 210 = 1060.
        TestSupport.waitUntil(() -> "1060".equals(text(bets, R.id.amount)));
        assertEquals("Игрок", text(bets, R.id.userName));
        ViewPager pager = bets.findViewById(R.id.userbets_pager);
        // Waits until both tab pages have created their views and their lists have adapters.
        TestSupport.waitUntil(() -> bets.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getView() != null
                        && ((ListView) page.getView().findViewById(R.id.userbet_list)).getAdapter() != null)
                .count() == 2);
        String strip = TestSupport.visibleTexts(pager.getChildAt(0)); // the tab strip
        assertTrue(strip, strip.contains("Активные") && strip.contains("Закрытые"));

        String active = TestSupport.visibleTexts(row(tab(pager, 0)));
        assertTrue(active, active.contains("Торпедо") && active.contains("VS") && active.contains("50"));
        View closed = row(tab(pager, 1));
        String shown = TestSupport.visibleTexts(closed);
        // The closed row shows the 2 : 1 score and 110, the 210 return minus the 100 stake.
        assertTrue(shown, shown.contains("Динамо-Север") && shown.contains("2 : 1") && shown.contains("110"));
        closed.performClick();
        // Clicking a closed bet starts the protocol screen with the played match's protocol id.
        Intent protocol = shadowOf(bets).getNextStartedActivity();
        assertEquals(ProtocolDetailsActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("301", protocol.getStringExtra("EXTRA_PROTOCOL_ID"));

        ListView activeList = tab(pager, 0);         // the closed bet's row recycled for the open bet opens nothing
        activeList.getAdapter().getView(0, closed, activeList).performClick();
        // The protocol intent was already taken off the queue above, so any intent here would come
        // from the recycled row's click.
        assertNull(shadowOf(bets).getNextStartedActivity());
    }

    @Test
    public void withTheServerUnreachableTheTableAndMyBetsShowTheErrorAndNotTheTerms() throws Exception {
        // Points the app at an address the test expects to be unreachable; resetImpl makes ApiImpl
        // build its client again so the new host is used.
        SharedPref.getSharedPref().setDebugHost("http://127.0.0.1:1");
        ApiImpl.resetImpl();
        for (Class<? extends Activity> screen : Arrays.asList(BetTableActivity.class, UserBetsActivity.class)) {
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            // Each screen must show the no-internet text in a dialog rather than treating the
            // failure as unaccepted terms.
            TestSupport.waitUntil(() -> TestSupport.dialogText().contains(shown.getString(R.string.need_internet)));
            assertNull(shadowOf(shown).getNextStartedActivity());
        }
    }

    // ---- job 14, and job 12 from its "terms" menu

    @Test
    public void theTableRanksEveryAccountHighlightsMineAndItsMenuShowsTheTermsWithOkOnly() throws Exception {
        // A random suffix gives the rival a name that no earlier run has registered on the same
        // server.
        String rival = "Соперник" + UUID.randomUUID().toString().substring(0, 4);
        api().registerUser(new RegRequest(rival, rival + "@mail.ru", Utils.getStrMd5("secret1"), "device")).execute();
        api().acceptbetline().execute();
        // The rival bets 100 on the played match, reaching 1000 − 100 + 210 = 1110 with one bet.
        api().addBet(new CreateBetRequest(Integer.valueOf(PLAYED), 1, new BigDecimal("100"))).execute();
        // The newly registered account is the one whose row the table should highlight, as the
        // check for "Игрок" below expects.
        TestSupport.registerNewUser();
        api().acceptbetline().execute();

        BetTableActivity table = Robolectric.buildActivity(BetTableActivity.class).setup().get();
        ListView list = table.findViewById(R.id.bet_table_list);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        int highlighted = 0, rivalAt = 0, mineAt = 0;
        BigDecimal previous = null;
        // Builds every row through the adapter, so rows outside the visible part of the list are
        // checked too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            BetAccount account = (BetAccount) list.getAdapter().getItem(i);
            assertEquals(String.valueOf(i + 1), text(row, R.id.bt_position));
            // Amounts must not increase down the table, so positions follow balance.
            assertTrue(previous == null || previous.compareTo(account.getAmount()) >= 0);
            previous = account.getAmount();
            if (rival.equals(text(row, R.id.bt_user))) {
                rivalAt = i + 1;
                assertEquals("1 1110", text(row, R.id.bt_count) + " " + text(row, R.id.bt_amount));
            }
            // The current user's row is recognised by a plain colour background on its root view.
            if (row.findViewById(R.id.bet_item_root).getBackground() instanceof ColorDrawable) {
                highlighted++;
                mineAt = i + 1;
                assertEquals("Игрок 0 1000", text(row, R.id.bt_user) + " " + text(row, R.id.bt_count)
                        + " " + text(row, R.id.bt_amount));
            }
        }
        assertEquals(1, highlighted);
        // The rival's 1110 must rank above the current user's 1000.
        assertTrue(rivalAt > 0 && rivalAt < mineAt);

        shadowOf(table).clickMenuItem(R.id.menu_terms);
        Intent terms = shadowOf(table).getNextStartedActivity();
        assertEquals(BetlineActivity.class.getName(), terms.getComponent().getClassName());
        BetlineActivity line = showTerms(terms);
        // Opened from the table's menu, the terms screen hides disagree and labels agree as OK.
        assertEquals(View.GONE, line.findViewById(R.id.disagree).getVisibility());
        assertEquals(line.getString(R.string.btn_ok), text(line, R.id.agree));
        line.findViewById(R.id.agree).performClick();
        assertTrue(line.isFinishing());
        // Here OK only closes the screen; no bet screen follows.
        assertNull(shadowOf(line).getNextStartedActivity());
    }

    // ---- helpers

    private static ApiClient api() {
        return ApiImpl.getInstance().service;
    }

    /** The bet screen for the upcoming match, as a match row's screen opens it. */
    private CreateBetActivity openBet() {
        // A bare activity serves as the launcher, so the intent that start sends can be read from
        // its shadow.
        Activity rows = Robolectric.buildActivity(Activity.class).create().get();
        CreateBetActivity.start(rows, match);
        Intent intent = shadowOf(rows).getNextStartedActivity();
        return Robolectric.buildActivity(CreateBetActivity.class, intent).setup().get();
    }

    /** The terms screen for the intent, once the server's terms are shown. */
    private static BetlineActivity showTerms(Intent intent) throws InterruptedException {
        BetlineActivity line = Robolectric.buildActivity(BetlineActivity.class, intent).setup().get();
        // The terms are loaded from the server, so the title stays empty until they arrive.
        TestSupport.waitUntil(() -> text(line, R.id.title).length() > 0);
        assertEquals("Конкурс прогнозов сезона 2026/27", text(line, R.id.title));
        assertTrue(text(line, R.id.body).startsWith("Каждый участник получает стартовую сумму"));
        // Starting sum and minimum bet count, joined with a space for one comparison.
        assertEquals("1000 10", text(line, R.id.startSum) + " " + text(line, R.id.minBetCount));
        return line;
    }

    /** Types the stake into one field as a user does (focus, then type), presses the button, waits for the answer. */
    private static AlertDialog stake(Activity bet, int field, String amount, Dialog previous) throws InterruptedException {
        EditText input = bet.findViewById(field);
        input.requestFocus();
        input.setText(amount);
        bet.findViewById(R.id.cb_vsadit).performClick();
        // Comparing with previous skips a dialog already showing; a null previous lets the first
        // AlertDialog end the wait.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The list of one tab of my bets (the adapter hands back the page it already holds). */
    private static ListView tab(ViewPager pager, int position) {
        // getView is non-null only after the page's view has been created, which the wait in the
        // bets test ensures.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView().findViewById(R.id.userbet_list);
    }

    /** The single row of a tab, as the list shows it. */
    private static View row(ListView list) {
        // Each tab is expected to hold exactly one bet.
        assertEquals(1, list.getChildCount());
        return list.getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Fails with a ClassCastException if the id is not a TextView, and a NullPointerException
        // if it is not under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
