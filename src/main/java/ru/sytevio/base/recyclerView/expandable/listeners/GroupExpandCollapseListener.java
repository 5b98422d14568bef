package ru.sytevio.base.recyclerView.expandable.listeners;

import ru.sytevio.base.recyclerView.expandable.model.interfaces.IExpandableGroup;

/**
 * Listener whenever a GroupExpand or GroupCollapse event happens.
 */
public interface GroupExpandCollapseListener {

	/**
	 * Called when a parent view is changed from a collapsed state to an expanded state. Additionally
	 * returns the {@link IExpandableGroup} because the {@link IExpandableGroup} from where
	 * the event occured is useful for saving the current state of what groups are
	 * expanded or collapsed.
	 * @param group the {@link IExpandableGroup} that was expanded
	 * @param pos position of the {@link IExpandableGroup} that was expanded
	 */
	void onGroupExpanded(IExpandableGroup group, int pos);

	/**
	 * Called when a parent view is changed from a expanded state to an collapsed state. Additionally
	 * returns the {@link IExpandableGroup} because the {@link IExpandableGroup}
	 * being notified since this is useful for saving the current state of what groups are
	 * expanded or collapsed.
	 * @param group the {@link IExpandableGroup} that was collapsed
	 * @param pos position of the {@link IExpandableGroup} that was collapsed
	 */
	void onGroupCollapsed(IExpandableGroup group, int pos);
}
