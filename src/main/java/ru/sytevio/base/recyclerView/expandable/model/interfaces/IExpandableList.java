/*
 * Converts between flat row positions and group positions and expands or collapses groups;
 * ExpandableList implements it over its grouped and visible lists.
 */
package ru.sytevio.base.recyclerView.expandable.model.interfaces;

import java.util.List;

import ru.sytevio.base.recyclerView.expandable.model.ExpandableListPosition;

public interface IExpandableList<T> {

	boolean isGroupItem(int groupIndex);
	boolean isGroupItem(T entry);
	List<T> getGroups();
	int getFlattenedGroupIndex(ExpandableListPosition position);
	int getFlattenedGroupIndex(T group);
	ExpandableListPosition getUnflattenedPosition(int flatPos);
	boolean isGroupExpanded(int groupIndex);
	boolean isGroupExpanded(T group);
	void expand(ExpandableListPosition elGroupPos, IExpandableGroup<T> group);
	void collapse(ExpandableListPosition elGroupPos, IExpandableGroup<T> group);
}
