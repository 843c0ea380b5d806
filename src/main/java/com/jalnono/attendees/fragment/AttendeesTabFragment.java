/*
 * Shows an event's attendee lists as tabbed pages in a ViewPager with a TabLayout. onCreate reads
 * the event id and pagination from the arguments, builds the main attendees page, and reads the
 * matchmaking and swipe-style flags from the stored registration configuration. onCreateView wraps
 * that page in MyPagerAdapter and links the tabs to it. If the favourites privilege is off, it
 * hides the tabs and locks the pager. Switching pages closes the search view and reloads the
 * favourites page or the starred page. onResume queues two network requests with this fragment as
 * the listener, but the response callbacks do nothing.
 */
package com.jalnono.attendees.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.attendees.adapter.MyPagerAdapter;
import com.jalnono.attendees.starred.StarredAttendeesFragment;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMEventRegistrationConfiguration;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.EventRegistrationConfiguration;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.services.ECEventService;
import com.jalnono.eccore.services.LikeService;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements VolleyResponseListener only so that onResume can pass this fragment as the listener;
 * onResponse and onError are left empty.
 */
public class AttendeesTabFragment extends BaseFragment implements VolleyResponseListener {

    private String mEventId;
    private MyPagerAdapter pagerAdapter;

    private int mPagination;
    private ViewPager mPager;
    public MenuItem menuSearchItem;
    private TabLayout tabsStrip;
    public AttendeesFragment attendeeFragment;
    /**
     * Read from the event's privileges each time the view is created; it decides whether the tab
     * strip is shown.
     */
    boolean favsEnabled;
    /**
     * Set once in onCreate; stays false when the event has no registration configuration or
     * matchmaking is null or false.
     */
    boolean matchmakingEnabled = false;
    boolean tinderStyleEnabled = false;

    public AttendeesTabFragment() {
        // Required empty public constructor
    }

    /**
     * The argument keys written here must match the ones onCreate reads back; with no arguments
     * the event id stays null and the pagination stays 0.
     */
    public static AttendeesTabFragment newInstance(String param1, int pagination) {
        AttendeesTabFragment fragment = new AttendeesTabFragment();
        Bundle args = new Bundle();
        args.putString("eventId", param1);
        args.putInt(StaticResources.FRAGMENT_ATTENDEES_PARAM_PAGINATION, pagination);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");
            setFirebaseAnalitycs(mEventId, "");
            mPagination = getArguments().getInt(StaticResources.FRAGMENT_ATTENDEES_PARAM_PAGINATION);
        }
        // The attendees page is created once per fragment instance, so every new view hands this
        // same instance to a new pager adapter.
        attendeeFragment = AttendeesFragment.newInstance(mEventId, 0);
        EventRegistrationConfiguration erc = ORMEventRegistrationConfiguration.getInstance(getContext()).getRegistrationConfiguration(mEventId);
        // Boolean.TRUE.equals treats a null matchmaking value as off instead of unboxing it.
        if (erc != null && Boolean.TRUE.equals(erc.getMatchmaking())) {
            matchmakingEnabled = true;
        }
        tinderStyleEnabled = erc != null && erc.getTinderStyle();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.main, menu);
        // The search view is kept in the inherited sv field so that onPageSelected can close it
        // when the page changes.
        menuSearchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        sv = (SearchView) menuSearchItem.getActionView();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(com.jalnono.main.R.layout.fragment_speakers_tab, container, false);

        mPager = v.findViewById(com.jalnono.main.R.id.speaker_tab_view_pager);
        tabsStrip = v.findViewById(com.jalnono.main.R.id.tabs);
        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));
        tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);

        favsEnabled = ORMPrivileges.getInstance(getContext()).getPrivilegesList(mEventId).getFavs();

        mPager.setCurrentItem(-1);
        hideActionbar(false);
        setHasOptionsMenu(true);

        // Requests the starred attendees for the event; both callbacks are empty, so nothing in
        // this fragment reacts to the result.
        ECAttendeesService.handleRequestAttendeeStarred(getContext(), mEventId, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int responseType) {
            }

            @Override
            public void onError(String error) {
            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The search is closed on each page switch, so a query typed on one page is not
                // left showing over another.
                closeSearchView(sv);

                MyPagerAdapter adapterViewPager = (MyPagerAdapter) mPager.getAdapter();
                // The page is looked up by position in the adapter; only the two page types with a
                // reload hook are refreshed, and any other page is left as it is.
                Fragment page = adapterViewPager.getItem(position);

                if (page instanceof AttendeesFavFragment) {
                    AttendeesFavFragment fragment = (AttendeesFavFragment) page;
                    fragment.refresh();
                }
                if(page instanceof StarredAttendeesFragment) {
                    StarredAttendeesFragment fragment = (StarredAttendeesFragment) page;
                    fragment.fetch();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                MyPagerAdapter adapterViewPager = (MyPagerAdapter) mPager.getAdapter();

            }
        });

        // The child fragment manager nests the pages under this fragment, so they are managed
        // along with it.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getActivity(), mEventId, attendeeFragment);
        mPager.setAdapter(pagerAdapter);
        tabsStrip.setupWithViewPager(mPager);
        // Without the favourites privilege, the tabs are removed from the layout and the adapter
        // is locked; notifyDataSetChanged makes the pager reread the adapter's pages after the
        // lock.
        if (!favsEnabled) {
            tabsStrip.setVisibility(View.GONE);
            pagerAdapter.setPagerLocked(true);
            pagerAdapter.notifyDataSetChanged();
        }
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResponse(Object response, int responseType) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests need a network connection and a stored user; the registration list is
        // requested by that user's id.
        if (Utils.isOnline(getContext()) && ORMUser.getInstance(getContext()).getUser() != null) {
            ECEventService.handleRequestEventRegistrationList(getContext(), ORMUser.getInstance(getContext()).getUser().getId(), this);
            VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getCachedAttendeesRequest(getContext(), this, mEventId));
        }
    }

}
