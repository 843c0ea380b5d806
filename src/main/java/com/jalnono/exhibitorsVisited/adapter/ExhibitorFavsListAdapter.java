/*
 * Extends the exhibitor list adapter for favourite exhibitors. Each time the base class handles a
 * response, it calls the list's refresh hook so the list can reload.
 */
package com.jalnono.exhibitorsVisited.adapter;

import android.content.Context;

import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.exhibitors.adapter.ExhibitorListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Favourite exhibitor rows. After a favourite changes, the list is told through
 * IRefreshBack.onRefreshRequest.
 */
public class ExhibitorFavsListAdapter extends ExhibitorListAdapter {

    private final IRefreshBack refreshBack;

    public ExhibitorFavsListAdapter(Context context, String eventId, IRefreshBack refreshBack, String filter, HashMap<String, ArrayList<String>> map) {
        super(context, eventId, false, false);
        this.refreshBack = refreshBack;
    }

    @Override
    public void onResponse(Object response, int reason, String eventId) {
        // The base handling runs first. The refresh request then follows every response, whatever
        // its reason code.
        super.onResponse(response, reason, eventId);
        refreshBack.onRefreshRequest();
    }
}
