/*
 * Backs the create-bet screen: it loads the user's bet account, submits a new bet and fetches an
 * image body as raw bytes. getBetAccount wraps its request in the presenter's full-screen progress
 * and stores the account, createBet reports success through showResult, and loadAdImage passes the
 * bytes to updateImage. Only getBetAccount stores its call in currentCall, the call that
 * cancelTask acts on.
 */
package ru.renvazo.mvp.models;

import android.content.Context;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.renvazo.api.ApiImpl;
import ru.renvazo.api.BaseCallback;
import ru.renvazo.model.BetAccount;
import ru.renvazo.model.request.CreateBetRequest;
import ru.renvazo.model.responce.BaseResponse;
import ru.renvazo.model.responce.SuccessResponse;
import ru.renvazo.mvp.presenters.bets.ICreateBetPresenter;

public class CreateBetModel implements ICreateBetModel {
    private ICreateBetPresenter presenter;
    private Context context;
    private Call<? extends BaseResponse> currentCall;
    private BetAccount betAccount;
    private byte[] betImage;

    public CreateBetModel(Context context, ICreateBetPresenter presenter) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void createBet(CreateBetRequest request) {
        // This call is not stored in currentCall, so cancelTask does not reach a pending bet
        // submission.
        Call<SuccessResponse> call = ApiImpl.getInstance().service.addBet(request);
        call.enqueue(new BaseCallback<SuccessResponse>(presenter) {
            @Override
            protected void onSuccesImpl(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                presenter.showResult();
            }
        });
    }

    @Override
    public void getBetAccount() {
        // The progress is shown before the request and hidden on success and on both failure
        // branches, so each path closes it.
        presenter.showFullScreenProgress();
        Call<BetAccount> call = ApiImpl.getInstance().service.getBetAccount();
        currentCall = call;
        call.enqueue(new BaseCallback<BetAccount>(presenter) {
            @Override
            protected void onSuccesImpl(Call<BetAccount> call, Response<BetAccount> response) {
                betAccount = response.body();
                presenter.updateBetAccount(betAccount);
                presenter.hideFullScreenProgress();
            }

            @Override
            public void onFailure(Call<BetAccount> call, Throwable t) {
                // A 423 (passed on with no throwable) takes the 423-error path; any other failure
                // takes the default error handling in BaseCallback.
                if (t == null) presenter.hideActivityOn423Error();
                else super.onFailure(call, t);
                // Runs after either failure branch, so the progress is hidden whether or not the
                // 423 path was taken.
                presenter.hideFullScreenProgress();
            }
        });
    }

    @Override
    public void loadAdImage() {
        // Uses a plain Callback rather than BaseCallback, so a failure of this request reaches
        // none of the presenter's methods.
        ApiImpl.getInstance().service.getCreateBetAd().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Reading the body can throw, and body() is null on a non-success response;
                    // either exception is caught and printed, and updateImage is then not called.
                    presenter.updateImage(response.body().bytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println();
            }
        });
    }


    @Override
    public void cancelTask() {
        if (currentCall != null && currentCall.isExecuted()) {
            currentCall.cancel();
        }
    }
}
