/*
 * Fetches one video call through VideoCallRequest and passes it to an IRepositoryResponse. The
 * list, search and save members of IRepository have empty bodies, so calling them gives no
 * callback at all.
 */
package com.jalnono.eccore.repositories.defaultrep;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.VideoCall;
import com.jalnono.eccore.request.VideoCallRequest;

import java.util.ArrayList;

/**
 * Video calls (meets) on the platform, by their marker: videocalls/{marker}.
 */
public class DefaultVideoCallRepository implements IRepository<VideoCall> {

    private final Context context;

    public DefaultVideoCallRepository(Context context) {
        this.context = context;
    }

    /**
     * Answers the VideoCall with SERVICE_VIDEOCALL.
     */
    @Override
    public void getObjectById(String meetId, final IRepositoryResponse response) {
        // Adapts response to the VolleyResponseListener type that createErrorListener takes. Both
        // methods forward unchanged, so whatever that error listener reports reaches the caller
        // with its own code.
        VolleyResponseListener errors = new VolleyResponseListener() {
            @Override
            public void onResponse(Object data, int code) {
                response.onResponse(data, code);
            }

            @Override
            public void onError(String error) {
                response.onError(error);
            }
        };
        // The request is built from context and meetId and queued, and the method returns before
        // either listener runs.
        VolleyConnector.getInstance(context).addToRequestQueue(VideoCallRequest.getVideoCallRequest(
                new Response.Listener<VideoCall>() {
                    @Override
                    public void onResponse(VideoCall videoCall) {
                        // A success always uses SERVICE_VIDEOCALL, whatever code the error path
                        // might use.
                        response.onResponse(videoCall, StaticResources.SERVICE_VIDEOCALL);
                    }
                }, ORMUser.getInstance(context).createErrorListener(errors), context, meetId));
    }

    /**
     * Has an empty body, so a caller that waits for a callback here is never answered.
     */
    @Override
    public void getList(String value, IRepositoryResponse response) {
        //Don't implement
    }

    @Override
    public void getListBySearchword(String searchword, IRepositoryResponse response) {
        //Don't implement
    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventId, IRepositoryResponse response) {
        //Don't implement
    }

    @Override
    public void saveList(ArrayList<VideoCall> list, IRepositoryResponse response) {
        //Don't implement
    }
}
