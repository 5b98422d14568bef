/*
 * Screen contract that the presenter drives. The strategy annotation on each method decides how a
 * call is kept for replay to a view that attaches later.
 */
package ru.sytevio.screens.tournament.mvp;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import ru.sytevio.base.moxy.view.IBaseMvpUI;
import ru.sytevio.screens.tournament.adapter.models.BaseTournamentViewItem;
import ru.sytevio.screens.tournament.adapter.models.TournamentTeamViewItem;

public interface ITournamentsListView extends IBaseMvpUI {

    /**
     * SingleStateStrategy clears every queued command first, so after a list update only that
     * update is left to replay.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void showTournamentsList(List<BaseTournamentViewItem> items);

    //открываем карочку команды
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTournamentDetails(TournamentTeamViewItem item);


}
