/*
 * Builds the list of the user's favourite teams, each followed by its upcoming matches and
 * protocols, and fetches the games for all teams in parallel. loadImmediateGames first fills
 * dataList with one team row and one placeholder row per favourite and shows it. It then enqueues
 * one request per team row and records each Call against its team id in calls. Each response or
 * failure rebuilds dataList, replacing only the rows under the matching team, shows the list again
 * and removes the call from the map. 401 and 500 answers open a dialog whose dismissal exits the
 * app.
 */
package ru.renvazo.mvp.models;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.renvazo.BfApp;
import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.renvazo.activity.TeamDetailsActivity;
import ru.renvazo.activity.TeamsListActivity;
import ru.renvazo.api.ApiImpl;
import ru.renvazo.dialog.NewDialogs;
import ru.renvazo.model.ImmediateItem;
import ru.renvazo.model.NextMatch;
import ru.renvazo.model.Protocol;
import ru.renvazo.model.Team;
import ru.renvazo.model.responce.ImmediateGamesResp;
import ru.renvazo.mvp.presenters.IImmediateGamesPresenter;

public class ImmediateGamesModel implements IImmediateGamesModel, Callback<ImmediateGamesResp> {


    private IImmediateGamesPresenter presenter;
    /**
     * Maps each pending request to the id of the team it was sent for, so a callback can tell
     * whose rows to replace; an entry is removed when its callback finishes, and cancelTask clears
     * them all.
     */
    private HashMap<Call, String> calls;
    private AlertDialog dialog;

    /**
     * Flat list handed to the presenter: each team row is followed by its own rows (placeholder,
     * protocols, schedules or a message text), and those rows have no team set.
     */
    private List<ImmediateItem> dataList;
    private Context context;

    public ImmediateGamesModel(IImmediateGamesPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
        calls = new HashMap<>();
        dataList = new ArrayList<>();
    }

    @Override
    public void loadImmediateGames() {
        // Order matters: startLoadGames sends requests only for the team rows already in dataList,
        // so the list must be built first.
        initTeamList();
        startLoadGames();
    }

    @Override
    public synchronized void cancelTask() {
        // Cancels every queued request and empties the map; synchronized like initTeamList.
        for (Call c : calls.keySet()) {
            c.cancel();
        }
        calls.clear();
    }

    @Override
    public void openTeamsList() {
        TeamsListActivity.startClearBackStack(context);
    }

    private synchronized void initTeamList() {
        dataList.clear();
        dataList.addAll(initLoadingList(BfApp.getAppInstance().getCurUser().favourites));
        presenter.showResult(dataList);
    }


    /**
     * Example: favourites A and B give four items, A, a null-state row, B, a null-state row. An
     * empty list gives a single item whose state is the clickable no-favourites message; it has no
     * team row, so startLoadGames sends nothing.
     */
    public List<ImmediateItem> initLoadingList(List<Team> favouritesList) {
        List<ImmediateItem> items = new ArrayList<>();
        if (favouritesList.size() < 1) {
            ImmediateItem immediateItem = new ImmediateItem();
            immediateItem.state = createNoFavouriteError();
            items.add(immediateItem);
        } else {
            for (int i = 0; i < favouritesList.size(); i++) {
                ImmediateItem teamItem = new ImmediateItem();
                teamItem.team = favouritesList.get(i);
                items.add(teamItem);

                ImmediateItem pbItem = new ImmediateItem();
                pbItem.state = null;
                items.add(pbItem);
            }

        }
        return items;
    }

    public void startLoadGames() {
        // With no network no request is sent; the null-state rows stay in the list and only the
        // error is shown.
        if (!Utils.isNetworkAvailable(context)) {
            presenter.hideProgress();
            presenter.showError(presenter.getContext().getString(R.string.network_error));
        } else {
            Call<ImmediateGamesResp> immediateGames;
            for (ImmediateItem item : dataList) {
                // Rows under a team have no team set, so exactly one request goes out per team
                // row.
                if (item.team == null) continue;
                immediateGames = ApiImpl.getInstance().service.getImmediateGames(item.team.getIdTeam());
                calls.put(immediateGames, item.team.getIdTeam());
                immediateGames.enqueue(this);
            }
        }
    }

