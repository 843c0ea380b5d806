/*
 * Hosts the sponsor list and the favourites list as pages of a ViewPager with a tab strip. The
 * view is built in onCreateView, but the pager adapter is created anew in each onResume from the
 * child fragment manager, the event id and the filter string. The tab strip is hidden when the
 * user status is not 2 or when the event's favourites privilege is off, and in the second case the
 * adapter is also locked. Selecting a page refreshes the matching list.
 */
package com.jalnono.sponsors.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.main.R;
import com.jalnono.sponsors.adapter.MyPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class SponsorTabFragment extends BaseFragment implements VolleyResponseListener {
    private String mEventId;
    private String resultFilter = "";
    private MyPagerAdapter pagerAdapter;
    private ViewPager mPager;
    private String[] mTitles;
    private boolean hasPrivilegesFavs;
    private int userStatus;
    private TabLayout tabsStrip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Event id and filter come from the bundle built in newInstance under the keys "eventId"
        // and "result"; analytics is sent only when arguments exist.
        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");
            resultFilter = getArguments().getString("result");
            this.setFirebaseAnalitycs(mEventId, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speakers_tab, container, false);

        mPager = view.findViewById(R.id.speaker_tab_view_pager);

        tabsStrip = view.findViewById(R.id.tabs);
        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));
        tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Read once per view creation; onResume uses it to decide whether favourites stay
        // reachable.
        hasPrivilegesFavs = ORMPrivileges.getInstance(getContext()).getPrivilegesList(mEventId).getFavs();

        mPager.setCurrentItem(-1);
        hideActionbar(false);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                final MyPagerAdapter adapter = (MyPagerAdapter) mPager.getAdapter();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                final MyPagerAdapter adapter = (MyPagerAdapter) mPager.getAdapter();
            }

            @Override
            public void onPageSelected(int position) {
                final MyPagerAdapter adapter = (MyPagerAdapter) mPager.getAdapter();
                // Page order must match the adapter, because item 0 is cast to SponsorFragment and
                // item 1 to SponsorsFavsFragment; selecting page 1 refreshes only the favourites,
                // and any other position does nothing.
                switch (position) {
                    case 0:
                        ((SponsorFragment) adapter.getItem(0)).refresh();
                        // falls through: the favourites tab is refreshed as well
                    case 1:
                        ((SponsorsFavsFragment) adapter.getItem(1)).refresh();
                        break;
                }
            }
        });


        userStatus = UserManager.getInstance(getContext()).userStatus(mEventId);
        // Any status other than 2 hides the tabs, but the pages stay in the pager.
        if (userStatus != 2) {
            tabsStrip.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onResume() {
        // A new adapter is built on every resume, so the pager and tab strip are rebound each time
        // the fragment returns to the foreground.
        pagerAdapter = new MyPagerAdapter(this.getChildFragmentManager(), this.getActivity(), mEventId, resultFilter);
        mPager.setAdapter(pagerAdapter);

        tabsStrip.setupWithViewPager(mPager);
        if (!hasPrivilegesFavs) {
            tabsStrip.setVisibility(View.GONE);
            // The adapter is switched to its locked mode and told its data changed, so the pager
            // re-reads it.
            pagerAdapter.setPagerLocked(true);
            pagerAdapter.notifyDataSetChanged();
        }

        super.onResume();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onResponse(Object responseObject, int requestType) {

    }

    public static SponsorTabFragment newInstance(String eventId, String result) {

        SponsorTabFragment fragment = new SponsorTabFragment();
        Bundle args = new Bundle();
        // Uses the key "eventId", unlike the list fragments, which store the id under
        // FRAGMENT_ATTENDEES_PARAM_EVENTID.
        args.putString("eventId", eventId);
        args.putString("result",result);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onPause() {
        super.onPause();
    }
}
