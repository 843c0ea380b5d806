/*
 * Shows event categories in a list and opens the events of a tapped category. When the view is
 * created, the fragment requests the configured event ids from ECEventService, with itself as
 * listener, and shows a progress dialog while online. The response with code 6 dismisses the
 * dialog and refreshes the adapter from the local category table, not from the response object. A
 * tap first checks that the category has local events, and shows a dialog when it has none. The
 * options menu hides both of its items but still wires a logout handler to the filter item.
 */
package com.jalnono.events.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseMessagingManager;
import com.jalnono.eccore.model.EventCategory;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.ECEventService;
import com.jalnono.events.fragment.adapter.CategoryEventsListAdapter;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

public class CategoryEventsFragment extends BaseFragment implements VolleyResponseListener {

    public static final String TAG = CategoryEventsFragment.class.getSimpleName();
    private OnFragmentInteractionListener mListener;
    private DatabaseHandler mDatabaseHandler;
    private CategoryEventsListAdapter mAdapter;
    private MenuItem menuFilterItem;
    private ActionBar mActionBar;
    private ListView mListView;
    private ArrayList<EventCategory> mEventsCategoryList = new ArrayList<>();
    /**
     * Set to this fragment in onCreate.
     */
    private VolleyResponseListener listener;

    public static CategoryEventsFragment newInstance() {
        CategoryEventsFragment fragment = new CategoryEventsFragment();
        return fragment;
    }

    /**
     * When offline, no request is sent and no progress dialog appears, so the adapter is never
     * refreshed on this path.
     */
    private void serviceCall(ArrayList<String> eventidList) {
        if (Utils.isOnline(getContext())) {
            showProgress(getString(R.string.please_wait), getString(R.string.retrieving_info));
            ECEventService.handleRequestEventList(getActivity(), Utils.getFormattedString(eventidList), this);
        }
    }

    public void bindViews() {}

    /**
     * Counts the events stored locally for the category; the service is not asked. A count of 0
     * shows a non-cancelable alert whose only button dismisses it, and returns false, so the
     * caller does not navigate.
     */
    public boolean checkForEventsOnCategory(String id) {
        // The database is exported on each check, before the count is read.
        Utils.exportDatabase(getActivity());
        int eventsCount = ORMEvents.getInstance(getContext()).getEventsListByCategoryId(id).size();
        if (eventsCount == 0) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                    .setMessage(getContext().getResources().getString(R.string.error_no_events_founds))
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
            return false;
        } else {
            return true;
        }
    }

    public CategoryEventsFragment() { }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);
        listener = this;
        getArguments();
        setHasOptionsMenu(true);
    }

    /**
     * Inflates the shared main menu, then hides both the search and filter items while still
     * setting their listeners.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.main, menu);

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MenuItem menuSearchItem = menu.findItem(R.id.s_action_search);

        menuFilterItem = menu.findItem(R.id.s_action_filter);

        // hide search
        menuSearchItem.setVisible(false);

        hideMenuIcon(((AppCompatActivity) getActivity()).getSupportActionBar());

        menuFilterItem.setVisible(false);
        menuFilterItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_filter_list_black_24dp), "-1", getActivity()));
        // When a user is stored, a click logs out: it unsubscribes from the "user_" plus id topic,
        // logs out through DatabaseHandler, clears the current event to "", opens login, exports
        // the database, then launches the home screen and finishes this activity. Returning false
        // leaves the click unconsumed by this listener.
        menuFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                User user = ORMUser.getInstance(getContext()).getUser();
                if (user != null) {
                    FirebaseMessagingManager.getInstance().unSubscribreToTopic("user_" + getDatabaseHandler(getContext()).getUser().getId(), getActivity());
                    getDatabaseHandler(getContext()).dologout(getActivity(), MainApplication.getCurrent().isMultievent());
                    ORMInfo.getInstance(getContext()).insertCurrentEvent("");
                    RoutingManager.getInstance().openMainActivityAndLogin(getActivity());
                    Utils.exportDatabase(getContext());
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                }
                return false;
            }
        });

        // Both query callbacks return false, so the SearchView keeps its default handling of
        // submits and edits.
        final SearchView searchView = (SearchView) menuSearchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Each new view creates a fresh DatabaseHandler and adapter, then starts a new service
        // request, so recreating the view repeats the network call.
        View view = inflater.inflate(R.layout.fragment_events, container, false);

        Utils.setStatusBarCustomColor(getActivity(), "-1");
        mListView = ((ListView) view.findViewById(R.id.events_list));
        mDatabaseHandler = new DatabaseHandler(inflater.getContext());
        mAdapter = new CategoryEventsListAdapter(getContext());

        mListView.setAdapter(mAdapter);

        Utils.exportDatabase(getActivity());
        // handling onItemclick, use it to catch the category by parsing clicked item
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is taken from the clicked position in the adapter and routed by its
                // category id only.
                EventCategory event = ((CategoryEventsListAdapter) adapterView.getAdapter()).getItem(i);
                if (checkForEventsOnCategory(event.getId())) {
                    RoutingManager.getInstance().openMainActivityAndEvents(getContext(), event.getId());
                }
            }
        });

        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setActionBarStyle("-1");

        setTitle(getResources().getString(R.string.event_category_label), "-1",
                mActionBar,
                1);


        try {
            ApplicationInfo ai = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Utils.printMessage("Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Utils.printMessage("Failed to load meta-data, NullPointer: " + e.getMessage());
        }

        // The ids come from ORMConfig's stored event list and are formatted into a single string
        // for the request.
        this.serviceCall(ORMConfig.getInstance(getContext()).getEventList());

        setActionBarStyle("-1");

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference so the detached fragment no longer holds it.
        mListener = null;
    }

    @Override
    public void onError(String error) {
        // Failures only close the progress dialog; the list keeps whatever it showed before.
        dismissProgress();
    }

    @Override
    public void onResponse(Object object, int who) {
        if (who == 6) { // event list request
            dismissProgress();
            // Reads categories through the application context, so the refresh does not depend on
            // this fragment still being attached.
            ArrayList<EventCategory> eventCategories = ORMEvents.getInstance(MainApplication.getCurrent().getApplicationContext()).getEventCategoryList();
            mAdapter.refresh(eventCategories);
        }
        // Checked for every response, independent of the code test above: a Menu object opens the
        // main menu.
        if (object instanceof com.jalnono.eccore.model.Menu) {
            RoutingManager.getInstance().openMainMenuActivity(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Callback contract for host activities; this fragment only clears its reference, in onDetach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int code);
    }

}
