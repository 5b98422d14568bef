/*
 * View contract for contacts screens; it adds delivery of the row list to the shared MVP UI calls.
 */
package ru.sytevio.screens.baseContacts.mvp;

import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import ru.sytevio.base.moxy.view.IBaseMvpUI;
import ru.sytevio.screens.baseContacts.models.BaseContactsAdapterViewItem;

public interface IBaseContactsView extends IBaseMvpUI {
    /**
     * A new list replaces everything queued before it, so a reattached view gets only the latest
     * list.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void showContactsContent(List<BaseContactsAdapterViewItem> content);
}
