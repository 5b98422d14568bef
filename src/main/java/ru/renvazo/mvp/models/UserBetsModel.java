/*
 * Fetches the user's bets and the bet account in separate requests. Each reports through
 * showResult with a UserAccountAndBets that holds only its own part and null for the other. The
 * latest request is kept in currentCall for cancelTask. Errors take BaseCallback's handling,
 * except a bets failure with no throwable, which opens the terms screen.
 */
package ru.renvazo.mvp.models;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ru.renvazo.api.ApiImpl;
import ru.renvazo.api.BaseCallback;
import ru.renvazo.model.BetAccount;
import ru.renvazo.model.UserAccountAndBets;
import ru.renvazo.model.UserBet;
import ru.renvazo.model.responce.BaseResponse;
import ru.renvazo.model.responce.UserBetsResponse;
import ru.renvazo.mvp.presenters.IUserBetsPresenter;

public class UserBetsModel implements IUserBetsModel {

    private IUserBetsPresenter presenter;
    private Call<? extends BaseResponse> currentCall;
    private BetAccount betAccount;
    private List<UserBet> userBets;
    private Context context;

    public UserBetsModel(Context context,IUserBetsPresenter presenter) {
        this.presenter=presenter;
        this.context=context;
        userBets=new ArrayList<>();
    }

    @Override
    public void getUserBets() {
        Call<UserBetsResponse> call = ApiImpl.getInstance().service.getUserBets();
        currentCall = call;
        call.enqueue(new BaseCallback<UserBetsResponse>(presenter) {
            @Override
            protected void onSuccesImpl(Call<UserBetsResponse> call, Response<UserBetsResponse> response) {
                userBets=response.body().userBets;
                // The account part is null here; only the bets part is filled.
                presenter.showResult(new UserAccountAndBets(null, userBets));

            }

            @Override
            public void onFailure(Call<UserBetsResponse> call, Throwable t) {
                // A 423 (passed on with no throwable) sends the user to the terms screen; any
                // other failure takes the default error handling in BaseCallback.
                if (t == null) presenter.showTermsActivity();
                else super.onFailure(call, t);
            }
        });
    }

    @Override
    public void getBetAccount() {
        Call<BetAccount> call = ApiImpl.getInstance().service.getBetAccount();
        // Replaces currentCall, so when both requests are pending cancelTask cancels only the
        // later one.
        currentCall = call;
        call.enqueue(new BaseCallback<BetAccount>(presenter) {
            @Override
            protected void onSuccesImpl(Call<BetAccount> call, Response<BetAccount> response) {
                betAccount=response.body();
                presenter.showResult(new UserAccountAndBets(betAccount,null));
            }
        });
    }

    @Override
    public void cancelTask() {
        // Cancels only a call that has been enqueued; nothing happens before the first request.
        if (currentCall!=null&& currentCall.isExecuted()){
            currentCall.cancel();
        }
    }
}
