/*
 * Turns league table rows into view items for the tournament details list. The public method
 * passes each TableItem to CollectionUtils.transform with the private overload. That overload
 * copies the fields one to one into a new TableTournamentDetailsViewItem, with no computation.
 */
package ru.sytevio.screens.tournamentDetails;

import java.util.List;

import ru.renvazo.model.TableItem;
import ru.sytevio.screens.tournamentDetails.adapter.models.BaseTournamentDetailsViewItem;
import ru.sytevio.screens.tournamentDetails.adapter.models.TableTournamentDetailsViewItem;
import ru.sytevio.utils.CollectionUtils;

public class TournamentDetailsResponseTransformer {

  public static List<BaseTournamentDetailsViewItem> transform(List<TableItem> tableItems) {
    return CollectionUtils.transform(tableItems, TournamentDetailsResponseTransformer::transform);
  }

  /**
   * The competition and team ids copied here are the pair a row click later reports through
   * TableEvents, and the highlight flag picks the row background in the binder.
   */
  private static TableTournamentDetailsViewItem transform(TableItem tableItem) {
    TableTournamentDetailsViewItem tournamentDetailsItemViewItem = new TableTournamentDetailsViewItem();
    tournamentDetailsItemViewItem.setCompetitionId(tableItem.competition_id);
    tournamentDetailsItemViewItem.setDrew(tableItem.drew);
    tournamentDetailsItemViewItem.setHighlight(tableItem.highlight);
    tournamentDetailsItemViewItem.setLost(tableItem.lost);
    tournamentDetailsItemViewItem.setPld(tableItem.pld);
    tournamentDetailsItemViewItem.setPosition(tableItem.position);
    tournamentDetailsItemViewItem.setPts(tableItem.pts);
    tournamentDetailsItemViewItem.setTeamId(tableItem.team_id);
    tournamentDetailsItemViewItem.setTitle(tableItem.title);
    tournamentDetailsItemViewItem.setWon(tableItem.won);
    return tournamentDetailsItemViewItem;
  }
}
