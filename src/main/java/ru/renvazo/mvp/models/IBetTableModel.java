/*
 * Contract of BetTableModel: load the bet table and cancel the pending request.
 */
package ru.renvazo.mvp.models;

public interface IBetTableModel {
    void getBetTable();
    void cancelTask();
}
