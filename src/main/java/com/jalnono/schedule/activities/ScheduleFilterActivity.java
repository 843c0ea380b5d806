/*
 * Builds a checklist of the event's streams and returns the chosen stream ids to the screen it was
 * opened from. The incoming comma-separated selection is parsed into an insertion-ordered set;
 * each row toggles its stream's id in that set and redraws its mark, and OK joins the set back
 * into a comma-separated string. The selection lives only in this activity until OK, so Cancel or
 * Back discards the edits.
 */
package com.jalnono.schedule.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMStream;
import com.jalnono.eccore.model.Stream;
import com.jalnono.main.R;
import com.jalnono.main.databinding.BtnsOkCancelBinding;
import com.jalnono.main.databinding.DialogFragmentStreamBinding;
import com.jalnono.main.databinding.ItemFilterListBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * Stream filter of the Agenda and of My schedule: lists the streams of the event, each with a
 * check mark; OK reopens the screen it came from ("fromfavs") with the checked stream ids as a
 * comma-separated "filter" (empty for no filter), Cancel goes back unchanged.
 */
public class ScheduleFilterActivity extends BaseActivity {

    private String eventId;
    private boolean fromFavs;
    /**
     * Insertion order keeps the incoming ids first in the output, and the set drops duplicates, so
     * "a,a,b" comes back as "a,b".
     */
    private final LinkedHashSet<String> selected = new LinkedHashSet<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        DialogFragmentStreamBinding binding = DialogFragmentStreamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        String streamIds = "";
        if (extras != null) {
            streamIds = Utils.checkForNull(extras.getString(StaticResources.FRAGMENT_STREAMFILTER_PARAM_STREAMSELECTEDID));
            eventId = extras.getString(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID);
            fromFavs = extras.getBoolean(StaticResources.FRAGMENT_STREAMFILTER_PARAM_FROMFAVS);
        }
        // Example: " 12, ,7," yields {12, 7}; pieces are trimmed and blank ones, including the
        // single piece an empty string splits into, are skipped.
        for (String id : streamIds.split(",")) {
            if (!id.trim().isEmpty()) {
                selected.add(id.trim());
            }
        }

        hideActionbar(false);
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        setTitleActionBar(getString(R.string.filters), 0);

        // Rows are added in the order the store returns the streams, inside binding.activityMain,
        // ahead of the buttons added below.
        ArrayList<Stream> streams = ORMStream.getInstance(this).getStreamList(eventId);
        for (Stream stream : streams) {
            addStreamRow(binding, stream);
        }

        // Inflated with attach true into the same container as the rows, so the buttons come after
        // the last stream.
        BtnsOkCancelBinding buttons = BtnsOkCancelBinding.inflate(getLayoutInflater(), binding.activityMain, true);
        buttons.streamFilterOk.setColorWithRoundCorner(eventId, true);
        buttons.streamFilterCancel.setColorWithRoundCorner(eventId, false);
        buttons.streamFilterOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins in set order: ids 12 and 7 give "12,7"; an empty set gives "", meaning no
                // filter.
                String filter = String.join(",", selected);
                if (fromFavs) {
                    RoutingManager.getInstance().openEmptyActivityAndMySchedulefragment(ScheduleFilterActivity.this, filter);
                } else {
                    RoutingManager.getInstance().openEmptyActivityAndAgendafragment(ScheduleFilterActivity.this, filter);
                }
                // Finishing after routing keeps this filter screen off the back stack.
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

    private void addStreamRow(DialogFragmentStreamBinding binding, final Stream stream) {
        final ItemFilterListBinding row = ItemFilterListBinding.inflate(getLayoutInflater(), binding.activityMain, true);
        row.expandedListItem.setText(stream.getName());
        showCheck(row, selected.contains(stream.getId()));
        row.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove returns false when the id was absent, so one call both tests and
                // unchecks; an absent id is added instead.
                if (!selected.remove(stream.getId())) {
                    selected.add(stream.getId());
                }
                // Redraws from the set rather than flipping the icon, so the mark matches the
                // selection.
                showCheck(row, selected.contains(stream.getId()));
            }
        });
    }

    private void showCheck(ItemFilterListBinding row, boolean checked) {
        row.categorySelected.setImageDrawable(getResources().getDrawable(
                checked ? R.drawable.ic_check_selected : R.drawable.ic_check_default), eventId);
    }
}
