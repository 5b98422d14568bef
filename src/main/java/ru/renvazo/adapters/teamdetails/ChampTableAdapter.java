/*
 * Renders league table rows from TableItem objects: position, title, points and the
 * played/won/drew/lost counts. A row with highlight set gets a solid green background, and any
 * other row gets a selector drawable. Tapping a row that is not highlighted opens
 * TeamDetailsActivity for that entry. Rows are recycled through convertView, so every value and
 * background is set again on each bind.
 */
package ru.renvazo.adapters.teamdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.cardview.widget.CardView;

import java.util.List;

import ru.renvazo.R;
import ru.renvazo.activity.TeamDetailsActivity;
import ru.renvazo.model.TableItem;
import ru.renvazo.view.MyTypefaceTextView;

public class ChampTableAdapter extends ArrayAdapter<TableItem> {

    private final LayoutInflater inflater;

    public ChampTableAdapter(Context context, int resource, List<TableItem> data) {
        super(context, resource, data);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_champ_table, null);
        }

        TableItem item = getItem(position);

        MyTypefaceTextView position_tv = convertView.findViewById(R.id.tv_position);
        MyTypefaceTextView title = convertView.findViewById(R.id.tv_title);
        MyTypefaceTextView pts = convertView.findViewById(R.id.tv_points);
        MyTypefaceTextView pld = convertView.findViewById(R.id.tv_played);
        MyTypefaceTextView won = convertView.findViewById(R.id.tv_won);
        MyTypefaceTextView drew = convertView.findViewById(R.id.tv_drew);
        MyTypefaceTextView lost = convertView.findViewById(R.id.tv_lost);



        CardView cardView = convertView.findViewById(R.id.cv_cv);
        ViewGroup  root = convertView.findViewById(R.id.rl_root);

        // Concatenating with an empty string turns each value into text before it is shown.
        position_tv.setText(""+item.position);
        title.setText(item.title);
        pts.setText(""+item.pts);
        pld.setText(""+item.pld);
        won.setText(""+item.won);
        drew.setText(""+item.drew);
        lost.setText(""+item.lost);

        // Both branches set the background because a recycled row may still carry the background
        // of a previously highlighted item.
        if (item.highlight) {
            root.setBackgroundColor(getContext().getResources().getColor(R.color.green_light_selected));
        } else {
            root.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.selector_team_item));
        }



        // The tag holds the item bound right now. The listener reads it from the view, so a
        // recycled row opens the team it currently shows.
        convertView.setTag(item);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TableItem tag = (TableItem) v.getTag();

                // Highlighted rows ignore taps; only the other rows open the details screen.
                if (!tag.highlight) {
                    TeamDetailsActivity.start(getContext(), TableItem.fromTableItem(tag), false);
                }
            }
        });

        return convertView;
    }
}
