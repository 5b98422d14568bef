/*
 * Feeds the shared contacts screen with about data. requestContent combines the model's app info
 * and version into one Pair. processResponse turns a valid response into list items with
 * AboutResponseTransformer, or reports an error through the base class handleError.
 */
package ru.sytevio.screens.about.mvp;

import androidx.core.util.Pair;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.renvazo.R;
import ru.renvazo.model.responce.AboutResponse;
import ru.sytevio.screens.about.transformers.AboutResponseTransformer;
import ru.sytevio.screens.baseContacts.mvp.BaseContactsPresenter;
import ru.sytevio.screens.baseContacts.mvp.IBaseContactsView;

public class AboutPresenter extends BaseContactsPresenter<IBaseContactsView,
        IAboutModel, Pair<AboutResponse, String>> {

    private IAboutModel model = new AboutModel();

    @Override
    protected IAboutModel getModel() {
        return model;
    }

    @Override
    protected Single<Pair<AboutResponse, String>> requestContent() {
        // zip emits once both Singles succeed and fails if either fails; Pair::new puts the info
        // first and the version second, which processResponse relies on.
        return Single.zip(model.getAppInfo(), model.getAppVersion(), Pair::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void processResponse(Pair<AboutResponse, String> response) {
        // A missing pair or missing info falls back to the generic unknown_error string taken from
        // the model.
        if (response == null || response.first == null) {
            handleError(getModel().getStringRes(R.string.unknown_error));
            return;
        }
        // A response without AboutApp shows its own getErrorMsg text instead of content.
        if (response.first.getAboutApp() == null) {
            handleError(response.first.getErrorMsg());
        } else {
            getViewState()
                    .showContactsContent(AboutResponseTransformer.transform(response.first.getAboutApp(), response.second));
        }
    }
}
