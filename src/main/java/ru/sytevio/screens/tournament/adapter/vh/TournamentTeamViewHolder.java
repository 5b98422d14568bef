/*
 * Holds the views of one tournament team row. The constructor fills five annotated fields through
 * ButterKnife, and the getters hand those views to the code that fills the row with a team's data.
 */
package ru.sytevio.screens.tournament.adapter.vh;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.renvazo.R;
import ru.renvazo.view.MyTypefaceTextView;

public class TournamentTeamViewHolder extends RecyclerView.ViewHolder {

    /**
     * The fields are package-private so the binding class in this package can assign them
     * directly; private fields could not be set from there.
     */
    @BindView(R.id.iv_team_one_ava)
    ImageView ivTeamOneAva;

    @BindView(R.id.tv_name_surname)
    MyTypefaceTextView tvNameSurname;

    @BindView(R.id.tv_team_history)
    MyTypefaceTextView tvTeamHistory;

    @BindView(R.id.team_founded)
    MyTypefaceTextView teamFounded;
    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;

    public TournamentTeamViewHolder(View itemView) {
        super(itemView);
        // Looks up the binding class for this holder and runs it, so every field is set once
        // construction returns.
        ButterKnife.bind(this, itemView);
    }

    public ImageView getIvTeamOneAva() {
        return ivTeamOneAva;
    }

    public MyTypefaceTextView getTvNameSurname() {
        return tvNameSurname;
    }

    public MyTypefaceTextView getTvTeamHistory() {
        return tvTeamHistory;
    }

    public MyTypefaceTextView getTeamFounded() {
        return teamFounded;
    }

    public ImageView getIvFavorite() {
        return ivFavorite;
    }
}
