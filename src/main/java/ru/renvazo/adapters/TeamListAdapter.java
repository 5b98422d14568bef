/*
 * Shows teams in a ListView with name, former titles, founding year, emblem and a favourite star,
 * and forwards row and star taps to a TeamItemEvents listener. It holds two list references: the
 * one given at construction, returned by getFullList, and the displayed one, which starts as that
 * same list and is swapped by setViewItemsList. Rows are recycled through a ViewHolder kept in the
 * view's tag, and every field is rebound on each getView call.
 */
package ru.renvazo.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.renvazo.R;
import ru.renvazo.model.Team;
import ru.sytevio.utils.glide.GlideImageLoader;

public class TeamListAdapter extends BaseAdapter {

    public interface TeamItemEvents {

        void onItemClick(View view, Team team);

        void onFavoriteClick(View view, Team team);

    }

    private Context context;
    private List<Team> viewList, fullList;
    private LayoutInflater inflater;
    private TeamItemEvents events;

    /**
     * Both references point to the same list object at first, so until setViewItemsList is called
     * the full and displayed lists are one.
     */
    public TeamListAdapter(Context context, List<Team> viewItems, TeamItemEvents events) {
        this.context = context;
        fullList = viewItems;
        this.viewList = fullList;
        this.events = events;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Team getItem(int position) {
        return viewList.get(position);
    }

    public void setViewItemsList(List<Team> viewItems) {
        viewList = viewItems;
        notifyDataSetChanged();
    }

    public List<Team> getFullList() {
        return fullList;
    }

    @Override
    public long getItemId( int position ) {
        // Ids are positions within the displayed list, so the same team gets a different id after
        // the list is swapped.
        return position;
    }

    @Override
    public View getView( int position, View view, ViewGroup parent ) {
        if ( view == null ) {
            view = inflater.inflate( R.layout.item_team, null );
            ViewHolder holder = new ViewHolder();
            holder.teemName = view.findViewById( R.id.tv_name_surname );
            holder.tvTeamHistory = view.findViewById(R.id.tv_team_history);

            holder.teemFounded = view.findViewById( R.id.team_founded );
            holder.teemImage = view.findViewById( R.id.iv_team_one_ava );
            holder.favBtn = view.findViewById( R.id.iv_favorite );
            holder.favBtn.setImageResource(R.drawable.ic_star_normal);
            view.setTag( holder );
        }

        Team team = getItem( position );
        final ViewHolder holder = (ViewHolder) view.getTag();

        // Joins former titles into one parenthesised line, so ["A", "B"] becomes "(A, B)"; a null
        // or empty history hides the line.
        if (team.getTitle_history() != null && team.getTitle_history().size() > 0) {
            holder.tvTeamHistory.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            for(int i = 0; i < team.getTitle_history().size(); i++) {
                String teamTitle = team.getTitle_history().get(i);
                if (i == team.getTitle_history().size() - 1) {
                    sb.append(teamTitle);
                } else {
                    sb.append(teamTitle)
                            .append(", ");
                }
            }

            sb.append(")");
            holder.tvTeamHistory.setText(sb);
        } else {
            holder.tvTeamHistory.setVisibility(View.GONE);
        }

        holder.teemName.setText( team.getTitle() );
        holder.teemFounded.setVisibility(team.getFounded() != null ? View.VISIBLE : View.GONE);
        // The text is set even when founded is null, which puts "null" into the format, but the
        // view is hidden in that case.
        holder.teemFounded.setText(String.format(context.getString(R.string.founded_in), String.valueOf(team.getFounded())));
        // The star is read from team.isFavorite on every bind, so it always shows the Team
        // object's current flag.
        holder.favBtn.setImageResource( team.isFavorite() ? R.drawable.ic_star_selected : R.drawable.ic_star_normal );
        // Listeners are attached only when events is non-null.
        if ( events != null ) {
            view.setOnClickListener( v -> events.onItemClick( v, team ) );
            holder.favBtn.setOnClickListener( v -> {
                events.onFavoriteClick( v, team );
                // If the callback changed the team's favourite flag, this redraw makes the star
                // show it.
                notifyDataSetChanged();
            } );
        }

        if (!TextUtils.isEmpty(team.getEmblemPath())) {
            GlideImageLoader.load(holder.teemImage, team.getEmblemPath(), R.drawable.ic_ball);
        } else {
            holder.teemImage.setImageResource(R.drawable.ic_ball);
        }

        return view;
    }

    private static class ViewHolder {
        public TextView teemName;
        public TextView tvTeamHistory;
        public TextView teemFounded;
        public ImageView teemImage;
        public ImageView favBtn;
    }
}
