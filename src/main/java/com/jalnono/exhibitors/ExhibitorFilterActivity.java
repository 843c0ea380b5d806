/*
 * Shows an event's exhibitor filter categories in an expandable list, grouped by filter group, and
 * lets the user tick or untick categories before leaving with the selection. Groups and categories
 * are read from local ORMExhibitor data in onCreate. The selection is kept in two forms that the
 * child-click handler updates together: selectedIds, a flat list of category ids, and
 * selectedFilters, a map from group id to that group's ids. Both start from the "map" extra. Back,
 * apply and clear all leave through RoutingManager, which opens either a game-mode screen chosen
 * by flagFrom or the exhibitors tab.
 */
package com.jalnono.exhibitors;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.android.volley.VolleyError;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.VolleyResponseAttendeeListener;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.model.Dupla;
import com.jalnono.eccore.services.ExhibitorFilterService;
import com.jalnono.exhibitors.adapter.CustomExpandableListAdapter;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ExhibitorFilterActivity extends BaseActivity implements IMenuIconActionBar, VolleyResponseListener {

    private Activity activity;
    String eventId;
    ExpandableListView exhibitorsList;
    CustomExpandableListAdapter adapter;
    ArrayList<Dupla> filterGroups;
    /**
     * Maps a group id to its category list. The child-click handler reads this list by child
     * position, so its order must match the order the adapter shows children in.
     */
    HashMap<String, ArrayList<Dupla>> categoriesByGroup;
    /**
     * Turns a group position in the list into a group id. The same list is given to the adapter,
     * so positions agree between the adapter and the click handler.
     */
    ArrayList<String> groupIds;
    /**
     * Holds every selected category id across all groups. Its toString form, such as "[a, b]", is
     * what gets passed on when the screen is left.
     */
    ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Maps a group id to the category ids selected in it. It can still be null after the extras
     * are read, and is set to an empty map further down in onCreate.
     */
    HashMap<String, ArrayList<String>> selectedFilters;
    private int status;
    private CustomButtom applyFilter, clearFilter;
    private boolean isGame;
    /**
     * Used only when isGame is true. Values 5 and 2 pick a route; any other value opens nothing.
     */
    private int flagFrom;

    @Override
    public void onBackPressed() {
        // In game mode the raw toString of selectedIds is passed on. Otherwise it goes through
        // Utils.formatFilterResult first, and the tab screen is opened with the isGame flag.
        if (isGame) {
            switch (flagFrom) {
                case 5:
                    RoutingManager.getInstance().openActivityAndExhibitorsVisitedActivity(activity, eventId, selectedIds.toString(), selectedFilters, 5);
                    break;
                case 2:
                    RoutingManager.getInstance().openActivityAndExhibitorsVisitedActivity(activity, eventId, selectedIds.toString(), selectedFilters, 2);
                    break;
            }
        } else RoutingManager.getInstance().openExhibitorsTabActivity(activity, eventId, Utils.formatFilterResult(selectedIds.toString()), selectedFilters, isGame);

        // Runs whether or not a route was opened, so this screen closes in every case.
        this.finish();
        super.onBackPressed();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fragment_group);

        // Once extras exist, "isgame", "flag_from" and the nested "bundle" must all be present.
        // Unboxing a missing boolean or int throws a NullPointerException, and getSerializable on
        // a null bundle fails.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventId = (String) bundle.get("eventId");
            isGame = (boolean)bundle.get("isgame");
            flagFrom = (int) bundle.get("flag_from");
            Bundle bundleb = new Bundle();
            bundleb = (Bundle) bundle.getBundle("bundle");
            selectedFilters = (HashMap<String, ArrayList<String>>) bundleb.getSerializable("map");
        }

        // Flattens the incoming map into selectedIds. For example, {g1:[a,b], g2:[c]} becomes
        // [a,b,c], with group order following the HashMap's key iteration.
        if (selectedFilters != null) {
            selectedIds.clear();
            for (String key : selectedFilters.keySet()) {
                selectedIds.addAll(selectedFilters.get(key));
            }
        }

        activity = this;

        hideActionbar(false);
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(activity, eventId);
        setTitleActionBar(getString(R.string.filters), 0);

        exhibitorsList = findViewById(R.id.expandableListView);
        applyFilter = findViewById(R.id.apply_filter);
        clearFilter = findViewById(R.id.clear_filter);
        clearFilter.setColorWithRoundCorner(eventId, false);
        applyFilter.setColorWithRoundCorner(eventId, true);
        status = UserManager.getInstance(getApplicationContext()).userStatus(eventId);

        clearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts in a fresh empty map and an empty id list, then navigates at once, so the
                // target screen gets "[]" and no filters.
                selectedFilters = new HashMap<>();
                selectedIds.clear();
                if (isGame){
                    switch (flagFrom){
                        case 5:
                            RoutingManager.getInstance().openActivityAndExhibitorsVisitedActivity(activity, eventId, selectedIds.toString(), selectedFilters, 5);
                            break;
                        case 2:
                            RoutingManager.getInstance().openActivityAndExhibitorsVisitedActivity(activity, eventId, selectedIds.toString(), selectedFilters, 2);
                            break;
                    }
                }else RoutingManager.getInstance().openExhibitorsTabActivity(activity, eventId, Utils.formatFilterResult(selectedIds.toString()), selectedFilters, false);
            }
        });

        applyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isGame){
                    switch (flagFrom){
                        case 5:
                            RoutingManager.getInstance().openActivityAndExhibitorsVisitedActivity(activity, eventId, selectedIds.toString(), selectedFilters, 5);
                            break;
                        case 2:
                            RoutingManager.getInstance().openActivityAndExhibitorsVisitedActivity(activity, eventId, selectedIds.toString(), selectedFilters, 2);
                            break;
                    }
                }else RoutingManager.getInstance().openExhibitorsTabActivity(activity, eventId, Utils.formatFilterResult(selectedIds.toString()), selectedFilters, false);

            }
        });


        filterGroups = ORMExhibitor.getInstance(this).getExhibitorsFilterGroupList(eventId);
        HashMap<String, String> filterGroupsHM = ORMExhibitor.getInstance(this).getExhibitorsFilterGroupListHM(eventId);

        // Guarantees a non-null map before the child-click handler calls containsKey on it.
        if (selectedFilters == null) selectedFilters = new HashMap<String, ArrayList<String>>();
        categoriesByGroup = ORMExhibitor.getInstance(this).getExhibitorsFilterCategoryListMS(eventId);
        groupIds = ORMExhibitor.getInstance(this).getExhibitorsFilterGroupIdList(eventId);

        // The adapter gets the same groupIds list used by the click handler, plus the group map
        // read above.
        adapter = new CustomExpandableListAdapter(eventId, this, groupIds, filterGroupsHM, categoriesByGroup);
        exhibitorsList.setGroupIndicator(getResources().getDrawable(R.drawable.expand_list_indicator));
        exhibitorsList.setIndicatorBounds(exhibitorsList.getRight() - 40, exhibitorsList.getWidth());
        exhibitorsList.setAdapter(adapter);

        exhibitorsList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        exhibitorsList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Collapsing a group invalidates the options menu. This re-runs
                // onCreateOptionsMenu, which hides the menu items again and re-binds the
                // action-bar button.
                invalidateOptionsMenu();
            }
        });

        exhibitorsList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (categoriesByGroup != null){
                    // The group position selects a group id, and the child position indexes into
                    // that group's category list.
                    String currentGroup = groupIds.get(groupPosition);
                    Dupla selectedFilterItem = categoriesByGroup.get(currentGroup).get(childPosition);
                    // Toggle the item both in the flat id list and in its group's selection
                    if (selectedFilterItem != null) {
                        // Toggles the id in the flat list: a second click on the same category
                        // removes it.
                        if (selectedIds.contains(selectedFilterItem.getId()))
                            selectedIds.remove(selectedFilterItem.getId());
                        else selectedIds.add(selectedFilterItem.getId());
                    }

                    // This one-item list is used only when the group has no entry yet. The first
                    // click on c in g gives {g:[c]}; clicking again removes c and leaves {g:[]},
                    // because empty lists stay in the map.
                    ArrayList<String> selectedGroup = new ArrayList<String>();
                    selectedGroup.add(selectedFilterItem.getId());
                    if (selectedFilters.containsKey(currentGroup)) {
                        if (selectedFilters.get(currentGroup).contains(selectedFilterItem.getId())) {
                            selectedFilters.get(currentGroup).remove(selectedFilterItem.getId());
                        } else selectedFilters.get(currentGroup).add(selectedFilterItem.getId());
                    } else selectedFilters.put(currentGroup, selectedGroup);
                    invalidateOptionsMenu();
                    // Passes the updated flat list to the adapter so the ticked state redraws.
                    adapter.refresh(selectedIds);
                }

                // Returning false reports the click as not consumed, so the list view's default
                // handling still runs.
                return false;
            }
        });


        // The filter request is queued on the shared Volley queue only when Utils.isOnline reports
        // a connection.
        if (Utils.isOnline(this)) {
            VolleyConnector.getInstance(this).getRequestQueue().add(ExhibitorFilterService.getRequest(this, new VolleyResponseAttendeeListener() {
                @Override
                public void onError(VolleyError error) {

                }

                @Override
                public void onResponse(Object data, int responseType) {

                }

                @Override
                public void onError(String error) {

                }
            }, eventId));
        }

        // Expands every group so all categories show when the screen opens. This must come after
        // setAdapter, because the loop reads the group count from the list's adapter.
        for (int group = 0; group < exhibitorsList.getExpandableListAdapter().getGroupCount(); group++) {
            exhibitorsList.expandGroup(group);
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Hides the search, time-filter and filter items from the shared menu. The custom
        // action-bar button is wired to onBackPressed, which needs the custom view that
        // setActionBarStyle installed.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
        MenuItem sSearch = menu.findItem(R.id.s_action_search);
        MenuItem sfilter = menu.findItem(R.id.s_action_filterbytime);
        MenuItem menuItem = menu.findItem(R.id.s_action_filter);
        menuItem.setVisible(false);
        sSearch.setVisible(false);
        sfilter.setVisible(false);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        ImageView imageButton = (ImageView) actionBar.getCustomView().findViewById(com.jalnono.eccore.R.id.action_bar_btn);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        return true;
    }


    @Override
    public void onError(String error) {

    }

    @Override
    public void onMenuClicked() {
        // The menu icon skips the filter routing entirely and goes to the main menu.
        finish();
        RoutingManager.getInstance().openMainMenuActivity(this);
    }

    @Override
    public void onResponse(Object data, int responseType) {

    }

    @Override
    protected void onResume() {
        // Pushes the current selection back into the adapter so the ticks match selectedIds when
        // the screen becomes visible again.
        adapter.refresh(selectedIds);
        super.onResume();
    }
}
