/*
 * Response that adds one AboutApp to the inherited errorMsg; with no @SerializedName, Gson reads
 * it from key aboutApp.
 */
package ru.renvazo.model.responce;

import ru.renvazo.model.about.AboutApp;

public class AboutResponse extends BaseResponse {
    private AboutApp aboutApp;

    public AboutApp getAboutApp() {
        return aboutApp;
    }

    public void setAboutApp(AboutApp aboutApp) {
        this.aboutApp = aboutApp;
    }
}
