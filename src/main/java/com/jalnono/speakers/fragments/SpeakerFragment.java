package com.jalnono.speakers.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.main.MainApplication;
import com.jalnono.main.databinding.FragmentPonentsBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.speakers.adapter.SpeakerListAdapter;
import com.jalnono.speakers.viewModels.SpeakerFragmentViewModel;

import java.util.ArrayList;

/**
 * Shows the full speaker list for one event, with a search box in the action bar. Both
 * registration callbacks are empty.
 */
public class SpeakerFragment extends BaseFragment implements IMenuIconActionBar, IUserRegistrationBack {

/*variable declaration section**/
    public static final String TAG = SpeakerFragment.class.getSimpleName();
    private FragmentPonentsBinding binding;// allows easy ui via dataBinding instead of using fincviewbyid
    private String mEventId;
    private SpeakerListAdapter mAdapter;//holds the data
    private ListView mListView;//where the data will be presented
    private NoResultsView mNoResultsView;//just a view with "no recods code"

    private int filterSelected = 0;//filter chosen

    private SpeakerFragmentViewModel viewModel;//helper class to delegate the logic

    //this binds the filtering feature to both the search criteria as well as the filter criteria.
    SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {

            mAdapter.refresh(viewModel.getSpeakerListBySearchWord(newText,filterSelected)); //get speakers that match the current search criteria
            refreshNoMessages(viewModel.getSpeakerListBySearchWord(newText,filterSelected));//set the state of the no records message depending if there are records
            // Returning false leaves the change to the SearchView's default handling as well.
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }
    };
    public SpeakerFragment() {

    }

    public static SpeakerFragment newInstance(String eventId) {
        SpeakerFragment fragment = new SpeakerFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        fragment.setArguments(args);
        return fragment;
    }
    /* chec if there are records, and then hide the "No records view" **/
    private void refreshNoMessages(ArrayList<Speaker> speakers) {
        // A null list would throw here.
        if (speakers.size() == 0) {
            mNoResultsView.setVisibility(View.VISIBLE);
        } else {
            mNoResultsView.setVisibility(View.GONE);
        }


    }

    private  void serviceCall(){
        // The adapter is attached here, not in onCreateView. The list is therefore empty until the
        // first onResume, and the adapter is reattached on every resume.
        mListView.setAdapter(mAdapter);
        // Shows the list the view model already holds first. The shortlist request below updates
        // the list later through the getSpeakerList observer.
        refreshNoMessages(viewModel.getSpeakersList());
        mAdapter.refresh(viewModel.getSpeakersList());
        viewModel.requestShortList();//request shortlisted speakers

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideActionbar(false);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);

        }
        // A missing or empty argument falls back to the current event. This must happen before
        // onCreateView, which uses mEventId for the colour and the view model.
        if(TextUtils.isEmpty(mEventId))mEventId = MainApplication.getCurrent().getEventId();//set event id to current if its empty.


    }




    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(com.jalnono.eccore.R.menu.main, menu);
        LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        MenuItem item = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem itemFilter = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        item.setVisible(true);
        itemFilter.setVisible(false);
        //Obtenemos la referencia al action bar
        final ActionBar ab = ((AppCompatActivity) this.getActivity()).getSupportActionBar();
        setTitle("speakers", mEventId, ab, 1);
        setMenuIcon(ab, this);
        // sv is not declared in this class; it is the inherited search view field.
        sv = (SearchView) item.getActionView();
        //a new filter is created on the fly in order to list records in the listview
        sv.setOnQueryTextListener(queryTextListener);

        sv.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ab.setDisplayShowCustomEnabled(false);

            }
        });

        sv.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Unlike SpeakerFavsFragment, closing search only restores the custom view and
                // does not reload the list.
                ab.setDisplayShowCustomEnabled(true);


                return false;
            }
        });
        setSearchView(sv, mEventId);


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding =
                DataBindingUtil.inflate(inflater, com.jalnono.main.R.layout.fragment_ponents, container, false);
        // add menu for filtering in this fragment
        setHasOptionsMenu(true);


        mListView = binding.ponentList;
        mNoResultsView =binding.noResView;
        mNoResultsView.setColor(Styles.getInstance().getPrimaryColor(mEventId));
        //set listener if item is click
        mListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Adapter adapter = parent.getAdapter();
                        Speaker selectedItem = (Speaker) adapter.getItem(position);
                        RoutingManager.getInstance().openSpeakerDetailActivity(view.getContext(), selectedItem, false);
                    }
                }
        );
        //init viewmodel
        viewModel =new SpeakerFragmentViewModel(getContext(),mEventId);
        saveState(StaticResources.STATE_SPEAKERS);
        mAdapter = new SpeakerListAdapter(getContext(),mEventId,false,this,viewModel.getNotes());//instantiate the adapter
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onMenuClicked() {
        //if the menu icon clicked... return to main menu
        RoutingManager.getInstance().openMainMenuActivity(getActivity());
    }
    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }



    @Override
    public void onPause() {
        // Closes the search view on every pause. FavoriteManager.sincro then runs before
        // super.onPause.
        closeSearchView(sv);
        FavoriteManager.getInstance(getActivity()).sincro(getActivity());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs first, so the list the view model already holds is shown before the session and
        // agenda requests go out.
        serviceCall();
        setActionBarStyle(mEventId, getContext());//set the style of the action bar
        setFirebaseAnalitycs(mEventId, "");
        viewModel.requestSessions(); //request sessions data
        viewModel.requestAgendaData();//request agenda data
        //observer for viewModel.getspeaker
        viewModel.getSpeakerList().removeObservers(this);
        viewModel.getSpeakerList().observe(this, new Observer<ArrayList<Speaker>>() {
            @Override
            public void onChanged(ArrayList<Speaker> speakers) {
                mAdapter.refresh(speakers);//refresh speakers list after speakers list has been updated.
                refreshNoMessages(speakers);
            }
        });


        viewModel.getHideProgressDialog().removeObservers(this);
        viewModel.getHideProgressDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true dismisses the progress dialog.
                if(aBoolean) dismissProgress();
            }
        });



        super.onResume();

    }



}
