/*
 * Queues a speaker request for one event when the device is online and a user is stored; its
 * callbacks are empty, so this view model neither exposes data nor reacts to the outcome.
 */
package com.jalnono.speakers.viewModels;

import android.content.Context;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.services.LikeService;

public class SpeakerTabFragmentViewModel implements VolleyResponseListener {

    private Context context;
    private String mEventId;

    public SpeakerTabFragmentViewModel(Context context, String mEventId) {
        this.context = context;
        this.mEventId = mEventId;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onResponse(Object data, int code) {

    }

    public void requestSpeakers() {
        // Both conditions are checked on every call; if either fails, nothing is queued.
        if (Utils.isOnline(context) && ORMUser.getInstance(context).getUser() != null)
            VolleyConnector.getInstance(context).addToRequestQueue(LikeService.getCachedSpeakersRequest(context,this,mEventId));
    }
}
