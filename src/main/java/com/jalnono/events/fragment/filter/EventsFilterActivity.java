/*
 * Lets the user pick at most one event category to filter the events list. The categories come
 * from the local event database, and each one gets a row inflated into the screen's container. A
 * tap toggles the chosen id in eventCategory and redraws every check mark through showChecks. OK
 * hands the chosen id, possibly empty, to the routing manager and closes the screen; Cancel only
 * closes it. The rows and categories lists are filled in the same loop, so index i of one matches
 * index i of the other.
 */
package com.jalnono.events.fragment.filter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.model.EventCategory;
import com.jalnono.main.R;
import com.jalnono.main.databinding.BtnsOkCancelBinding;
import com.jalnono.main.databinding.DialogFragmentStreamBinding;
import com.jalnono.main.databinding.ItemFilterListBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

/**
 * Filter of the events list by category: one row per event category with a check mark on the
 * chosen one (extra "eventCategory"). OK reopens the events list with that category (none: all
 * events), Cancel goes back unchanged.
 */
public class EventsFilterActivity extends BaseActivity {

    /**
     * Used only to style the action bar, the OK and Cancel buttons and the check icons for the
     * event.
     */
    private String eventId;
    /**
     * The chosen category id; an empty value means none is chosen, and it stays null if the screen
     * was started without extras.
     */
    private String eventCategory;
    private final ArrayList<ItemFilterListBinding> rows = new ArrayList<>();
    private ArrayList<EventCategory> categories;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        DialogFragmentStreamBinding binding = DialogFragmentStreamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eventId = extras.getString(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID);
            eventCategory = Utils.checkForNull(extras.getString("eventCategory"));
        }

        hideActionbar(false);
        setActionBarStyle(eventId, this);
        setTitleActionBar(getString(R.string.filters), 0);

        categories = ORMEvents.getInstance(this).getEventCategoryList();
        for (final EventCategory category : categories) {
            // Each row is inflated straight into the container with attachToParent set to true.
            // The rows therefore appear in category order, ahead of the buttons added below.
            ItemFilterListBinding row = ItemFilterListBinding.inflate(getLayoutInflater(), binding.activityMain, true);
            row.expandedListItem.setText(category.getName());
            row.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the chosen category again clears the choice.
                    eventCategory = category.getId().equals(eventCategory) ? "" : category.getId();
                    // All rows are redrawn because choosing one category unchecks the previous
                    // one. For example, with "A" chosen, tapping "B" sets eventCategory to "B" and
                    // moves the check; tapping "B" again sets it to "" and leaves no row checked.
                    showChecks();
                }
            });
            rows.add(row);
        }
        // Draws the initial checks for the category passed in the extras; without this call the
        // rows would show no state until the first tap.
        showChecks();

        BtnsOkCancelBinding buttons = BtnsOkCancelBinding.inflate(getLayoutInflater(), binding.activityMain, true);
        buttons.streamFilterOk.setColorWithRoundCorner(eventId, true);
        buttons.streamFilterCancel.setColorWithRoundCorner(eventId, false);
        buttons.streamFilterOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoutingManager.getInstance().openMainActivityAndEvents(EventsFilterActivity.this, eventCategory);
                // Finishing after routing removes this filter from the back stack behind the
                // reopened events list.
                finish();
            }
        });
        buttons.streamFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showChecks() {
        for (int i = 0; i < rows.size(); i++) {
            // categories.get(i) is the category whose row is rows.get(i). A null eventCategory
            // matches no id, so every row then shows the default icon.
            boolean checked = categories.get(i).getId().equals(eventCategory);
            rows.get(i).categorySelected.setImageDrawable(getResources().getDrawable(
                    checked ? R.drawable.ic_check_selected : R.drawable.ic_check_default), eventId);
        }
    }
}
