package ru.sytevio.base.recyclerView.expandable.listeners;

/**
 * Receives flat-list positions of the children a group added or removed, so an adapter can pass
 * them straight to its range notifications.
 */
public interface ExpandCollapseListener {

	/**
	 * Called when a view is changed from a collapsed state to an expanded state. Also sends the
	 * number of child views added and the index of the first that was added.
	 *
	 * @param positionStart the index to start notifying the adapter from
	 * @param itemCount     the number of views that were added
	 */
	void onGroupExpanded(int positionStart, int itemCount);

	/**
	 * Called when a view is changed from a expanded state to an collapsed state. Also sends the
	 * number of child views removed and the index of the first that was removed.
	 *
	 * @param positionStart the index to start notifying the adapter from
	 * @param itemCount     the number of views that were removed
	 */
	void onGroupCollapsed(int positionStart, int itemCount);

}
