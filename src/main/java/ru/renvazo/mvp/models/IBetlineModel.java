/*
 * Contract of BetlineModel: load bet line terms, accept them, or cancel the request.
 */
package ru.renvazo.mvp.models;

public interface IBetlineModel {
    void cancelTask();
    void loadTerms();
    void acceptBetline();
}
