/*
 * Loads the bet table from the API and hands the list of bet accounts to the presenter.
 * getBetTable enqueues the request and records it in currentCall so cancelTask can stop it;
 * success and default failures are handled through a BaseCallback built with the presenter.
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
import ru.renvazo.model.responce.BaseResponse;
import ru.renvazo.model.responce.BetTableResponse;
import ru.renvazo.mvp.presenters.bets.IBetTablePresenter;

public class BetTableModel implements IBetTableModel {
    private IBetTablePresenter presenter;
    private Context context;
    private List<BetAccount> betTable;
    private Call<? extends BaseResponse> currentCall;

    public BetTableModel(Context context, IBetTablePresenter presenter) {
        this.presenter = presenter;
        this.context = context;
        // Starts as an empty list, so betTable is not null before the first successful response
        // replaces it.
        betTable = new ArrayList<>();
    }

    @Override
    public void getBetTable() {
        Call<BetTableResponse> call = ApiImpl.getInstance().service.getBetTable();
        currentCall = call;
        call.enqueue(new BaseCallback<BetTableResponse>(presenter) {
            @Override
            protected void onSuccesImpl(Call<BetTableResponse> call, Response<BetTableResponse> response) {
                // The response list replaces the previous table whole; it is null if the server
                // omits betAccounts.
                betTable = response.body().getBetAccounts();
                presenter.showResult(betTable);
            }

            @Override
            public void onFailure(Call<BetTableResponse> call, Throwable t) {
                // A 423 (passed on with no throwable) sends the user to the terms screen; any
                // other failure is shown as an error, and a cancelled call is dropped.
                if (t == null) presenter.showTermsActivity();
                else super.onFailure(call, t);
            }
        });
    }

    @Override
    public void cancelTask() {
        // Only the most recently started call is tracked, and it is cancelled only once it has
        // been executed.
        if (currentCall != null && currentCall.isExecuted()) {
            currentCall.cancel();
        }
    }
}
