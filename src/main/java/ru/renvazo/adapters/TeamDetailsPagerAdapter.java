/*
 * Supplies a ViewPager with four tabs for one team: upcoming matches, results, the roster and the
 * league table. Each tab is a fragment built from the matching part of the TeamDetails passed in.
 */
package ru.renvazo.adapters;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ru.renvazo.fragment.ChampTableFragment;
import ru.renvazo.fragment.NextMatchesFragment;
import ru.renvazo.fragment.PlayersFragment;
import ru.renvazo.fragment.ProtocolsFragment;
import ru.renvazo.model.TeamDetails;

public class TeamDetailsPagerAdapter extends FragmentStatePagerAdapter {

    private final String TAG = TeamDetailsPagerAdapter.class.getCanonicalName();
    private TeamDetails teamDetails;

    public TeamDetailsPagerAdapter(FragmentManager fm, TeamDetails teamDetails) {
        super(fm);
        this.teamDetails = teamDetails;
    }

    /**
     * Fixed page count; getItem and getPageTitle handle positions 0 to 3 only and return null for
     * any other position.
     */
    private int PAGE_COUNT = 4;

    public TeamDetails getTeamDetails() {
        return teamDetails;
    }

    @Override
    public Fragment getItem( int position) {
        Log.e(TAG, position + "");
        switch ( position ) {
            case 0:
                return NextMatchesFragment.start(teamDetails.nextMatches);
            case 1:
                return ProtocolsFragment.start(teamDetails.protocols);
            case 2:
                return PlayersFragment.start(teamDetails.players);
            case 3:
                return ChampTableFragment.start(teamDetails.table);
            default:
                Log.e("default", "default");
                return null;
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public int getItemPosition( Object object ) {
        // Returning POSITION_NONE makes the pager discard every page when notifyDataSetChanged is
        // called, so each one is rebuilt through getItem.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle( int position ) {
        switch ( position ) {
            case 0:
                return "Расписание";
            case 1:
                return "Результаты";
            case 2:
                return "Состав";
            case 3:
                return "Таблица";
        }
        return null;
    }

}
