/*
 * Shows a championship table of TableItem rows in a ListView, or a fallback message when there are
 * none. The list travels through the fragment arguments: start packs it as a Serializable,
 * onCreate reads it back, and onCreateView chooses between the list and the error text.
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
import ru.renvazo.adapters.teamdetails.ChampTableAdapter;
import ru.renvazo.model.TableItem;

public class ChampTableFragment extends Fragment {
  public static final String EXTRA_TABLE = "extra_table";
  private ChampTableAdapter tableAdapter;
  private List<TableItem> table;

  /**
   * The cast requires a Serializable List implementation such as ArrayList; any other List fails
   * here with ClassCastException.
   */
  public static ChampTableFragment start(List<TableItem> table) {
    ChampTableFragment fragment = new ChampTableFragment();
    Bundle args = new Bundle();

    args.putSerializable(EXTRA_TABLE, (Serializable) table);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on the arguments set by start; a fragment made any other way has none.
    table = (List<TableItem>) getArguments().getSerializable(EXTRA_TABLE);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_champ_table, null);

    ListView lv = view.findViewById(R.id.lv_lv);
    TextView tv_error = view.findViewById(R.id.tv_error);

    if (table != null && table.size() > 0) {
      tv_error.setVisibility(View.GONE);
      lv.setVisibility(View.VISIBLE);
      tableAdapter = new ChampTableAdapter(getContext(), -1, table);
      lv.setAdapter(tableAdapter);
    } else {
      tv_error.setVisibility(View.VISIBLE);
      tv_error.setText("Таблицы нет");
      lv.setVisibility(View.GONE);
    }
    return view;
  }
}
