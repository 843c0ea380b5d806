/*
 * Opens the attendee, category, event, favourites, profile, speaker-detail and speaker screens
 * through an implementer. The fragment screens take a FragmentManager and the speaker detail takes
 * a Context, and several methods also take an event id or favourites flags.
 */
package com.jalnono.eccore.interfaces;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jalnono.eccore.model.Speaker;

public interface IRouting {

    /**
     * A custom router: each method answers true when it opened the screen itself.
     */
    boolean openAttendeesFragment(FragmentManager fm, String eventId, boolean showingFav, int from);
    boolean openCategoryEventsFragment(FragmentManager fm);
    boolean openEventsFragment(FragmentManager fm);
    boolean openFavsFragment(FragmentManager fm, String eventId);
    boolean openMyProfileFragment(FragmentManager fm, String eventId);
    boolean openSpeakerDetailActivity(Context context, Speaker speaker, boolean fromFavs);
    boolean openPonentsFragment(FragmentManager fm, String eventId, boolean showingFavs);

}
