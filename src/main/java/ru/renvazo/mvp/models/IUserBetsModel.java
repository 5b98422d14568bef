/*
 * Model contract for loading the bet account and user bets, and for cancelling.
 */
package ru.renvazo.mvp.models;

public interface IUserBetsModel {
    void getBetAccount();
    void getUserBets();
    void cancelTask();
}
