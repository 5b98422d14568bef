/*
 * Handles a social icon tap by first checking connectivity through the view's context. With a
 * network it passes the item's deep link and default URL to IntentUtils.openDeepLink; otherwise it
 * asks the activity to show an error.
 */
package ru.sytevio.screens.about.adapter.events;

import android.view.View;

import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.sytevio.screens.about.mvp.AboutActivity;
import ru.sytevio.screens.baseContacts.models.SocialViewItem;
import ru.sytevio.utils.IntentUtils;

public class AboutSocialEventsImpl implements AboutSocialEvents {

    private AboutActivity aboutActivity;

    public AboutSocialEventsImpl(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public void onSocialClick(View v, SocialViewItem viewItem) {
        if (Utils.isNetworkAvailable(v.getContext())) {
            IntentUtils.openDeepLink(v.getContext(), viewItem.getDeepLinkUrl(), viewItem.getDefaultUrl());
        } else {
            // Without a network no link is tried; the error and need_internet strings come from
            // the view's context, and false is passed as showError's third argument.
            aboutActivity.showError(v.getContext().getString(R.string.error), v.getContext().getString(R.string.need_internet), false);
        }
    }
}
