package com.jalnono.leaderboard.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalnono.leaderboard.fragment.LeaderboardFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The leaderboard tabs, titled by the map's keys in order: the first tab is the ranking around
 * the user (type 0), the next ones the general ranking (type 1).
 */
public class LeaderboardPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> titles;
    private final ArrayList<Fragment> pages;
    private final FragmentManager fragmentManager;

    public LeaderboardPagerAdapter(FragmentManager fm, Context context, LinkedHashMap<String, Fragment> fragments, String eventId) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        fragmentManager = fm;
        titles = new ArrayList<>(fragments.keySet());
        pages = new ArrayList<>(fragments.values());
        for (int i = 0; i < pages.size(); i++) {
            ((LeaderboardFragment) pages.get(i)).setLeaderboard(eventId, i == 0 ? 0 : 1);
        }
    }

    /**
     * Re-reads the stored rankings in the tabs that are shown (the pager may show the tabs an
     * earlier adapter put in the fragment manager).
     */
    public void refresh() {
        for (Fragment page : fragmentManager.getFragments()) {
            if (page instanceof LeaderboardFragment) {
                ((LeaderboardFragment) page).refresh();
            }
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
