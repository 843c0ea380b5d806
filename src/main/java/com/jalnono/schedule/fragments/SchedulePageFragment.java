/*
 * Lists the sessions of one event day, or the sessions running now when the day argument is empty,
 * narrowed by a saved filter string, and routes taps to session detail, the filter screen and the
 * main menu. Arguments are read in onCreate, so mEventId is set before onCreateView builds the
 * view model and colours the empty-state view. Each onResume builds a new adapter, reloads rows
 * through refreshAdapter and re-subscribes to the view model's refresh signal, which triggers the
 * same reload. The options menu shows the filter item only when the schedule store has category
 * rows.
 */
package com.jalnono.schedule.fragments;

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
import androidx.lifecycle.Observer;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.eccore.R;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.main.databinding.FragmentPageLayoutBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.schedule.adapter.SchedulePageListAdapter;
import com.jalnono.schedule.viewModels.SchedulePageFragmentViewModel;

import java.util.ArrayList;

public class SchedulePageFragment extends BaseFragment implements IRefreshFilterBack, IMenuIconActionBar, IUserRegistrationBack {

    private FragmentPageLayoutBinding binding;
    private ListView mListView;
    private SchedulePageListAdapter mAdapter;
    private OnFragmentInteractionListener mListener;
    /**
     * Both come from the arguments; an empty mEventDay makes refreshAdapter query the sessions
     * running now instead of a dated list.
     */
    private String mEventDay,mEventId;
    private MenuItem menuSearchItem;
    private NoResultsView noResults;
    /**
     * Saved filter string from the "result" argument; it is passed to every query and to the
     * filter and detail screens, so they all work from the same selection.
     */
    private String resultFilter;
    private IRefreshFilterBack mListenerTitle;
    private IRefreshFilterBack listenerBack;
    private SchedulePageFragment fragment;
    private SchedulePageFragmentViewModel viewModel;

    public SchedulePageFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SchedulePageFragment.
     */
    public static SchedulePageFragment newInstance(String eventDay, String eventId, String filterSavedString) {
        SchedulePageFragment fragment = new SchedulePageFragment();
        // These keys must match the ones read back in onCreate; the framework keeps fragment
        // arguments across recreation, so the values come back when the fragment is rebuilt.
        Bundle args = new Bundle();
        args.putString("eventDay", eventDay);
        args.putString("eventId", eventId);
        args.putString("result", filterSavedString);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows either the empty-state view or the list, never both; null counts as empty.
     */
    private void refreshNoResults(ArrayList<Session> sessionsList) {
        if (sessionsList == null || sessionsList.isEmpty()) {
            noResults.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            noResults.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host activity implements the interface; otherwise it
        // stays null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventDay = getArguments().getString("eventDay");
            mEventId = getArguments().getString("eventId");
            resultFilter = getArguments().getString("result");
        }

        fragment = this;
        // Needs mEventId, so it has to run after the arguments are read.
        setActionBarStyle(mEventId, getContext());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        menuSearchItem = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem menuFilterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        // Becomes 1 only when the filter item is shown, and is passed to setTitle with the action
        // bar.
        int titleFlag = 0;
        menuSearchItem.setVisible(false);

        // Casts the host to AppCompatActivity and later expects its custom action bar view to
        // contain action_bar_btn; a host that is not an AppCompatActivity throws
        // ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) (getActivity());
        ActionBar action = (ActionBar) activity.getSupportActionBar();

        menuFilterItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.ic_filter), mEventId, getContext()));

        // The filter entry appears only when the store counts at least one schedule category; with
        // zero there is nothing to filter by.
        if (ORMSchedule.getInstance(getContext()).getCountScheduleCategories() > 0) {
            menuFilterItem.setVisible(true);
            titleFlag = 1;
        } else {
            menuFilterItem.setVisible(false);
        }

        setTitle("agenda", mEventId, action, titleFlag);

        this.listenerBack = this;

        menuFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning false leaves the click unconsumed, so the default menu handling still
                // runs after opening the filter screen.
                RoutingManager.getInstance().openScheduleFilter(mListView.getContext(), resultFilter, false);

                return false;
            }
        });

        ImageView menuBtnIcon = (ImageView) action.getCustomView().findViewById(R.id.action_bar_btn);
        menuBtnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoutingManager.getInstance().openMainMenuActivity(getContext());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // setHasOptionsMenu is needed for onCreateOptionsMenu to be called; the view model is made
        // here, so each rebuilt view gets a new one.
        binding = DataBindingUtil.inflate(inflater, com.jalnono.main.R.layout.fragment_page_layout, container, false);
        setHasOptionsMenu(true);
        viewModel = new SchedulePageFragmentViewModel(getContext(), mEventId);

        mListView = binding.sessionList;

        noResults = binding.noResView;

        noResults.setColor(Styles.getInstance().getPrimaryColor(mEventId));

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // List rows are Session objects, so the adapter item is cast directly and handed
                // to the detail screen with the current filter.
                Session sessionDetail = (Session) parent.getAdapter().getItem(position);
                RoutingManager.getInstance().openScheduleDetailActivity(view.getContext(), sessionDetail, false, resultFilter);
            }
        });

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
    public void onRefreshRequest(SponsorCategory category) {

    }

    @Override
    public void onRefreshRequest(Stream stream) {
        // A null stream saves an empty id, clearing the stream filter, and the list is then
        // reloaded.
        saveStreamFilterId(stream == null ? "" : stream.getId());
        refreshAdapter();
    }

    @Override
    public void onResume() {
        // The adapter is rebuilt on every resume for this day and event, and must exist before
        // refreshAdapter and getPosition use it.
        mAdapter = new SchedulePageListAdapter(getContext(), mEventDay, mEventId, this);
        mListView.setAdapter(mAdapter);

        refreshAdapter();

        // After loading, the adapter computes a row index and the list scrolls to it.
        int currentPosition = mAdapter.getPosition(getContext());
        mListView.setSelection(currentPosition);
        // Old observers are removed first because onResume runs on every return to the fragment;
        // without this each resume would add another observer and one signal would reload the list
        // several times.
        viewModel.getRefreshList().removeObservers(this);
        viewModel.getRefreshList().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshAdapter();
            }
        });
        super.onResume();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        RoutingManager.getInstance().openMainActivityAndLogin(context);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    public void refreshAdapter() {
        try {

            // Each branch queries twice, once to fill the adapter and once for the empty-state
            // check. A NullPointerException, such as from an unset mEventDay or adapter, is caught
            // and leaves the list as it was.
            if (mEventDay.equals("")) {
                mAdapter.refresh(viewModel.getNowSessions(resultFilter));
                refreshNoResults(viewModel.getNowSessions(resultFilter));
            } else {
                mAdapter.refresh(viewModel.getSessionsList(mEventDay, resultFilter));
                refreshNoResults(viewModel.getSessionsList(mEventDay, resultFilter));
            }

            mAdapter.notifyDataSetChanged();

        } catch (NullPointerException ex) {

        }
    }

    public void setListenerFilterTitleRefresh(IRefreshFilterBack mListenerTitle) {
        this.mListenerTitle = mListenerTitle;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int position);
    }



}
