/*
 * Shows a team's finished matches, given as Protocol objects, through TeamFinishedMatchesAdapter
 * in a ListView, or the Russian "no results" text when the list is null or empty. The list enters
 * via start, is kept in the fragment arguments, is read back in onCreate and is displayed in
 * onCreateView using the shared fragment_team_details layout.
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
import ru.renvazo.adapters.teamdetails.TeamFinishedMatchesAdapter;
import ru.renvazo.model.Protocol;

public class ProtocolsFragment extends Fragment {

  public static final String EXTRA_PROTOCOLS = "extra_protocols";
  private List<Protocol> protocolDataList;

  public static ProtocolsFragment start(List<Protocol> protocols) {
    ProtocolsFragment protocolsFragment = new ProtocolsFragment();
    Bundle args = new Bundle();

    // Any List passed must also be Serializable, otherwise this cast throws ClassCastException.
    args.putSerializable(EXTRA_PROTOCOLS, (Serializable) protocols);
    protocolsFragment.setArguments(args);

    return protocolsFragment;

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads the arguments written by start, so the fragment must be created through that method.
    protocolDataList = (List<Protocol>) getArguments().getSerializable(EXTRA_PROTOCOLS);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View tabFragment = inflater.inflate(R.layout.fragment_team_details, null);

    ListView lv = tabFragment.findViewById(R.id.lv_lv);
    TextView tv_error = tabFragment.findViewById(R.id.tv_error);

    // Null and empty are treated the same way: the list is hidden and the message is shown.
    if (protocolDataList != null && protocolDataList.size() > 0) {
      tv_error.setVisibility(View.GONE);
      lv.setVisibility(View.VISIBLE);
      TeamFinishedMatchesAdapter matchesAdapter = new TeamFinishedMatchesAdapter(getContext(), -1, protocolDataList);
      lv.setAdapter(matchesAdapter);
    } else {
      tv_error.setVisibility(View.VISIBLE);
      tv_error.setText("Результаты отсутствуют");
      lv.setVisibility(View.GONE);
    }

    return tabFragment;
  }
}
