/*
 * Builds a Volley GET request for a single video call identified by a path marker, parsed with
 * Gson into VideoCall.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.VideoCall;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class VideoCallRequest implements IRequest {

	public static GsonGETRequest<VideoCall> getVideoCallRequest(
			Response.Listener<VideoCall> responseListener,
			IErrorListener errorListener, Context context, String marker) {

		// The marker is inserted as the final path segment. A null marker formats as "null".
		final String URL = String.format(
				"https://client.example/api/v2/videocalls/%s", marker);

		Type type = new TypeToken<VideoCall>() {
		}.getType();

		// The request passes both VideoCall.class and its captured Type, with null headers and
		// null parameters.
		GsonGETRequest<VideoCall> request = new GsonGETRequest<VideoCall>(URL,
				VideoCall.class, null, null, responseListener, errorListener,
				context, type);

		return request;
	}

	@Override
	public GsonGETRequest getRequest() {
		return null;
	}
}
