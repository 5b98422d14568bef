/*
 * Team details screen contract, with a separate refresh of the favourites status.
 */
package ru.renvazo.mvp.views;

import ru.renvazo.model.TeamDetails;

public interface ITeamDetailsView extends IBaseView<TeamDetails> {
    void updateFavouritesStatus(TeamDetails teamDetails);
}
