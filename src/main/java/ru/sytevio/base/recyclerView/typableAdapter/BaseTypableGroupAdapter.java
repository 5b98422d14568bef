package ru.sytevio.base.recyclerView.typableAdapter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import ru.sytevio.base.recyclerView.expandable.ExpandCollapseController;
import ru.sytevio.base.recyclerView.expandable.listeners.ExpandCollapseListener;
import ru.sytevio.base.recyclerView.expandable.listeners.GroupExpandCollapseListener;
import ru.sytevio.base.recyclerView.expandable.model.ExpandableList;
import ru.sytevio.base.recyclerView.expandable.model.interfaces.IExpandableGroup;
import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;

/**
 * Adapter whose rows are the visible list of an ExpandableList, so expand and collapse change the
 * rows it displays.
 */
public abstract class BaseTypableGroupAdapter<T extends Enum>
		extends BaseTypableRecyclerView<T>
		implements ExpandCollapseListener {

	private GroupExpandCollapseListener expandCollapseListener;

	private ExpandableList<BaseViewItem<T>> expandableList;
	private ExpandCollapseController<BaseViewItem<T>> expandCollapseController;

	public BaseTypableGroupAdapter(List<? extends BaseViewItem<T>> data) {
		super(data);
	}

	/**
	 * Register a callbacks to be invoked when a group is either expanded,
	 * collapsed.
	 * @param listener The callback that will run
	 */
	public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
		this.expandCollapseListener = listener;

	}

	/**
	 * Toggle the group at groupPos.
	 * @param entry The group to toggle
	 * @return {@code true} if the group was expanded before this method call, {@code false} otherwise.
	 * @throws IllegalArgumentException if the item is not a group
	 */
	public boolean toggleGroup(BaseViewItem<T> entry) {
		return expandCollapseController.toggleGroup(entry);
	}

	/**
	 * Toggle the group at groupPos.
	 * @param flatPos The group flatPos to toggle
	 * @return {@code true} if the group was expanded before this method call, {@code false} otherwise.
	 * @throws IllegalArgumentException if the item is not a group
	 */
	public boolean toggleGroup(int flatPos) {
		return expandCollapseController.toggleGroup(flatPos);
	}

	/**
	 * Check if a group at given <code>flatPos</code> is expanded.
	 * @param flatPos The group flatPos to check
	 * @return True if the group at flatPos is expanded, false otherwise
	 */
	public boolean isGroupExpanded(int flatPos) {
		return expandCollapseController.isGroupExpanded(flatPos);
	}

	/**
	 * Check if given <code>group</code> is expanded.
	 * @param group The {@link IExpandableGroup} to check
	 * @return True if the group is expanded, false otherwise
	 */
	public boolean isGroupExpanded(IExpandableGroup<BaseViewItem<T>> group) {
		return expandCollapseController.isGroupExpanded(group);
	}

	/**
	 * Hook given the previous visible rows before they are replaced, for example to carry expanded
	 * state over. It does nothing by default.
	 */
	protected void mergeData(List<BaseViewItem<T>> oldList, List<? extends BaseViewItem<T>> newList) {
	}

	@Override
	protected List<BaseViewItem<T>> initList(List<? extends BaseViewItem<T>> data) {
		// This runs from the superclass constructor before this class's fields are initialised, so
		// expandableList is null on the first call.
		List<BaseViewItem<T>> oldData = null;
		if (null != expandableList) {
			oldData = expandableList.getVisibleItemsList();
		}

		if (null != oldData) {
			mergeData(oldData, data);
		}

		// A new list and controller are built on every setItems, and the visible list is returned
		// as the adapter's backing rows.
		expandableList = new ExpandableList<>(data);
		expandCollapseController = new ExpandCollapseController<>(expandableList, this);
		return expandableList.getVisibleItemsList();
	}

	@Override
	public void onGroupExpanded(int positionStart, int itemCount) {
		// An empty group yields itemCount 0, so no notification or callback is sent.
		if (itemCount > 0) {
			notifyItemRangeInserted(positionStart, itemCount);
			if (null != expandCollapseListener) {
				// The group row sits just before its first child, hence positionStart - 1.
				expandCollapseListener.onGroupExpanded((IExpandableGroup) getItems().get(positionStart - 1),
						positionStart - 1);
			}
		}
	}

	@Override
	public void onGroupCollapsed(int positionStart, int itemCount) {
		if (itemCount > 0) {
			notifyItemRangeRemoved(positionStart, itemCount);
			if (null != expandCollapseListener) {
				expandCollapseListener.onGroupCollapsed((IExpandableGroup) getItems().get(positionStart - 1),
						positionStart - 1);
			}
		}
	}

	@Override
	public void addItem(BaseViewItem<T> item) {
		int startSize = getItems().size();
		// Adding through expandableList also inserts an already expanded group's children, so the
		// whole range is notified.
		expandableList.add(item);
		notifyItemRangeInserted(startSize, getItems().size() - startSize);
	}

	@Override
	public void appendItems(List<? extends BaseViewItem<T>> items) {
		int startSize = getItems().size();
		// Unchecked cast. addAll only reads the items, so any list of BaseViewItem subtypes works.
		expandableList.addAll((List<BaseViewItem<T>>) items);
		// The range covers the children of expanded groups as well, because it is measured from
		// the list size.
		notifyItemRangeInserted(startSize, getItems().size() - startSize);
	}

	@Override
	public void removeItemsByType(T... types) {
		List<T> toDismissList = Arrays.asList(types);
		Iterator<? extends BaseViewItem<T>> iterator = getItems().iterator();

		int position = 0;
		while (iterator.hasNext()) {
			BaseViewItem<T> item = iterator.next();
			if (toDismissList.contains(item.getType())) {
				// The row is removed from the visible list first and then from the grouped list,
				// so both stay in step.
				iterator.remove();
				expandableList.onRemoved(item);
				// position does not advance after a removal, because the following rows have
				// shifted up by one.
				notifyItemRemoved(position);
				// An expanded group's children follow it and go with it.
				if (expandableList.isGroupExpanded(item)) {
					for (int i = ((IExpandableGroup) item).getItemCount(); i > 0; i--) {
						iterator.next();
						iterator.remove();
						notifyItemRemoved(position);
					}
				}
			} else {
				position++;
			}
		}
	}
}
