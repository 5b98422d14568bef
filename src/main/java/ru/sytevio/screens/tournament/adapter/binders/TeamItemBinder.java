/*
 * Draws one team row of the tournament list from the item_team layout. createViewHolder hides
 * three of the layout's views, bind fills in the name and image, and bindWithEvents attaches a
 * click that reports the team id to the TeamEvents handler.
 */
package ru.sytevio.screens.tournament.adapter.binders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ru.renvazo.R;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.binders.impls.BaseEventsAdapterBinder;
import ru.sytevio.screens.tournament.adapter.events.TeamEvents;
import ru.sytevio.screens.tournament.adapter.models.TournamentAdapterTypes;
import ru.sytevio.screens.tournament.adapter.models.TournamentTeamViewItem;
import ru.sytevio.screens.tournament.adapter.vh.TournamentTeamViewHolder;
import ru.sytevio.utils.glide.GlideImageLoader;

public class TeamItemBinder extends BaseEventsAdapterBinder<TournamentAdapterTypes, TournamentTeamViewItem,
        TournamentTeamViewHolder, TeamEvents> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_team;
    }

    @Override
    public TournamentTeamViewHolder createViewHolder(ViewGroup parent, Context context) {
        // The views are hidden once per created holder rather than in bind. Nothing in bind shows
        // them again, so recycled holders keep them GONE.
        TournamentTeamViewHolder holder = super.createViewHolder(parent, context);
        holder.getIvFavorite().setVisibility(View.GONE);
        holder.getTvTeamHistory().setVisibility(View.GONE);
        holder.getTeamFounded().setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void bind(TournamentTeamViewHolder holder, TournamentTeamViewItem item) {
        holder.getTvNameSurname().setText(item.getTitle());
        // Glide loads the item's image URL into the avatar view, with R.drawable.ic_ball passed to
        // the loader as its default image.
        GlideImageLoader.load(holder.getIvTeamOneAva(), item.getImageUrl(), R.drawable.ic_ball);
    }

    @Override
    public void bindWithEvents(TournamentTeamViewHolder holder, TournamentTeamViewItem item, TeamEvents eventsHandler) {
        // Each call replaces any listener left from the holder's earlier item, so a recycled row
        // reports the id of the item it now shows.
        holder.itemView.setOnClickListener(v -> eventsHandler.onClick(item.getId()));
    }
}
