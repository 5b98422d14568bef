/*
 * Model contract for the about screen: app information and the version string, each delivered as a
 * single-value Single.
 */
package ru.sytevio.screens.about.mvp;

import io.reactivex.Single;

import ru.renvazo.model.responce.AboutResponse;
import ru.sytevio.base.moxy.model.IBaseModel;

public interface IAboutModel extends IBaseModel {
    Single<AboutResponse> getAppInfo();

    Single<String> getAppVersion();
}
