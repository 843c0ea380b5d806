package com.jalnono.exhibitorsVisited.adapter;

import android.content.Context;

import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.exhibitors.adapter.ExhibitorListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Exhibitor rows of the exhibitor game, with the visited mark. It starts with the event's
 * exhibitors of the given type (visited, not visited or all) under the filter.
 */
public class ExhibitorVisitedAdapter extends ExhibitorListAdapter {

    public ExhibitorVisitedAdapter(Context context, String eventId, int type, String filter, HashMap<String, ArrayList<String>> map) {
        super(context, eventId, false, true);
        refresh(ORMExhibitor.getInstance(context).getExhibitorsListVisited("", eventId, map, filter, type));
    }

    public void refreshee(ArrayList<Exhibitor> exhibitors) {
        refresh(exhibitors);
    }
}
