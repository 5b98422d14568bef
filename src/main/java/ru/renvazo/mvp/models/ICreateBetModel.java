/*
 * Contract of CreateBetModel: bet account, bet submission, image loading and cancellation.
 */
package ru.renvazo.mvp.models;

import ru.renvazo.model.request.CreateBetRequest;

public interface ICreateBetModel {
    void cancelTask();
    void createBet(CreateBetRequest request);
    void getBetAccount();
    void loadAdImage();
}
