package com.jalnono.meet;

import android.app.Activity;
import android.os.Bundle;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.VideoCall;
import com.jalnono.eccore.useCases.meet.FetchVideoCallInfo;
import com.jalnono.main.fragment.RoutingManager;

/**
 * Opens a meeting: fetches its video call from the platform and shows the meeting screen, titled
 * with the event's title. from tells the meeting screen where the meeting was opened: 1 the
 * one-to-one meetings, 2 a chat, 3 a web page.
 */
public class MeetRouter {

    private final Activity activity;
    private final FetchVideoCallInfo fetchVideoCallInfo;
    private final int from;

    public MeetRouter(Activity activity, FetchVideoCallInfo fetchVideoCallInfo, int from) {
        this.activity = activity;
        this.fetchVideoCallInfo = fetchVideoCallInfo;
        this.from = from;
    }

    /**
     * bundle travels on to the meeting screen (the ids it needs to return); it may be null.
     */
    public void show(final String meetId, final Bundle bundle) {
        fetchVideoCallInfo.execute(meetId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                String eventId = bundle != null && bundle.getString("eventId") != null
                        ? bundle.getString("eventId") : ORMInfo.getInstance(activity).getCurrentEvent();
                Event event = ORMEvents.getInstance(activity).getEventById(eventId);
                String title = event != null ? event.getTitle() : "";
                RoutingManager.getInstance().openActivityAndMeetActivity(activity, (VideoCall) data, true, true, title, meetId, from, bundle);
            }

            @Override
            public void onError(String error) {
                // GsonGETRequest reports errors on Volley's network thread
                activity.runOnUiThread(() -> Utils.showAlert(error, activity));
            }
        });
    }
}
