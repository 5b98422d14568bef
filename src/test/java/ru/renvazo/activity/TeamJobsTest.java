/*
 * Exercises the team screens (the main screen's games list, the teams list, favourites, team
 * details with its tabs, match protocols and the drawer) against LeagueServer, with a newly
 * registered user per test. Lists are read by calling the adapter's getView for every position and
 * collecting the visible texts, so checks don't depend on what is laid out on screen; rows are
 * found by text and clicked, and next checks the class of the intent the screen started. favour
 * stores favourites through the API before a screen starts, and waitUntil runs the main looper
 * until server answers fill the views. Assertions rest on the server's fixed data, such as team
 * "11" and protocol "301".
 */
package ru.renvazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.renvazo.BfApp;
import ru.renvazo.R;
import ru.renvazo.TestSupport;
import ru.renvazo.api.ApiImpl;
import ru.renvazo.bets.CreateBetActivity;
import ru.renvazo.model.ImmediateItem;
import ru.renvazo.model.Team;
import ru.renvazo.model.request.FavouritesRequest;

/** Issue 7: the main screen, teams list, favourites, team details and match protocol against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {
    /**
     * The dialog text shown for a team entered in no competition.
     */
    private static final String NO_COMPETITIONS = "Команда не заявлена ни в одном из чемпионатов";

    @Before
    public void setUp() throws Exception {
        TestSupport.pointAppAtServer();
        // A new user has no favourites until favour adds some.
        TestSupport.registerNewUser();
    }

    // ---- job 6: main screen

    @Test
    public void mainScreenListsFavouriteTeamsGamesAndOpensTeamProtocolAndBet() throws Exception {
        // Stored before the screen starts, so its first load already lists these two teams.
        favour("11", "13");
        ActivityController<ImmediateGamesActivity> screen = Robolectric.buildActivity(ImmediateGamesActivity.class).setup();
        ImmediateGamesActivity main = screen.get();
        ListView games = main.findViewById(R.id.lv_games);
        // Waits until every favourite's load has answered and the list holds more than four items.
        TestSupport.waitUntil(() -> loaded(games) && games.getAdapter().getCount() > 4);
        screen.pause().resume();    // coming back reloads: the list reuses its match rows
        // The reload must end in the same state as the first load.
        TestSupport.waitUntil(() -> loaded(games) && games.getAdapter().getCount() > 4);
        String texts = texts(games);
        // headers, a played match with its score, an upcoming one with date and odds
        assertTrue(texts, texts.startsWith("Заря\n"));
        assertTrue(texts, texts.contains("\nТорпедо\n"));
        assertTrue(texts, texts.contains("07.11.2026 12:00\nЗаря\n2 : 1\nДинамо-Север\n"));
        assertTrue(texts, texts.contains("16.01.2027 12:00\nЗаря\nVS\nТорпедо\nСтадион «Труд», поле 1\n1.65\n3.80\n4.60\n"));

        // The team header opens that team's details.
        rowWith(games, "Заря").findViewById(R.id.rl_root).performClick();
        assertEquals("11", teamId(next(main, TeamDetailsActivity.class)));
        // A played match opens its protocol.
        rowWith(games, "2 : 1").findViewById(R.id.rl_root).performClick();
        assertEquals("301", next(main, ProtocolDetailsActivity.class).getStringExtra("EXTRA_PROTOCOL_ID"));
        // A match with odds opens the bet screen.
        rowWith(games, "1.65").findViewById(R.id.rl_root).performClick();
        next(main, CreateBetActivity.class);
        // 23.01.2027 Торпедо - Искра has no odds: no bet block, the tap opens nothing
        View noOdds = rowWith(games, "23.01.2027 14:00");
        // The row hides its bet block when the match has no odds.
        assertEquals(View.GONE, noOdds.findViewById(R.id.tv_bets).getVisibility());
        noOdds.findViewById(R.id.rl_root).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // The no-odds row built in the view of a row with odds still opens nothing, so nothing
        // from the odds row's handler carries over.
        recycled(games, "1.65", "23.01.2027 14:00").findViewById(R.id.rl_root).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // The toolbar's teams item opens the teams list.
        shadowOf(main).clickMenuItem(R.id.menu_teams);
        next(main, TeamsListActivity.class);
    }

    @Test
    public void answeringTheNotificationPromptDoesNotCrash() throws Exception {
        // No notification permission is granted here, so the main screen shows its prompt.
        ImmediateGamesActivity main = start(ImmediateGamesActivity.class, null);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.visibleTexts(prompt.getWindow().getDecorView()).contains("Уведомления"));
        // The positive button requests POST_NOTIFICATIONS.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // A denied result is delivered by hand; the screen must show its message rather than fail.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(main.getWindow().getDecorView()).contains("Разрешение не выдано"));
    }

    @Test
    public void withoutFavouritesMainScreenAndFavouritesListLinkToTeamsList() throws Exception {
        ImmediateGamesActivity main = start(ImmediateGamesActivity.class, null);
        ListView games = main.findViewById(R.id.lv_games);
        // Without favourites the list holds a message row with a link to the teams list.
        TestSupport.waitUntil(() -> games.getAdapter() != null);
        TextView message = rowWith(games, "нет избранных команд").findViewById(R.id.tv_error);
        clickLink(message);
        next(main, TeamsListActivity.class);

        // The favourites screen shows the same message with the same link.
        FavouriteListActivity favourites = start(FavouriteListActivity.class, null);
        TextView empty = favourites.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(empty.getText().toString().contains("нет избранных команд"));
        clickLink(empty);
        next(favourites, TeamsListActivity.class);
    }

    // ---- job 7: teams list

    @Test
    public void teamsListSearchesStarsAFavouriteAndOpensTeam() throws Exception {
        TeamsListActivity list = start(TeamsListActivity.class, null);
        ListView teams = list.findViewById(R.id.teams_list);
        TestSupport.waitUntil(() -> teams.getAdapter() != null);
        // The server has six teams.
        assertEquals(6, teams.getAdapter().getCount());

        SearchView search = (SearchView) toolbarMenu(list).findItem(R.id.action_search).getActionView();
        // Matching ignores case and also searches former titles; the found row shows them in
        // parentheses with the founding line.
        search.setQuery("металлург", false);   // a former title
        assertEquals("Заря\n(Металлург, Заря-2010)\nОснована в 2010\n", texts(teams));
        search.setQuery("ТОРП", false);        // the title
        assertEquals(1, teams.getAdapter().getCount());
        // An empty query brings back all six rows.
        search.setQuery("", false);
        assertEquals(6, teams.getAdapter().getCount());

        // The star sets and clears the favourite at the server; the user's list follows the answer
        // and the icon follows the list.
        rowWith(teams, "Заря").findViewById(R.id.iv_favorite).performClick();
        TestSupport.waitUntil(() -> BfApp.getAppInstance().getCurUser().favourites.size() == 1);
        assertEquals(R.drawable.ic_star_selected, star(rowWith(teams, "Заря")));
        rowWith(teams, "Заря").findViewById(R.id.iv_favorite).performClick();
        TestSupport.waitUntil(() -> BfApp.getAppInstance().getCurUser().favourites.isEmpty());
        assertEquals(R.drawable.ic_star_normal, star(rowWith(teams, "Заря")));

        // A row tap opens the details of that team.
        rowWith(teams, "Заря").performClick();
        assertEquals("11", teamId(next(list, TeamDetailsActivity.class)));
    }

    @Test
    public void teamWithoutCompetitionsOpensNoDetails() throws Exception {
        TeamsListActivity list = start(TeamsListActivity.class, null);
        ListView teams = list.findViewById(R.id.teams_list);
        TestSupport.waitUntil(() -> teams.getAdapter() != null);
        // A team with no competition opens no screen and shows a dialog instead.
        rowWith(teams, "Старт").performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(TestSupport.dialogText().contains(NO_COMPETITIONS));
        // Dismissing the dialog leaves the list open.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isFinishing());

        // The same team as a favourite gives the same dialog from the main screen's header.
        favour("16");
        ImmediateGamesActivity main = start(ImmediateGamesActivity.class, null);
        ListView games = main.findViewById(R.id.lv_games);
        TestSupport.waitUntil(() -> games.getAdapter() != null);
        rowWith(games, "Старт").findViewById(R.id.rl_root).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        TestSupport.waitUntil(() -> TestSupport.dialogText().contains(NO_COMPETITIONS));
    }

    // ---- job 8: favourites list

    @Test
    public void favouritesListShowsFavouritesAndUnstarRemovesThem() throws Exception {
        favour("11", "12");
        FavouriteListActivity list = start(FavouriteListActivity.class, null);
        ListView teams = list.findViewById(R.id.teams_list);
        TestSupport.waitUntil(() -> teams.getAdapter() != null);
        // Only the two favourites are listed.
        assertEquals(2, teams.getAdapter().getCount());

        // Unstarring removes the row once the server answers.
        rowWith(teams, "Заря").findViewById(R.id.iv_favorite).performClick();
        TestSupport.waitUntil(() -> teams.getAdapter().getCount() == 1);
        assertTrue(texts(teams).startsWith("Динамо-Север\n"));
        rowWith(teams, "Динамо-Север").findViewById(R.id.iv_favorite).performClick();
        TestSupport.waitUntil(() -> teams.getAdapter().getCount() == 0);
        // Removing the last one shows the empty message.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_error).getVisibility());
        assertTrue(BfApp.getAppInstance().getCurUser().favourites.isEmpty());
    }

    // ---- job 9: team details

    @Test
    public void teamDetailsShowStatsTabsAndSwitchCompetitionAndFavourite() throws Exception {
        // Stats read played, won, drew, lost, goals, points.
        TeamDetailsActivity details = details(0);                                  // Заря, first competition
        assertEquals("2 2 0 0 5-2 6", stats(details));
        ViewPager pager = details.findViewById(R.id.vp_team_details);
        // Four tabs; the last is the table.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Таблица", pager.getAdapter().getPageTitle(3));
        assertTrue(texts(tab(details, "ProtocolsFragment")).contains("14.11.2026 12:00\nИскра\n1 : 3\nЗаря\n"));
        assertTrue(texts(tab(details, "PlayersFragment")).startsWith("Алексей Гусев\n"));

        // A schedule row opens the bet screen.
        rowWith(tab(details, "NextMatchesFragment"), "23.01.2027 12:00").performClick();
        next(details, CreateBetActivity.class);
        rowWith(tab(details, "ProtocolsFragment"), "2 : 1").performClick();
        assertEquals("301", next(details, ProtocolDetailsActivity.class).getStringExtra("EXTRA_PROTOCOL_ID"));
        // The table row of the team being shown opens nothing; another team's row opens its
        // details.
        rowWith(tab(details, "ChampTableFragment"), "Заря").performClick();        // the team itself
        assertNull(shadowOf(details).getNextStartedActivity());
        rowWith(tab(details, "ChampTableFragment"), "Искра").performClick();
        assertEquals("15", teamId(next(details, TeamDetailsActivity.class)));

        Menu menu = toolbarMenu(details);
        // Toolbar item 1 switches to another competition, which reloads the stats.
        menu.performIdentifierAction(1, 0);                    // Кубок лиги 2026/27
        TestSupport.waitUntil(() -> stats(details).equals("1 1 0 0 2-1 3"));
        // The menu is fetched again after the switch; item 2 is the star, unselected for a team
        // not yet a favourite.
        menu = toolbarMenu(details);
        assertEquals(R.drawable.ic_star_normal, shadowOf(menu.findItem(2).getIcon()).getCreatedFromResId());
        // Tapping the star adds the team to favourites and selects the icon.
        menu.performIdentifierAction(2, 0);                    // the star
        TestSupport.waitUntil(() -> BfApp.getAppInstance().getCurUser().favourites.size() == 1);
        assertEquals(R.drawable.ic_star_selected, shadowOf(toolbarMenu(details).findItem(2).getIcon()).getCreatedFromResId());
    }

    @Test
    public void aScheduleRowRecycledFromAMatchWithoutOddsShowsTheOdds() throws Exception {
        // The reverse of the main screen case: the row of a match with odds, built in the view of
        // a no-odds row, must show its bet block again.
        ListView schedule = tab(details(2), "NextMatchesFragment");              // Торпедо
        View row = recycled(schedule, "23.01.2027 14:00", "16.01.2027 12:00");
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_bets).getVisibility());
    }

    // ---- job 10: protocol

    @Test
    public void protocolShowsScoresAndLineUpsWithGoalsAndCards() throws Exception {
        ProtocolDetailsActivity protocol = protocol("301");
        String texts = TestSupport.visibleTexts(protocol.findViewById(android.R.id.content));
        // Full-time score with the half-time score in parentheses below.
        assertTrue(texts, texts.contains("2 : 1\n(1 : 0)\n"));
        // Player rows read first name, surname, then goals.
        assertTrue(texts, texts.contains("Игорь\nЛебедев\n1\n"));
        assertTrue(texts, texts.contains("Артём\nСоколов\n1\n"));
        // A booked player shows the yellow card only; a player without cards hides the whole cards
        // holder.
        View booked = child(protocol.findViewById(R.id.ll_team_one_holder), "Волков");
        assertEquals(View.VISIBLE, booked.findViewById(R.id.iv_yellow_card).getVisibility());
        assertEquals(View.GONE, booked.findViewById(R.id.iv_red_card).getVisibility());
        assertEquals(View.GONE, child(protocol.findViewById(R.id.ll_team_one_holder), "Гусев")
                .findViewById(R.id.ll_cards_holder).getVisibility());
    }

    @Test
    public void forfeitShowsDashesOnProtocolAndResultsTab() throws Exception {
        // A forfeit shows dashes for the score, a forfeit label over two lines, and a missing
        // line-up message.
        String texts = TestSupport.visibleTexts(protocol("304").findViewById(android.R.id.content));
        assertTrue(texts, texts.contains("- : -\nТехническое\nпоражение\n"));
        assertTrue(texts, texts.contains("Состав отсутствует"));

        // The results tab of another team shows the same dashes.
        assertTrue(texts(tab(details(1), "ProtocolsFragment")).contains("Динамо-Север\n- : -\nТорпедо\n"));
    }

    // ---- the drawer

    @Test
    public void drawerReachesMainTeamsAndFavouritesScreens() throws Exception {
        TeamsListActivity teams = start(TeamsListActivity.class, null);
        drawer(teams, R.id.menu_item_my_teams);        // the main screen goes under the new one
        // Started intents are queued in order: the favourites screen first, then the main screen
        // beneath it.
        next(teams, FavouriteListActivity.class);
        next(teams, ImmediateGamesActivity.class);
        // From another screen the main item starts only the main screen.
        drawer(teams, R.id.menu_item_main);
        next(teams, ImmediateGamesActivity.class);

        FavouriteListActivity favourites = start(FavouriteListActivity.class, null);
        // All teams from favourites also starts the main screen after the target.
        drawer(favourites, R.id.menu_item_all_teams);
        next(favourites, TeamsListActivity.class);
        next(favourites, ImmediateGamesActivity.class);

        ImmediateGamesActivity main = start(ImmediateGamesActivity.class, null);
        // From the main screen only the target screen is started.
        drawer(main, R.id.menu_item_my_teams);
        next(main, FavouriteListActivity.class);
        drawer(main, R.id.menu_item_all_teams);
        next(main, TeamsListActivity.class);
    }

    // ---- helpers

    /** Marks teams favourite through the app's API client, as the star does, and keeps the answer in the user. */
    private static void favour(String... ids) throws Exception {
        // Each answer carries the user's whole favourites list, so after the loop it holds every
        // id given.
        for (String id : ids)
            BfApp.getAppInstance().getCurUser().favourites = ApiImpl.getInstance().service
                    .favourites(new FavouritesRequest(id, true)).execute().body().favourites;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // A null intent is allowed; setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The details of the server's team at that place in its list, once they arrived. */
    private static TeamDetailsActivity details(int team) throws Exception {
        // The Team at that position of the server's list goes in as the EXTRA_TEAM extra.
        TeamDetailsActivity details = start(TeamDetailsActivity.class, new Intent().putExtra(TeamDetailsActivity.EXTRA_TEAM,
                ApiImpl.getInstance().service.getTeamsList().execute().body().getTeams().get(team)));
        // The pager's adapter is set once the team's details have arrived.
        TestSupport.waitUntil(() -> ((ViewPager) details.findViewById(R.id.vp_team_details)).getAdapter() != null);
        return details;
    }

    private static ProtocolDetailsActivity protocol(String id) throws Exception {
        ProtocolDetailsActivity protocol = start(ProtocolDetailsActivity.class,
                new Intent().putExtra("EXTRA_PROTOCOL_ID", id));
        // The second team's holder gets its first child once the protocol has arrived.
        TestSupport.waitUntil(() -> ((ViewGroup) protocol.findViewById(R.id.ll_team_two_holder)).getChildCount() > 0);
        return protocol;
    }

    /** The next screen the activity started, which must be of that class. */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing intent compares as null, so the failure names the expected class.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static String teamId(Intent details) {
        return ((Team) details.getSerializableExtra(TeamDetailsActivity.EXTRA_TEAM)).getIdTeam();
    }

    private static int star(View row) {
        // Robolectric's drawable shadow gives the resource id the icon was made from.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_favorite)).getDrawable()).getCreatedFromResId();
    }

    /** Every row the list's adapter makes, as its getView gives it. */
    private static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null convertView gives a fresh row for every position, whether or not the list has
        // laid it out.
        for (int i = 0; i < adapter.getCount(); i++) rows.add(adapter.getView(i, null, list));
        return rows;
    }

    /** Every favourite team's request answered: no loading row is left. */
    private static boolean loaded(ListView games) {
        if (games.getAdapter() == null) return false;
        for (int i = 0; i < games.getAdapter().getCount(); i++) {
            ImmediateItem item = (ImmediateItem) games.getAdapter().getItem(i);
            // An item with team, schedule, protocol and state all null is a row still waiting for
            // its answer.
            if (item.team == null && item.schedule == null && item.protocol == null && item.state == null) return false;
        }
        return true;
    }

    private static String texts(ListView list) {
        StringBuilder out = new StringBuilder();
        for (View row : rows(list)) out.append(TestSupport.visibleTexts(row)).append('\n');
        // Rows are separated by a blank line, and trailing newlines collapse to one.
        return out.toString().replaceAll("\n+$", "\n");
    }

    private static View rowWith(ListView list, String text) {
        for (View row : rows(list)) if (TestSupport.visibleTexts(row).contains(text)) return row;
        // No match fails with every row's texts, to show what the list holds.
        throw new AssertionError("no row with " + text + " in\n" + texts(list));
    }

    /** The row for the second text, made in the row view of the first, as a scrolling list reuses it. */
    private static View recycled(ListView list, String from, String to) {
        List<View> rows = rows(list);
        // Each index is the first row containing its text; if either text is missing, getView gets
        // -1.
        int fromAt = -1, toAt = -1;
        for (int i = 0; i < rows.size(); i++) {
            String texts = TestSupport.visibleTexts(rows.get(i));
            if (fromAt < 0 && texts.contains(from)) fromAt = i;
            if (toAt < 0 && texts.contains(to)) toAt = i;
        }
        // The first row is built fresh and then handed to getView as convertView for the second
        // position.
        return list.getAdapter().getView(toAt, list.getAdapter().getView(fromAt, null, list), list);
    }

    private static View child(ViewGroup holder, String text) {
        for (int i = 0; i < holder.getChildCount(); i++)
            if (TestSupport.visibleTexts(holder.getChildAt(i)).contains(text)) return holder.getChildAt(i);
        throw new AssertionError("no row with " + text);
    }

    private static ListView tab(TeamDetailsActivity details, String fragment) {
        for (Fragment f : details.getSupportFragmentManager().getFragments())
            if (f.getClass().getSimpleName().equals(fragment)) return f.getView().findViewById(R.id.lv_lv);
        throw new AssertionError("no tab " + fragment);
    }

    private static String stats(TeamDetailsActivity details) {
        int[] ids = {R.id.tv_played_val, R.id.tv_won_val, R.id.tv_drew_val, R.id.tv_lost_val, R.id.tv_scored_val, R.id.tv_points_val};
        StringBuilder out = new StringBuilder();
        // Joined with spaces, for example "2 2 0 0 5-2 6".
        for (int id : ids) out.append(out.length() > 0 ? " " : "").append(((TextView) details.findViewById(id)).getText());
        return out.toString();
    }

    private static Menu toolbarMenu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private static void drawer(Activity activity, int item) {
        ((DrawerLayout) activity.findViewById(R.id.dl_root_holder)).openDrawer(Gravity.LEFT, false);
        activity.findViewById(item).performClick();
    }

    private static void clickLink(TextView view) {
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The message must carry exactly one link, which is then clicked on the view.
        assertEquals(1, links.length);
        links[0].onClick(view);
    }

}
