package com.jalnono.speakers.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalnono.main.R;
import com.jalnono.speakers.fragments.SpeakerFavsFragment;
import com.jalnono.speakers.fragments.SpeakerFragment;

/**
 * Pages of the speakers screen: all speakers (0) and favourites (1). getItem returns the page
 * instance itself, so the host can refresh it. Locked, only the first page is offered.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] pages;
    private final String[] titles;
    private boolean pagerLocked;

    public MyPagerAdapter(FragmentManager fm, FragmentActivity activity, String eventId) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        pages = new Fragment[]{SpeakerFragment.newInstance(eventId), SpeakerFavsFragment.newInstance(eventId)};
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
