/*
 * Feeds a ListView with one row per BetAccount, showing position, username, bet count and
 * formatted amount. getView inflates a row only when no recycled view is given, and keeps the
 * row's four TextViews in a ViewHolder stored as the view's tag. It fills every field on each
 * call, so a recycled row never shows old data. Highlighted accounts get a solid green background
 * and all others a selector drawable.
 */
package ru.renvazo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.renvazo.model.BetAccount;

public class BetTableAdapter extends BaseAdapter {

    private Context context;
    private List<BetAccount> viewList;
    private LayoutInflater inflater;

    public BetTableAdapter(Context context, List<BetAccount> viewList) {
        this.context = context;
        this.viewList = viewList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public BetAccount getItem(int position) {
        return viewList.get(position);
    }

    /**
     * Replaces the list reference rather than copying it, then redraws; later changes to the
     * passed list appear on the next redraw.
     */
    public void setViewItemsList(List<BetAccount> viewItems) {
        viewList = viewItems;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId( int position ) {
        // Ids are positions, so an id does not follow an account when the list is reordered or
        // replaced.
        return position;
    }

    @Override
    public View getView( int position, View view, ViewGroup parent ) {

        if ( view == null ) {
            view = inflater.inflate( R.layout.item_bet_table, null );
            ViewHolder holder = new ViewHolder();

            holder.position = view.findViewById( R.id.bt_position );
            holder.user = view.findViewById( R.id.bt_user );
            holder.count = view.findViewById( R.id.bt_count );
            holder.amount = view.findViewById( R.id.bt_amount );
            view.setTag( holder );
        }

        BetAccount betAccount = getItem( position );
        final ViewHolder holder = (ViewHolder) view.getTag();

        ViewGroup root = view.findViewById( R.id.bet_item_root );

        // Position and bet count are objects turned to text with toString, so a null in either
        // throws here.
        holder.position.setText( betAccount.getPosition().toString() );
        holder.user.setText( betAccount.getUsername() );
        holder.count.setText( betAccount.getNumBets().toString() );
        holder.amount.setText( Utils.getDecimalFormat(betAccount.getAmount()) );

        holder.user.setTextColor( context.getResources().getColor( R.color.text_black_80 ) );
        holder.count.setTextColor( context.getResources().getColor( R.color.text_black_60 ) );

        // Both branches set the background, so a recycled row that was highlighted loses the green
        // when bound to an ordinary account.
        if ( betAccount.isHighlight() )
            root.setBackgroundColor( context.getResources().getColor( R.color.green_light_selected ) );
        else
            root.setBackgroundDrawable( context.getResources().getDrawable(R.drawable.selector_team_item) );

        return view;
    }

    private static class ViewHolder {
        TextView position;
        TextView user;
        TextView count;
        TextView amount;
    }
}
