/*
 * Presenter for the leads list: it loads leads through the use-case factory and pushes each loaded
 * list to the adapter view's refresh, and it builds the search menu and action bar on the host
 * activity. Search runs a new query on every text change and sends the result both to the
 * action-bar listener and to the adapter view. While the search view is expanded the action bar's
 * custom view is hidden, and closing search brings it back. viewReady and
 * refreshViewFromLeadedData run the same load and differ only in error handling.
 */
package com.jalnono.myleads.presentation.presenters;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.interfaces.IActionbarListener;
import com.jalnono.eccore.interfaces.IBasePresenterAdapter;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Lead;
import com.jalnono.myleads.domain.interactor.UseCaseLeadsFactory;
import com.jalnono.myleads.presentation.iviews.IListLeadsView;

import java.util.ArrayList;

public class ListLeadPresenter implements IRepositoryResponse, IBasePresenterAdapter {
    private UseCaseLeadsFactory useCaseleadsFactory;
    private IBasePresenterAdapter.IPresenterView adapterView;
    private BaseActivity activity;
    String eventId;
    private IListLeadsView viewListView;
    String attendeeId;
    /**
     * activity supplies menus, the action bar and alerts; adapterView receives every loaded or
     * searched list.
     */
    public ListLeadPresenter(UseCaseLeadsFactory useCaseleadsFactory, BaseActivity activity, String eventId, IListLeadsView view, String attendeeId, IBasePresenterAdapter.IPresenterView adapterView) {
        this.useCaseleadsFactory = useCaseleadsFactory;
        this.activity = activity;
        this.eventId = eventId;
        this.viewListView = view;
        this.attendeeId = attendeeId;
        this.adapterView = adapterView;

    }

    private void showError(String mensaje) {

        Utils.showAlert(mensaje, activity);

    }

    @Override
    public void onResponse(Object o, int responseId) {
    }
    @Override
    public void onError(String messageId) {

    }
    /**
     * Meant for onCreateOptionsMenu; findItem returns null when the inflated menu lacks an item,
     * so the menu resource must contain both the search and filter items used here.
     */
    public void setUpSearchView(Menu menu, IActionbarListener listener) {
        activity.getMenuInflater().inflate(R.menu.main, menu);
        MenuItem menuItem = menu.findItem(com.jalnono.main.R.id.s_action_search);

        menuItem.setVisible(true);
        final SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false keeps SearchView's default submit behaviour; searching happens
                // on text change instead.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change, including clearing the field, starts a new query for this
                // event.
                useCaseleadsFactory.getLeadsBySearchWord(eventId, newText).execute(new IRepositoryResponse() {
                    @Override
                    public void onResponse(Object o, int responseId) {
                        ArrayList<Lead> result = (ArrayList<Lead>)o;
                        listener.onSearchDone(result);
                        adapterView.refresh(result);
                    }

                    @Override
                    public void onError(String messageId) {

                    }
                });
                return false;
            }
        });

        // Tints the search view with the event's colours.
        activity.applyColorToAllViews(searchView, eventId);

        // The action bar is captured once and shared by both listeners below.
        final ActionBar actionBar = activity.getSupportActionBar();
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBar.setDisplayShowCustomEnabled(false);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                actionBar.setDisplayShowCustomEnabled(true);
                // Returning false lets SearchView run its default close handling after the custom
                // view is restored.
                return false;
            }
        });


        MenuItem item2 = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        // The filter action is hidden on this screen.
        item2.setVisible(false);


    }

    /**
     * Shows and styles the action bar and status bar for the event before setting the title and
     * the menu icon, whose clicks go to the given listener.
     */
    public void setUpActionBar(IMenuIconActionBar iActionbarListener) {

        activity.hideActionbar(false);
        activity.setActionBarStyle(eventId, activity);
        Utils.setStatusBarCustomColor(activity, eventId);
        final ActionBar actionBar = activity.getSupportActionBar();
        activity.setTitle("leads", eventId, actionBar, activity, 1);
        activity.setMenuIcon(actionBar, iActionbarListener, eventId);
    }
    
    /**
     * Same load as viewReady, except that errors are ignored silently.
     */
    public void refreshViewFromLeadedData() {

        useCaseleadsFactory.getLeads().execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object o, int responseId) {
                ArrayList<Lead>result = (ArrayList<Lead>) o;
                adapterView.refresh(result);
            }

            @Override
            public void onError(String messageId) {

            }
        });

    }

    public void viewReady() {

        useCaseleadsFactory.getLeads().execute(new IRepositoryResponse() {

            @Override
            public void onResponse(Object o, int responseId) {
                ArrayList<Lead>result = (ArrayList<Lead>)o;
                adapterView.refresh(result);
            }

            @Override
            public void onError(String messageId) {
                // Load failures surface as an alert on the host activity.
                showError(messageId);
            }
        });
    }

    @Override
    public void onItemClick(int position) {

    }
}
