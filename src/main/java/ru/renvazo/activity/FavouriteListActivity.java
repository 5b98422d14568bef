/*
 * Shows the user's favourite teams on the shared team list screen, with a FavoriteListPresenter
 * supplying the data. initView adds a message view and a title to the base layout, showResult
 * shows that message whenever the list is empty, and the options menu adds a shortcut to the full
 * team list.
 */
package ru.renvazo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import ru.renvazo.R;
import ru.renvazo.model.Team;
import ru.renvazo.mvp.presenters.FavoriteListPresenter;
import ru.renvazo.mvp.presenters.IFavoriteListPresenter;
import ru.renvazo.mvp.presenters.bets.ITeamListPresenter;
import ru.renvazo.mvp.views.IFavoriteListView;

public class FavouriteListActivity extends BaseTeamsListActivity implements IFavoriteListView {
    private IFavoriteListPresenter favoriteListPresenter;
    private TextView tvError;

    public static void start(Context context){
        Intent intent = new Intent(context, FavouriteListActivity.class);
        intent.putExtra(FLAG_SET_BACK, true);
        context.startActivity(intent);
    }

    public static void startClearBackStack(Context context){
        Intent intent = new Intent(context, FavouriteListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView, so the layout containing tv_error has already been set.
        tvError = findViewById(R.id.tv_error);
        setTitle("Избранные");
    }

    @Override
    protected ITeamListPresenter getPresenter() {
        // First called from the base onCreate through loadTeams, so the field is set before any
        // menu item can be clicked.
        if(favoriteListPresenter == null)
            favoriteListPresenter = new FavoriteListPresenter(this);
        return favoriteListPresenter;
    }

    @Override
    public void showResult(List<Team> items) {
        // An empty list (size 0) shows the message; otherwise it is set INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        tvError.setVisibility(items.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        super.showResult(items);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favorites_list, menu);
        // Inflated before the base call, so the base class finds the search item in this menu.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_teams){
            // Uses the field directly; the first getPresenter call in onCreate has already set it.
            favoriteListPresenter.navigateToTeamsActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showEmptyError(CharSequence message) {
        tvError.setVisibility(View.VISIBLE);
        // LinkMovementMethod makes any links in the message clickable.
        tvError.setMovementMethod(LinkMovementMethod.getInstance());
        tvError.setText(message);
    }
}
