/*
 * Favourites list screen: the team list contract plus a separate message for an empty list.
 */
package ru.renvazo.mvp.views;

public interface IFavoriteListView extends ITeamListView {
    void showEmptyError(CharSequence text);
}