    @Override
    public void onResponse(Call<ImmediateGamesResp> call, Response<ImmediateGamesResp> response) {
        // If cancelTask already cleared the map this is null, and rebuildList then matches no
        // team, leaving every team's rows as they were.
        String idTeam = calls.get(call);

        if (response.isSuccessful()) {
            rebuildList(idTeam, response.body());
        } else if (response.code() == 401) {
            // Several teams can get 401 or 500 at once; this check stops a second dialog from
            // opening over the first.
            if (dialog == null || !dialog.isShowing()) {
                dialog = NewDialogs.createDialog(context, "Ошибка",
                        "Сессия истекла", false, true, null);
                dialog.setOnDismissListener(dialogInterface -> BfApp.getAppInstance().exitApp());
                dialog.show();
            }
        } else if (response.code() == 500) {
            if (dialog == null || !dialog.isShowing()) {
                dialog = NewDialogs.createDialog(context, "Ошибка",
                        "Сервер недоступен", false, true, null);
                dialog.setOnDismissListener(dialogInterface -> BfApp.getAppInstance().exitApp());
                dialog.show();
            }

        } else if (response.code() == 426) {
            // A 426 shows an error through the presenter whose button exits the app; this team's
            // rows are left unchanged.
            presenter.showError(presenter.getContext().getString(R.string.warning), presenter.getContext().getString(R.string.error_426), false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    BfApp.getAppInstance().exitApp();
                }
            });

        } else {
            // an unsuccessful response usually has no parsed body
            rebuildList(idTeam, response.body() != null ? response.body().getErrorMsg() : response.message());
        }
        // Removed only after handling, because rebuildList and the checks above need the id looked
        // up from this call first.
        calls.remove(call);
    }

    @Override
    public void onFailure(Call<ImmediateGamesResp> call, Throwable t) {
        presenter.hideProgress();
        // Connection failures also show the general network error and put a fixed error text under
        // the team; any other failure puts the network error text under the team.
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            presenter.showError(presenter.getContext().getString(R.string.network_error));
            rebuildList(calls.get(call), "Ошибка");
        } else {
            rebuildList(calls.get(call),
                    presenter.getContext().getString(R.string.network_error));
        }
        calls.remove(call);
    }


    /**
     * Protocols are added before schedules; a null section adds nothing.
     */
    private void addRespToList(ImmediateGamesResp resp, List<ImmediateItem> list) {
        if (resp.getProtocols() != null) {
            for (Protocol protocol : resp.getProtocols()) {
                ImmediateItem pItem = new ImmediateItem();
                pItem.protocol = protocol;
                list.add(pItem);
            }
        }
        if (resp.getSchedules() != null) {
            for (NextMatch schedule : resp.getSchedules()) {
                ImmediateItem sItem = new ImmediateItem();
                sItem.schedule = schedule;
                list.add(sItem);
            }
        }
    }

    /**
     * Rebuilds the list from its team rows: the matching team gets fresh rows from responseOrMessage (a response
     * or a message text), and every other team keeps its current rows unchanged. A response with
     * no protocols or schedules leaves the team with no rows under it.
     */
    private void rebuildList(String idTeam, Object responseOrMessage) {
        List<ImmediateItem> items = new ArrayList<>();
        ImmediateItem item;
        // Example: dataList [A, p, B, p] and an answer for B with two protocols. A is copied along
        // with its p, B is copied and the protocols added, and B's old p is skipped, giving [A, p,
        // B, P1, P2].
        for (int i = 0; i < dataList.size(); i++) {
            item = dataList.get(i);
            if (item.team == null) continue;

            items.add(item);
            if (item.team.getIdTeam().equals(idTeam)) {
                if (responseOrMessage instanceof ImmediateGamesResp) {
                    addRespToList((ImmediateGamesResp) responseOrMessage, items);
                } else if (responseOrMessage instanceof CharSequence) {
                    ImmediateItem infoItem = new ImmediateItem();
                    infoItem.state = (CharSequence) responseOrMessage;
                    items.add(infoItem);
                }

            } else {
                // Copies the rows following a non-matching team and advances i past them, so the
                // outer loop does not visit them again.
                while (i < dataList.size() - 1 && dataList.get(i + 1).team == null) {
                    i++;
                    items.add(dataList.get(i));
                }
            }
        }

        // The contents are replaced rather than the field reassigned, so dataList stays the same
        // object already passed to showResult.
        dataList.clear();
        dataList.addAll(items);

        presenter.showResult(dataList);
    }

    /**
     * Builds the no-favourites message with an orange link; clicking the link opens the teams list
     * through TeamsListActivity.startClearBackStack.
     */
    public SpannableString createNoFavouriteError() {
        return Utils.createSpannableLink(
                context.getString(R.string.no_favorites_message),
                context.getString(R.string.btn_go_to_teams_list),
                context.getResources().getColor(R.color.text_orange),
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        TeamsListActivity.startClearBackStack(context);
                    }
                });
    }

    @Override
    public void showTeamDetails(Team selectedTaem) {
        // A team with no competitions gets a message that stays open instead of a details screen,
        // since TeamDetailsModel loads the first competition of the team it receives.
        if (selectedTaem.getCompetitions() == null || selectedTaem.getCompetitions().size() == 0) {
            presenter.showErrorDontClose("Команда не заявлена ни в одном из чемпионатов");
        } else {
            TeamDetailsActivity.start(context, selectedTaem, true);
        }
    }
}
