/*
 * Lists the current event's starred attendees through data binding and a ViewModel built by the
 * injected factory. The order of calls matters: onCreate creates the ViewModel, and onCreateView
 * needs its brand colors to be loaded already. onCreateView then builds the adapter, connects the
 * bindings and observers, and calls initialize. The list reloads in onResume and through fetch(),
 * and the ViewModel is destroyed in onDestroyView. The options menu adds a search view that passes
 * each text change to the ViewModel and swaps it with the action bar title.
 */
package com.jalnono.attendees.starred;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentStarredAttendeesBinding;

public class StarredAttendeesFragment extends Fragment {

    private StarredAttendeesViewModel viewModel;
    private final StarredAttendeesViewModelFactory viewModelFactory;
    private final StarredAttendeesRouter router;
    private StarredAttendeesAdapter adapter;
    private FragmentStarredAttendeesBinding dataBinding;
    private SearchView searchView;

    /**
     * The factory and router come in through the constructor rather than through Bundle arguments;
     * they are set once and never change.
     */
    public StarredAttendeesFragment(StarredAttendeesViewModelFactory viewModelFactory, StarredAttendeesRouter router) {
        this.viewModelFactory = viewModelFactory;
        this.router = router;
    }

    public static StarredAttendeesFragment newInstance(StarredAttendeesViewModelFactory viewModelFactory, StarredAttendeesRouter router) {
        return new StarredAttendeesFragment(viewModelFactory, router);
    }

    private void changeSubViewsColor(ViewGroup parent, int color) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                changeSubViewsColor((ViewGroup) child, color);
            } else if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    /**
     * The host must be an AppCompatActivity whose support action bar has a custom view containing
     * title_text; otherwise the cast or the lookup fails.
     */
    private View getActionBarTitleView() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar().getCustomView().findViewById(R.id.title_text);
    }

    private void setAdapter() {
        dataBinding.starredAttendeesList.setAdapter(adapter);
    }

    private void setDataBinding() {
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewModel(viewModel);
    }

    /**
     * The title text comes from the "attendees" menu entry and its color from the current event's
     * bar tint. The left padding works out to (int)(0 × density + 0.5) = 0 px at any density.
     */
    private void setTitleOnActionBar() {
        TextView title = (TextView) getActionBarTitleView().findViewById(com.jalnono.eccore.R.id.title_text);
        title.setVisibility(View.VISIBLE);
        title.setTextColor(Styles.getInstance().getBarTintColor(ORMInfo.getInstance(getContext()).getCurrentEvent()));
        title.setText(ORMMenu.getInstance(getContext()).getItemTitle("attendees"));
        title.setPadding((int) (0 * getResources().getDisplayMetrics().density + 0.5f), 0, 0, 0);
    }

    private void setUpNoResultsView() {
        // getValue() must already be non-null when the view is created, which requires the
        // ViewModel to have its brand colors before it is observed.
        int primaryColor = viewModel.getBrandColors().getValue().getPrimaryColor();
        dataBinding.noResView.setColor(primaryColor);
    }

    private void setViewModelBindings() {
        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed and added again when the view is recreated; each emission replaces the
        // adapter's list.
        viewModel.getAttendees().observe(getViewLifecycleOwner(), uu -> adapter.setAttendees(uu));
        adapter.setOnClickListener(new StarredAttendeesAdapter.OnClickListener() {
            @Override
            public void onItemClicked(StarredAttendeeData u) {
                // The search view is collapsed and unfocused before navigating, so it is not left
                // open when the user comes back.
                if (searchView != null) {
                    searchView.onActionViewCollapsed();
                    searchView.clearFocus();
                }
                router.navigateToAttendeeDetail(getContext(), u.getId());
            }

            @Override
            public void onFavouriteClicked(StarredAttendeeData u) {
                viewModel.toggleFavourite(u);
            }
        });
    }

    /**
     * Called by the tab fragment whenever this page is selected in its pager.
     */
    public void fetch() {
        viewModel.reload();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Scoping the provider to this fragment returns the stored ViewModel if one exists; the
        // factory is used only to create the first one.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(StarredAttendeesViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(com.jalnono.eccore.R.menu.main, menu);

        MenuItem menuSearchItem = menu.findItem(R.id.s_action_search);
        menuSearchItem.setVisible(true);

        // The action view can be null, in which case the search styling and listeners are skipped.
        searchView = (SearchView) menuSearchItem.getActionView();
        if (searchView == null) return;

        searchView.setBackgroundTintList(ColorStateList.valueOf(viewModel.getBrandColors().getValue().getBarTintColor()));
        setTitleOnActionBar();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                viewModel.search(newText);
                return false;
            }
        });
        // The title is hidden while the search is open and shown again on close; returning false
        // from the close listener lets the SearchView collapse as usual.
        searchView.setOnSearchClickListener(v -> getActionBarTitleView().setVisibility(View.GONE));
        searchView.setOnCloseListener(() -> {
            getActionBarTitleView().setVisibility(View.VISIBLE);
            return false;
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_starred_attendees, container, false);
        adapter = new StarredAttendeesAdapter(viewModel.getBrandColors().getValue().getPrimaryColor());
        setDataBinding();
        setAdapter();
        setUpNoResultsView();
        setViewModelBindings();
        // Called only after the adapter, bindings and observers are set up.
        viewModel.initialize();
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ViewModel outlives the view, so destroying here is paired with the initialize call
        // in the next onCreateView.
        viewModel.destroy();
        // Dropping the binding releases its references to the destroyed views.
        dataBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so the list reflects changes made on other
        // screens.
        viewModel.reload();
    }

}
