/*
 * Lists a team's finished matches in the shared schedule row layout. Each row shows both team
 * names, the pitch, the final score (or a dash placeholder for a forfeit), the date and time taken
 * from the protocol timestamp, and both emblems with ic_ball as the fallback. The betting block of
 * that layout is always hidden here. Tapping a row opens ProtocolDetailsActivity with the protocol
 * id stored in the view tag.
 */
package ru.renvazo.adapters.teamdetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ru.renvazo.R;
import ru.renvazo.activity.ProtocolDetailsActivity;
import ru.renvazo.model.Protocol;
import ru.sytevio.utils.glide.GlideImageLoader;

public class TeamFinishedMatchesAdapter extends ArrayAdapter<Protocol> {

    public TeamFinishedMatchesAdapter(Context context, int resource, List<Protocol> data) {
        super(context, resource, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_shedule, null);
        }

        Protocol item = getItem(position);

        TextView match_date_time = convertView.findViewById(R.id.tv_game_date_time);
        TextView team_one_name = convertView.findViewById(R.id.tv_team_one_name);
        ImageView team_one_ava = convertView.findViewById(R.id.iv_team_one_ava);
        TextView team_two_name = convertView.findViewById(R.id.tv_team_two_name);
        ImageView team_two_ava = convertView.findViewById(R.id.iv_team_two_ava);
        TextView match_score = convertView.findViewById(R.id.tv_match_score);
        TextView pitch_name = convertView.findViewById(R.id.tv_pitch);
        LinearLayout match_rates = convertView.findViewById(R.id.tv_bets);

        team_one_name.setText(item.team1);
        team_two_name.setText(item.team2);
        pitch_name.setText(item.pitch);

        // Finished matches take no bets, so the rates block is collapsed for every row.
        match_rates.setVisibility(View.GONE);
        // A forfeit flag of 1 replaces the score with "- : -". Otherwise the two final scores are
        // formatted with %s, so 3 and 1 give "3 : 1".
        if (item.forfeited == 1) {
            match_score.setText("- : -");
        } else {
            match_score.setText(String.format("%s : %s", item.scoreEnd1, item.scoreEnd2));
        }

        try {
            // The timestamp is expected as yyyy-MM-dd HH:mm:ss. It is split into a dd.MM.yyyy date
            // and an HH:mm time joined by a space, so the seconds are dropped.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(item.dtProtocol);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            match_date_time.setText(String.format("%s %s",dateFormat.format(date), timeFormat.format(date)));
        } catch (ParseException e){

        }

        // A null or empty emblem URL shows the ball placeholder without starting a load. The same
        // rule applies to the second team below.
        if (!TextUtils.isEmpty(item.team_1_emblem)) {
            GlideImageLoader.load(team_one_ava, item.team_1_emblem, R.drawable.ic_ball);
        } else {
            team_one_ava.setImageResource(R.drawable.ic_ball);
        }

        if (!TextUtils.isEmpty(item.team_2_emblem)) {
            GlideImageLoader.load(team_two_ava, item.team_2_emblem, R.drawable.ic_ball);
        } else {
            team_two_ava.setImageResource(R.drawable.ic_ball);
        }

        // Only the protocol id is stored. The listener casts the tag back to String, so idProtocol
        // is expected to be a String.
        convertView.setTag(item.idProtocol);
        convertView.setOnClickListener(v -> {
            String tag = (String) v.getTag();
            ProtocolDetailsActivity.start(getContext(), tag);
        });


        return convertView;
    }
}
