/*
 * Shows a team's player list in a ListView through PlayersAdapter, or the Russian "squad list
 * missing" text when there are no players. The Player list is handed in through start, saved in
 * the fragment arguments, restored in onCreate and rendered in onCreateView.
 */
package ru.renvazo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.List;

import ru.renvazo.R;
import ru.renvazo.adapters.teamdetails.PlayersAdapter;
import ru.renvazo.model.Player;

public class PlayersFragment  extends Fragment {

  public static final String EXTRA_PLAYERS = "extra_players";
  private List<Player> playersDataList;

  public static PlayersFragment start(List<Player> players) {
    PlayersFragment playersFragment = new PlayersFragment();
    Bundle args = new Bundle();

    // The list must be a Serializable List implementation; keeping it in the arguments lets it be
    // restored when the system recreates the fragment.
    args.putSerializable(EXTRA_PLAYERS, (Serializable) players);
    playersFragment.setArguments(args);

    return playersFragment;

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only works for fragments built by start, which is where the arguments come from.
    playersDataList = (List<Player>) getArguments().getSerializable(EXTRA_PLAYERS);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View tabFragment = inflater.inflate(R.layout.fragment_team_details, null);

    ListView lv = tabFragment.findViewById(R.id.lv_lv);
    TextView tv_error = tabFragment.findViewById(R.id.tv_error);

    if (playersDataList != null && playersDataList.size() > 0) {
      tv_error.setVisibility(View.GONE);
      lv.setVisibility(View.VISIBLE);
      // The adapter is kept local, as nothing else in the fragment refers to it.
      PlayersAdapter playersAdapter = new PlayersAdapter(getContext(), -1, playersDataList);
      lv.setAdapter(playersAdapter);
    } else {
      tv_error.setVisibility(View.VISIBLE);
      tv_error.setText("Заявка отсутствует");
      lv.setVisibility(View.GONE);
    }

    return tabFragment;
  }
}
