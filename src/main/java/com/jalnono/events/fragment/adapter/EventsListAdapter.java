/*
 * Feeds the events list with one row per event, showing only its title in the shared event row
 * layout with that layout's other parts hidden. Each row's binding sits in its tag for reuse.
 * refresh swaps in a new copy of the list and asks the list view to redraw.
 */
package com.jalnono.events.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnono.eccore.model.Event;
import com.jalnono.main.databinding.ItemEventViewBinding;

import java.util.ArrayList;

/**
 * Rows of the events list (item_event_view): the event title. Rows change only through refresh.
 */
public class EventsListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<Event> events = new ArrayList<>();

    public EventsListAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Event getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they change whenever refresh replaces or reorders the events.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemEventViewBinding binding;
        if (convertView == null) {
            binding = ItemEventViewBinding.inflate(mInflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
            // Favourites, notes and guest marks belong to other lists that share this row.
            binding.itemFavourite.setVisibility(View.GONE);
            binding.itemHasNotes.setVisibility(View.GONE);
            binding.cwAttendeeGuest.setVisibility(View.GONE);
            // The image and the second and third text lines are hidden only once, when the row is
            // inflated. Recycled rows keep them hidden because the else branch only rebinds
            // itemText1.
            binding.itemImageEvent.setVisibility(View.GONE);
            binding.itemText2.setVisibility(View.GONE);
            binding.itemText3.setVisibility(View.GONE);
        } else {
            binding = (ItemEventViewBinding) convertView.getTag();
        }
        binding.itemText1.setText(getItem(position).getTitle());
        return convertView;
    }

    /**
     * Copies the list; a null list gives an empty adapter.
     */
    public void refresh(ArrayList<Event> list) {
        events = new ArrayList<>();
        if (list != null) {
            events.addAll(list);
        }
        // The notification must follow the swap; otherwise the list view keeps its old count and
        // may ask for positions past the new end.
        notifyDataSetChanged();
    }
}
