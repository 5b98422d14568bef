/*
 * Request body for one team's favourite state; FavoriteListModel sets add to the inverse of the
 * team's current flag.
 */
package ru.renvazo.model.request;

public class FavouritesRequest {
    public String team_id;
    public boolean add;

    public FavouritesRequest(String team_id, boolean add) {
        this.team_id = team_id;
        this.add = add;
    }
}
