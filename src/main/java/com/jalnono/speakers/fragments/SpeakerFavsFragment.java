/*
 * Shows the event's favourite speakers in a list that is backed by SpeakerFavsFragmentViewModel,
 * with a search field in the action bar that filters them. The event id goes from newInstance
 * through the fragment arguments to onCreate, and onCreateView needs it to build the view model
 * and the adapter. The search listener and refreshList pass their lists through checkIfnoresults,
 * which shows or hides the no-results view and then hands the same list on to the adapter. While
 * the fragment is resumed it observes the view model's progress and refresh LiveData: it registers
 * in onResume and removes in onPause. Tapping a row opens the speaker detail screen.
 */
package com.jalnono.speakers.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.speakers.adapter.SpeakerFavsListAdapter;
import com.jalnono.speakers.viewModels.SpeakerFavsFragmentViewModel;

import java.util.ArrayList;

public class SpeakerFavsFragment extends BaseFragment implements  IRefreshBack, IMenuIconActionBar {

    public static final String TAG = SpeakerFavsFragment.class.getSimpleName();
    /**
     * Filter index sent to the view model with each search word.
     */
    private int filterSelected = 0;
    private String mEventId;
    private OnFragmentInteractionListener mListener;
    private SpeakerFavsListAdapter mAdapter;
    private ListView mListView;
    private NoResultsView mNoResultsView;
    private SpeakerFavsFragmentViewModel viewModel ;

    /* shows the "no results" view when the list is empty **/
    private ArrayList<Speaker> checkIfnoresults(ArrayList<Speaker> events) {
        if (events.size() == 0) {
            mNoResultsView.setVisibility(View.VISIBLE);
        } else {
            mNoResultsView.setVisibility(View.GONE);
        }

        // Returning the list it was given lets callers wrap the adapter's refresh argument, so the
        // empty check and the data update use the same list.
        return events;
    }

    public SpeakerFavsFragment() {
        // Required empty public constructor


    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param eventId
     * @return A new instance of fragment SpeakerFavsFragment.
     */
    public static SpeakerFavsFragment newInstance(String eventId) {
        SpeakerFavsFragment fragment = new SpeakerFavsFragment();
        Bundle args = new Bundle();
        // onCreate reads the id back under this same key; if the keys differed, getString would
        // return null and mEventId would stay null.
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);


        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    private MenuItem menuSearchItem;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);
        saveState(StaticResources.STATE_MYFAVS_SPEAKERS);
        // Arguments are null only when the fragment was built without newInstance, in which case
        // mEventId stays null.
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {



        inflater.inflate(com.jalnono.eccore.R.menu.main, menu);
        LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);



        // Of the inflated menu, only the search item is shown; the filter item is hidden.
        MenuItem item = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem itemFilter = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        item.setVisible(true);
        itemFilter.setVisible(false);
        //Obtenemos la referencia al action bar
        ActionBar ab = ((AppCompatActivity)this.getActivity()).getSupportActionBar();
        setTitle("speakers", mEventId, ab, 1);
        setMenuIcon(ab, this);

        // The SearchView is the search item's action view; it gets its listeners before being
        // handed to setSearchView.
        sv = (SearchView) item.getActionView();
        //a new filter is created on the fly in order to list records in the listview

        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                DatabaseHandler dbH = new DatabaseHandler(getContext());
                // Blank or whitespace-only text, for example "  ", is treated as no query:
                // refreshList restores the full favourites list instead of running a search.
                if (newText != null && !newText.trim().equals("")) {
                    mAdapter.refresh(checkIfnoresults(viewModel.getSpeakersFavsBySearchword(newText,filterSelected)));
                    mAdapter.notifyDataSetChanged();

                } else {
                    refreshList();

                }

                // Returning true marks the text change as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit to SearchView's default handling, since the list
                // is already filtered as each character is typed.
                return false;
            }
        };
        sv.setOnQueryTextListener(queryTextListener);
        setSearchView(sv,mEventId);
        // Opening the search turns off the action bar's custom view; onClose below turns it back
        // on.
        sv.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
            }
        });


        sv.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
                // Closing the search restores the unfiltered favourites, because the last query
                // may have left the list filtered.
                refreshList();
                // Returning false keeps SearchView's default close behaviour of clearing and
                // collapsing the field.
                return false;
            }
        });



    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.jalnono.main.R.layout.fragment_ponents, container, false);
        // add menu for filtering in this fragment
        setHasOptionsMenu(true);
        mListView = view.findViewById(com.jalnono.main.R.id.ponent_list);
        mNoResultsView = view.findViewById(com.jalnono.main.R.id.no_res_view);
        mNoResultsView.setColor(Styles.getInstance().getPrimaryColor(mEventId));
        // The view model is built here, after onCreate has set mEventId, and callLikeservice is
        // started before the adapter takes the current favourites.
        viewModel = new SpeakerFavsFragmentViewModel(getContext(),mEventId);
        viewModel.callLikeservice();
        hideActionbar(false);
        mAdapter = new SpeakerFavsListAdapter(getContext(),mEventId,this, viewModel.getSpeakersFavs(),viewModel);
        mListView.setAdapter(mAdapter);

       mListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Adapter adapter = parent.getAdapter();
                        // Rows are Speaker objects; the detail screen is opened with true here,
                        // while SpeakerFragment passes false.
                        Speaker selectedItem = (Speaker) adapter.getItem(position);
                        RoutingManager.getInstance().openSpeakerDetailActivity(view.getContext(), selectedItem, true);

                    }
                }
        );


        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onMenuClicked() {
        getActivity().onBackPressed();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int itemClicked);
    }

    @Override
    public void onPause() {
        super.onPause();
        // These observers are created fresh in each onResume, so without removing them here they
        // would pile up and each event would run several times.
        viewModel.getHideProgressDialog().removeObservers(this);
        viewModel.getRefreshList().removeObservers(this);

    }

    @Override
    public void onRefreshRequest() {
        // Only the no-results view is updated here; the adapter's data is left as it is.
        checkIfnoresults(viewModel.getSpeakersFavs());


    }

    @Override
    public void onResume() {
        viewModel.getHideProgressDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value dismisses the progress dialog; false is ignored.
                if(aBoolean) dismissProgress();
            }
        });

        viewModel.getRefreshList().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshList();
            }
        });
        // Reloads the favourites on every resume so the list matches the view model whenever the
        // fragment returns to the foreground.
        refreshList();
        super.onResume();

    }
    public void refreshList(){
        // mAdapter is null until onCreateView has run, and calls made before then do nothing.
        if(mAdapter != null) {
            mAdapter.refresh(checkIfnoresults(viewModel.getSpeakersFavs()));
            mAdapter.notifyDataSetChanged();
        }


    }
}
