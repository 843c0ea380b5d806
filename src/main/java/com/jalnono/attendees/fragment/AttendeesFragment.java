/*
 * Lists one event's attendees from the local store, narrowed by the text typed in the action bar's
 * SearchView and by the set of columns picked in a four-button filter bar. The event id comes from
 * the arguments that newInstance sets. onResume shows the stored rows at once, then asks
 * ECAttendeesService for the list and queries the store again when it answers. Each search change
 * or filter tap calls refresh, which re-reads ORMAttendee and hands the rows to the adapter. The
 * fragment also answers the adapter's favourite replies, by storing the favourite and redrawing,
 * and its login requests, by opening the main activity.
 */
package com.jalnono.attendees.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;

import androidx.databinding.DataBindingUtil;

import com.jalnono.attendees.adapter.AttendeesListAdapter;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentEcattendeesBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The "all" page of the attendee directory: the event's attendees, filtered by the action-bar
 * search text in the fields chosen in the filter bar. A row opens the attendee's detail; the heart
 * toggles the favourite.
 */
public class AttendeesFragment extends BaseFragment implements VolleyResponseListenerLike, IUserRegistrationBack {

    private String mEventId;
    /**
     * Starts empty and is replaced on every query change, so the first refresh matches every
     * attendee.
     */
    private String searchWord = "";
    /**
     * Starts as the full column array, so the "all" button is the one drawn selected when
     * bindFilter runs.
     */
    private String[] searchFields = ORMAttendee.SEARCH_COLUMNS;
    /**
     * Set to null in onDestroyView; the asynchronous callbacks check it before calling refresh.
     */
    private FragmentEcattendeesBinding binding;
    private AttendeesListAdapter adapter;

    public AttendeesFragment() {
    }

    /**
     * The values go into the fragment's arguments Bundle, which Android keeps when it recreates
     * the fragment.
     */
    public static AttendeesFragment newInstance(String eventId, int pagination) {
        AttendeesFragment fragment = new AttendeesFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        args.putInt(StaticResources.FRAGMENT_ATTENDEES_PARAM_PAGINATION, pagination);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ecattendees, container, false);
        // Without this call the framework does not call onCreateOptionsMenu, so no search field
        // would be wired up.
        setHasOptionsMenu(true);
        // Each button carries its own column set. The name filter searches two columns, first and
        // last name.
        bindFilter(binding.attendeeFilterAll, R.string.attendee_filter_all, ORMAttendee.SEARCH_COLUMNS);
        bindFilter(binding.attendeeFilterName, R.string.attendee_filter_name, StaticResources.B_ATTENDEE_FIRST_NAME,
                StaticResources.B_ATTENDEE_LAST_NAME);
        bindFilter(binding.attendeeFilterCompany, R.string.attendee_filter_company, StaticResources.B_ATTENDEE_COMPANY);
        bindFilter(binding.attendeeFilterRole, R.string.attendee_filter_role, StaticResources.B_ATTENDEE_ROLE);
        binding.noResView.setColor(Styles.getInstance().getPrimaryColor(mEventId));
        // The event's privileges decide whether the list shows the favourite heart.
        boolean favsEnabled = ORMPrivileges.getInstance(getContext()).getPrivilegesList(mEventId).getFavs();
        // The fragment is passed in twice because it implements both listener interfaces declared
        // on the class.
        adapter = new AttendeesListAdapter(getContext(), mEventId, favsEnabled, this, this);
        binding.attendeeList.setAdapter(adapter);
        binding.attendeeList.setOnItemClickListener((parent, view, position, id) -> {
            Attendee attendee = adapter.getItem(position);
            // The search view is closed before the detail screen opens.
            closeSearchView(sv);
            RoutingManager.getInstance().openAttendeeDetailActivity(view.getContext(), mEventId, attendee, 1, null, false);
        });
        return binding.getRoot();
    }

    /**
     * Labels a button of the filter bar. Tapping it makes the search match those fields and marks
     * it, in the event's colour, as the chosen one.
     */
    private void bindFilter(Button button, int label, String... fields) {
        button.setText(label);
        // The first state set that matches wins. A selected button takes the event's primary
        // colour, and any other button falls through to the empty set and turns grey.
        button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Styles.getInstance().getPrimaryColor(mEventId), Color.GRAY}));
        // Arrays.equals compares contents. At start, searchFields is SEARCH_COLUMNS, so only the
        // "all" button passes.
        button.setSelected(Arrays.equals(fields, searchFields));
        button.setOnClickListener(v -> {
            searchFields = fields;
            // Marks only the tapped view as selected among the filter bar's children and clears
            // all the others.
            for (int i = 0; i < binding.attendeeFilter.getChildCount(); i++) {
                binding.attendeeFilter.getChildAt(i).setSelected(binding.attendeeFilter.getChildAt(i) == v);
            }
            refresh();
        });
    }

    /**
     * Uses the search item of the host's menu (inflated before this one) when there is one.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the host has not inflated a menu with the search item, the core main menu is inflated
        // here to supply one.
        MenuItem searchItem = menu.findItem(R.id.s_action_search);
        if (searchItem == null) {
            inflater.inflate(com.jalnono.eccore.R.menu.main, menu);
            searchItem = menu.findItem(R.id.s_action_search);
        }
        MenuItem filterItem = menu.findItem(R.id.s_action_filter);
        if (filterItem != null) {
            filterItem.setVisible(false);
        }
        searchItem.setVisible(true);
        sv = (SearchView) searchItem.getActionView();
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to the SearchView's default handling. Filtering
                // already happens as the user types.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The listener can fire after the view is destroyed, so refresh runs only while
                // binding exists.
                searchWord = newText;
                if (binding != null) {
                    refresh();
                }
                return false;
            }
        });
        setSearchView(sv, mEventId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored rows appear at once. The service reply below refreshes them again.
        refresh();
        ECAttendeesService.handleRequestAttendeeList(getContext(), mEventId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                // The reply may arrive after onDestroyView. Without this check, refresh would
                // dereference a null binding.
                if (binding != null) {
                    refresh();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Shows the stored attendees of the event matching the search text in the chosen fields.
     */
    public void refresh() {
        // Reads the store synchronously, using the current search word and column set.
        ArrayList<Attendee> attendees = ORMAttendee.getInstance(getContext()).getAttendeesList(mEventId, searchWord, searchFields);
        adapter.refresh(attendees);
        // An empty result shows the no-results view in place of the list.
        binding.noResView.setVisibility(attendees.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResponse(Object response, int requestType, String id) {
        // Records the favourite result, then redraws the rows so the hearts match it.
        AttendeesListAdapter.storeFavourite(getContext(), requestType, id);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        RoutingManager.getInstance().openMainActivityAndLogin(context);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {
        // The event id is not used; this does the same as the one-argument version.
        RoutingManager.getInstance().openMainActivityAndLogin(context);
    }
}
