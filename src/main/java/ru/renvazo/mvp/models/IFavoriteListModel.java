/*
 * Team list operations plus opening the full teams list, implemented by FavoriteListModel.
 */
package ru.renvazo.mvp.models;

public interface IFavoriteListModel extends IBaseTeamListModel {
    void openTeamsList();
}
