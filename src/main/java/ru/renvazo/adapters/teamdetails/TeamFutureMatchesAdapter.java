/*
 * Lists a team's upcoming matches in the same schedule row layout used for finished matches. The
 * pitch is shown only when present, and the score slot reads "VS". Date and time come from two
 * separate fields that are combined into one label. Emblems fall back to ic_ball, and three bet
 * rates appear when available. Tapping a row opens CreateBetActivity with the whole NextMatch
 * object.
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
import ru.renvazo.bets.CreateBetActivity;
import ru.renvazo.model.NextMatch;
import ru.sytevio.utils.glide.GlideImageLoader;

public class TeamFutureMatchesAdapter extends ArrayAdapter<NextMatch> {

    public TeamFutureMatchesAdapter(Context context, int resource, List<NextMatch> data) {
        super(context, resource, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_shedule, null);
        }

        NextMatch item = getItem(position);

        TextView match_date_time = convertView.findViewById(R.id.tv_game_date_time);
        TextView team_one_name = convertView.findViewById(R.id.tv_team_one_name);
        ImageView team_one_ava = convertView.findViewById(R.id.iv_team_one_ava);
        TextView team_two_name = convertView.findViewById(R.id.tv_team_two_name);
        ImageView team_two_ava = convertView.findViewById(R.id.iv_team_two_ava);
        TextView match_score = convertView.findViewById(R.id.tv_match_score);
        TextView pitch_name = convertView.findViewById(R.id.tv_pitch);
        TextView bet1 = convertView.findViewById(R.id.tv_bet1);
        TextView bet0 = convertView.findViewById(R.id.tv_bet0);
        TextView bet2 = convertView.findViewById(R.id.tv_bet2);
        LinearLayout match_rates = convertView.findViewById(R.id.tv_bets);


        // GONE removes the pitch line from the layout when no pitch is given, instead of leaving a
        // blank gap.
        if (!TextUtils.isEmpty(item.pitch)) {
            pitch_name.setVisibility(View.VISIBLE);
            pitch_name.setText(item.pitch);
        } else {
            pitch_name.setVisibility(View.GONE);
        }


        team_one_name.setText(item.team1);
        team_two_name.setText(item.team2);
        match_score.setText("VS");
        // The date is parsed as yyyy-MM-dd and shown as dd.MM.yyyy. The time is parsed as HH:mm:ss
        // and shown as HH:mm. The label is set only after both parse, so a failure in either
        // leaves the date view untouched.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(item.date);
            SimpleDateFormat form = new SimpleDateFormat("dd.MM.yyyy");
            String formated_date = form.format(date);

            simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            date = simpleDateFormat.parse(item.time);
            form = new SimpleDateFormat("HH:mm");
            String formatted_time = form.format(date);
            match_date_time.setText(String.format("%s %s", formated_date, formatted_time));
        } catch (ParseException e){

        }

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


        // The rates row appears only when betRate, bet0 and bet1 are all non-null. Otherwise the
        // whole row is collapsed. VISIBLE is set explicitly because a recycled row may have been
        // collapsed before.
        if (item.betRate == null || item.betRate.bet0 == null || item.betRate.bet1 == null) {
            match_rates.setVisibility(View.GONE);
        } else {
            match_rates.setVisibility(View.VISIBLE);
            bet0.setText(item.betRate.bet0);
            bet1.setText(item.betRate.bet1);
            bet2.setText(item.betRate.bet2);
        }

        // The lambda captures this bind's item directly, so no tag is needed. Each bind replaces
        // the listener, so a recycled row opens the match it currently shows.
        convertView.setOnClickListener(v -> {
            CreateBetActivity.start(getContext(), item);
        });


        return convertView;
    }
}
