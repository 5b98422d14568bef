/*
 * Holds the views of one league table row. The constructor has ButterKnife fill the annotated
 * fields by view id from the item view. The getters then hand those views to
 * TableTournamentDetailsItemBinder, which sets their text and the root background.
 */
package ru.sytevio.screens.tournamentDetails.adapter.vh;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.renvazo.R;
import ru.renvazo.view.MyTypefaceTextView;

public class TableTournamentDetailsViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_position)
  MyTypefaceTextView tvPosition;
  @BindView(R.id.tv_title)
  MyTypefaceTextView tvTitle;
  @BindView(R.id.tv_points)
  MyTypefaceTextView tvPoints;
  @BindView(R.id.tv_played)
  MyTypefaceTextView tvPlayed;
  @BindView(R.id.tv_won)
  MyTypefaceTextView tvWon;
  @BindView(R.id.tv_drew)
  MyTypefaceTextView tvDrew;
  @BindView(R.id.tv_lost)
  MyTypefaceTextView tvLost;
  @BindView(R.id.rl_root)
  ViewGroup rlRoot;

  public TableTournamentDetailsViewHolder(View itemView) {
    super(itemView);
    // Binding runs in the constructor, so each getter returns a looked-up view once the holder
    // exists. The fields are package-private because ButterKnife's binding class assigns them
    // directly.
    ButterKnife.bind(this, itemView);
  }

  public MyTypefaceTextView getTvPosition() {
    return tvPosition;
  }

  public MyTypefaceTextView getTvTitle() {
    return tvTitle;
  }

  public MyTypefaceTextView getTvPlayed() {
    return tvPlayed;
  }

  public MyTypefaceTextView getTvWon() {
    return tvWon;
  }

  public MyTypefaceTextView getTvDrew() {
    return tvDrew;
  }

  public MyTypefaceTextView getTvLost() {
    return tvLost;
  }

  public MyTypefaceTextView getTvPoints() {
    return tvPoints;
  }

  public ViewGroup getRlRoot() {
    return rlRoot;
  }
}
