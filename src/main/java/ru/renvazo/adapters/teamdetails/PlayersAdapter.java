/*
 * Binds each Player to a roster row. The photo loads through GlideImageLoader with ic_player as
 * the fallback, and the row also shows played, scored and shirt number, the full name, a
 * reformatted birth date and a goalkeeper marker. Each optional view has its visibility set in
 * every branch, so a recycled row never keeps state from the previous player.
 */
package ru.renvazo.adapters.teamdetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ru.renvazo.R;
import ru.renvazo.model.Player;
import ru.renvazo.view.MyTypefaceTextView;
import ru.sytevio.utils.glide.GlideImageLoader;

public class PlayersAdapter extends ArrayAdapter<Player> {

    public PlayersAdapter(Context context, int resource, List<Player> data) {
        super(context, resource, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_player, null);
        }

        Player item = getItem(position);

        ImageView image = convertView.findViewById(R.id.iv_team_one_ava);
        MyTypefaceTextView name = convertView.findViewById(R.id.tv_name_surname);
        MyTypefaceTextView birthday = convertView.findViewById(R.id.tv_birthday);
        MyTypefaceTextView goalkeeper = convertView.findViewById(R.id.tv_goalkeeper);
        MyTypefaceTextView played = convertView.findViewById(R.id.tv_played_val);
        MyTypefaceTextView scored = convertView.findViewById(R.id.tv_scored_val);
        MyTypefaceTextView number = convertView.findViewById(R.id.tv_number_val);


        // A null or empty photo skips loading and shows the placeholder directly.
        if (!TextUtils.isEmpty(item.photo)) {
            GlideImageLoader.load(image, item.photo, R.drawable.ic_player);
        } else {
            image.setImageResource(R.drawable.ic_player);
        }

        played.setText(""+item.played);
        scored.setText(""+item.scored);
        // The text is set before the null check, but a null number is then hidden with INVISIBLE.
        // INVISIBLE keeps the view's space in the layout.
        number.setText("#"+item.number);

        if (item.number != null) {
            number.setVisibility(View.VISIBLE);
        } else {
            number.setVisibility(View.INVISIBLE);
        }
        name.setText(item.name1 + " " + item.name2);

        // The birthday is hidden when the birthdate is null, empty or exactly "1945-01-01". Any
        // other value is parsed and shown.
        if(TextUtils.isEmpty(item.birthdate)) {
            birthday.setVisibility(View.GONE);
        } else if(!TextUtils.isEmpty(item.birthdate) && item.birthdate.equals("1945-01-01")) {
            birthday.setVisibility(View.GONE);
        } else if(!TextUtils.isEmpty(item.birthdate)) {
            birthday.setVisibility(View.VISIBLE);
            try {
                // The input is parsed as yyyy-MM-dd and shown as dd.MM.yyyy. The default
                // SimpleDateFormat is lenient, so month 13 rolls over to January of the next year
                // rather than failing. Text that cannot be parsed at all hides the field.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = simpleDateFormat.parse(item.birthdate);
                SimpleDateFormat form = new SimpleDateFormat("dd.MM.yyyy");
                birthday.setText(form.format(date));
            } catch (ParseException e){
                birthday.setVisibility(View.GONE);
            }
        }

        // Only the value 1 shows the marker. Any other value hides it with INVISIBLE, which keeps
        // the column aligned.
        if (item.goalie == 1) { //if is goalkeeper
            goalkeeper.setVisibility(View.VISIBLE);
        } else { //if not
            goalkeeper.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
