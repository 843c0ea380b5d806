/*
 * Hosts the speaker screens in a ViewPager with tabs; according to its comment, the pager adapter
 * adds the full speaker list and the favourites list. onCreateView reads the favourites privilege
 * and the user status, and each of them can hide the tab strip; it also installs a page listener.
 * onResume builds a new MyPagerAdapter each time, links the tabs to it and asks the view model for
 * speakers. Selecting the first page refreshes the favourites page at index 1.
 */
package com.jalnono.speakers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.main.R;
import com.jalnono.speakers.adapter.MyPagerAdapter;
import com.jalnono.speakers.viewModels.SpeakerTabFragmentViewModel;
import com.google.android.material.tabs.TabLayout;

public class SpeakerTabFragment extends BaseFragment {

    private MyPagerAdapter pagerAdapter;
    private String mEventId;
    private ViewPager mPager;
    private TabLayout tabsStrip;
    private String[] mTitles;
    private int userStatus;
    /**
     * Read once in onCreateView from the event's privileges; onResume uses it to decide whether to
     * hide the tabs and lock the pager.
     */
    boolean favsEnabled;

    private SpeakerTabFragmentViewModel viewModel ;


    public SpeakerTabFragment() {
    }
    public static SpeakerTabFragment newInstance(String eventId) {
        SpeakerTabFragment fragment = new SpeakerTabFragment();
        Bundle args = new Bundle();
        args.putString("eventId", eventId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The key must match the "eventId" used in newInstance; when there are no arguments,
            // mEventId stays null.
            mEventId = getArguments().getString("eventId");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view  =  inflater.inflate(R.layout.fragment_speakers_tab, container,false);

        mPager = view.findViewById(R.id.speaker_tab_view_pager);
        tabsStrip = view.findViewById(R.id.tabs);
        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));
        tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);

        favsEnabled =   ORMPrivileges.getInstance(getContext()).getPrivilegesList(mEventId).getFavs();

        mPager.setCurrentItem(-1);
        hideActionbar(false);//this will show the action bar, if it was hidden
        viewModel = new   SpeakerTabFragmentViewModel(getContext(),mEventId);



        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                           @Override
                                           public void onPageScrolled(int i, float v, int i1) {
                                           }

                                           @Override
                                           public void onPageSelected(int position) {

                                               MyPagerAdapter adapter = (MyPagerAdapter)   mPager.getAdapter();

                                               // Selecting page 0 calls refreshList on the
                                               // favourites fragment at index 1, so its list is
                                               // reloaded from its view model; that call does
                                               // nothing if the fragment has no adapter yet.
                                               if ( position == 0)
                                               {
                                                   SpeakerFragment sF = SpeakerFragment.newInstance(mEventId);

                                                   SpeakerFavsFragment favsFragment = (SpeakerFavsFragment) adapter.getItem((1));

                                                   favsFragment.refreshList();
                                               }

                                           }

                                           @Override
                                           public void onPageScrollStateChanged(int i) {

                                               MyPagerAdapter adapter = (MyPagerAdapter)   mPager.getAdapter();

                                           }

                                       });

        userStatus =   UserManager.getInstance(getContext()).userStatus(mEventId);
        // Any status other than 2 hides the tab strip, whatever favsEnabled holds.
        if( userStatus != 2)
        {
            tabsStrip.setVisibility(View.GONE);
        }
        return view;
    }



    @Override
    public void onResume() {

        // A new adapter is built on every resume with the current event id, and setupWithViewPager
        // then rebuilds the tabs from it.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(),getActivity(), mEventId);

        /*
         * sets the adapter which will add the necessary fragments to the Viewpager
         * (SpeakerFavsFragment && SpeakerFragment)
         * */

        mPager.setAdapter(pagerAdapter);
        tabsStrip.setupWithViewPager(mPager);




        //check if privilege is enabled
        if(!favsEnabled) {
            tabsStrip.setVisibility(View.GONE);
            // When favourites are disabled, the tabs are hidden and the pager is locked, and
            // notifyDataSetChanged tells the pager that the adapter's state has changed.
            pagerAdapter.setPagerLocked(true);
            pagerAdapter.notifyDataSetChanged();

        }

        // Speakers are requested on every resume, after the pager and tabs are set up.
        viewModel.requestSpeakers();

        super.onResume();
    }
}
