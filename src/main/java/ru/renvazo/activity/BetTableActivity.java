/*
 * Shows a list of bet accounts loaded by a BetTablePresenter. onCreate sets the title and layout,
 * creates the presenter, finds the list and then calls loadData. The presenter answers through
 * showResult or showEmptyError, which switch between the list and a message view. The options menu
 * opens BetlineActivity, and the presenter can close this screen through hideActivityOn423Error.
 */
package ru.renvazo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import ru.renvazo.R;
import ru.renvazo.adapters.BetTableAdapter;
import ru.renvazo.bets.BetlineActivity;
import ru.renvazo.model.BetAccount;
import ru.renvazo.mvp.presenters.bets.BetTablePresenter;
import ru.renvazo.mvp.presenters.bets.IBetTablePresenter;
import ru.renvazo.mvp.views.IBetTableView;

public class BetTableActivity extends BaseDrawerActivity implements IBetTableView{
    private BetTableAdapter betTableAdapter;
    private ListView betTableView;
    private IBetTablePresenter betTablePresenter;
    private TextView tvError;

    /**
     * Opens the screen with the isBackable extra set to true; startClearBackStack omits the extra
     * and uses FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities above an existing instance
     * of this screen in the task.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, BetTableActivity.class);
        intent.putExtra(FLAG_SET_BACK, true);
        context.startActivity(intent);
    }

    public static void startClearBackStack(Context context){
        Intent intent = new Intent(context, BetTableActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Конкурс прогнозов");
        setContentView(R.layout.activity_bet_table);
        // tvError is looked up before initView, because initView hides it.
        tvError = findViewById(R.id.tv_error);
        betTablePresenter = new BetTablePresenter(this);
        initView();
        // The list view must already be set by initView, since the results go to showResult, which
        // attaches an adapter to it.
        betTablePresenter.loadData();
    }

    protected void initView(){
        betTableView = findViewById(R.id.bet_table_list);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Creates the presenter lazily if it is asked for before onCreate has set it.
     */
    protected IBetTablePresenter getPresenter(){
        if(betTablePresenter == null)
            betTablePresenter = new BetTablePresenter(this);
        return betTablePresenter;
    }

    @Override
    public void showResult(List<BetAccount> items) {
        // A null list changes nothing; an empty list shows the message view and leaves any earlier
        // adapter and rows in place.
        if(items != null) {
            if (!items.isEmpty()) {
                tvError.setVisibility(View.GONE);
                // The first non-empty list creates the adapter; later lists only replace its
                // items.
                if (betTableAdapter == null) {
                    betTableAdapter = new BetTableAdapter(this, items);
                    betTableView.setAdapter(betTableAdapter);
                } else {
                    betTableAdapter.setViewItemsList(items);
                }
            } else {
                tvError.setVisibility(View.VISIBLE);
            }
        }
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
    public void showErrorDontClose(CharSequence message) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideActivityOn423Error() {
        // Closes this screen when the presenter asks for it.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_terms, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_terms){
            // Opens BetlineActivity through its startWithOk entry point.
            BetlineActivity.startWithOk(getContext());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showEmptyError(CharSequence message) {
        tvError.setVisibility(View.VISIBLE);
        // LinkMovementMethod makes links inside the message clickable, so the text passed in can
        // carry tappable links.
        tvError.setMovementMethod(LinkMovementMethod.getInstance());
        tvError.setText(message);
    }
}
