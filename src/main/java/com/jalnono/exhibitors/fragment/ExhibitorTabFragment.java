/*
 * Hosts a tabbed pager for an event's exhibitors: an "all" tab backed by ExhibitorFragment, plus a
 * favourites tab added only when the user status is 2. The event id, the result string and the
 * filter map nested in a "bundle" argument are read in onCreate and handed to each child.
 * Selecting the first page pushes those values into the list fragment. onResume hides the tabs and
 * locks the pager when the favourites privilege is off, and queues a cached exhibitors request
 * when online with a stored user; both the response and the error only dismiss progress.
 */
package com.jalnono.exhibitors.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.exhibitors.adapter.MyPagerAdapter;
import com.jalnono.exhibitorsVisited.fragment.ExhibitorsFavsFragment;
import com.jalnono.main.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ExhibitorTabFragment extends BaseFragment implements VolleyResponseListener {

    //--Variables--//
    private String mEventId;
    private String mResult;
    private ViewPager mPager;
    /**
     * Keyed by tab title; insertion order keeps the "all" tab first and the favourites tab second.
     */
    private LinkedHashMap<String, Fragment> mFragments;
    private TabLayout tabsStrip;
    HashMap<String, ArrayList<String>> filterResultExhibitorArea;
    private MyPagerAdapter pagerAdapter;
    private int userStatus;
    /**
     * Always holds both titles, even when the favourites fragment is never added.
     */
    ArrayList<String> tabTitles;
    Boolean favsEnabled;

    /**
     * The map is nested in its own bundle under "bundle", which is where onCreate reads it from.
     */
    public static ExhibitorTabFragment newInstance(String eventId, String result, HashMap<String, ArrayList<String>> arrayList) {
        ExhibitorTabFragment fragment = new ExhibitorTabFragment();
        Bundle args = new Bundle();
        args.putString("eventId", eventId);

        Bundle arg = new Bundle();
        arg.putSerializable("map", arrayList);
        args.putBundle("bundle", arg);

        args.putString("result", result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");
            setFirebaseAnalitycs(mEventId, "");
            mEventId = getArguments().getString("eventId");
            mResult = getArguments().getString("result");
            Bundle arg = new Bundle();
            arg = getArguments().getBundle("bundle");
            filterResultExhibitorArea = (HashMap<String, ArrayList<String>>) (arg.getSerializable("map"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speakers_tab, container, false);
        mPager = view.findViewById(R.id.speaker_tab_view_pager);
        tabsStrip = view.findViewById(R.id.tabs);
        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));
        tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Read here and checked in onResume to decide whether the tab strip is shown.
        favsEnabled = ORMPrivileges.getInstance(getContext()).getPrivilegesList(mEventId).getFavs();
        mPager.setCurrentItem(-1);
        hideActionbar(false);

        final String exhibitorsTitle = getContext().getString(R.string.favorites_all);
        final String favEventTitle = getContext().getString(R.string.favorites);
        mFragments = new LinkedHashMap<>();
        // Created with isGame false, so the list uses the non-game title and routing.
        mFragments.put(exhibitorsTitle, ExhibitorFragment.newInstance(false, mEventId, mResult, filterResultExhibitorArea));

        tabTitles = new ArrayList<>();
        tabTitles.add(exhibitorsTitle);
        tabTitles.add(favEventTitle);

        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getActivity(), mEventId, filterResultExhibitorArea, mResult, mFragments, tabTitles);
        mPager.setAdapter(pagerAdapter);
        tabsStrip.setupWithViewPager(mPager);

        ORMUser.getInstance(getContext()).getUser();
        userStatus = UserManager.getInstance(getContext()).userStatus(mEventId);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 hands the current filters to the list fragment; the cast holds because
                // the "all" entry is always an ExhibitorFragment.
                switch (i) {
                    case 0:
                        ((ExhibitorFragment) mFragments.get(exhibitorsTitle)).refresh(mEventId, mResult, filterResultExhibitorArea);
                        break;
                    case 1:
                        ExhibitorsFavsFragment.newInstance(mEventId, mResult, filterResultExhibitorArea, false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                MyPagerAdapter adapter = ((MyPagerAdapter) mPager.getAdapter());
            }
        });

        // With any status other than 2 the favourites fragment is never added and the tab strip is
        // hidden.
        if (userStatus == 2) {
            mFragments.put(favEventTitle, ExhibitorsFavsFragment.newInstance(mEventId, mResult, filterResultExhibitorArea, false));
            pagerAdapter.notifyDataSetChanged();
        } else {
            tabsStrip.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onResume() {

        // Also hides the tabs and locks the pager when favourites are disabled, even if the status
        // check above added the tab.
        if (!favsEnabled) {
            tabsStrip.setVisibility(View.GONE);
            pagerAdapter.setPagerLocked(Boolean.TRUE);
            pagerAdapter.notifyDataSetChanged();
        }

        // Queued only when online and a user is stored, with this fragment as the listener for the
        // response.
        if (Utils.isOnline(getContext()) && ORMUser.getInstance(getContext()).getUser() != null) {
            VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getCachedExhibitorsRequest(getContext(), this, mEventId));

        }
        super.onResume();
    }

    @Override
    public void onResponse(Object response, int entity) {
        // The response payload is not read; it only ends the progress display.
        dismissProgress();

    }

    @Override
    public void onError(String error) {
        dismissProgress();
    }
}
