package ru.renvazo.mvp.presenters;

import ru.renvazo.model.DetailedProtocol;

/**
 * Presenter contract for one protocol's details: load by id, show the result, hide progress.
 */
public interface IProtocolDetailsPresenter extends ILifeCyclePresenter {
    void showDetails(DetailedProtocol protocol);

    void loadProtocoloDetails(String selectedProtoId);

    void hideProgress();
}
