/*
 * Response with the favourite teams list that FavoriteListModel stores as the user's favourites.
 */
package ru.renvazo.model.responce;

import java.util.List;

import ru.renvazo.model.Team;

public class FavouritesResponse  extends BaseResponse {
    public List<Team> favourites;
}
