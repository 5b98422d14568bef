/*
 * Team list screen built on BaseTeamsListActivity: it sets the title, supplies a
 * TeamsListPresenter and adds the team list menu, while the base class does the rest.
 */
package ru.renvazo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;

import ru.renvazo.R;
import ru.renvazo.mvp.presenters.TeamsListPresenter;
import ru.renvazo.mvp.presenters.bets.ITeamListPresenter;
import ru.renvazo.mvp.views.ITeamListView;

public class TeamsListActivity extends BaseTeamsListActivity implements ITeamListView {
    private ITeamListPresenter presenter;

    public static void start(Context fromContext) {
        Intent intent = new Intent(fromContext, TeamsListActivity.class);
        // Plain start that marks the screen with an isBackable extra.
        intent.putExtra(FLAG_SET_BACK, true);
        fromContext.startActivity(intent);
    }

    public static void startClearBackStack(Context fromContext) {
        Intent intent = new Intent(fromContext, TeamsListActivity.class);
        // CLEAR_TOP returns to an existing instance in the task and closes everything above it; no
        // isBackable extra is added here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fromContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("Команды");
    }

    @Override
    protected ITeamListPresenter getPresenter() {
        // Created on the first request and reused afterwards, so every call gets the same
        // presenter.
        if (presenter == null)
            presenter = new TeamsListPresenter(this);
        return presenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates menu_teams_list before passing the menu on to the base implementation.
        inflater.inflate(R.menu.menu_teams_list, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
