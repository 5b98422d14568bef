/*
 * Supplies a two-page pager of bet lists. Position 0 shows a MyBetsFragment built from the active
 * list, and position 1 shows one built from the closed list, each with a matching title. Both
 * lists are kept as the references passed to the constructor. Because getItemPosition marks every
 * page as stale, a call to notifyDataSetChanged rebuilds both fragments from the current lists.
 */
package ru.renvazo.adapters;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import ru.renvazo.fragment.MyBetsFragment;
import ru.renvazo.model.UserBet;

public class UserBetPagerAdapter extends FragmentStatePagerAdapter {

    private final String TAG = UserBetPagerAdapter.class.getCanonicalName();

    /**
     * Must equal the number of cases handled in getItem and getPageTitle, because any position
     * past 1 makes getItem return null.
     */
    private int PAGE_COUNT = 2;

    private List<UserBet> activeList;
    private List<UserBet> closedList;

    public UserBetPagerAdapter(FragmentManager fm, List<UserBet> activeList, List<UserBet> closedList) {
        super(fm);
        this.activeList = activeList;
        this.closedList = closedList;
    }

    @Override
    public Fragment getItem(int position) {
        Log.e(TAG, position + "");
        switch (position) {
            case 0:
                return MyBetsFragment.start(activeList);
            case 1:
                return MyBetsFragment.start(closedList);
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
    public int getItemPosition(Object object) {
        // POSITION_NONE makes FragmentStatePagerAdapter treat every existing fragment as stale.
        // After notifyDataSetChanged the pages are destroyed and getItem runs again.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Активные";
            case 1:
                return "Закрытые";
            default:
                return null;
        }
    }
}
