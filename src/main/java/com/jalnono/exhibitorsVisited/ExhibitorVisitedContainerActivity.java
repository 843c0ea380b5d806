/*
 * Hosts the exhibitor game: a tabbed pager of exhibitor lists, a visited counter and a scan
 * button. onCreate builds three or four pages, keyed by tab title in a linked map so the pager
 * keeps their order, and hands them to MyPagerAdapter. Each onResume shows the count from the
 * local table and, when online, queues the exhibitor and visit requests. The visit answer arrives
 * in onResponse, which updates the count and reloads every attached visited page. A scanned QR
 * code is matched against the local exhibitors and, when found, posted as a visit.
 */
package com.jalnono.exhibitorsVisited;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.services.ExhibitorService;
import com.jalnono.exhibitors.adapter.MyPagerAdapter;
import com.jalnono.exhibitorsVisited.fragment.ExhibitorVisitedFragment;
import com.jalnono.exhibitorsVisited.fragment.ExhibitorsFavsFragment;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentExhibitorsvisitedcontainerBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The exhibitor game: the event's exhibitors in pages (all, visited, not visited and, with the
 * favourites privilege, favourites) under the filter in the extras ("result" and the area map in
 * "bundle"/"map"), the number visited, and a QR scan that registers a visit to the scanned
 * exhibitor. Exhibitors and visits are synced from the platform on every resume. Back returns to the main menu.
 */
public class ExhibitorVisitedContainerActivity extends BaseActivity implements VolleyResponseListener, IMenuIconActionBar {

    /**
     * The platform's answer code for visit lists (ExhibitorService).
     */
    private static final int VISITED_RESPONSE = 43;

    private FragmentExhibitorsvisitedcontainerBinding binding;
    private String eventId;
    /**
     * Keyed by tab title; the insertion order decides the page order, because the pager reads the
     * map's values in that order.
     */
    private final LinkedHashMap<String, Fragment> pages = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = FragmentExhibitorsvisitedcontainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        eventId = extras.getString("eventId");
        String result = extras.getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT);
        Bundle bundle = extras.getBundle("bundle");
        HashMap<String, ArrayList<String>> map = bundle == null ? null : (HashMap<String, ArrayList<String>>) bundle.getSerializable("map");

        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.favorites_all));
        titles.add(getString(R.string.exhibitors_tab_visited));
        titles.add(getString(R.string.exhibitors_tab_not_visited));
        titles.add(getString(R.string.favorites));
        // Each type number is the index of its title: type 0 sits under the all tab, 1 under
        // visited and 2 under not visited. Reordering the titles would relabel the pages.
        for (int type = 0; type < 3; type++) {
            pages.put(titles.get(type), ExhibitorVisitedFragment.newInstance(eventId, type, result, map));
        }
        // The favourites page exists only with the favourites privilege. Without it, the fourth
        // title stays in titles, but the pager counts only the three fragments in the map.
        if (ORMPrivileges.getInstance(this).getPrivilegesList(eventId).getFavs()) {
            pages.put(titles.get(3), ExhibitorsFavsFragment.newInstance(eventId, result, map, true));
        }
        binding.exhibitorsVisitedViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, eventId, map, result, pages, titles));
        binding.exhibitorsVisitedFragmentTabs.setupWithViewPager(binding.exhibitorsVisitedViewPager);
        binding.exhibitorsVisitedFragmentTabs.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(eventId));

        // Starts the scanner; its result comes back through onActivityResult below.
        binding.exhibitorVisitedFragmentScan.setOnClickListener(v -> RoutingManager.getInstance().initScanFromActivity(this));

        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        ActionBar actionBar = getSupportActionBar();
        setTitle("exhibitor_game", eventId, actionBar, this, 1);
        setMenuIcon(actionBar, this, eventId);
        binding.viewBanner.setVisibility(View.GONE);
        setFirebaseAnalitycs(eventId, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is shown from the local table first, so a number appears before the network
        // sync and even without one.
        showVisitedCount();
        if (Utils.isOnline(this)) {
            // The exhibitors themselves (the pages and the QR lookup read them from the local
            // tables), then the visits.
            VolleyConnector.getInstance(this).addToRequestQueue(ExhibitorService.getShortRequest(this, this, eventId));
            CustomStringRequestContext request = ExhibitorService.getVisitedRequest(this, this, eventId);
            // getVisitedRequest can return null, in which case only the exhibitor request is sent.
            if (request != null) {
                VolleyConnector.getInstance(this).addToRequestQueue(request);
            }
        }
    }

    private void showVisitedCount() {
        binding.exhibitorVisitedFragmentNumvisited.setText(String.valueOf(ORMExhibitor.getInstance(this).getExhibitorsVisitedCount(eventId)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that do not belong to the scanner, so those
        // fall through to super unchanged.
        IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan != null && resultCode == RESULT_OK && scan.getContents() != null) {
            Exhibitor exhibitor = ORMExhibitor.getInstance(this).isExhibitorQrOnList(scan.getContents(), eventId);
            // An unknown QR code and a null post request both lead to the not-found alert. Only a
            // matched exhibitor with a request gets its visit posted.
            CustomStringRequestContext request = exhibitor == null ? null
                    : ExhibitorService.setVisitedPostRequest(this, this, eventId, exhibitor.getId());
            if (request == null) {
                Utils.showAlert(getString(R.string.exhibitor_qr_not_found), this);
            } else {
                VolleyConnector.getInstance(this).addToRequestQueue(request);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResponse(Object response, int requestType) {
        if (requestType != VISITED_RESPONSE) {
            return;
        }
        showVisitedCount();
        // Walks the fragments the manager holds and updates only those that are visited-list pages
        // and currently added.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof ExhibitorVisitedFragment && page.isAdded()) {
                // refresh prepares the page's list; onRefreshRequest reloads it with the page's
                // type and filter.
                ((ExhibitorVisitedFragment) page).refresh(this, eventId);
                ((ExhibitorVisitedFragment) page).onRefreshRequest((SponsorCategory) null);
            }
        }
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onMenuClicked() {
        // The menu button and back both open the main menu and finish this screen, so it does not
        // remain beneath the main menu.
        RoutingManager.getInstance().openMainMenuActivity(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        RoutingManager.getInstance().openMainMenuActivity(this);
        finish();
    }
}
