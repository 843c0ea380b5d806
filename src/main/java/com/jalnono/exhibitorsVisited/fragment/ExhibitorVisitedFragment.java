/*
 * Lists the event's exhibitors returned by ORMExhibitor.getExhibitorsListVisited, which is
 * filtered by a type, a filter string and an area map passed as fragment arguments. newInstance
 * packs those arguments and onCreate unpacks them. onCreateView then builds the adapter from the
 * same values, wires row taps to the detail screen and sets the empty-state view. The search box
 * reruns the query with the typed text on every change. refresh reruns the query with an empty
 * search string, and onRefreshRequest(SponsorCategory) needs refresh to have assigned
 * mExhibitorList first.
 */
package com.jalnono.exhibitorsVisited.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.exhibitors.ExhibitorFilterActivity;
import com.jalnono.exhibitors.useCases.RegisterClickOnExhibitorActionUseCase;
import com.jalnono.exhibitorsVisited.adapter.ExhibitorVisitedAdapter;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Of the callbacks it implements, onError, onRefreshRequest(SponsorCategory) and onMenuClicked do
 * work, and the rest have empty bodies.
 */
public class ExhibitorVisitedFragment extends BaseFragment implements VolleyResponseListener, IRefreshBack, IRefreshFilterBack, IMenuIconActionBar {

    public static final String TAG = ExhibitorVisitedFragment.class.getSimpleName();

    private String mEventId;

    private ListView mListView;

    private ArrayList<Exhibitor> mExhibitorList;

    private ExhibitorVisitedAdapter mAdapter;

    private DatabaseHandler mDatabaseHandler;

    /**
     * Set to this in onCreateView so the anonymous query listener can reach mAdapter and
     * refreshNoResults through one field.
     */
    private ExhibitorVisitedFragment fragment;

    /**
     * Passed unchanged to every visited-exhibitor query and to the adapter; this class never
     * branches on it.
     */
    private int type;
    private NoResultsView mNoResultsView;


    private String filterResult;

    /**
     * Filter selections by key, read from the "map" argument and forwarded to the queries, the
     * adapter and the filter screen.
     */
    private HashMap<String, ArrayList<String>> mFilterResultExhibitorArea;

    private IRefreshFilterBack mListenerBack;

    /**
     * Looked up in onCreateView for the current user and mEventId.
     */
    private String attendeeId;


    /**
     * Argument keys must match the ones onCreate reads, so a key renamed here has to be renamed
     * there too. The map goes in through putSerializable, which works because HashMap and
     * ArrayList are Serializable.
     */
    public static ExhibitorVisitedFragment newInstance(String eventId, int type, String filter, HashMap<String, ArrayList<String>> stringArrayListHashMap) {
        ExhibitorVisitedFragment fragment = new ExhibitorVisitedFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        args.putInt("type", type);
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, filter);

        Bundle b = new Bundle();
        args.putSerializable("map", stringArrayListHashMap);

