/*
 * Keeps two linked lists in step: the top-level entries, and the flat rows on screen, where each
 * expanded group is followed by its children. Position lookups walk the top-level entries and add
 * up each one's row count, which is 1, or 1 plus its child count when expanded. Expand and
 * collapse change a group's flag and its child rows together, so those counts keep matching the
 * flat rows.
 */
package ru.sytevio.base.recyclerView.expandable.model;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import ru.sytevio.base.recyclerView.expandable.model.interfaces.IExpandableGroup;
import ru.sytevio.base.recyclerView.expandable.model.interfaces.IExpandableList;

public class ExpandableList<T> implements IExpandableList<T> {

	private List<T> groupedList;
	private List<T> visibleItemsList;

	public ExpandableList() {
		groupedList = new LinkedList<>();
		visibleItemsList = new LinkedList<>();
	}

	public ExpandableList(Collection<? extends T> entries) {
		this();

		for (T item : entries) {
			addToGroupList(item);
		}
	}

	/**
	 * Returns the same list object the adapter shows, so edits made to it do not reach the grouped
	 * list.
	 */
	public List<T> getVisibleItemsList() {
		return visibleItemsList;
	}

	@Override
	public boolean isGroupItem(int groupIndex) {
		return groupedList.get(groupIndex) instanceof IExpandableGroup;
	}

	@Override
	public boolean isGroupItem(T entry) {
		return entry instanceof IExpandableGroup;
	}

	@Override
	public List<T> getGroups() {
		return groupedList;
	}

	@Override
	public int getFlattenedGroupIndex(ExpandableListPosition pos) {
		// Sums the rows of every group before pos.groupPos: after an expanded group with 2
		// children, the next group starts at row 3.
		int totalGroupCount = 0;
		int currentGroup = pos.groupPos;

		int i = 0;
		while (i < currentGroup) {
			totalGroupCount += numberOfVisibleItemsInGroup(i);
			i++;
		}
		return totalGroupCount;
	}

	@Override
	public int getFlattenedGroupIndex(T group) {
		int totalGroupCount = 0;
		int currentGroup = groupedList.indexOf(group);

		int i = 0;
		while (i < currentGroup) {
			totalGroupCount += numberOfVisibleItemsInGroup(i);
			i++;
		}
		return totalGroupCount;
	}

	@Override
	public ExpandableListPosition getUnflattenedPosition(int flatPos) {
		// With group 0 expanded over 2 children and group 1 collapsed, flatPos 2 is under 3 and
		// gives child 1 of group 0, while flatPos 3 falls to 0 and gives group 1; a flatPos past
		// the last row throws.
		int leftExpGroupItemCount = flatPos;

		int i = 0;
		while (i < groupedList.size()) {
			int numGroupItems = numberOfVisibleItemsInGroup(i);
			if (leftExpGroupItemCount == 0) {
				// type 2: group position
				return ExpandableListPosition.obtain(2, i, -1, flatPos);
			} else if (leftExpGroupItemCount < numGroupItems) {
				// type 1: child position
				return ExpandableListPosition.obtain(1, i, leftExpGroupItemCount -1, flatPos);
			}
			leftExpGroupItemCount -= numGroupItems;
			i++;
		}
		throw new RuntimeException("Unknown state");
	}

	@Override
	public boolean isGroupExpanded(int groupIndex) {
		return isGroupExpanded(groupedList.get(groupIndex));
	}

	@Override
	public boolean isGroupExpanded(T group) {
		if (group instanceof IExpandableGroup) {
			return ((IExpandableGroup) group).isExpanded();
		}
		return false;
	}

	@Override
	public void expand(ExpandableListPosition elGroupPos, IExpandableGroup<T> group) {
		group.setExpanded(true);
		// Children go right after the group's row, so elGroupPos.flatListPos must be that row.
		visibleItemsList.addAll(elGroupPos.flatListPos + 1, group.getChildItems());
	}

	@Override
	public void collapse(ExpandableListPosition elGroupPos, IExpandableGroup<T> group) {
		group.setExpanded(false);
		// Removes getItemCount rows after the group's row, which relies on that count matching the
		// children inserted on expand.
		visibleItemsList.subList(elGroupPos.flatListPos + 1, elGroupPos.flatListPos + group.getItemCount() + 1)
				.clear();
	}

	private int numberOfVisibleItemsInGroup(int groupIndex) {
		T group = groupedList.get(groupIndex);
		if (isGroupItem(group)) {
			IExpandableGroup iGroup = (IExpandableGroup) group;
			if (iGroup.isExpanded()) {
				return iGroup.getItemCount() + 1;
			}
		}
		return 1;
	}

	public void onRemoved(T item) {
		// Only the grouped list, or the child list of the expanded group that holds the item, is
		// changed here. Callers remove the visible rows themselves.
		if (!groupedList.remove(item)) {
			for (T group : groupedList) {
				if (isGroupExpanded(group)) ((IExpandableGroup) group).getChildItems().remove(item);
			}
		}
	}

	public void addAll(List<T> items) {
		for (T item: items) {
			addToGroupList(item);
		}
	}

	public void add(T item) {
		addToGroupList(item);
	}

	private void addToGroupList(T item) {
		groupedList.add(item);
		visibleItemsList.add(item);
		// A group that is already expanded brings its children in right after it.
		if (isGroupExpanded(item)) {
			visibleItemsList.addAll(visibleItemsList.size(), ((IExpandableGroup) item).getChildItems());
		}
	}
}
