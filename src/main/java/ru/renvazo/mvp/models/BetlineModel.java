/*
 * Drives the bet line screen with two server requests: loadTerms fetches the bet line details for
 * display, and acceptBetline returns the bet account used to open the create-bet screen. Both
 * record their call in currentCall, so cancelTask stops whichever was started last; errors go
 * through a BaseCallback built with the presenter.
 */
package ru.renvazo.mvp.models;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Response;

import ru.renvazo.api.ApiImpl;
import ru.renvazo.api.BaseCallback;
import ru.renvazo.model.BetAccount;
import ru.renvazo.model.BetLineDetails;
import ru.renvazo.model.responce.BaseResponse;
import ru.renvazo.mvp.presenters.bets.IBetlinePresenter;

public class BetlineModel implements IBetlineModel {
    private IBetlinePresenter presenter;
    private Context context;
    private BetLineDetails betLineDetails;
    private Call<? extends BaseResponse> currentCall;

    public BetlineModel(Context context, IBetlinePresenter presenter) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void cancelTask() {
        if (currentCall != null && currentCall.isExecuted()) {
            currentCall.cancel();
        }
    }

    @Override
    public void loadTerms() {
        Call<BetLineDetails> call = ApiImpl.getInstance().service.getBetLineDetails();
        currentCall = call;
        call.enqueue(new BaseCallback<BetLineDetails>(presenter) {
            @Override
            protected void onSuccesImpl(Call<BetLineDetails> call, Response<BetLineDetails> response) {
                // The details are kept in betLineDetails as well as passed to the presenter.
                betLineDetails = response.body();
                presenter.updateBetLineDetails(betLineDetails);
            }
        });
    }

    @Override
    public void acceptBetline() {
        Call<BetAccount> call = ApiImpl.getInstance().service.acceptbetline();
        currentCall = call;
        call.enqueue(new BaseCallback<BetAccount>(presenter) {
            @Override
            protected void onSuccesImpl(Call<BetAccount> call, Response<BetAccount> response) {
                // The returned BetAccount is passed on unchanged; this model keeps none of it.
                presenter.showCreateBetActivity(response.body());
            }
        });
    }
}
