/*
 * Contract for the login screen's data side: asynchronous login and password reset requests that
 * answer through a callback, plus storage of the last login and the signed-in user.
 */
package ru.renvazo.mvp.models.user;

import ru.renvazo.api.BaseCallbackView;
import ru.renvazo.model.User;
import ru.renvazo.model.responce.SuccessResponse;
import ru.renvazo.model.responce.UserResp;

public interface ILoginModel {
    void loginAsync(String login, String password, BaseCallbackView<UserResp> callback);

    void resetAsync(String login, BaseCallbackView<SuccessResponse> callback);

    String getLastLogin();

    void setLastLogin(String login);

    void saveUserApplication(User user);

    void saveUserSharedPrefs(User user);

    void cancelTask();
}
