package com.jalnono.exhibitors.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Pages of the exhibitors screen: the given fragments in their insertion order (the host may add
 * the favourites page later and notify), titled from titles. Locked, only the first page is
 * offered.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private final LinkedHashMap<String, Fragment> fragments;
    private final ArrayList<String> titles;
    private boolean pagerLocked;

    public MyPagerAdapter(FragmentManager fm, FragmentActivity activity, String eventId,
                          HashMap<String, ArrayList<String>> filterMap, String result,
                          LinkedHashMap<String, Fragment> fragments, ArrayList<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setPagerLocked(Boolean locked) {
        pagerLocked = locked;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new ArrayList<>(fragments.values()).get(position);
    }

    @Override
    public int getCount() {
        return pagerLocked ? Math.min(1, fragments.size()) : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
