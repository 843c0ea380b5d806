/*
 * Shows an event's sponsors in a list with a search box and a category filter, and opens a
 * sponsor's detail screen on tap. onCreate reads the event id and filter string from the arguments
 * and styles the bars. onCreateView builds the view model, starts its service call and attaches
 * the adapter. onResume fills the list and keeps refilling it whenever the view model signals a
 * refresh, and onPause removes that observer. Search text, filter results and refresh signals all
 * query the view model with the stored resultFilter, and each list update is paired with
 * refreshNoMessages so the empty-state view matches the data.
 */
package com.jalnono.sponsors.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.main.MainApplication;
import com.jalnono.main.databinding.FragmentSponsorsBinding;
import com.jalnono.main.fragment.BaseMainFragment;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.sponsors.activities.CategoriesFilterActivity;
import com.jalnono.sponsors.adapter.SponsorsListAdapter;
import com.jalnono.sponsors.useCases.GetScreenWidhUseCase;
import com.jalnono.sponsors.viewModels.SponsorsFragmentViewModel;

import java.util.ArrayList;

public class SponsorFragment extends BaseMainFragment implements IRefreshFilterBack, IMenuIconActionBar, IUserRegistrationBack {

    public static final String TAG = SponsorFragment.class.getSimpleName();
    private ListView mListView;
    private SponsorsListAdapter mAdapter;
    /**
     * Event id from the arguments; the styling calls, the view model and the adapter are all keyed
     * by it.
     */
    private String mEventId;
    private Context mContext;
    private IRefreshFilterBack mListenerBack;
    private DatabaseHandler mDatabaseHandler;
    private FragmentSponsorsBinding binding;
    private SponsorsFragmentViewModel viewModel;
    /**
     * Category filter string passed in through newInstance under "result"; it is forwarded to the
     * filter screen and to each view-model query.
     */
    private String resultFilter;
    private NoResultsView noResults;
    private IUserRegistrationBack mListenerUserback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before the styling calls below because those use mEventId; with no
        // arguments, both the id and the filter stay null.
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            resultFilter = getArguments().getString("result");
        }
        mContext = getContext();
        hideActionbar(false);
        setActionBarStyle(mEventId, getContext());
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
        this.setFirebaseAnalitycs(mEventId, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.jalnono.main.R.layout.fragment_sponsors, container, false);
        mListenerBack = this;
        setHasOptionsMenu(true);
        // setHasOptionsMenu(true) makes the host call onCreateOptionsMenu, where the search and
        // filter items are wired.
        saveState(StaticResources.STATE_SPONSOR);

        // bindViews must run first so mListView exists when the adapter is attached below.
        bindViews();

        viewModel = new SponsorsFragmentViewModel(mContext, mEventId);
        // Starts the view model's remote load; the list itself is filled in onResume and again
        // whenever getDoRefreshUI fires.
        viewModel.servceCall();


         int screenWidth = new GetScreenWidhUseCase(MainApplication.getCurrent().getApplicationContext()).execute();
        // The adapter receives the measured screen width and this fragment along with the event
        // id.
        mAdapter = new SponsorsListAdapter(getActivity(), mEventId, screenWidth, this);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Sponsor item = (Sponsor) parent.getAdapter().getItem(position);

                // Rows flagged as sections are ignored, and only other rows open the detail
                // screen; this list passes false as the last argument, whereas the favourites list
                // passes true.
                if (!item.isSection()) {
                    RoutingManager.getInstance().openSponsorDetailActivity(view.getContext(), item.getId(), false);
                }
            }
        });
        return binding.getRoot();
    }

    private void bindViews(){
        mListView = binding.sponsorList;
        this.noResults =  binding.noResView;
        this.noResults.setColor(Styles.getInstance().getPrimaryColor(mEventId));
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Puts the event id and filter in the arguments bundle so they survive fragment recreation;
     * the keys match the ones read in onCreate.
     */
    public static SponsorFragment newInstance(String eventId, String result) {
        SponsorFragment fragment = new SponsorFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        args.putString("result", result);
        fragment.setArguments(args);
        return fragment;
    }

    /* Options menu and filter logic */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final MenuItem item = menu.findItem(com.jalnono.main.R.id.s_action_search);
        final MenuItem filterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);

        item.setVisible(true);
        filterItem.setVisible(true);

        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle("sponsors", mEventId, actionBar, 2);
        setMenuIcon(actionBar, this);

        sv = (SearchView) item.getActionView();
        // The search field is forced back to its collapsed state each time the menu is rebuilt,
        // for example after invalidateOptionsMenu.
        if (!sv.isIconified()) {
            sv.setIconified(true);
        }
        sv.setBackgroundColor(Color.TRANSPARENT);
        setSearchView(sv, mEventId);
        
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke re-runs the category query with the typed word, once for the
                // adapter and once for the empty-state check; returning false leaves the
                // SearchView's default handling in place.
                mAdapter.refresh(viewModel.getSponsorListBySearchWordByCategories(resultFilter, s));
                refreshNoMessages(viewModel.getSponsorListBySearchWordByCategories(resultFilter, s));
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting does nothing extra, because filtering already happens as the text
                // changes.
                return false;
            }
        });

        sv.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the search field is open, the custom action-bar view and the filter item
                // are hidden; the close listener restores both.
                actionBar.setDisplayShowCustomEnabled(false);
                filterItem.setVisible(false);
            }
        });

        sv.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                actionBar.setDisplayShowCustomEnabled(true);
                filterItem.setVisible(true);
                // Returning false lets the SearchView run its default close, clearing and
                // collapsing the field.
                return false;
            }
        });

        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Opens the category filter screen with the event id and the current filter;
                // request code 33 identifies its result, and returning false leaves the click
                // unconsumed.
                Intent intent = new Intent(mContext, CategoriesFilterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID, mEventId);
                intent.putExtra("result",resultFilter);

                startActivityForResult(intent, 33);
                return false;
            }
        });

        Drawable filter = getResources().getDrawable(R.drawable.ic_filter);
        // The filter icon is tinted with the event's bar colour.
        filter = Styles.getInstance().getDrawableBarTintColorEvent(filter, mEventId, getActivity());
        filterItem.setIcon(filter);
    }

    @Override
    public void onPause() {
        // Collapses the search field and drops the refresh observer, so the one added again in
        // onResume is the only one registered.
        closeSearchView(sv);
        this.viewModel.getDoRefreshUI().removeObservers(this);
        super.onPause();
    }

    @Override
    public void onRefreshRequest(Stream stream) {
    }

    @Override
    public void onRefreshRequest(SponsorCategory category) {
        // Rebuilding the menu resets the search field; the list is then reloaded from
        // resultFilter, not from the category argument.
        getActivity().invalidateOptionsMenu();
        mAdapter.refresh(viewModel.getSponsorsByCategories(resultFilter));
        refreshNoMessages(viewModel.getSponsorsByCategories(resultFilter));
    }

    @Override
    public void onMenuClicked() {
        // Records the menu state before leaving through back navigation.
        saveState(StaticResources.STATE_MENU);
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        // Fills the list at once, then observes the view model so that later refresh signals
        // repeat the same fill.
        refresh();

        this.viewModel.getDoRefreshUI().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refresh();
            }
        });

        super.onResume();
    }

    /**
     * Public because the tab fragment calls it when the first page is selected; it also refreshes
     * the favourite markers in the adapter.
     */
    public void refresh(){
        mAdapter.refresh(viewModel.getSponsorsByCategories(resultFilter));
        mAdapter.refreshFavs();
        refreshNoMessages(viewModel.getSponsorsByCategories(resultFilter));
    }

    public void refreshNoMessages(ArrayList<Sponsor> arrayListMessages) {
        // When the fragment is detached from its activity, the view is left untouched and
        // OnNonSafetyContext is called instead.
        if (getActivity() == null) {
            OnNonSafetyContext();
            return;
        }

        // A null or empty list shows the no-results view; with 3 sponsors it is hidden, with 0 it
        // is shown.
        noResults.setVisibility((arrayListMessages != null && arrayListMessages.size() > 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        // The router opens the login screen with the fragment's own context rather than the
        // context that was passed in.
        RoutingManager.getInstance().openEmptyActivityAndLoginFragment(this.getContext());
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context,String eventId) {

    }
}
