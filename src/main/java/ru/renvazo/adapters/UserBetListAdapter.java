/*
 * Lists a user's bets in a ListView. Each row shows both teams with emblems, the bet kind, rate,
 * amount and date; a settled bet also shows the score and opens the protocol details screen when
 * tapped. The ArrayAdapter base holds the bets and supplies getItem. getView inflates item_userbet
 * only when no recycled view is given and binds every field on each call.
 */
package ru.renvazo.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.renvazo.activity.ProtocolDetailsActivity;
import ru.renvazo.model.UserBet;
import ru.sytevio.utils.glide.GlideImageLoader;

/**
 * Адаптер для списка ставок
 */
public class UserBetListAdapter extends ArrayAdapter<UserBet> {

    private Context context;

    public UserBetListAdapter(Context context, int resource, List<UserBet> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView( int position, View view, ViewGroup parent ) {
        if ( view == null ) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_userbet, null);
        }

        // A new holder is built and its views looked up on every call, because the view's tag is
        // later replaced by the bet itself and so cannot carry the holder to the next bind.
        final ViewHolder holder = new ViewHolder();

        holder.firstTeam = view.findViewById(R.id.firstTeam);
        holder.vs = view.findViewById(R.id.vs);
        holder.second_team = view.findViewById(R.id.second_team);
        holder.bet_type = view.findViewById(R.id.bet_type);
        holder.bet_rate = view.findViewById(R.id.bet_rate);
        holder.bet_amount = view.findViewById(R.id.bet_amount);
        holder.bet_date = view.findViewById(R.id.bet_date);

        holder.firstTeamAvatar = view.findViewById(R.id.firstTeamAvatar);
        holder.secondTeamAvatar = view.findViewById(R.id.secondTeamAvatar);

        view.setTag( holder );
        final UserBet userBet = getItem(position);
        final ViewHolder userBetHolder = (ViewHolder) view.getTag();

        userBetHolder.firstTeam.setText(userBet.getTeam1());
        userBetHolder.second_team.setText(userBet.getTeam2());
        // The rate is shown after an "x", so a rate of 2.5 appears as x2.5.
        userBetHolder.bet_rate.setText("x" + userBet.getRate());

        String type = "";

        // Bet type codes: 0 draw, 1 win for the first team, 2 win for the second, 3 total over and
        // 4 total under, with both totals formatted by Utils.getDecimalFormat; any other code
        // leaves the text empty.
        switch (userBet.getType()) {
            case 0:
                type = "Ничья";
                break;
            case 1:
                type = "Победа 1";
                break;
            case 2:
                type = "Победа 2";
                break;
            case 3:
                type = String.format("Тотал > %s", Utils.getDecimalFormat(userBet.getTotal()));
                break;
            case 4:
                type = String.format("Тотал < %s", Utils.getDecimalFormat(userBet.getTotal()));
                break;
        }

        userBetHolder.bet_type.setText(type);
        // Settled bets show their profit, open ones their stake.
        userBetHolder.bet_amount.setText(
                userBet.getPlayedBoolean() ? Utils.getDecimalFormat(userBet.getProfit()) : Utils.getDecimalFormat(userBet.getAmount()));

        // A settled result such as "2:1" is spaced to "2 : 1"; open bets show "VS".
        userBetHolder.vs.setText(
                userBet.getPlayedBoolean() ? userBet.getResult().replace(":", " : ")
                        : "VS");

        userBetHolder.bet_date.setText(Utils.getDateFormat(userBet.getDate()));

        if (!TextUtils.isEmpty(userBet.getTeam1Avatar())) {
            GlideImageLoader.load(holder.firstTeamAvatar, userBet.getTeam1Avatar(), R.drawable.ic_ball);
        } else {
            holder.firstTeamAvatar.setImageResource(R.drawable.ic_ball);
        }

        if (!TextUtils.isEmpty(userBet.getTeam2Avatar())) {
            GlideImageLoader.load(holder.secondTeamAvatar, userBet.getTeam2Avatar(), R.drawable.ic_ball);
        } else {
            holder.secondTeamAvatar.setImageResource(R.drawable.ic_ball);
        }

        // The click listener below reads the bet from this tag, so a reused row opens the protocol
        // of the bet it now shows.
        view.setTag(userBet);

        // Only played bets get a listener; an open bet's row has it cleared, as a recycled view
        // may hold one set earlier.
        if (userBet.getPlayedBoolean()) {
            view.setOnClickListener(v -> {
                UserBet clickedBet = (UserBet) v.getTag();
                ProtocolDetailsActivity.start(getContext(), clickedBet.getProtocol());
            });
        } else {
            view.setOnClickListener(null);
        }

        return view;
    }

    private static class ViewHolder {
        TextView firstTeam;
        TextView vs;
        TextView second_team;
        TextView bet_type;
        TextView bet_rate;
        TextView bet_amount;
        TextView bet_date;

        ImageView firstTeamAvatar;
        ImageView secondTeamAvatar;
    }
}
