package com.jalnono.events.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.services.ECEventService;
import com.jalnono.events.fragment.adapter.EventsListAdapter;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentEventsBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

/**
 * Events list of a multi-event app (all events, or those of one category). The list is read from
 * the database and requested again from the server (code 6 reloads it). Tapping an event makes it
 * the current event and enters it through EventRouter (full banner, menu or login).
 */
public class EventsFragment extends BaseFragment implements VolleyResponseListener, IUserRegistrationBack {

    private static final String ARG_EVENT_CATEGORY = "eventCategory";
    private static final String ARG_FILTER = "filter";

    private FragmentEventsBinding binding;
    private EventsListAdapter mAdapter;
    private String eventCategory;
    private String filter;

    public EventsFragment() {
    }

    public static EventsFragment newInstance(String eventCategory, String filter) {
        EventsFragment fragment = new EventsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EVENT_CATEGORY, eventCategory);
        args.putString(ARG_FILTER, filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventCategory = getArguments().getString(ARG_EVENT_CATEGORY);
            filter = getArguments().getString(ARG_FILTER);
        }
        hideActionbar(false);
        setFirebaseAnalitycs("", "");
        setHasOptionsMenu(true);
    }

    /** The filter item opens the events filter by category. */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        MenuItem menuFilterItem = menu.findItem(R.id.s_action_filter);
        menuFilterItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.ic_filter), "-1", getActivity()));
        menuFilterItem.setVisible(true);
        menuFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                RoutingManager.getInstance().openEventsFilter(getActivity(), 0, eventCategory);
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEventsBinding.inflate(inflater, container, false);
        Utils.setStatusBarCustomColor(getActivity(), "-1");
        setActionBarStyle("-1");
        setTitle(getString(R.string.ACTION_EVENTS), "-1", ((AppCompatActivity) getActivity()).getSupportActionBar(), 1);

        mAdapter = new EventsListAdapter(getContext());
        binding.eventsList.setAdapter(mAdapter);
        binding.eventsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                enterEvent(mAdapter.getItem(position));
            }
        });
        refresh();

        if (Utils.isOnline(getContext())) {
            showProgress(getString(R.string.please_wait), getString(R.string.retrieving_info));
            ECEventService.handleRequestEventList(getActivity(),
                    Utils.getFormattedString(ORMConfig.getInstance(getContext()).getEventList()), this);
        }
        return binding.getRoot();
    }

    /**
     * The events of the category (all of them without one); the no-results view shows when there
     * are none.
     */
    private void refresh() {
        String category = (eventCategory == null || eventCategory.equals("")) ? "ALL" : eventCategory;
        ArrayList<Event> events = ORMEvents.getInstance(MainApplication.getCurrent().getApplicationContext())
                .getEventsListByCategoryId(category);
        mAdapter.refresh(events);
        binding.noResView.setVisibility(events == null || events.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void enterEvent(Event event) {
        ORMInfo.getInstance(getContext()).insertCurrentEvent(event.getId());
        StaticResources.setEventChoosed(event.getId());
        new EventRouter(ORMConfig.getInstance(getContext()).getConfigFromEvent(event.getId()), event, getActivity(), this)
                .executeRouting();
    }

    @Override
    public void onResponse(Object response, int code) {
        if (code == 6) { // event list request
            dismissProgress();
            if (binding != null) {
                refresh();
            }
        }
    }

    @Override
    public void onError(String error) {
        dismissProgress();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        RoutingManager.getInstance().openMainActivityAndLogin(context);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {
        RoutingManager.getInstance().openMainActivityAndLogin(context);
    }
}
