/*
 * A group row with child items and an expanded flag.
 */
package ru.sytevio.base.recyclerView.expandable.model.interfaces;

import java.util.List;

public interface IExpandableGroup<T> {

	List<T> getChildItems();
	int getItemCount();
	boolean isExpanded();
	void setExpanded(boolean expand);
}
