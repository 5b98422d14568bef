/*
 * Lists the user's bets, passed in as UserBet objects, in a ListView, or shows the layout's error
 * view when there are none. start stores the list in the arguments, onCreate restores it, and
 * onCreateView picks which of the two views is visible.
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
import ru.renvazo.adapters.UserBetListAdapter;
import ru.renvazo.model.UserBet;

public class MyBetsFragment extends Fragment {
  public static final String EXTRA_BETS = "extra_bets";
  private UserBetListAdapter betsAdapter;

  private List<UserBet> betsList;

  public static MyBetsFragment start(List<UserBet> bets) {
    MyBetsFragment fragment = new MyBetsFragment();
    Bundle args = new Bundle();

    // Bundling the list lets it survive fragment recreation; the cast needs a Serializable List
    // type.
    args.putSerializable(EXTRA_BETS, (Serializable) bets);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    betsList = (List<UserBet>) getArguments().getSerializable(EXTRA_BETS);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_mybets, null);

    ListView lv = view.findViewById(R.id.userbet_list);
    TextView tv_error = view.findViewById(R.id.tv_error);

    if (betsList != null && !betsList.isEmpty()) {
      tv_error.setVisibility(View.GONE);
      lv.setVisibility(View.VISIBLE);
      betsAdapter = new UserBetListAdapter(getContext(), -1, betsList);
      lv.setAdapter(betsAdapter);
    } else {
      tv_error.setVisibility(View.VISIBLE);
      lv.setVisibility(View.GONE);
    }

    return view;
  }
}
