/*
 * Robolectric tests that drive the tournaments list, league table, contacts and about screens
 * against the server that TestSupport configures. Helpers start an activity through its full
 * lifecycle, wait for the shared RecyclerView to receive rows, and force a large fixed layout so
 * every row exists as a child view. Rows and TextViews are then found by their visible text.
 * Navigation is checked by taking each intent a screen tries to start from its shadow, and
 * starting the next screen from that intent by hand. Some tests feed view items built from JSON
 * straight into a screen or a transformer to reach highlight, empty and divider cases.
 */
package ru.sytevio.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.renvazo.BuildConfig;
import ru.renvazo.R;
import ru.renvazo.TestSupport;
import ru.renvazo.activity.TeamDetailsActivity;
import ru.renvazo.model.Team;
import ru.renvazo.model.TableItem;
import ru.renvazo.model.contact.ContactGroup;
import ru.sytevio.screens.about.mvp.AboutActivity;
import ru.sytevio.screens.baseContacts.models.BaseContactsAdapterViewItem;
import ru.sytevio.screens.baseContacts.models.ContactAdapterType;
import ru.sytevio.screens.baseContacts.models.ContactViewItem;
import ru.sytevio.screens.contacts.mvp.ContactsActivity;
import ru.sytevio.screens.contacts.transformers.ContactsResponseTransformer;
import ru.sytevio.screens.tournament.adapter.models.TournamentTeamViewItem;
import ru.sytevio.screens.tournament.mvp.TournamentsListActivity;
import ru.sytevio.screens.tournament.mvp.TournamentsListPresenter;
import ru.sytevio.screens.tournamentDetails.TournamentDetailsResponseTransformer;
import ru.sytevio.screens.tournamentDetails.mvp.TournamentsDetailsActivity;

