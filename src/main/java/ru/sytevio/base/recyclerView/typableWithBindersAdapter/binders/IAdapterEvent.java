package ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders;

/**
 * Empty tag interface
 * <p>
 * Implemented for some event listener set
 */
public interface IAdapterEvent {
}