        fragment.setArguments(args);
        return fragment;
    }


    public ExhibitorVisitedFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);
        // Without arguments, as when the empty constructor is used directly, mEventId,
        // filterResult and the map stay null and type stays 0.
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            type = getArguments().getInt("type");
            filterResult = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT);
            // Unchecked cast. getSerializable returns null when "map" was stored as null or never
            // stored.
            mFilterResultExhibitorArea = (HashMap<String, ArrayList<String>>) getArguments().getSerializable("map");
        }
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.jalnono.main.R.layout.fragment_exhibitorsvisited, container, false);
        // Without this call the fragment's onCreateOptionsMenu would not be invoked, and the
        // search box would never be wired.
        setHasOptionsMenu(true);
        mListView = view.findViewById(com.jalnono.main.R.id.exhibitors_visited_list);
        mNoResultsView = view.findViewById(com.jalnono.main.R.id.no_res_view);
        // The empty-state view is tinted with the event's primary color, so mEventId must already
        // be read in onCreate.
        mNoResultsView.setColor(Styles.getInstance().getPrimaryColor(mEventId));
        mDatabaseHandler = new DatabaseHandler(inflater.getContext());
        fragment = this;

        // Requires StaticResources.getCurrentUser() to return a user, since getId() is called on
        // it directly.
        attendeeId = ORMAttendee.getInstance(getContext()).getAttendeeId(StaticResources.getCurrentUser().getId(), mEventId);

        mAdapter = new ExhibitorVisitedAdapter(getActivity(), mEventId, type, filterResult, mFilterResultExhibitorArea);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter's items are Exhibitor objects. The id goes to the click-recording
                // use case and the whole object goes to routing.
                Exhibitor data = (Exhibitor) adapterView.getAdapter().getItem(i);
                new RegisterClickOnExhibitorActionUseCase(view.getContext(), data.getId(), mEventId).execute();
                // The click is registered before navigation so that it is recorded even if the
                // detail screen replaces this one.
                RoutingManager.getInstance().openExhibitorsDetail(data, mListView.getContext(), mEventId, 9, null,true);

            }
        });

        this.mListenerBack = this;

        // This result only decides the empty-state visibility, and the adapter loads its own rows
        // from the arguments it received.
        this.refreshNoResults(ORMExhibitor.getInstance(getContext()).getExhibitorsListVisited("",mEventId,mFilterResultExhibitorArea,filterResult,type));
        return view;
    }

    /**
     * The empty-state view is shown for null or empty data, for example 0 rows gives VISIBLE and 3
     * rows gives GONE.
     */
    private void refreshNoResults(ArrayList<Exhibitor> data) {
        mNoResultsView.setVisibility((data != null) && (data.size() > 0) ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResponse(Object response, int responseCode) {

    }

    @Override
    public void onError(String stringValue) {
        // Errors only close the progress indicator, and the list keeps its last content.
        dismissProgress();
    }

    @Override
    public void onRefreshRequest() {

    }

    /**
     * The parameter is ignored. The same list object is cleared and refilled in place, so the
     * adapter and mExhibitorList keep sharing one instance.
     */
    @Override
    public void onRefreshRequest(SponsorCategory stature) {
        mExhibitorList.clear();
        mExhibitorList.addAll(ORMExhibitor.getInstance(getContext()).getExhibitorsListVisited("",mEventId,mFilterResultExhibitorArea,filterResult,type));
        this.refreshNoResults(mExhibitorList);
        mAdapter.refreshee(mExhibitorList);
    }

    @Override
    public void onRefreshRequest(Stream stream) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        MenuItem action_search =  menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem filterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        action_search.setVisible(true);
        // Search is shown and filter is hidden, so this screen opens with only the search action.
        filterItem.setVisible(false);

        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // The title comes from the key "exhibitor_game" for this event.
        setTitle("exhibitor_game",mEventId,actionBar,1);

        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                RoutingManager.getInstance().openMainMenuActivity(getActivity());
                return false;
            }
        });

        SearchView searchView = (SearchView) action_search.getActionView();

        setSearchView(searchView,mEventId);

        //make sure the keypad isn't opened on create activity
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        }

        // Expanding the search hides the action bar's custom view so the search field has the
        // room, and closing it brings the view back.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBar.setDisplayShowCustomEnabled(false);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                actionBar.setDisplayShowCustomEnabled(true);

                // Returning false lets SearchView perform its default collapse.
                return false;
            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting does nothing extra, because the list is already updated on every text
                // change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // The query reruns with newText as the search argument on each keystroke, with the
                // other filters unchanged. Clearing the box passes "", which matches the
                // unfiltered query.
                ArrayList<Exhibitor> modelList = ORMExhibitor.getInstance(getContext()).getExhibitorsListVisited(newText,mEventId,mFilterResultExhibitorArea,filterResult,type);
                fragment.mAdapter.refreshee(modelList);
                fragment.refreshNoResults(ORMExhibitor.getInstance(getContext()).getExhibitorsListVisited(newText,mEventId,mFilterResultExhibitorArea,filterResult,type));

                return false;
            }
        });

        // A MenuItem holds a single click listener, so this assignment replaces the one set above.
        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The filter screen gets the event id, current filter string, isgame true and
                // flag_from 5, and the map travels inside a nested Bundle under "bundle".
                Intent ii = new Intent(getActivity(), ExhibitorFilterActivity.class);
                ii.putExtra("eventId", mEventId);
                ii.putExtra(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, filterResult);
                ii.putExtra("isgame", true);
                ii.putExtra("flag_from", 5);
                Bundle b = new Bundle();
                b.putSerializable("map", mFilterResultExhibitorArea);
                ii.putExtra("bundle", b);


                ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                saveState(8);
                // Started through the activity with request code 2323, so any result goes to the
                // host activity's onActivityResult and not to this fragment.
                getActivity().startActivityForResult(ii, 2323);

                return false;
            }
        });
    }

    /**
     * Uses the eventId given as the argument, not mEventId, and reassigns mExhibitorList, which is
     * what onRefreshRequest(SponsorCategory) later refills. mNoResultsView must already exist, so
     * call it only after onCreateView.
     */
    public void refresh(Context context, String eventId) {

        ArrayList<Exhibitor> mEventComponent = ORMExhibitor.getInstance(context).getExhibitorsListVisited("",eventId,mFilterResultExhibitorArea,filterResult,type);
        mExhibitorList = ORMExhibitor.getInstance(getContext()).getExhibitorsListVisited("",eventId,mFilterResultExhibitorArea,filterResult,type);
        this.refreshNoResults(mExhibitorList);

        // This check keeps the copy step from failing on a null query result, and refreshNoResults
        // already treats null as empty.
        if (mExhibitorList != null) {
            mExhibitorList.clear();
            mExhibitorList.addAll(mEventComponent);
        }
        // An adapter is created from the given context only when none exists yet.
        if (mAdapter == null) {
            mAdapter = new ExhibitorVisitedAdapter(context, eventId, type,filterResult,mFilterResultExhibitorArea);
        }

        mAdapter.refreshee(mExhibitorList);


    }


    @Override
    public void onMenuClicked() {
        // The action bar's menu icon acts as back.
        getActivity().onBackPressed();
    }
}
