/*
 * Shows the user's favourite sponsors for an event, with the same search box and category filter
 * as the full list. onCreate reads the event id and filter. onCreateView builds the view model
 * before bindViews, because bindViews creates the adapter and fills it straight from the view
 * model, and only then starts the service call. onResume re-registers two observers: one dismisses
 * the progress dialog and one reloads the list when the view model signals new data. Typed
 * searches use the search-word query, every other reload uses getMyFavsSponsorsListByCat with the
 * stored filter, and each reload is paired with the empty-state update.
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
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRefreshFilterBack;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;
import com.jalnono.main.databinding.FragmentMyfavSponsorsBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.sponsors.activities.CategoriesFilterActivity;
import com.jalnono.sponsors.adapter.SponsorsFavListAdapter;
import com.jalnono.sponsors.viewModels.SponsorsFavsFragmentViewModel;

import java.util.ArrayList;

public class SponsorsFavsFragment extends BaseFragment implements IRefreshBack, IRefreshFilterBack, IMenuIconActionBar {


    public static final String TAG = SponsorsFavsFragment.class.getSimpleName();

    private ListView mListView;
    private SponsorsFavListAdapter mAdapter;
    private String mEventId;
    private SponsorsFavsFragmentViewModel viewModel;
    private String resultFilter;
    private FragmentMyfavSponsorsBinding binding;
    private NoResultsView noResults;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);
        // Records the favourites state before the arguments are read; the status bar colour below
        // needs mEventId, so it comes after them.
        saveState(StaticResources.STATE_MYFAVS_SPONSORS);

        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            resultFilter = getArguments().getString("result");
        }
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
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
        // The search field starts collapsed every time the menu is built.
        if (!sv.isIconified()) {
            sv.setIconified(true);
        }
        sv.setBackgroundColor(Color.TRANSPARENT);
        setSearchView(sv, mEventId);

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke reloads the favourites that match both the filter and the typed
                // word; returning true marks the change as handled by this listener.
                mAdapter.refresh(viewModel.getFavsSponsorsByCategoriesAndSearchword(resultFilter, s));
                refreshNoResultsView(viewModel.getFavsSponsorsByCategoriesAndSearchword(resultFilter, s));
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting adds nothing, because results are already updated while typing.
                return false;
            }
        });

        sv.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the custom action-bar view and the filter icon while searching; onClose
                // restores them.
                actionBar.setDisplayShowCustomEnabled(false);
                filterItem.setVisible(false);
            }
        });

        sv.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                actionBar.setDisplayShowCustomEnabled(true);
                filterItem.setVisible(true);
                // Returning false keeps the SearchView's default close behaviour of clearing and
                // collapsing the field.
                return false;
            }
        });

        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Opens the same filter screen with the same request code 33 as the full sponsor
                // list, carrying the event id and the current filter.
                Intent intent = new Intent(getContext(), CategoriesFilterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID, mEventId);
                intent.putExtra("result",resultFilter);

                startActivityForResult(intent, 33);
                return false;
            }
        });

        Drawable filter = getResources().getDrawable(R.drawable.ic_filter);
        filter = Styles.getInstance().getDrawableBarTintColorEvent(filter, mEventId, getActivity());
        filterItem.setIcon(filter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.jalnono.main.R.layout.fragment_myfav_sponsors, container, false);
        // The view model must exist before bindViews, which reads from it to fill the adapter.
        this.viewModel = new SponsorsFavsFragmentViewModel(this.getContext(), mEventId);
        setHasOptionsMenu(true);

        bindViews();

        // Starts the remote load after the list already shows what the view model holds; later
        // data arrives through getDoRefreshUI.
        viewModel.serviceCall();


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Sponsor item = (Sponsor) parent.getAdapter().getItem(position);

                if (!item.isSection()) {
                    // Non-section rows open the detail screen with true as the last argument,
                    // where the full list passes false.
                    RoutingManager.getInstance().openSponsorDetailActivity(view.getContext(), item.getId(), true);
                }
            }
        });

        return binding.getRoot();
    }

    private void bindViews(){
        mListView = this.binding.mySponsorsFavsList;
        this.noResults = this.binding.noResView;
        this.noResults.setColor(Styles.getInstance().getPrimaryColor(mEventId));
        // The adapter gets the filter as well as the event id, and it is filled before being
        // attached to the list.
        mAdapter = new SponsorsFavListAdapter(this.getActivity(), mEventId, resultFilter);
        mAdapter.refresh(viewModel.getMyFavsSponsorsListByCat(resultFilter));
        mListView.setAdapter(mAdapter);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefreshRequest() {


    }

    private void refreshNoResultsView(ArrayList<Sponsor> list){
        // Expects a non-null list: size 0 shows the no-results view, and any other size hides it.
        noResults.setVisibility(list.size() == 0 ?  View.VISIBLE : View.GONE);
    }


    /**
     * Stores the event id under the same key as SponsorFragment and the filter under "result".
     */
    public static SponsorsFavsFragment newInstance(String eventId,String result) {
        SponsorsFavsFragment fragment = new SponsorsFavsFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        args.putString("result",result);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onMenuClicked() {
        // Unlike the full list, this saves no menu state before going back.
        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int requestCode);
    }

    @Override
    public void onResume() {
        refresh();

        // Observers are bound to this fragment and nothing removes them in onPause, so both are
        // removed before being added again, which keeps exactly one of each.
        this.viewModel.getHideProgressDialog().removeObservers(this);
        this.viewModel.getDoRefreshUI().removeObservers(this);
        this.viewModel.getHideProgressDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Fires on any emitted value; the Boolean itself is ignored.
                dismissProgress();
            }
        });

        this.viewModel.getDoRefreshUI().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mAdapter.refresh(viewModel.getMyFavsSponsorsListByCat(resultFilter));
                refreshNoResultsView(viewModel.getMyFavsSponsorsListByCat(resultFilter));
            }
        });

        super.onResume();
    }

    @Override
    public void onRefreshRequest(SponsorCategory category) {
        // Reloads with the stored filter rather than the category argument, then rebuilds the
        // menu, which collapses the search field again.
        mAdapter.refresh(viewModel.getMyFavsSponsorsListByCat(resultFilter));
        refreshNoResultsView(viewModel.getMyFavsSponsorsListByCat(resultFilter));
        getActivity().invalidateOptionsMenu();
    }


    /**
     * Public so the tab fragment can reload this page when either tab is selected.
     */
    public void refresh(){
        mAdapter.refresh(viewModel.getMyFavsSponsorsListByCat(resultFilter));
        refreshNoResultsView(viewModel.getMyFavsSponsorsListByCat(resultFilter));
    }

    @Override
    public void onRefreshRequest(Stream stream) {
    }


}
