package com.jalnono.sponsors.adapter;

import android.content.Context;

import com.jalnono.speakers.adapter.SpeakerFilesAdapter;

/**
 * A sponsor's file rows: the same rows as a speaker's files.
 */
public class SponsorFilesAdapter extends SpeakerFilesAdapter {

    public SponsorFilesAdapter(Context context, String eventId) {
        super(context, eventId);
    }
}
