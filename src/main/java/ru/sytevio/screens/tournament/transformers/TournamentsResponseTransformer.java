/*
 * Converts league entries into view items for the tournament list. The list overload passes each
 * element to CollectionUtils.transform with the single-item overload, which copies id, title and
 * icon URL into a new TournamentTeamViewItem.
 */
package ru.sytevio.screens.tournament.transformers;

import java.util.List;

import ru.renvazo.model.league.LeagueItem;
import ru.sytevio.screens.tournament.adapter.models.BaseTournamentViewItem;
import ru.sytevio.screens.tournament.adapter.models.TournamentTeamViewItem;
import ru.sytevio.utils.CollectionUtils;

public class TournamentsResponseTransformer {
  public static List<BaseTournamentViewItem> transform(List<LeagueItem> items) {
    return CollectionUtils.transform(items, TournamentsResponseTransformer::transform);
  }

  /**
   * The icon URL becomes the item's image URL, and only these three fields are copied.
   */
  public static TournamentTeamViewItem transform(final LeagueItem item) {
    TournamentTeamViewItem tournamentViewItem = new TournamentTeamViewItem();
    tournamentViewItem.setId(item.getId());
    tournamentViewItem.setTitle(item.getTitle());
    tournamentViewItem.setImageUrl(item.getIconUrl());
    return tournamentViewItem;
  }
}
