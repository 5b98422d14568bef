/*
 * Shows a team's upcoming matches from a list of NextMatch in a ListView, or the Russian "schedule
 * missing" message when the list is null or empty. The data goes from start into the arguments,
 * then to onCreate and on to onCreateView. The layout fragment_team_details is shared with the
 * players and protocols tabs.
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
import ru.renvazo.adapters.teamdetails.TeamFutureMatchesAdapter;
import ru.renvazo.model.NextMatch;

public class NextMatchesFragment extends Fragment {

  public static final String EXTRA_MATCHES = "extra_matches";
  private TeamFutureMatchesAdapter teamsSheduleAdapter;
  private List<NextMatch> matchesDataList;

  public static NextMatchesFragment start(List<NextMatch> nextMatches) {
    NextMatchesFragment nextMatchesFragment = new NextMatchesFragment();
    Bundle args = new Bundle();

    // Stored in the arguments so a recreated fragment gets the same list; the list type must be
    // Serializable or the cast throws.
    args.putSerializable(EXTRA_MATCHES, (Serializable) nextMatches);
    nextMatchesFragment.setArguments(args);

    return nextMatchesFragment;

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires creation through start, since it reads the arguments unconditionally.
    matchesDataList = (List<NextMatch>) getArguments().getSerializable(EXTRA_MATCHES);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View tabFragment = inflater.inflate(R.layout.fragment_team_details, null);

    ListView lv = tabFragment.findViewById(R.id.lv_lv);
    TextView tv_error = tabFragment.findViewById(R.id.tv_error);

    // Both views are set explicitly, so the layout's default visibility does not matter.
    if (matchesDataList != null && matchesDataList.size() > 0) {
      tv_error.setVisibility(View.GONE);
      lv.setVisibility(View.VISIBLE);
      teamsSheduleAdapter = new TeamFutureMatchesAdapter(getContext(), -1, matchesDataList);
      lv.setAdapter(teamsSheduleAdapter);
    } else {
      tv_error.setVisibility(View.VISIBLE);
      tv_error.setText("Расписание отсутствует");
      lv.setVisibility(View.GONE);
    }

    return tabFragment;
  }
}
