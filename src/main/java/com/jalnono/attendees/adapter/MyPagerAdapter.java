/*
 * Builds three pages in a fixed order, with titles in a parallel list at the same index: the
 * attendees page the caller passes, favourites, and starred. The starred page gets a view-model
 * factory wiring the starred, online-user, favourite-toggle and brand-colour use cases to the
 * event. Locking only changes getCount.
 */
package com.jalnono.attendees.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalnono.attendees.fragment.AttendeesFavFragment;
import com.jalnono.attendees.fragment.AttendeesFragment;
import com.jalnono.attendees.starred.StarredAttendeesFragment;
import com.jalnono.attendees.starred.StarredAttendeesRouter;
import com.jalnono.attendees.starred.StarredAttendeesViewModelFactory;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.useCases.attendees.GetAllStarredAttendeesUseCase;
import com.jalnono.eccore.useCases.attendees.GetEventBrandColorsUseCase;
import com.jalnono.eccore.useCases.attendees.ToggleFavouriteUserUseCase;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;
import com.jalnono.main.R;

import java.util.ArrayList;

/**
 * Pages of the attendee directory: all attendees, favourites and starred. getItem returns the
 * page instance itself, so the host can refresh the page it shows. Locked, only the first page
 * is offered.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> pages = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    private boolean pagerLocked;

    public MyPagerAdapter(FragmentManager fm, Activity activity, String eventId, AttendeesFragment attendeesFragment) {
        // With this behaviour, pages are told of visibility through setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        Context context = activity;
        pages.add(attendeesFragment);
        titles.add(context.getString(R.string.favorites_all));
        pages.add(AttendeesFavFragment.newInstance(eventId));
        titles.add(context.getString(R.string.favorites));
        StarredAttendeesViewModelFactory factory = new StarredAttendeesViewModelFactory(
                new GetAllStarredAttendeesUseCase(context, eventId),
                new GetAllUsersOnlineUseCase(new FirebaseUserOnlineRepository(context)),
                new ToggleFavouriteUserUseCase(context, eventId),
                new GetEventBrandColorsUseCase(Styles.getInstance(), eventId));
        pages.add(StarredAttendeesFragment.newInstance(factory, new StarredAttendeesRouter(eventId)));
        titles.add(context.getString(R.string.attendees_tab_starred));
    }

    public void setPagerLocked(boolean locked) {
        // Does not notify the pager; the caller must call notifyDataSetChanged for the new count
        // to apply.
        pagerLocked = locked;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        // Locked gives 1, unlocked 3.
        return pagerLocked ? 1 : pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
