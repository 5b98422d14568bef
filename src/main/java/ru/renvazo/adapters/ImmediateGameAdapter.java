/*
 * Drives a ListView whose rows are ImmediateItem entries, each shown as a team header, a match
 * row, a loading spinner or an error message. getItemViewType picks the row kind from which fields
 * of the item are set. getView then inflates the matching layout when no recycled view is given
 * and binds it. Match rows are filled by fromProtocol for a played game or by fromSchedule for an
 * upcoming one. Clicks on team and match rows go to the OnItemTeamMatchClick passed in, which may
 * be null, and setItems swaps the list and redraws.
 */
package ru.renvazo.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.renvazo.model.ImmediateItem;
import ru.renvazo.model.NextMatch;
import ru.renvazo.model.Protocol;
import ru.renvazo.model.Team;
import ru.sytevio.utils.glide.GlideImageLoader;

public class ImmediateGameAdapter extends BaseAdapter {

    /**
     * Receives row clicks; onMatchClicked gets either the upcoming match or the protocol, with the
     * other argument null.
     */
    public interface OnItemTeamMatchClick {

        void onTeamClicked(Team team);

        void onMatchClicked(NextMatch match, Protocol protocol);

    }

    /**
     * Row kinds returned by getItemViewType; their values must stay within 0 to getViewTypeCount()
     * minus one, as the list keeps recycled views per kind.
     */
    private static final int ITEM_LOADING = 0;
    private static final int ITEM_ERROR = 1;
    private static final int ITEM_TEAM = 2;
    private static final int ITEM_PROTOCOL_SCHEDULE = 3;

    private Context context;
    private List<ImmediateItem> items;
    private LayoutInflater inflater;
    private OnItemTeamMatchClick clickListener;

    public ImmediateGameAdapter(Context context, List<ImmediateItem> items, OnItemTeamMatchClick clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItems(List<ImmediateItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ImmediateItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so they depend on how ImmediateItem defines it.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in a fixed order: a team wins over everything, then a protocol or schedule,
        // then state. For example, an item with both team and protocol set is a team row, and an
        // item with none of team, schedule, protocol or state is a loading row.
        ImmediateItem item = items.get(position);
        if (item.team != null) {
            return ITEM_TEAM;
        }

        if (item.schedule != null  || item.protocol != null) {
            return ITEM_PROTOCOL_SCHEDULE;
        }

        if (item.state == null) {
            return ITEM_LOADING;
        }

        if (item.state != null) {
            return ITEM_ERROR;
        }

        return ITEM_LOADING;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of row kinds above, four, or the list cannot keep a separate
        // recycle pool for each.
        return 4;
    }

    @Override
    public boolean isEnabled(int position) {
        int itemViewType = getItemViewType(position);
        // Only match rows are enabled; team headers, spinners and errors are not selectable as
        // list items, though the team row still handles clicks on its own root view.
        return itemViewType != ITEM_TEAM && itemViewType != ITEM_LOADING && itemViewType != ITEM_ERROR;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final int viewType = getItemViewType(position);
        final ImmediateItem item = getItem(position);

        // Because getItemViewType separates the kinds, a recycled view passed in here already has
        // the current kind's layout, so inflating only when it is null is enough.
        switch (viewType) {
            case ITEM_TEAM:
                if (view == null) {
                    view = inflater.inflate(R.layout.item_team_name, null);
                }

                TextView tvTeamName = view.findViewById(R.id.tv_title);
                tvTeamName.setText(item.team.getTitle());

                ViewGroup rlRoot = view.findViewById(R.id.rl_root);
                // The team travels in the view's tag and the listener reads it back on click, so a
                // reused row reports the team it currently shows.
                rlRoot.setTag(item.team);
                rlRoot.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onTeamClicked((Team) v.getTag());
                    }
                });
                break;

            case ITEM_ERROR:
                if (view == null) {
                    view = inflater.inflate(R.layout.item_error, null);
                }

                TextView tvError = view.findViewById(R.id.tv_error);
                // LinkMovementMethod makes links inside the state text respond to taps.
                tvError.setMovementMethod(LinkMovementMethod.getInstance());
                tvError.setText(item.state);
                break;

            case ITEM_LOADING:
                if (view == null) {
                    view = inflater.inflate(R.layout.item_loading, null);
                }

