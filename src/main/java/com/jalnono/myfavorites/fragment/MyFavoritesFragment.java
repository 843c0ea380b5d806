/*
 * Reads the event id from its arguments. onCreateView styles the bars and fills a
 * DynamicPagerAdapter with one child fragment each for favourite speakers, sponsors and exhibitors
 * of that event. The tab strip takes its labels from the adapter's titles, so pages and titles
 * must stay in the same order.
 */
package com.jalnono.myfavorites.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.exhibitorsVisited.fragment.ExhibitorsFavsFragment;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentScheduleBinding;
import com.jalnono.schedule.adapter.DynamicPagerAdapter;
import com.jalnono.speakers.fragments.SpeakerFavsFragment;
import com.jalnono.sponsors.fragments.SponsorsFavsFragment;

import java.util.HashMap;

/**
 * "My favourites" of the event: one tab each for the favourite speakers, sponsors and exhibitors.
 * It uses the tab strip and pager of the agenda layout, without its stream filter.
 */
public class MyFavoritesFragment extends BaseFragment {

    private String mEventId;

    public MyFavoritesFragment() {
    }

    public static MyFavoritesFragment newInstance(String eventId) {
        MyFavoritesFragment fragment = new MyFavoritesFragment();
        Bundle args = new Bundle();
        // The argument key is shared with onCreate. Both must use the same constant, or the id is
        // read back as null.
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }
        // Action bar and analytics are set for the event before the view is built.
        hideActionbar(false);
        setFirebaseAnalitycs(mEventId, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentScheduleBinding binding = FragmentScheduleBinding.inflate(inflater, container, false);
        // The agenda's stream filter has no meaning for favourites, so it is hidden.
        binding.streamFilter.setVisibility(View.GONE);

        Utils.setStatusBarCustomColor(getActivity(), mEventId);
        setActionBarStyle(mEventId);
        setTitle(getString(R.string.ACTION_MYFAVS), mEventId, ((AppCompatActivity) getActivity()).getSupportActionBar(), 1);

        // The child fragment manager ties the tab pages to this fragment's lifecycle, not the
        // activity's.
        DynamicPagerAdapter pagerAdapter = new DynamicPagerAdapter(getChildFragmentManager());
        pagerAdapter.add(SpeakerFavsFragment.newInstance(mEventId));
        pagerAdapter.add(SponsorsFavsFragment.newInstance(mEventId, ""));
        pagerAdapter.add(ExhibitorsFavsFragment.newInstance(mEventId, "", new HashMap<>(), false));
        // The titles follow the add order above: index 0 speakers, 1 sponsors, 2 exhibitors.
        // Adding or moving a page means changing this array too.
        pagerAdapter.setTitle(new String[]{
                getString(R.string.ACTION_PONENTS),
                getString(R.string.ACTION_SPONSORS),
                getString(R.string.ACTION_EXHIBITORS)});
        binding.scheduleViewPager.setAdapter(pagerAdapter);
        // The tabs take their labels from the adapter's page titles and follow the pager's
        // position.
        binding.tabs.setupWithViewPager(binding.scheduleViewPager);
        // The selected tab's underline uses the event's primary colour.
        binding.tabs.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));
        return binding.getRoot();
    }
}
