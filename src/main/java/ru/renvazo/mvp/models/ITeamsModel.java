/*
 * Team list operations from IBaseTeamListModel plus cancelling a pending request.
 */
package ru.renvazo.mvp.models;

public interface ITeamsModel extends IBaseTeamListModel{

    void cancelTask();
}
