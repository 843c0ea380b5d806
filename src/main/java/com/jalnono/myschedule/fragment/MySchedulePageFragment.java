package com.jalnono.myschedule.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.eccore.R;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.main.databinding.FragmentPageLayoutBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myschedule.adapter.MySchedulePageListAdapter;
import com.jalnono.myschedule.viewModels.MySchedulePageFragmentViewModel;
import com.jalnono.schedule.fragments.SchedulePageFragment;

import java.util.ArrayList;

/**
 * Use the {@link MySchedulePageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MySchedulePageFragment extends BaseFragment implements IRefreshFilterBack, IMenuIconActionBar, IUserRegistrationBack {
    private static final String ARG_PARAM1 = "eventDay";

    private String mEventDay;
    private ListView mListView;
    private FragmentPageLayoutBinding binding;
    private MySchedulePageListAdapter mAdapter;
    private Context context;
    private String mEventId;
    private SchedulePageFragment.OnFragmentInteractionListener mListener;
    private MySchedulePageFragmentViewModel viewModel;
    private IRefreshFilterBack listenerBack;
    private String resultFilter;
    private MySchedulePageFragment fragment;
    private IRefreshFilterBack mListenerTitle;
    private NoResultsView noResults;


    public MySchedulePageFragment() {
        // Required empty public constructor
    }

    public static MySchedulePageFragment newInstance(String day, String eventId, String result) {
        MySchedulePageFragment fragment = new MySchedulePageFragment();
        Bundle args = new Bundle();
        // Under "eventDay" the parent stores the day's id, not its timestamp.
        args.putString(ARG_PARAM1, day);
        args.putString("result", result);
        args.putString("eventId", eventId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements it, and stays null otherwise.
        if (context instanceof SchedulePageFragment.OnFragmentInteractionListener) {
            mListener = (SchedulePageFragment.OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventDay = getArguments().getString(ARG_PARAM1);
            mEventId = getArguments().getString("eventId");
            resultFilter = getArguments().getString("result");
        }

        context = getContext();
        fragment = this;
        setActionBarStyle(mEventId, getContext());

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        boolean isExpanedSearchView = false;
        MenuItem searchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem filterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        searchItem.setVisible(isExpanedSearchView);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // colored filter incon filter
        filterItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.ic_filter), mEventId, getContext()));

        // The filter action is shown only when the count is positive, and setTitle receives 1 for
        // shown and 0 for hidden. The search action is always hidden.
        int countcats = viewModel.getCountScheduleCat();
        int filter = 0;
        if (countcats > 0) {
            filterItem.setVisible(true);
            filter = 1;
        } else {
            filterItem.setVisible(false);
        }
        setTitle("my_schedule", mEventId, actionBar, filter);

        listenerBack = this;


        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                RoutingManager.getInstance().openScheduleFilter(mListView.getContext(), resultFilter, true);
                // Returning false leaves the click unconsumed, so default menu handling still
                // runs.
                return false;
            }
        });

        // action bar button opens the main menu
        ImageView back = ((ImageView) actionBar.getCustomView().findViewById(
                R.id.action_bar_btn));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoutingManager.getInstance().openMainMenuActivity(getContext());
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, com.jalnono.main.R.layout.fragment_page_layout,
                container, false);
        // add options menu toolbar
        setHasOptionsMenu(true);
        // Created here rather than in onCreate, so anything that reaches viewModel before the view
        // exists throws.
        viewModel = new MySchedulePageFragmentViewModel(getContext());
        mListView = binding.sessionList;
        noResults = binding.noResView;
        noResults.setColor(Styles.getInstance().getPrimaryColor(mEventId));
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(getContext());
    }

    @Override
    public void onPause() {
        closeSearchView(sv);
        super.onPause();
    }

    @Override
    public void onRefreshRequest(SponsorCategory scat) {
        // do nothing
    }

    @Override
    public void onRefreshRequest(Stream stream) {
        // A null stream means the filter is removed, so an empty id is stored and used. A non-null
        // stream first notifies the title listener. That listener must have been set through
        // setListenerFilterTitleRefresh, as the parent does for every page it creates.
        if (stream == null) {
            saveStreamFilterId("");
            refreshAdapter(getContext(), "");
        } else {
            mListenerTitle.onRefreshRequest(stream);
            saveStreamFilterId(stream.getId());
            refreshAdapter(getContext(), stream.getId());
        }
    }

    @Override
    public void onResume() {
        // The adapter is recreated on each resume. The scroll position is taken from it after the
        // first fill, then applied once the click listener is set.
        mAdapter = new MySchedulePageListAdapter(context, mEventDay, mEventId, this, resultFilter, viewModel);
        mListView.setAdapter(mAdapter);
        refreshAdapter(getContext(), resultFilter);
        int position = mAdapter.getPosition(getContext());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View viewInfoFields, int position, long id) {
                Session s = (Session) parent.getAdapter().getItem(position);
                // Meetings open the one-to-one meeting screen. All other sessions open the
                // schedule detail with the current filter.
                if (s.isMeeting()) {
                    RoutingManager.getInstance().openOneTwoOneMeetingDetailActivity(viewInfoFields.getContext(), s, mEventId);
                } else {
                    RoutingManager.getInstance().openScheduleDetailActivity(viewInfoFields.getContext(), s, false, resultFilter);
                }
            }
        });

        mListView.setSelection(position);
        super.onResume();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        RoutingManager.getInstance().openEmptyActivityAndLoginFragment(getContext());
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {
    }

    /**
     * Fill the adapter
     *
     * @param parameter stream filter id
     */
    public void refreshAdapter(Context context, String parameter) {
        try {
            // The stream filter is the parameter, not the field resultFilter, so a filter applied
            // through onRefreshRequest lasts only until the next onResume. That call rebuilds the
            // list with resultFilter.
            ArrayList<Session> sessions = viewModel.getFavsSessions("", mEventDay, parameter);
            sessions = refreshNoResults(sessions);
            mAdapter.refresh(sessions );
            mAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {

        }
    }

    /**
     * set the listener to back
     *
     * @param iRefreshFilterBack
     */
    public void setListenerFilterTitleRefresh(IRefreshFilterBack iRefreshFilterBack) {
        mListenerTitle = iRefreshFilterBack;
    }

    private ArrayList<Session> refreshNoResults(ArrayList<Session> sessions) {
        // A null or empty list shows the no-results view in place of the list. The list itself is
        // returned unchanged.
        if (sessions != null && sessions.size() > 0) {
            noResults.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            noResults.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        return sessions;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int pos);
    }

}
