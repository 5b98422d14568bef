package ru.renvazo.mvp.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import ru.renvazo.model.DetailedProtocol;
import ru.renvazo.mvp.models.IProtocolDetailsModel;
import ru.renvazo.mvp.models.ProtocolDetailsModel;
import ru.renvazo.mvp.views.IProtocolDetailsView;

/**
 * Protocol details presenter: it shows progress at construction, builds a ProtocolDetailsModel
 * from the launching Intent, and asks the model to load details by id when requested. Results come
 * back through showDetails, which hides progress before showing them.
 */
public class ProtocolDetailsPresenter implements IProtocolDetailsPresenter {

    private IProtocolDetailsView mView;
    private IProtocolDetailsModel mModel;

    public ProtocolDetailsPresenter(IProtocolDetailsView view, Intent intent) {
        mView = view;
        // Progress goes up before the model is built, so anything the model does during
        // construction starts with the spinner already showing.
        mView.showProgress();
        mModel = new ProtocolDetailsModel(this, intent);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void showDetails(DetailedProtocol protocol) {
        mView.hideProgress();
        mView.showResult(protocol);
    }

    @Override
    public void loadProtocoloDetails(String selectedProtoId) {
        mView.showProgress();
        mModel.loadProtocolDetails(selectedProtoId);
    }

    @Override
    public void hideProgress() {
        mView.hideProgress();
    }

    @Override
    public void showError(String msg) {
        // This form leaves progress as it is; hideProgress clears it separately.
        mView.showError(msg);
    }

    @Override
    public void showError(String title, String msg, boolean closeActivity, DialogInterface.OnClickListener onClickListener) {
        mView.showError(title, msg, closeActivity, onClickListener);
    }

    @Override
    public Context getContext() {
        return mView.getContext();
    }
}
