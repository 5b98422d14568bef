/*
 * Toggles groups of an expandable list and tells a listener which flat range of rows changed.
 * Adapter positions are flat, so getUnflattenedPosition first maps them to a group position.
 * collapse or expand then changes the list's state, and the listener gets the flat index of the
 * group's first child and its child count.
 */
package ru.sytevio.base.recyclerView.expandable;

import androidx.annotation.NonNull;

import ru.sytevio.base.recyclerView.expandable.listeners.ExpandCollapseListener;
import ru.sytevio.base.recyclerView.expandable.model.ExpandableListPosition;
import ru.sytevio.base.recyclerView.expandable.model.interfaces.IExpandableGroup;
import ru.sytevio.base.recyclerView.expandable.model.interfaces.IExpandableList;

public class ExpandCollapseController<T> {
    private IExpandableList<T> expandableList;
    private ExpandCollapseListener listener;

    public ExpandCollapseController(@NonNull IExpandableList<T> expandableList,
                                    ExpandCollapseListener listener) {
        this.expandableList = expandableList;
        this.listener = listener;
    }

    private void collapseGroup(ExpandableListPosition elp) {
        // When isGroupItem rejects the group position, nothing changes and the listener is not
        // called.
        if (expandableList.isGroupItem(elp.groupPos)) {
            IExpandableGroup<T> group = (IExpandableGroup<T>) expandableList.getGroups().get(elp.groupPos);
            expandableList.collapse(elp, group);
            if (listener != null) {
                // The +1 skips the group header row, since children start right after it. Example:
                // a header at flat index 4 with 3 children gives onGroupCollapsed(5, 3), which
                // covers rows 5 to 7.
                listener.onGroupCollapsed(expandableList.getFlattenedGroupIndex(elp) + 1,
                        group.getItemCount());
            }
        }
    }

    private void expandGroup(ExpandableListPosition elp) {
        if (expandableList.isGroupItem(elp.groupPos)) {
            IExpandableGroup<T> group = (IExpandableGroup<T>) expandableList.getGroups().get(elp.groupPos);
            expandableList.expand(elp, group);
            if (listener != null) {
                listener.onGroupExpanded(expandableList.getFlattenedGroupIndex(elp) + 1,
                        group.getItemCount());
            }
        }
    }

    public boolean isGroupExpanded(IExpandableGroup<T> group) {
        // A group not in the list gives indexOf -1, which is passed on unchanged.
        int groupIndex = expandableList.getGroups().indexOf(group);
        return expandableList.isGroupExpanded(groupIndex);
    }

    public boolean isGroupExpanded(int flatGroupPos) {
        ExpandableListPosition elp = expandableList.getUnflattenedPosition(flatGroupPos);
        return expandableList.isGroupExpanded(elp.groupPos);
    }

    public boolean toggleGroup(int flatGroupPos) {
        ExpandableListPosition elp = expandableList.getUnflattenedPosition(flatGroupPos);
        boolean isGroupExpanded = expandableList.isGroupExpanded(elp.groupPos);
        // The return value is the state before the toggle: true means the group was expanded and
        // is now collapsed.
        if (isGroupExpanded) {
            collapseGroup(elp);
        } else {
            expandGroup(elp);
        }
        return isGroupExpanded;
    }

    public boolean toggleGroup(T value) {
        // The value is mapped to its group's flat index first and then unflattened, so both
        // overloads share the same toggle path.
        ExpandableListPosition elp = expandableList.getUnflattenedPosition(expandableList.getFlattenedGroupIndex(value));
        boolean isGroupExpanded = expandableList.isGroupExpanded(elp.groupPos);
        if (isGroupExpanded) {
            collapseGroup(elp);
        } else {
            expandGroup(elp);
        }
        return isGroupExpanded;
    }
}
