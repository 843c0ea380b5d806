/*
 * Drives an expandable list in which each group is a filter group and its children are that
 * group's categories. groupIds fixes the order and number of groups, while groupNames and
 * categoriesByGroup are looked up by each group's id. Each child's check mark depends on whether
 * its id is in selectedIds, which refresh replaces before redrawing. Group and child views are
 * looked up with findViewById on every bind rather than through a holder.
 */
package com.jalnono.exhibitors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.model.Dupla;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The exhibitor filter: one group per filter group (named from groupNames), its categories as
 * children, each checked when its id is selected.
 */
public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    private final String eventId;
    private final Context context;
    private final ArrayList<String> groupIds;
    private final HashMap<String, String> groupNames;
    private final HashMap<String, ArrayList<Dupla>> categoriesByGroup;
    /**
     * Starts empty, so before the first refresh every child shows the unchecked icon.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    public CustomExpandableListAdapter(String eventId, Context context, ArrayList<String> groupIds,
                                       HashMap<String, String> groupNames, HashMap<String, ArrayList<Dupla>> categoriesByGroup) {
        this.eventId = eventId;
        this.context = context;
        this.groupIds = groupIds;
        this.groupNames = groupNames;
        this.categoriesByGroup = categoriesByGroup;
    }

    public void refresh(ArrayList<String> selectedIds) {
        // Keeps the given list itself rather than a copy, so later changes to it show up at the
        // next redraw.
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    private ArrayList<Dupla> categories(int groupPosition) {
        // A group id with no entry in categoriesByGroup yields an empty list, which gives that
        // group zero children instead of failing.
        ArrayList<Dupla> categories = categoriesByGroup.get(groupIds.get(groupPosition));
        return categories == null ? new ArrayList<Dupla>() : categories;
    }

    @Override
    public int getGroupCount() {
        return groupIds.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return categories(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        // Returns null when the id has no name, and the header then shows empty text.
        return groupNames.get(groupIds.get(groupPosition));
    }

    @Override
    public Dupla getChild(int groupPosition, int childPosition) {
        return categories(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * The ids are positions, which shift whenever the lists change, so they are reported as not
     * stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_explanable_group_header, parent, false);
        }
        TextView title = convertView.findViewById(R.id.listTitle);
        title.setText(getGroup(groupPosition));
        title.setTextColor(Styles.getInstance().getPrimaryColor(eventId));
        // The expand arrow is hidden on every bind, which also covers recycled headers.
        convertView.findViewById(R.id.icon_expand).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_explanable_list, parent, false);
        }
        Dupla category = getChild(groupPosition, childPosition);
        TextView name = convertView.findViewById(R.id.expandedListItem);
        CustomImageView selected = convertView.findViewById(R.id.category_selected);
        name.setText(category.getName());
        // The check is recomputed on every bind, so a recycled child never keeps the previous
        // row's state. For example, with selectedIds ["5"], the child with id "5" gets the
        // selected icon and every other child gets the default one.
        selected.setImageDrawable(context.getResources().getDrawable(selectedIds.contains(category.getId())
                ? R.drawable.ic_check_selected : R.drawable.ic_check_default), eventId);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable so that taps on categories reach the list's child click
        // listener.
        return true;
    }
}
