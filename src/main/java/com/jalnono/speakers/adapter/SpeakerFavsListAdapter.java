package com.jalnono.speakers.adapter;

import android.content.Context;

import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.speakers.viewModels.SpeakerFavsFragmentViewModel;

import java.util.ArrayList;

/**
 * Favourite speaker rows. Once a favourite changes, the rows are reloaded from the view model and
 * the list is told through IRefreshBack.onRefreshRequest.
 */
public class SpeakerFavsListAdapter extends SpeakerListAdapter {

    private final IRefreshBack refreshBack;
    private final SpeakerFavsFragmentViewModel viewModel;

    public SpeakerFavsListAdapter(Context context, String eventId, IRefreshBack refreshBack, ArrayList<Speaker> speakers, SpeakerFavsFragmentViewModel viewModel) {
        super(context, eventId, false, null, new ArrayList<String>());
        this.refreshBack = refreshBack;
        this.viewModel = viewModel;
        refresh(speakers);
    }

    @Override
    public void onResponse(Object response, int requestType, String id) {
        super.onResponse(response, requestType, id);
        refresh(viewModel.getSpeakersFavs());
        refreshBack.onRefreshRequest();
    }
}
