/*
 * Builds a two-page tab screen for the event: the profile page and RegistrationPage, which lists
 * the logged user's registration answers. newInstance packs the event id and a state into the
 * arguments, onCreate unpacks them, and onCreateView wires a ViewPager to the tabs and picks the
 * starting page from the state. RegistrationPage fills its list from the local registration table
 * first, then queues a request whose answer replaces the list through onResponse.
 */
package com.jalnono.myprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMRegistration;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Registration;
import com.jalnono.eccore.services.UserService;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentEcattendeesBinding;
import com.jalnono.myprofile.adapter.MyRegistrationListAdapter;

import java.util.ArrayList;

/**
 * My profile in two tabs: the editable profile and the answers of my registration in the event.
 * Coming back from a registration file (state 33) shows the registration tab.
 */
public class MyProfileTabFragment extends BaseFragment {

    /**
     * The state a tap on a registration file leaves behind (MyRegistrationListAdapter).
     */
    private static final int STATE_REGISTRATION_FILE = 33;

    /**
     * Event id from the arguments; it colours the tab indicator and is handed to both pages.
     */
    private String mEventId;
    /**
     * Starting state; only STATE_REGISTRATION_FILE changes the opened page, any other value keeps
     * page 0.
     */
    private int mState;

    public MyProfileTabFragment() {
    }

    /**
     * Use this rather than the constructor so both values travel in the arguments bundle; the
     * "state" key must match the one read in onCreate.
     */
    public static MyProfileTabFragment newInstance(String eventId, int state) {
        MyProfileTabFragment fragment = new MyProfileTabFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults: a null event id and state 0, which
        // opens the profile page.
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            mState = getArguments().getInt("state");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the speakers tab layout, so the pager and TabLayout ids below are the ones that
        // layout defines.
        View view = inflater.inflate(R.layout.fragment_speakers_tab, container, false);
        ViewPager pager = view.findViewById(R.id.speaker_tab_view_pager);
        TabLayout tabs = view.findViewById(R.id.tabs);
        tabs.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));

        // The array order fixes the indices: 0 is the profile and 1 the registration, which
        // setCurrentItem(1) below relies on; titles must keep the same order and length as pages.
        final Fragment[] pages = {MyProfileFragment.newInstance(mEventId), RegistrationPage.newInstance(mEventId)};
        final String[] titles = {getString(R.string.my_profile_tab_profile), getString(R.string.my_registration)};
        // The child fragment manager makes the pages children of this fragment;
        // BEHAVIOR_SET_USER_VISIBLE_HINT reports the visible page through setUserVisibleHint.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager creates one tab per page from getPageTitle, so it must follow
        // setAdapter.
        tabs.setupWithViewPager(pager);
        // Example: newInstance(id, 33) opens on the registration tab, newInstance(id, 0) stays on
        // the profile tab.
        if (mState == STATE_REGISTRATION_FILE) {
            pager.setCurrentItem(1);
        }
        return view;
    }

    /**
     * The answers of my registration: the stored ones at once, then the platform's.
     */
    public static class RegistrationPage extends Fragment implements VolleyResponseListener {

        private String eventId;
        private MyRegistrationListAdapter adapter;
        private FragmentEcattendeesBinding binding;

        public static RegistrationPage newInstance(String eventId) {
            RegistrationPage page = new RegistrationPage();
            Bundle args = new Bundle();
            args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // getArguments() is read without a null check, so the page has to be built through
            // newInstance.
            eventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ecattendees, container, false);
            binding.attendeeSearch.setVisibility(View.GONE);
            binding.noResView.setColor(Styles.getInstance().getPrimaryColor(eventId));
            adapter = new MyRegistrationListAdapter(getActivity(), eventId);
            binding.attendeeList.setAdapter(adapter);
            // Finds the attendee of the logged user in this event; a null id means no attendee
            // record here, and the stored list is skipped.
            String attendeeId = ORMAttendee.getInstance(getContext()).getAttendeeId(ORMUser.getInstance(getContext()).getUser().getId(), eventId);
            // Shows the stored answers at once so the page is filled while the request runs; with
            // no attendee the empty list brings up the no-results view.
            show(attendeeId == null ? new ArrayList<Registration>() : ORMRegistration.getInstance(getContext()).getRegistrationList(attendeeId));
            // The request may be null, in which case nothing is queued and the stored list stays
            // on screen.
            CustomStringRequestContext request = UserService.getMyRegistrationRequest(getContext(), this, eventId, true);
            if (request != null) {
                VolleyConnector.getInstance(getContext()).addToRequestQueue(request);
            }
            return binding.getRoot();
        }

        private void show(ArrayList<Registration> registrations) {
            adapter.refresh(registrations);
            binding.noResView.setVisibility(registrations.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onResponse(Object response, int requestType) {
            // An answer can arrive after the view is gone; onDestroyView nulls the binding, so
            // this check keeps late responses off a destroyed view. The response is cast unchecked
            // to a registration list.
            if (binding != null) {
                show((ArrayList<Registration>) response);
            }
        }

        @Override
        public void onError(String error) {
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Releases the view tree; onResponse tests for this null to ignore late answers.
            binding = null;
        }
    }
}
