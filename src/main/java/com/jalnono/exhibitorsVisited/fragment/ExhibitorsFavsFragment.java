/*
 * Lists the exhibitors returned by ORMExhibitor.getMyFavsExhibitorListByCat for an event, narrowed
 * by a filter string, a category map and search text. When online, onCreateView queues a
 * LikeService request through VolleyConnector. Its onResponse reloads the rows from the database
 * and not from the response body. The options menu wires the search box and a filter item that is
 * visible only when filter categories exist and opens ExhibitorFilterActivity. It also sets a
 * title picked from isGame and that visibility, and ends with refresh, which does the first load.
 * Every load goes through checkIfnoresults, which sets the empty-state view and passes the list on
 * unchanged.
 */
package com.jalnono.exhibitorsVisited.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.exhibitors.ExhibitorFilterActivity;
import com.jalnono.exhibitors.useCases.RegisterClickOnExhibitorActionUseCase;
import com.jalnono.exhibitorsVisited.adapter.ExhibitorFavsListAdapter;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * onResponse, onRefreshRequest and onMenuClicked have bodies, and onError is left empty.
 */
public class ExhibitorsFavsFragment extends BaseFragment implements VolleyResponseListener, IRefreshBack, IMenuIconActionBar {
    private String mEventId;

    /**
     * Cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private ListView mListView;


    /**
     * Created up front so onResponse can clear and refill it in place without a null check.
     */
    private ArrayList<Exhibitor> mPonentsList = new ArrayList<>();
    private ExhibitorFavsListAdapter mAdapter;

    private DatabaseHandler mDatabaseHandler;

    private LinearLayout mAttendeefilter;

    private String filterResult;

    private HashMap<String, ArrayList<String>> mFilterResultExhibitorArea;

    /**
     * menuFilterItem stays null until onCreateOptionsMenu runs, which is why setMenuItemVisible
     * checks it.
     */
    private MenuItem menuSearchItem, menuFilterItem;
    /**
     * Picks the title key and is forwarded to the filter screen and the detail screen.
     */
    private boolean isGame;
    private NoResultsView mNoResultsView;

    /**
     * Starts as the non-game tag until newInstance rewrites it.
     */
    public static String TAG = "FavsExhibitor.TAG";

    /**
     * data must not be null because size() is called on it, and mNoResultsView must already be
     * found in onCreateView. For example, an empty list gives VISIBLE and 2 rows gives GONE.
     * Returning data lets callers pass the list straight on to the adapter.
     */
    private ArrayList<Exhibitor> checkIfnoresults(ArrayList<Exhibitor> data) {

        mNoResultsView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        return data;
    }

    public ExhibitorsFavsFragment() {
        // Required empty public constructor
    }

    /**
     * setArguments holds the same Bundle object, so keys added after the call still reach
     * onCreate. The keys must match the ones onCreate reads.
     */
    public static ExhibitorsFavsFragment newInstance(String eventId, String filterResult, HashMap<String, ArrayList<String>> mFilterResultExhibitorArea, boolean isGame) {
        ExhibitorsFavsFragment fragment = new ExhibitorsFavsFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        fragment.setArguments(args);
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, filterResult);