/**
 * Jobs 15-17: the Moxy screens (tournaments and league tables, contacts, about) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MoxyScreensJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, in this order: the app is pointed at the server first, and only
        // then is the user registered through it.
        TestSupport.pointAppAtServer();
        TestSupport.registerNewUser();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives create, start, postCreate, resume and visible, so the returned activity
        // is fully on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * All of the screens tested here keep their rows in a RecyclerView with this id.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.content_recycler_view);
    }

    /** Waits for the list's rows, lays them out and returns their visible texts. */
    private static String rows(Activity activity) throws InterruptedException {
        RecyclerView list = list(activity);
        // Rows arrive asynchronously, so this waits until an adapter exists with at least one
        // item. A screen that stays empty never meets the condition, so rows is only usable where
        // rows are expected.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The list is laid out first because RecyclerView creates no child views until it is
        // measured and laid out. The asserts show the result as each text followed by a newline.
        return TestSupport.visibleTexts(layout(list));
    }

    private static RecyclerView layout(RecyclerView list) {
        // RecyclerView only binds rows that fit its bounds. A 1080 by 20000 exact size lets every
        // row of these short lists become a child at once; rows below 20000 pixels would not be
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static View rowWithText(RecyclerView list, String text) {
        // The list is laid out again on each call because its adapter contents may have changed
        // since the last layout, as after a search or showTournamentsDetails. Matching is by
        // substring, so "Кубок лиги" finds the row titled "Кубок лиги 2026/27". The first matching
        // row wins, and no match throws an AssertionError.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (TestSupport.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    private static TextView textViewWith(ViewGroup root, String text) {
        // Depth-first search that returns the first TextView whose text contains the given string,
        // descending into nested ViewGroups. It returns null when none matches, so callers that
        // use the result directly depend on the text being present.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().contains(text)) return (TextView) child;
            if (child instanceof ViewGroup) {
                TextView found = textViewWith((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static Intent nextStarted(Activity activity) {
        // Taking the next started intent removes it from the shadow's queue, so consecutive calls
        // see consecutive launches. A null result fails the test here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    @Test
    public void tournamentsListOpensLeagueTableAndTableRowOpensTeam() throws Exception {
        TournamentsListActivity screen = start(TournamentsListActivity.class, new Intent());
        // The toolbar shows the screen title upper-cased.
        assertEquals(screen.getString(R.string.tournament_title).toUpperCase(), title(screen));
        String leagues = rows(screen);
        assertTrue(leagues, leagues.contains("Зимнее первенство 2026/27") && leagues.contains("Кубок лиги 2026/27"));
        // the icon without an address keeps the ic_ball placeholder
        ImageView icon = rowWithText(list(screen), "Кубок лиги").findViewById(R.id.iv_team_one_ava);
        // getCreatedFromResId tells which drawable resource the image view currently shows.
        assertEquals(R.drawable.ic_ball, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Robolectric only records the launch, so the details screen is started below from the
        // captured intent.
        rowWithText(list(screen), "Кубок лиги").performClick();
        Intent details = nextStarted(screen);
        assertEquals(TournamentsDetailsActivity.class.getName(), details.getComponent().getClassName());

        TournamentsDetailsActivity table = start(TournamentsDetailsActivity.class, details);
        assertEquals("КУБОК ЛИГИ 2026/27", title(table));
        String standings = rows(table);
        assertTrue(standings, standings.contains("Локомотив-М") && standings.contains("Искра"));
        // position, team, played, won, drew, lost, points: the cup's one result, Локомотив-М 1:2 Заря
        assertEquals("1\nЗаря\n1\n1\n0\n0\n3\n", TestSupport.visibleTexts(rowWithText(list(table), "Заря")));
        // With rows present, the empty-table message stays hidden.
        assertEquals(View.GONE, table.findViewById(R.id.empty_text).getVisibility());

        rowWithText(list(table), "Заря").performClick();
        Intent teamIntent = nextStarted(table);
        assertEquals(TeamDetailsActivity.class.getName(), teamIntent.getComponent().getClassName());
        // The clicked table row passes its team to the team screen as a Serializable extra.
        Team team = (Team) teamIntent.getSerializableExtra(TeamDetailsActivity.EXTRA_TEAM);
        assertEquals("11", team.getIdTeam());
        assertEquals(Integer.valueOf(2), team.getCompetitions().get(0).getIdCompetition());

        // the back arrow closes the table
        Toolbar toolbar = table.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked; the toolbar's navigation icon is such
        // a button, and clicking it is expected to finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        assertTrue(table.isFinishing());
    }

    @Test
    public void searchFiltersLeaguesByTitleIgnoringCaseAndEmptyQueryShowsAll() throws Exception {
        TournamentsListActivity screen = start(TournamentsListActivity.class, new Intent());
        rows(screen);
        // The search action lives in the toolbar menu. It is expanded so its SearchView is set up
        // before queries are typed.
        MenuItem item = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();

        // setQuery with submit false fires only the text-change listener, so filtering must react
        // to typing, not to a submit. The upper-case query checks that matching ignores case.
        search.setQuery("КУБОК", false);
        String filtered = rows(screen);
        assertTrue(filtered, filtered.contains("Кубок лиги 2026/27"));
        assertFalse(filtered, filtered.contains("Зимнее первенство"));

        // Clearing the query must bring back the full list.
        search.setQuery("", false);
        assertTrue(rows(screen).contains("Зимнее первенство 2026/27"));
    }

    @Test
    public void aSearchBeforeTheLeaguesArriveIsAppliedToThem() throws Exception {
        // Only create() runs, so the screen exists but has not yet received its leagues.
        ActivityController<TournamentsListActivity> screen = Robolectric.buildActivity(TournamentsListActivity.class, new Intent()).create();
        Field presenter = TournamentsListActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        ((TournamentsListPresenter) presenter.get(screen.get())).applySearch("кубок");
        // The lifecycle is then finished, and the leagues that arrive must already be filtered.
        String leagues = rows(screen.start().resume().visible().get());
        assertTrue(leagues, leagues.contains("Кубок лиги 2026/27"));
        assertFalse(leagues, leagues.contains("Зимнее первенство"));
    }

    @Test
    public void tableMarksHighlightedRowsAndEmptyTableShowsMessage() throws Exception {
        // The intent is built through the screen's own static start method, so its extras match
        // what the screen reads.
        TournamentsDetailsActivity table = start(TournamentsDetailsActivity.class, detailsIntent(1, "Зимнее первенство"));
        // Waits for the server's rows first, so that response cannot arrive later and replace the
        // rows set by hand below.
        rows(table);
        // Gson's lenient parsing accepts unquoted keys and single quotes. The second item has no
        // highlight key, so it is parsed without a highlight.
        List<TableItem> items = new Gson().fromJson("[{position: 1, title: 'Заря', pts: 7, pld: 3, won: 2, drew: 1,"
                + " lost: 0, highlight: true, competition_id: 1, team_id: '11'}, {position: 2, title: 'Искра', pts: 4,"
                + " pld: 3, won: 1, drew: 1, lost: 1, competition_id: 1, team_id: '12'}]", new TypeToken<List<TableItem>>() {}.getType());
        table.showTournamentsDetails(TournamentDetailsResponseTransformer.transform(items));
        assertEquals("1\nЗаря\n3\n2\n1\n0\n7\n", TestSupport.visibleTexts(rowWithText(list(table), "Заря")));
        // A highlighted item gets the highlight selector as its row background; the other item
        // keeps the plain selector.
        assertEquals(R.drawable.selector_team_item_highlight, background(rowWithText(list(table), "Заря")));
        assertEquals(R.drawable.selector_team_item, background(rowWithText(list(table), "Искра")));

        // An empty list must show the empty-details message and hide the RecyclerView entirely.
        table.showTournamentsDetails(Collections.emptyList());
        TextView empty = table.findViewById(R.id.empty_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(table.getString(R.string.tournament_empty_details), empty.getText().toString());
        assertEquals(View.GONE, list(table).getVisibility());
    }

    @Test
    public void loadingShowsProgressAndFailedCallShowsErrorThatClosesScreen() throws Exception {
        // The test expects the server call for competition 99 to fail.
        TournamentsDetailsActivity table = start(TournamentsDetailsActivity.class, detailsIntent(99, "Нет такого"));
        // The progress dialog shows first, so the wait lasts until the newest dialog is the error
        // AlertDialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // This depends on the progress dialog being the last one shown before the error dialog.
        ProgressDialog progress = (ProgressDialog) shown.get(shown.size() - 2);
        assertEquals(table.getString(R.string.loading), shadowOf(progress).getMessage().toString());
        AlertDialog error = (AlertDialog) shown.get(shown.size() - 1);
        // The progress dialog is dismissed before the error appears.
        assertFalse(progress.isShowing());
        assertEquals(table.getString(R.string.unknown_error), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // The error alone does not close the screen; only its positive button does, and possibly
        // later, hence the wait below.
        assertFalse(table.isFinishing());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(table::isFinishing);
    }

    @Test
    public void contactsShowGroupsWithPhoneLinksAndPhoneTapDials() throws Exception {
        ContactsActivity screen = start(ContactsActivity.class, new Intent());
        assertEquals(screen.getString(R.string.contacts_title).toUpperCase(), title(screen));
        String texts = rows(screen);
        // Each phone row is its type label, a colon, and the number.
        String work = screen.getString(R.string.title_work_phone) + ": +7 (000) 100-10-01";
        // The text starts with the first group's title, then each contact as "title: name",
        // followed by that contact's phone rows.
        assertTrue(texts, texts.startsWith("Руководство лиги\nПрезидент лиги: Иван Петров\n" + work + "\n"
                + screen.getString(R.string.title_mobile_phone) + ": +7 900 000-00-01\n"));
        assertTrue(texts, texts.contains("Судейский корпус\nГлавный судья: Владимир Кузьмин\n"
                + screen.getString(R.string.title_home_phone) + ": +7 (000) 200-20-03\n"));

        TextView phone = textViewWith(list(screen), work);
        ClickableSpan[] links = ((Spanned) phone.getText()).getSpans(0, phone.getText().length(), ClickableSpan.class);
        // The phone row holds exactly one link, and clicking it must start ACTION_DIAL with the
        // number exactly as displayed, brackets and spaces included.
        assertEquals(1, links.length);
        links[0].onClick(phone);
        Intent dial = nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+7 (000) 100-10-01", dial.getDataString());
    }

    @Test
    public void contactsTransformerBuildsTitleContactAndPhoneRowsWithDividersBetweenContacts() {
        // The first group has two contacts, the second of which has two phone kinds; the second
        // group has one contact with no phones.
        List<ContactGroup> groups = new Gson().fromJson("[{title: 'Г1', contacts: [{name: 'А', title: 'Т', worktel: '1'},"
                + " {name: 'Б', title: 'Т', hometel: '2', mobtel: '3'}]}, {title: 'Г2', contacts: [{name: 'В', title: 'Т'}]}]",
                new TypeToken<List<ContactGroup>>() {}.getType());
        List<BaseContactsAdapterViewItem> items = ContactsResponseTransformer.transform(groups);
        List<String> shown = new ArrayList<>();
        // Contact rows are recorded by their text, and other row kinds by their type name, so the
        // expected sequence also shows row kinds.
        for (BaseContactsAdapterViewItem item : items)
            shown.add(item.getType() == ContactAdapterType.CONTACT_ITEM ? ((ContactViewItem) item).getValue().toString()
                    : item.getType().name());
        String home = RuntimeEnvironment.getApplication().getString(R.string.title_home_phone);
        String mobile = RuntimeEnvironment.getApplication().getString(R.string.title_mobile_phone);
        String work = RuntimeEnvironment.getApplication().getString(R.string.title_work_phone);
        // Worked sequence: a DIVIDER appears only between two contacts of the same group, never
        // after a group's last contact or between groups. A contact with no phones gives just its
        // "title: name" row, and Б's phones come out home then mobile.
        assertEquals(Arrays.asList("GROUP_TITLE", "Т: А", work + ": 1", "DIVIDER", "Т: Б", home + ": 2", mobile + ": 3",
                "GROUP_TITLE", "Т: В"), shown);
    }

    @Test
    public void aboutShowsVersionLinksTeamAndSocialIconsAndSharesStoreLink() throws Exception {
        AboutActivity screen = start(AboutActivity.class, new Intent());
        String texts = rows(screen);
        // The version row shows BuildConfig.VERSION_NAME, so it follows the build's version.
        assertTrue(texts, texts.contains(screen.getString(R.string.about_info_app_ver) + ": " + BuildConfig.VERSION_NAME + "\n"));
        assertTrue(texts, texts.contains(screen.getString(R.string.about_info_content_provider) + ": https://sportclub.example\n"
                + screen.getString(R.string.about_info_project_owner) + ": Иван Петров\n"
                + screen.getString(R.string.about_info_contact_phone) + ": 8 (000) 000-00-00\n"
                + screen.getString(R.string.about_info_contact_mail) + ": support@sportclub.example\n"));
        assertTrue(texts, texts.contains(screen.getString(R.string.about_team_developers) + ": Пётр Сидоров, Сергей Иванов\n"));
        ViewGroup social = list(screen).findViewById(R.id.social_holder);
        // The social holder inside the list must contain three icons.
        assertEquals(3, social.getChildCount());

        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@sportclub.example"));
        // Registers an app for the mailto intent, so a package manager query for it finds a
        // handler.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(mail, handler("mail"));
        TextView address = textViewWith(list(screen), "support@sportclub.example");
        ((Spanned) address.getText()).getSpans(0, address.getText().length(), ClickableSpan.class)[0].onClick(address);
        assertEquals("mailto:support@sportclub.example", nextStarted(screen).getDataString());

        shadowOf(screen).clickMenuItem(R.id.menu_share);
        Intent share = nextStarted(screen);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the share_text format filled with the app name and the store page
        // link.
        assertEquals(screen.getString(R.string.share_text, screen.getString(R.string.app_name),
                "https://play.google.com/store/apps/details?id=ru.renvazo"), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void socialIconOpensDeepLinkElseWebPageAndWithoutNetworkAsksForConnection() throws Exception {
        AboutActivity screen = start(AboutActivity.class, new Intent());
        rows(screen);
        // The first icon in the social holder is the one tested here.
        View vk = ((ViewGroup) list(screen).findViewById(R.id.social_holder)).getChildAt(0);
        // By default Robolectric does not check for a handler, so the deep link intent is recorded
        // as started.
        vk.performClick();
        assertEquals("vk://community/sportclub", nextStarted(screen).getDataString());

        // without the VK app the deep link has no handler and the web page opens
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, starting an intent that has no handler throws. Only this web
        // intent gets a handler, so the screen must fall back from the deep link to this page.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/sportclub"));
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(browser, handler("browser"));
        vk.performClick();
        assertEquals("https://vk.com/sportclub", nextStarted(screen).getDataString());

        // With no active network, a click must show the need_internet dialog. The null check below
        // relies on the earlier launches having already been taken from the queue.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        vk.performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.need_internet), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aResultForAFragmentOfADrawerScreenReachesTheFragment() {
        AboutActivity screen = start(AboutActivity.class, new Intent());
        ResultFragment fragment = new ResultFragment();
        // commitNow attaches the fragment synchronously, so it can start an activity on the next
        // line.
        screen.getSupportFragmentManager().beginTransaction().add(fragment, "result").commitNow();
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK), 7);
        // The result is handed to the activity, which must route it to the fragment. The fragment
        // must then see its own request code 7.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals(7, fragment.requestCode);
    }

    /** A fragment that keeps the result it gets. */
    public static class ResultFragment extends Fragment {
        /**
         * Stays 0 until a result reaches onActivityResult.
         */
        int requestCode;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }
    }

    /** An app that handles an intent, as the package manager lists it. */
    private static ResolveInfo handler(String name) {
        // Package and activity name are both set to the given name, which is enough for
        // Robolectric's package manager to list it as a handler for the intent.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = name;
        info.activityInfo.name = name;
        return info;
    }

    private static Intent detailsIntent(int competition, String title) {
        TournamentTeamViewItem item = new TournamentTeamViewItem();
        item.setId(competition);
        item.setTitle(title);
        // A plain Activity serves as the caller. The screen's start method runs against it, and
        // the recorded intent is returned instead of launching the screen.
        Activity caller = start(Activity.class, new Intent());
        TournamentsDetailsActivity.start(caller, item);
        return shadowOf(caller).getNextStartedActivity();
    }

    private static int background(View row) {
        // Returns the drawable resource id that the row's rl_root background was created from, so
        // tests can compare backgrounds by resource.
        return shadowOf(row.findViewById(R.id.rl_root).getBackground()).getCreatedFromResId();
    }
}
