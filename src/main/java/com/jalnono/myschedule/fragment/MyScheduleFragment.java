package com.jalnono.myschedule.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.model.Days;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentScheduleBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myschedule.adapter.MyDynamicPagerAdapter;
import com.jalnono.myschedule.viewModels.MyScheduleFragmentViewModel;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * Hosts one tab page per schedule day, each listing the user's saved sessions for that day,
 * filtered by the stream id received as "result".
 */
public class MyScheduleFragment extends BaseFragment implements IRefreshFilterBack, IRefreshBack, IMenuIconActionBar {

    private FragmentScheduleBinding binding;
    private String mEventId;
    private CustomButtom btnStreamFilter;
    private Button mBtnFilterStream;
    private LinearLayout llStreamSelected;

    private ViewPager mPager;
    private MyDynamicPagerAdapter pagerAdapter;
    private MyScheduleFragmentViewModel viewModel;
    private String[] mTitles;
    private ArrayList<Days> mDays;
    private TabLayout tabsStrip;
    private SimpleDateFormat dataformat = new SimpleDateFormat("MMM dd");

    private String resultFilter;
    private int actualPos = -1;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private void initScreenWithDatabase() {
        // A new adapter and a new set of pages are built on every call, including each refreshUI
        // signal. Pages of an earlier build are not reused.
        pagerAdapter = new MyDynamicPagerAdapter(getChildFragmentManager());

        mDays = viewModel.getDays();

        mTitles = new String[mDays.size()];
        actualPos = -1;
        MySchedulePageFragment dynFragment = null;
        for (int i = 0; i < mDays.size(); i++) {
            Long actualTime = new Date().getTime();
            Long timeDay = Long.parseLong(mDays.get(i).getDay());

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The day value is parsed as epoch seconds, so it is multiplied by 1000 to get
            // milliseconds. A value such as 1700000000 becomes 1700000000000. A non-numeric value
            // throws NumberFormatException.
            Date date = new Date(timeDay * 1000);
            // Compares calendar days in UTC rather than in the device zone. If several days match,
            // the last one wins.
            if (sdf.format(actualTime).equals(sdf.format(date))) {
                actualPos = i;
            }

            dataformat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The title is formatted as "MMM dd" in UTC, in the device's default locale.
            String mg = dataformat.format(date.getTime());
            mTitles[i] = mg;
            dynFragment = MySchedulePageFragment.newInstance(mDays.get(i).getId(), mEventId, resultFilter);
            dynFragment.setListenerFilterTitleRefresh(this);
            pagerAdapter.add(dynFragment);
        }
        pagerAdapter.setTitle(mTitles);
        mPager.setAdapter(pagerAdapter);
        mPager.setOffscreenPageLimit(0);
        tabsStrip.setupWithViewPager(mPager);

        // pick the tab mode once the tab strip has been laid out
        tabsStrip.post(new Runnable() {
            @Override
            public void run() {
                if (tabsStrip.getWidth() < Preferences.getInt("width", 250, MainApplication.getCurrent().getApplicationContext())) {
                    tabsStrip.setTabMode(TabLayout.MODE_FIXED);
                    tabsStrip.setTabGravity(TabLayout.GRAVITY_FILL);
                } else {
                    tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
            }
        });

        // Runs after setupWithViewPager so the selected tab follows the page. When no day matched,
        // the pager keeps its default page.
        if (actualPos != -1) {
            mPager.setCurrentItem(actualPos);
        }


    }

    public MyScheduleFragment() {
    }


    public static MyScheduleFragment newInstance(String eventId, String fragment) {
        MyScheduleFragment f = new MyScheduleFragment();

        Bundle args = new Bundle();
        args.putString("eventId", eventId);
        args.putString("result", fragment);
        f.setArguments(args);

        return f;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, mEventId and resultFilter stay null and are passed on as null.
        if (getArguments() != null) {
            mEventId = getArguments().getString("eventId");
            resultFilter = getArguments().getString("result");
        }
        setActionBarStyle(mEventId, getContext());
        hideActionbar(false);
        setFirebaseAnalitycs(mEventId, "");
        saveState(StaticResources.STATE_MYSCHEDULE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule,
                container, false);
        mPager = binding.scheduleViewPager;
        tabsStrip = binding.tabs;

        llStreamSelected = binding.streamFilter;
        btnStreamFilter = binding.programFilterStream;
        mBtnFilterStream = btnStreamFilter;
                
        // set colors
        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));
        viewModel = new MyScheduleFragmentViewModel(getContext(), mEventId);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the stored stream filter, so the next visit starts unfiltered.
        saveStreamFilterId("");
    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(getContext());
    }

    @Override
    public void onRefreshRequest() {
    }

    @Override
    public void onRefreshRequest(SponsorCategory scat) {

    }

    @Override
    public void onRefreshRequest(Stream stream) {
    }

    @Override
    public void onResume() {
        // Needs mPager, tabsStrip and viewModel, which are only set in onCreateView.
        initScreenWithDatabase();
        // add filter button
        mBtnFilterStream.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
        mPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // Position is the page at the left edge while scrolling. That page is refreshed on
                // every scroll callback, only while attached to an activity.
                MyDynamicPagerAdapter adaptera = (MyDynamicPagerAdapter)  mPager.getAdapter();
                MySchedulePageFragment pageFragment = (MySchedulePageFragment) adaptera.getItem(position);
                if(getActivity() != null) {
                    pageFragment.refreshAdapter(getActivity(), resultFilter);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mPager.addOnPageChangeListener(pageChangeListener);
        viewModel.getHideProgress().removeObservers(this);
        viewModel.getRefreshUI().removeObservers(this);
        viewModel.getHideProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dismissProgress();
            }
        });
        viewModel.getRefreshUI().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                initScreenWithDatabase();
            }
        });
        // Runs after both observers are registered, so the results of this call reach them.
        viewModel.serviceCall();
        pagerAdapter.notifyDataSetChanged();
        super.onResume();
    }

}
