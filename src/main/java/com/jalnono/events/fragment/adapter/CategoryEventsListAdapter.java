/*
 * Supplies the event category list with one row per category showing its name. Each row is built
 * through the generated view binding, and that binding is kept in the row's tag so the row can be
 * reused. The backing list starts empty and is replaced as a whole by refresh, which then tells
 * the list view to redraw.
 */
package com.jalnono.events.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnono.eccore.model.EventCategory;
import com.jalnono.main.databinding.ItemEventcategoryViewBinding;

import java.util.ArrayList;

/**
 * Rows of the event categories list: the category name. Rows change only through refresh.
 */
public class CategoryEventsListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<EventCategory> categories = new ArrayList<>();

    public CategoryEventsListAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public EventCategory getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only means something until the next refresh
        // replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemEventcategoryViewBinding binding;
        // A new row stores its binding in the tag so that a recycled row, handled in the else
        // branch, can be rebound without looking up its views again.
        if (convertView == null) {
            binding = ItemEventcategoryViewBinding.inflate(mInflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemEventcategoryViewBinding) convertView.getTag();
        }
        binding.itemTitle.setText(getItem(position).getName());
        return convertView;
    }

    /**
     * Copies the list; a null list gives an empty adapter.
     */
    public void refresh(ArrayList<EventCategory> eventCategories) {
        // A fresh list is built instead of keeping the caller's, so later changes to the caller's
        // list do not alter the rows until refresh is called again.
        categories = new ArrayList<>();
        if (eventCategories != null) {
            categories.addAll(eventCategories);
        }
        notifyDataSetChanged();
    }
}
