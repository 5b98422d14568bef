/*
 * Resolves string resources through the application instance, so models can build text without an
 * activity context.
 */
package ru.sytevio.base.moxy.model;

import ru.renvazo.BfApp;

public class BaseModel implements IBaseModel {
    @Override
    public String getStringRes(int resourceId) {
        return BfApp.getAppInstance().getString(resourceId);
    }

    @Override
    public String getStringRes(int resourceId, Object... params) {
        // params fill the format placeholders of the resource string, as in String.format.
        return BfApp.getAppInstance().getString(resourceId, params);
    }
}
