/*
 * Hosts the agenda as a tabbed ViewPager of SchedulePageFragment pages, with an optional "now"
 * page followed by one page per day taken from the view model. onCreateView creates the view model
 * and starts its service call, while onResume builds the pages from the view model's data and
 * rebuilds them whenever refreshUI emits. Tab labels are day dates formatted "MMM dd" in UTC, and
 * the pager opens on the "now" tab or on today's tab when one exists. Scrolling refreshes the
 * adapter of the page that scrolling reports as the current position.
 */
package com.jalnono.schedule.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.model.Days;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentScheduleBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.schedule.adapter.DynamicPagerAdapter;
import com.jalnono.schedule.viewModels.SceduleFragmentViewModel;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class ScheduleFragment extends BaseFragment  implements IRefreshFilterBack, IRefreshBack, IMenuIconActionBar {

    private String mEventId;
    private ViewPager mPager;
    private String resultFilter;

    private TabLayout tabsStrip;
    /**
     * Uses the default locale; its time zone is set to UTC before each use in
     * initScreenWithDatabase.
     */
    private SimpleDateFormat dataformat = new SimpleDateFormat("MMM dd");
    private ArrayList<Days> mDays;
    /**
     * -1 means no tab matched today, so the pager keeps its default page.
     */
    private int actualPos = -1;
    private Button mBtnFilterStream;
    private String[] mTitles;
    private FragmentScheduleBinding binding;


    /**
     * The "eventId" and "result" keys here are the ones onCreate reads back.
     */
    public static ScheduleFragment newInstance(String eventId, String resultId) {
        ScheduleFragment registerFragment = new ScheduleFragment();
        Bundle args = new Bundle();
        args.putString("eventId", eventId);
        args.putString("result", resultId);
        registerFragment.setArguments(args);
        return registerFragment;
    }

    private SceduleFragmentViewModel viewModel;
    private DynamicPagerAdapter pagerAdapter;

    @Override
    public void onAttach (Context context){
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");
            // The result filter is passed to every page and to the view model's query for current
            // sessions.
            resultFilter = Utils.checkForNull(getArguments().getString("result"));
        }
        setActionBarStyle(mEventId, getContext());
        hideActionbar(false);
        setFirebaseAnalitycs(mEventId,  "");
        saveState(StaticResources.STATE_AGENDA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false);
        mPager = binding.scheduleViewPager;
        tabsStrip = binding.tabs;
        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));
        mBtnFilterStream = binding.programFilterStream;
        viewModel = new SceduleFragmentViewModel(getContext(), mEventId);
        // Only starts loading; the pages are built in onResume and rebuilt when refreshUI emits.
        viewModel.serviceCall();


        mBtnFilterStream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // The cast holds because initScreenWithDatabase only adds SchedulePageFragment
                // pages; this callback fires repeatedly during a swipe, so refreshAdapter runs
                // many times per swipe.
                SchedulePageFragment fragmentDay = (SchedulePageFragment) ((DynamicPagerAdapter) mPager.getAdapter()).getItem(arg0);
                // Skips the refresh once the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    fragmentDay.refreshAdapter();
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


        return binding.getRoot();
    }

    /**
     * Builds a fresh pager adapter on each call, so repeated calls from onResume and the refreshUI
     * observer replace the pages instead of appending to them.
     */
    private void initScreenWithDatabase() {

        pagerAdapter = new DynamicPagerAdapter(getChildFragmentManager());


        actualPos = -1;
        mDays = viewModel.getDays();

        // When any session is running now, a leading page with an empty day ID is added and titled
        // with the "now" string.
        ArrayList<Session> nowSessions = viewModel.getNowSessions(resultFilter); // If is now
        int index = 0;
        if (nowSessions != null && nowSessions.size() > 0) {
            SchedulePageFragment fragment = SchedulePageFragment.newInstance("", mEventId, resultFilter);
            fragment.setListenerFilterTitleRefresh(this);
            pagerAdapter.add(fragment);
            // Day titles start at index 1 after the "now" title; with 3 days the array has 4 slots
            // and the first day goes in slot 1.
            mTitles = new String[mDays.size() + 1];
            mTitles[0] = getResources().getString(R.string.now);
            index = 1;
        } else {
            mTitles = new String[mDays.size()];
        }

        for (int i = 0; i < mDays.size(); i++) {
            Long actualTimestamp = new Date().getTime();
            Long timestamp = Long.parseLong(mDays.get(i).getDay());
            SimpleDateFormat sdfAgendaDay = new SimpleDateFormat("dd-MM-yyyy");
            sdfAgendaDay.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date singleDate = new Date(timestamp * 1000);
            // Compares calendar dates in UTC. Example: days on the 3rd and 4th with the UTC date
            // being the 4th give actualPos 1, or 0 when a "now" page exists, because the "now"
            // page wins.
            if (sdfAgendaDay.format(actualTimestamp).equals(sdfAgendaDay.format(singleDate))) {
                actualPos = i;
                if (nowSessions != null && nowSessions.size() > 0) {
                    actualPos = 0;
                }
            }
            dataformat.setTimeZone(TimeZone.getTimeZone("UTC"));
            mTitles[index] = dataformat.format(singleDate.getTime());
            index++;
            SchedulePageFragment fragment = SchedulePageFragment.newInstance(mDays.get(i).getId(), mEventId, resultFilter);
            fragment.setListenerFilterTitleRefresh(this);
            pagerAdapter.add(fragment);
        }

        pagerAdapter.setTitle(mTitles);
        mPager.setAdapter(pagerAdapter);
        // ViewPager raises any limit below 1 to its default of 1, so neighbouring pages are still
        // kept alive.
        mPager.setOffscreenPageLimit(0);
        tabsStrip.setupWithViewPager(mPager);

        // Posted so it runs after layout, when getWidth returns the measured width; a strip
        // narrower than the stored "width" (default 250) fills the bar with fixed tabs, otherwise
        // the tabs scroll.
        tabsStrip.post(new Runnable() {
            @Override
            public void run() {
                int width = Preferences.getInt("width", 250, MainApplication.getCurrent().getApplicationContext());
                int tabWidth = tabsStrip.getWidth();
                if (tabWidth < width) {
                    tabsStrip.setTabMode(TabLayout.MODE_FIXED);
                    tabsStrip.setTabGravity(TabLayout.GRAVITY_FILL);
                } else {
                    tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
            }
        });
        if (actualPos != -1) {
            mPager.setCurrentItem(actualPos);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the saved stream filter so it does not carry over after leaving the agenda.
        saveStreamFilterId("");
    }

    @Override
    public void onRefreshRequest() {
    }

    @Override
    public void onRefreshRequest(SponsorCategory sponsorCategory) {

    }

    @Override
    public void onRefreshRequest(Stream selectedStream) {
    }

    @Override
    public void onMenuClicked() {
        // Closes the current activity and then routes to the main menu activity.
        getActivity().finish();
        RoutingManager.getInstance().openMainMenuActivity(getContext());
    }

    @Override
    public void onResume() {
        initScreenWithDatabase();
        pagerAdapter.notifyDataSetChanged();

        // A new observer is registered on every resume, so the old ones are removed first to stop
        // rebuilds from running several times per emission.
        viewModel.getrefreshUI().removeObservers(this);
        viewModel.getrefreshUI().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                initScreenWithDatabase();
                pagerAdapter.notifyDataSetChanged();
            }
        });

        super.onResume();
    }
}
