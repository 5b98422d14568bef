/*
 * Declares the tournament-details view calls beyond the base UI ones, with the Moxy replay
 * strategy for each: the item list keeps only the latest state, while team navigation runs once.
 */
package ru.sytevio.screens.tournamentDetails.mvp;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import ru.renvazo.model.Team;
import ru.sytevio.base.moxy.view.IBaseMvpUI;
import ru.sytevio.screens.tournamentDetails.adapter.models.BaseTournamentDetailsViewItem;

public interface ITournamentsDetailsView extends IBaseMvpUI {

    @StateStrategyType(SingleStateStrategy.class)
    void showTournamentsDetails(List<BaseTournamentDetailsViewItem> items);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTeamDetails(Team item);
}
