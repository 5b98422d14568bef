/*
 * Receives a click on a row, given its flat list position.
 */
package ru.sytevio.base.recyclerView.expandable.listeners;

public interface OnGroupClickListener {

	boolean onGroupClick(int flatPos);
}
