/*
 * Shows an event's exhibitors in a list that can be narrowed by a category filter map, a result
 * string and the text typed in the action bar search box, with an empty-state view when nothing
 * matches. Arguments packed by newInstance are read in onCreate, and onCreateView then builds the
 * view model and the adapter that onResume, the search listener and the LiveData observers rely
 * on. Each of those re-queries the view model and feeds the same list to both the adapter and the
 * empty-state view. The filter menu item opens the filter activity with request code 2323, and
 * onActivityResult reacts only to that code. onCreateOptionsMenu must set menuFilterItem before
 * the title is chosen, because the title depends on its visibility.
 */
package com.jalnono.exhibitors.fragment;

import android.app.Activity;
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
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshFilterExhibitorsBack;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.exhibitors.ExhibitorFilterActivity;
import com.jalnono.exhibitors.adapter.ExhibitorListAdapter;
import com.jalnono.exhibitors.useCases.RegisterClickOnExhibitorActionUseCase;
import com.jalnono.exhibitors.viewModels.ExhibitorFragmentViewModel;
import com.jalnono.main.databinding.FragmentExhibitorsBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ExhibitorFragment extends BaseFragment implements IMenuIconActionBar, IRefreshFilterExhibitorsBack {

    /**
     * Simple class name, usable as a tag when this fragment is added or looked up.
     */
    public static final String TAG = ExhibitorFragment.class.getSimpleName();
    private ExhibitorFragmentViewModel viewModel;

    private FragmentExhibitorsBinding binding;

    private ListView mListView;
    private ExhibitorListAdapter mAdapter;
    private String mEventId;
    private String filterResult;
    private Context mContext;
    /**
     * Filter categories mapped to their selected values; null or empty counts as no filter, which
     * is the only case where onCreateView asks the view model for a service call.
     */
    private HashMap<String, ArrayList<String>> mFilterResultExhibitorArea;
    /**
     * Switches the title key, the adapter mode, the detail routing flag and what the menu icon
     * does.
     */
    private boolean isGame = false;


    private NoResultsView mNoResultsView;
    private MenuItem menuFilterItem;


    /**
     * Needs the binding inflated and mEventId already read in onCreate, since the empty-state
     * colour is looked up per event.
     */
    private void bindViews() {
        mListView = binding.exhibitorsList;

        mNoResultsView = binding.noResView;
        mNoResultsView.setColor(Styles.getInstance().getPrimaryColor(mEventId));
    }


    /**
     * Returns true when the map is null or has no entries, so an empty HashMap and a missing
     * argument are treated the same.
     */
    private boolean isFilterNull() {
        boolean isFilterNull = false;
        if ((mFilterResultExhibitorArea == null || mFilterResultExhibitorArea.equals(""))
                || (mFilterResultExhibitorArea == null || mFilterResultExhibitorArea.size() == 0)) {
            isFilterNull = true;
        }
        return isFilterNull;
    }


    /**
     * Packs the arguments under the keys onCreate reads back; the map travels as a Serializable,
     * so the same HashMap type comes back out.
     */
    public static ExhibitorFragment newInstance(boolean isGame,String eventId, String result, HashMap<String, ArrayList<String>> array) {
        ExhibitorFragment fragment = new ExhibitorFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, result);
        args.putBoolean("isgame", isGame);
        Bundle arg = new Bundle();
        args.putSerializable("map", array);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
            filterResult = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT);
            isGame = getArguments().getBoolean("isgame");
            // Unchecked cast of the serialized map; it is null when the caller passed null.
            mFilterResultExhibitorArea = (HashMap<String, ArrayList<String>>) getArguments().getSerializable("map");
        }
        // setUp uses mEventId for analytics, styling and the status bar, so it must run after the
        // arguments are read.
        setUp();
    }

    /**
     * The empty-state view shows for a null list as well as an empty one.
     */
    private void refreshNoMessages(ArrayList<Exhibitor> ems) {
        if (ems != null && ems.size() > 0) {
            mNoResultsView.setVisibility(View.GONE);
        } else {
            mNoResultsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the title key from isGame, and passes 2 when the filter icon is visible and 1
     * otherwise; menuFilterItem must already be set, so this is only called from
     * onCreateOptionsMenu.
     */
    private void setActionBarTitle(ActionBar supportActionBar) {
        if (isGame) {
            if (menuFilterItem.isVisible())
                setTitle("exhibitor_game", mEventId, supportActionBar, 2);
            else
                setTitle("exhibitor_game", mEventId, supportActionBar, 1);
        } else {
            if (menuFilterItem.isVisible())
                setTitle("exhibitors", mEventId, supportActionBar, 2);
            else
                setTitle("exhibitors", mEventId, supportActionBar, 1);
        }
    }

    /**
     * Shows the tinted filter icon only when the ORM returns at least one filter category for the
     * event; the null check covers calls from the view-model observer or the search close listener
     * before the menu exists.
     */
    private void setMenuItemVisible() {
        ArrayList<String> filterExhibitoArea = ORMExhibitor.getInstance(getContext()).getFilterCategoryList(mEventId);
        if (menuFilterItem != null) {
            if (filterExhibitoArea != null && filterExhibitoArea.size() > 0) {
                menuFilterItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.ic_filter), mEventId, getContext()));
                menuFilterItem.setVisible(true);
            } else menuFilterItem.setVisible(false);
        }
    }

    private void setUp() {
        setFirebaseAnalitycs(mEventId, "");
        setActionBarStyle(mEventId, getContext());
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
        saveState(StaticResources.STATE_EXHIBITORS);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);

        LayoutInflater inflatter = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MenuItem search_item;
        search_item = menu.findItem(com.jalnono.main.R.id.s_action_search);
        menuFilterItem = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        search_item.setVisible(true);
        // Runs before setActionBarTitle so the title sees the final visibility of the filter icon.
        setMenuItemVisible();
        final ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setMenuIcon(supportActionBar, this);
        setActionBarTitle(supportActionBar);
        // sv is the inherited field that onPause later closes.
        sv = (SearchView) search_item.getActionView();
        // Starts collapsed each time the menu is rebuilt.
        if (!sv.isIconified()) {
            sv.setIconified(true);
        }
        sv.setBackgroundColor(Color.TRANSPARENT);
        setSearchView(sv, mEventId);
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change queries the view model twice with the same filters and text,
                // once for the empty state and once for the adapter.
                refreshNoMessages(viewModel.getExhibitorList(mFilterResultExhibitorArea, filterResult, newText));
                mAdapter.refresh(viewModel.getExhibitorList(mFilterResultExhibitorArea, filterResult, newText));
                return true;
            }
        });

        sv.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening search hides the custom action bar view and the filter icon; the close
                // listener restores both.
                supportActionBar.setDisplayShowCustomEnabled(false);
                menuFilterItem.setVisible(false);
            }
        });

        sv.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                supportActionBar.setDisplayShowCustomEnabled(true);
                // Re-checks the ORM rather than restoring the old state, so the icon reflects the
                // current categories.
                setMenuItemVisible();
                // Returning false lets SearchView run its default close behaviour.
                return false;
            }
        });

        menuFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Intent intent = new Intent(getActivity(), ExhibitorFilterActivity.class);
                // The current filter state is sent along, with the map wrapped in a nested bundle
                // under "bundle".
                intent.putExtra("eventId", mEventId);
                intent.putExtra(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, filterResult);
                intent.putExtra("flag_from", 5);
                Bundle arg = new Bundle();
                arg.putSerializable("map", mFilterResultExhibitorArea);
                intent.putExtra("bundle", arg);
                intent.putExtra("isgame", isGame);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                saveState(8);
                // Started through the host activity with request code 2323, the same code
                // onActivityResult checks.
                getActivity().startActivityForResult(intent, 2323);
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, com.jalnono.main.R.layout.fragment_exhibitors, container, false);
        View view = binding.getRoot();
        // Without this onCreateOptionsMenu is never called and the search and filter items never
        // appear.
        setHasOptionsMenu(true);
        mContext = getContext();
        bindViews();
        viewModel = new ExhibitorFragmentViewModel(mContext, mEventId);
        mAdapter = new ExhibitorListAdapter(getContext(), mEventId, false, isGame);
        mListView.setAdapter(mAdapter);
        // With a filter present the list is built from what the view model already has, and no
        // service call is made.
        if (isFilterNull())
            viewModel.serviceCall();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Exhibitor e = (Exhibitor) a.getAdapter().getItem(position);
                // Records the click first, then opens the detail screen with source code 5 and the
                // current filter map.
                new RegisterClickOnExhibitorActionUseCase(v.getContext(), e.getId(), mEventId).execute();
                RoutingManager.getInstance().openExhibitorsDetail(e, v.getContext(), mEventId, 5, mFilterResultExhibitorArea, isGame);
            }
        });
        viewModel.requestExhibitorsLike();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onMenuClicked() {
        if (isGame) {
            RoutingManager.getInstance().openMainMenuActivity(getActivity());
        } else
            getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        // Reloads on every resume so favourites and changes made on other screens appear, with an
        // empty search text.
        mAdapter.refreshFav();
        mAdapter.refresh(viewModel.getExhibitorList(mFilterResultExhibitorArea, filterResult, ""));
        refreshNoMessages(viewModel.getExhibitorList(mFilterResultExhibitorArea, filterResult, ""));
        mAdapter.notifyDataSetChanged();
        // onResume can run many times under the same view lifecycle owner, so old observers are
        // removed before adding new ones; otherwise each callback would fire once per resume.
        viewModel.getHideProgressDialog().removeObservers(getViewLifecycleOwner());
        viewModel.getHideProgressDialog().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hide) {
                if(hide) {
                    dismissProgress();
                }
            }
        });

        viewModel.getRefreshExhibitorList().removeObservers(getViewLifecycleOwner());
        viewModel.getRefreshExhibitorList().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if(refresh) {
                    mAdapter.refresh(viewModel.getExhibitorList(mFilterResultExhibitorArea, filterResult, ""));
                    refreshNoMessages(viewModel.getExhibitorList(mFilterResultExhibitorArea, filterResult, ""));
                }
            }
        });

        viewModel.getShowMenuItem().removeObservers(getViewLifecycleOwner());
        viewModel.getShowMenuItem().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showMenuItem) {
                if(showMenuItem) {
                    setMenuItemVisible();
                }
            }
        });
        super.onResume();
    }

    @Override
    public void onPause() {
        // Collapses the search box so the next resume starts from the unsearched list.
        closeSearchView(sv);
        super.onPause();
    }

    @Override
    public void onRefreshRequest(ArrayList<String> filtersList) {
        if(filtersList != null){
            int num_filters = filtersList.size();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with RESULT_OK for request 2323 are handled; the empty state is recomputed
        // from the current filter fields.
        if (resultCode == Activity.RESULT_OK && requestCode == 2323) {
            refreshNoMessages(viewModel.getExhibitorList(mFilterResultExhibitorArea, filterResult, ""));
            Bundle extras = data.getExtras();
            String res = (String) extras.get("result");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Only replaces the filter fields and event id; the list is reloaded by the next query, such
     * as a search change, a refresh signal or onResume.
     */
    public void refresh(String event_id, String result, HashMap<String, ArrayList<String>> filterResultExhibitorArea) {
        mFilterResultExhibitorArea = filterResultExhibitorArea;
        filterResult = result;
        mEventId = event_id;

    }

}
