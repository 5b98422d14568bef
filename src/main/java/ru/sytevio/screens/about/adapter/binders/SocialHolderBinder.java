/*
 * Renders a row of social icons by refilling one LinearLayout with an ImageView per
 * SocialViewItem. Each icon loads its image through GlideImageLoader and reports taps through
 * AboutSocialEvents. bind empties the container and bindWithEvents appends the icons, so a reused
 * holder only shows the current item's icons if the clearing happens before the appending.
 */
package ru.sytevio.screens.about.adapter.binders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.renvazo.R;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls.BaseEventsAdapterBinder;
import ru.sytevio.screens.about.adapter.events.AboutSocialEvents;
import ru.sytevio.screens.about.adapter.vh.SocialHolderViewHolder;
import ru.sytevio.screens.baseContacts.models.ContactAdapterType;
import ru.sytevio.screens.baseContacts.models.SocialHolderViewItem;
import ru.sytevio.screens.baseContacts.models.SocialViewItem;
import ru.sytevio.utils.glide.GlideImageLoader;

public class SocialHolderBinder extends BaseEventsAdapterBinder<ContactAdapterType, SocialHolderViewItem,
        SocialHolderViewHolder, AboutSocialEvents> {
    @Override
    public void bind(SocialHolderViewHolder viewHolder, SocialHolderViewItem viewItem) {
        // Removing every child first keeps rebinding repeatable; without it each rebind of a
        // recycled holder would stack another full set of icons on the old ones.
        viewHolder.getSocialHolder().removeAllViews();
        if (viewItem.getSocialViewItems() != null && viewItem.getSocialViewItems().isEmpty()) {
            return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_social_items;
    }

    @Override
    public void bindWithEvents(SocialHolderViewHolder viewHolder, SocialHolderViewItem viewItem, AboutSocialEvents adapterEvent) {
        // Icons are appended in list order, one per item; an empty list leaves the holder with no
        // children.
        for (SocialViewItem socialViewItem : viewItem.getSocialViewItems()) {
            viewHolder.getSocialHolder()
                    .addView(prepareSocialView(viewHolder.getSocialHolder(), socialViewItem, adapterEvent));
        }
    }

    private View prepareSocialView(ViewGroup parent, SocialViewItem socialViewItem, AboutSocialEvents adapterEvent) {
        // Passing the parent gives the icon its layout params, while attachToRoot false makes
        // inflate return the ImageView itself rather than the parent, which the cast and the later
        // addView rely on.
        ImageView resultView = (ImageView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_social_item_icon, parent, false);
        GlideImageLoader.load(resultView, socialViewItem.getImageUrl());
        // The lambda captures this exact item and handler, so a tap reports the tapped view
        // together with its own SocialViewItem, not whichever item was bound last.
        resultView.setOnClickListener(v -> adapterEvent.onSocialClick(v, socialViewItem));
        return resultView;
    }
}
