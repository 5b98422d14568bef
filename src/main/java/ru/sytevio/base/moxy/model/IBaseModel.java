/*
 * Contract for models that look up string resources by id, with optional format arguments.
 */
package ru.sytevio.base.moxy.model;

public interface IBaseModel {
    String getStringRes(int resourceId);
    String getStringRes(int resourceId, Object... params);
}
