/*
 * Loads one match protocol's details for the presenter. The constructor reads the protocol id from
 * the EXTRA_PROTOCOL_ID intent extra and starts the request at once. A successful answer passes
 * its detailedProtocol to showDetails, and errors go through BaseCallback's handling.
 */
package ru.renvazo.mvp.models;

import android.content.Intent;

import retrofit2.Call;
import retrofit2.Response;

import ru.renvazo.api.ApiImpl;
import ru.renvazo.api.BaseCallback;
import ru.renvazo.model.DetailedProtocolResponse;
import ru.renvazo.mvp.presenters.IProtocolDetailsPresenter;

public class ProtocolDetailsModel implements IProtocolDetailsModel  {

    private IProtocolDetailsPresenter mPresenter;

    private Call<DetailedProtocolResponse> currentCall;

    public static final String EXTRA_PROTOCOL_ID="EXTRA_PROTOCOL_ID";

    public ProtocolDetailsModel(IProtocolDetailsPresenter mPresenter, Intent intent) {
        this.mPresenter = mPresenter;
        // Starting the load here means currentCall is set before cancelRequest can be reached.
        loadProtocolDetails(intent.getStringExtra(EXTRA_PROTOCOL_ID));
    }

    @Override
    public void loadProtocolDetails(String idProtocol) {
        // Each load replaces currentCall, so cancelRequest cancels only the latest request.
        currentCall= ApiImpl.getInstance().service.getProtocolDetails(idProtocol);
        currentCall.enqueue(new BaseCallback<DetailedProtocolResponse>(mPresenter) {
            @Override
            protected void onSuccesImpl(Call<DetailedProtocolResponse> call, Response<DetailedProtocolResponse> response) {
                mPresenter.showDetails(response.body().detailedProtocol);
            }
        });
    }

    @Override
    public void cancelRequest() {
        currentCall.cancel();
    }
}
