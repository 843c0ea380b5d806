package com.jalnono.sponsors.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalnono.main.R;
import com.jalnono.sponsors.fragments.SponsorFragment;
import com.jalnono.sponsors.fragments.SponsorsFavsFragment;

/**
 * Pages of the sponsors screen, filtered by the categories in result: all sponsors (0) and
 * favourites (1). getItem returns the page instance itself, so the host can refresh it. Locked,
 * only the first page is offered.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] pages;
    private final String[] titles;
    private boolean pagerLocked;

    public MyPagerAdapter(FragmentManager fm, FragmentActivity activity, String eventId, String result) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        pages = new Fragment[]{SponsorFragment.newInstance(eventId, result), SponsorsFavsFragment.newInstance(eventId, result)};
        titles = new String[]{activity.getString(R.string.favorites_all), activity.getString(R.string.favorites)};
    }

    public void setPagerLocked(boolean locked) {
        pagerLocked = locked;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pagerLocked ? 1 : pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