                /*Типа оранжевый progressbar*/
                ProgressBar pbLoad = view.findViewById(R.id.pb_load);
                // SRC_IN keeps the drawable's shape and replaces its colour; the tint is applied
                // again on every bind.
                pbLoad.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.text_orange), PorterDuff.Mode.SRC_IN);
                break;

            case ITEM_PROTOCOL_SCHEDULE:
                if (view == null) {
                    view = inflater.inflate(R.layout.item_shedule, null);
                }

                // The holder is created once per inflated view and kept in its tag, so later binds
                // of the same view reuse its lookups.
                Object tag = view.getTag();
                GameViewHolder holder;
                if (tag == null) {
                    holder = new GameViewHolder();
                    holder.rlRoot = view.findViewById(R.id.rl_root);
                    holder.tvGameDateTime = view.findViewById(R.id.tv_game_date_time);
                    holder.tvTeamOneName = view.findViewById(R.id.tv_team_one_name);
                    holder.ivTeamOneAva = view.findViewById(R.id.iv_team_one_ava);
                    holder.tvTeamTwoName = view.findViewById(R.id.tv_team_two_name);
                    holder.ivTeamTwoAva = view.findViewById(R.id.iv_team_two_ava);
                    holder.tvMatchScore = view.findViewById(R.id.tv_match_score);
                    holder.tvPitch = view.findViewById(R.id.tv_pitch);
                    holder.tvBet0 = view.findViewById(R.id.tv_bet0);
                    holder.tvBet1 = view.findViewById(R.id.tv_bet1);
                    holder.tvBet2 = view.findViewById(R.id.tv_bet2);
                    holder.tvBets = view.findViewById(R.id.tv_bets);
                    view.setTag(holder);
                }

                holder = (GameViewHolder) view.getTag();
                // The odds block starts hidden on each bind; only fromSchedule shows it again, and
                // only when odds exist.
                holder.tvBets.setVisibility(View.GONE);

                // A protocol takes precedence when an item has both a protocol and a schedule.
                if (item.protocol != null) {
                    fromProtocol(item.protocol, holder);
                } else {
                    fromSchedule(item.schedule, holder);
                }
                break;
        }


        return view;
    }

    /**
     * Fills a match row for a played game: no pitch, the protocol time as the date, and the final
     * score, with a click listener set every time.
     */
    private void fromProtocol(Protocol protocol, GameViewHolder holder) {
        holder.tvTeamOneName.setText(protocol.team1);
        holder.tvTeamTwoName.setText(protocol.team2);
        holder.tvPitch.setVisibility(View.GONE);
        holder.tvGameDateTime.setText(Utils.dateConvert(protocol.dtProtocol));
        holder.tvBets.setVisibility(View.GONE);
        // Each score is formatted with %s, so scoreEnd1 of 2 and scoreEnd2 of 1 give "2 : 1".
        holder.tvMatchScore.setText(String.format("%s : %s", protocol.scoreEnd1, protocol.scoreEnd2));
        // Without an emblem path the ball icon is set directly; with one, the loader is given the
        // ball as its fallback.
        if (!TextUtils.isEmpty(protocol.team_1_emblem)) {
            GlideImageLoader.load(holder.ivTeamOneAva, protocol.team_1_emblem, R.drawable.ic_ball);
        } else {
            holder.ivTeamOneAva.setImageResource(R.drawable.ic_ball);
        }

        if (!TextUtils.isEmpty(protocol.team_2_emblem)) {
            GlideImageLoader.load(holder.ivTeamTwoAva, protocol.team_2_emblem, R.drawable.ic_ball);
        } else {
            holder.ivTeamTwoAva.setImageResource(R.drawable.ic_ball);
        }

        // Clicks report the protocol with a null match.
        holder.rlRoot.setTag(protocol);
        holder.rlRoot.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onMatchClicked(null, (Protocol) v.getTag());
            }
        });
    }

    /**
     * Fills a match row for an upcoming game with pitch, date and time, "VS" in place of a score,
     * and team emblems.
     */
    private void fromSchedule(NextMatch schedule, GameViewHolder holder) {
        holder.tvTeamOneName.setText(schedule.team1);
        holder.tvTeamTwoName.setText(schedule.team2);
        // The pitch view is shown or hidden on each bind because the row may be recycled from a
        // protocol row, which hides it.
        if (!TextUtils.isEmpty(schedule.pitch)) {
            holder.tvPitch.setVisibility(View.VISIBLE);
            holder.tvPitch.setText(schedule.pitch);
        } else {
            holder.tvPitch.setVisibility(View.GONE);
        }

        // Date and time are joined with a single space before conversion.
        holder.tvGameDateTime.setText(Utils.dateConvert(schedule.date + " " + schedule.time));
        holder.tvMatchScore.setText("VS");

        if (!TextUtils.isEmpty(schedule.team_1_emblem)) {
            GlideImageLoader.load(holder.ivTeamOneAva, schedule.team_1_emblem, R.drawable.ic_ball);
        } else {
            holder.ivTeamOneAva.setImageResource(R.drawable.ic_ball);
        }

        if (!TextUtils.isEmpty(schedule.team_2_emblem)) {
            GlideImageLoader.load(holder.ivTeamTwoAva, schedule.team_2_emblem, R.drawable.ic_ball);
        } else {
            holder.ivTeamTwoAva.setImageResource(R.drawable.ic_ball);
        }

        // Only bet0 and bet1 are checked; bet2 is set even when null. Without odds the row's
        // listener is cleared, so a recycled view does not keep the one from its last use.
        if (schedule.betRate != null && schedule.betRate.bet0 != null && schedule.betRate.bet1 != null) {
            holder.tvBet0.setText(schedule.betRate.bet0);
            holder.tvBet1.setText(schedule.betRate.bet1);
            holder.tvBet2.setText(schedule.betRate.bet2);
            holder.rlRoot.setTag(schedule);
            holder.rlRoot.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onMatchClicked((NextMatch) v.getTag(), null);
                }
            });

            holder.tvBets.setVisibility(View.VISIBLE);
        } else {
            holder.rlRoot.setOnClickListener(null);
        }
    }

    private static class GameViewHolder {
        public RelativeLayout rlRoot;
        public TextView tvGameDateTime;
        public TextView tvTeamOneName;
        public ImageView ivTeamOneAva;
        public TextView tvTeamTwoName;
        public ImageView ivTeamTwoAva;
        public TextView tvMatchScore;
        public TextView tvPitch;
        public TextView tvBet0;
        public TextView tvBet1;
        public TextView tvBet2;
        public LinearLayout tvBets;
    }
}