        Bundle b = new Bundle();
        args.putSerializable("map", mFilterResultExhibitorArea);
        args.putBoolean("isgame", isGame);
        // A game instance switches the shared TAG. A non-game instance switches it back.
        if (isGame)
            TAG = "FavsExhibitorGame.TAG";
        else
            TAG = "FavsExhibitor.TAG";
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);
        // Runs on every creation, before the arguments are read.
        saveState(StaticResources.STATE_MYFAVS_ESHIBITORS);
        // Without arguments the strings and map stay null and isGame stays false.
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            filterResult = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT);
            mFilterResultExhibitorArea = (HashMap<String, ArrayList<String>>) getArguments().getSerializable("map");
            isGame = getArguments().getBoolean("isgame");
        }
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.jalnono.main.R.layout.fragment_ponents, container, false);
        setHasOptionsMenu(true);
        mListView = view.findViewById(com.jalnono.main.R.id.ponent_list);
        mDatabaseHandler = new DatabaseHandler(inflater.getContext());


        mNoResultsView = view.findViewById(com.jalnono.main.R.id.no_res_view);


        mNoResultsView.setColor(Styles.getInstance().getPrimaryColor(mEventId));

        // The network request is sent only when online, and this fragment handles the result in
        // onResponse or onError. Offline, the list still comes from the database through refresh
        // at the end of onCreateOptionsMenu.
        if (Utils.isOnline(getContext())) {
            VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getCachedExhibitorsRequest(getContext(), this, mEventId));
        }
        hideActionbar(false);

        // The adapter gets this fragment along with the same filter string and map used by the
        // queries.
        mAdapter = new ExhibitorFavsListAdapter(getContext(), mEventId, this, filterResult, mFilterResultExhibitorArea);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Exhibitor data = (Exhibitor) adapterView.getAdapter().getItem(i);

                new RegisterClickOnExhibitorActionUseCase(view.getContext(), data.getId(), mEventId).execute();


                // Unlike the other list, the detail screen gets mode 5 and the fragment's own
                // isGame flag.
                RoutingManager.getInstance().openExhibitorsDetail(data, view.getContext(), mEventId, 5, null, isGame);
            }
        });
        mAttendeefilter = view.findViewById(com.jalnono.main.R.id.attendee_filter);
        // On first creation this does nothing, because menuFilterItem is still null. The menu path
        // calls it again.
        setMenuItemVisible();
        return view;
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
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResponse(Object response, int responseCode) {
        // The progress indicator is dismissed for any response, but the list reloads only when the
        // response is an ArrayList. Its contents are not read, and the rows come from a fresh
        // database query with an empty search string.
        dismissProgress();
        if (response instanceof ArrayList) {
            mPonentsList.clear();
            mPonentsList.addAll(ORMExhibitor.getInstance(getContext()).getMyFavsExhibitorListByCat(mEventId, mFilterResultExhibitorArea, filterResult, ""));
            this.mAdapter.refresh(checkIfnoresults(mPonentsList));
        }
    }

    @Override
    public void onError(String stringValue) {

    }

    @Override
    public void onRefreshRequest() {
        // Only the empty-state view is updated here, and the adapter keeps its current rows.
        checkIfnoresults(ORMExhibitor.getInstance(getContext()).getMyFavsExhibitorListByCat(mEventId, mFilterResultExhibitorArea, filterResult, ""));
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int filterNumber);
    }

    /**
     * Reloads with an empty search string. A missing adapter is created here but not attached to
     * mListView, so the attached adapter comes from onCreateView. checkIfnoresults requires
     * onCreateView to have run.
     */
    public void refresh() {
        ArrayList<Exhibitor> mEventComponent = ORMExhibitor.getInstance(getContext()).getMyFavsExhibitorListByCat(mEventId, mFilterResultExhibitorArea, filterResult, "");


        if (mAdapter != null) {
            mAdapter.refresh(checkIfnoresults(mEventComponent));
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new ExhibitorFavsListAdapter(getContext(), mEventId, this, filterResult, mFilterResultExhibitorArea);
            mAdapter.refresh(checkIfnoresults(mEventComponent));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu items come from the core menu resource, and their ids are looked up through the
        // main module's R.
        inflater.inflate(R.menu.main, menu);
        LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        MenuItem action_search = menu.findItem(com.jalnono.main.R.id.s_action_search);
        menuFilterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        action_search.setVisible(true);
        // Must run after menuFilterItem is assigned, because the title branch below reads its
        // visibility.
        setMenuItemVisible();
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // Four outcomes come from the key and the last argument. For example, isGame true with
        // filter categories present gives ("exhibitor_game", 2), and isGame false with none gives
        // ("exhibitors", 1).
        if (isGame) {
            if (!menuFilterItem.isVisible()) {
                setTitle("exhibitor_game", mEventId, actionBar, 1);
            } else {
                setTitle("exhibitor_game", mEventId, actionBar, 2);
            }
        } else {
            if (!menuFilterItem.isVisible()) {
                setTitle("exhibitors", mEventId, actionBar, 1);
            } else {
                setTitle("exhibitors", mEventId, actionBar, 2);
            }
        }

        // The menu icon calls back into onMenuClicked, which performs back navigation.
        setMenuIcon(actionBar, this);

        SearchView searchView = (SearchView) action_search.getActionView();

        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        }
        // The transparent background is set before setSearchView, so setSearchView has the final
        // say on styling.
        searchView.setBackgroundColor(Color.TRANSPARENT);
        setSearchView(searchView, mEventId);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change reruns the query with newText, with the filters unchanged. Returning
                // true marks the change as handled.
                mAdapter.refresh(checkIfnoresults(ORMExhibitor.getInstance(getContext()).getMyFavsExhibitorListByCat(mEventId, mFilterResultExhibitorArea, filterResult, newText)));
                return true;
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While searching, the custom title view and the filter item are hidden.
                actionBar.setDisplayShowCustomEnabled(false);
                menuFilterItem.setVisible(false);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                actionBar.setDisplayShowCustomEnabled(true);
                // Filter visibility is recomputed from the category list on close and is not
                // simply restored.
                setMenuItemVisible();

                return false;
            }
        });

        menuFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                //Open Filter
                Intent ii = new Intent(getActivity(), ExhibitorFilterActivity.class);
                // The filter screen gets flag_from 2 and the current isGame, and the map travels
                // in a nested Bundle under "bundle".
                ii.putExtra("eventId", mEventId);
                ii.putExtra(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, filterResult);
                ii.putExtra("isgame", isGame);
                ii.putExtra("flag_from", 2);
                Bundle b = new Bundle();
                b.putSerializable("map", mFilterResultExhibitorArea);
                ii.putExtra("bundle", b);
                saveState(8);
                ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Started without a request code, so no result comes back to this screen.
                getActivity().startActivity(ii);
                return false;
            }
        });
        // The first list load happens here, once the menu exists, and repeats whenever the menu is
        // rebuilt.
        refresh();
    }

    /**
     * The filter item is shown with an event-tinted icon only when getFilterCategoryList returns
     * at least one entry, and hidden when it returns null or an empty list. It does nothing while
     * the menu is not yet created.
     */
    private void setMenuItemVisible() {
        ArrayList<String> menuFilterIsVisible = ORMExhibitor.getInstance(getContext()).getFilterCategoryList(mEventId);
        if (menuFilterItem != null) {
            if (menuFilterIsVisible != null && menuFilterIsVisible.size() > 0) {
                menuFilterItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.ic_filter), mEventId, getContext()));
                menuFilterItem.setVisible(true);
            } else {
                menuFilterItem.setVisible(false);
            }
        }
    }

    @Override
    public void onMenuClicked() {
        // The action bar's menu icon acts as back.
        getActivity().onBackPressed();
    }
}
