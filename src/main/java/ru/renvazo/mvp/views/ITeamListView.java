/*
 * Team list screen contract: the full list as the result, a filtered subset, and an error that
 * keeps the screen open.
 */
package ru.renvazo.mvp.views;

import java.util.List;

import ru.renvazo.model.Team;

public interface ITeamListView extends IBaseView<List<Team>> {
    void showFilteredList(List<Team> filteredTeamList);

    void showErrorDontClose(CharSequence message);
}
