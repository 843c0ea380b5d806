package com.jalnono.attendees;

import android.content.Context;

import com.jalnono.eccore.useCases.shared.GetBaseWLUseCase;

import java.util.Locale;

/**
 * The web address of the event's meetings panel opened on a meeting request to one attendee.
 */
public class GetRequestMeetUseCase {

    private final String eventId;
    private final String attendeeId;
    private final Context context;

    public GetRequestMeetUseCase(String eventId, String attendeeId, Context context) {
        this.eventId = eventId;
        this.attendeeId = attendeeId;
        this.context = context;
    }

    /**
     * For event 42, attendee 7 and language es: base +
     * "/digitalvenue/#/event/42?view=embedded&lang=es&selectedPanel=meetings&attendeeId=7".
     */
    public String execute() {
        String baseWebUrl = new GetBaseWLUseCase(context).execute();
        return baseWebUrl + "/digitalvenue/#/event/" + eventId
                + "?view=embedded&lang=" + Locale.getDefault().getLanguage().toLowerCase()
                + "&selectedPanel=meetings&attendeeId=" + attendeeId;
    }
}
