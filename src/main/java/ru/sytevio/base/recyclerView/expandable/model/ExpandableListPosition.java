package ru.sytevio.base.recyclerView.expandable.model;

/**
 * A flat list position resolved to its group; type is 2 for a group row and 1 for a child row,
 * whose index in the group is childPos (-1 for a group row).
 */
public class ExpandableListPosition {

	public int type;
	public int groupPos;
	public int childPos;
	public int flatListPos;

	public static ExpandableListPosition obtain(int type, int groupPos, int childPos, int flatListPos) {
		ExpandableListPosition position = new ExpandableListPosition();
		position.type = type;
		position.groupPos = groupPos;
		position.childPos = childPos;
		position.flatListPos = flatListPos;
		return position;
	}
}
