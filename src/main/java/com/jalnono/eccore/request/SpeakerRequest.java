/*
 * Builds a Volley GET request for an event's speaker list, parsed with Gson into
 * Speaker.ListSpeakerDTO.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Speaker;

import java.util.HashMap;

public class SpeakerRequest implements IRequest {

	public static GsonGETRequest<Speaker.ListSpeakerDTO> getSpeakerListRequest(
			Response.Listener<Speaker.ListSpeakerDTO> listener,
			IErrorListener ierrorListener, Context context, String osEventId) {

		// String.format renders a null event id as the text "null", so a null id still produces a
		// URL rather than failing here.
		final String URL = String.format(
				"https://client.example/api/v2/events/%s/speakers", osEventId);

		HashMap<String, String> params = new HashMap<String, String>();

		// Headers are passed as null, and the parameter map is empty, so the call carries only the
		// path.
		GsonGETRequest<Speaker.ListSpeakerDTO> request = new GsonGETRequest<Speaker.ListSpeakerDTO>(URL,
				Speaker.ListSpeakerDTO.class, null, params, listener, ierrorListener,
				context);

		return request;
	}

	@Override
	public GsonGETRequest getRequest() {
		return null;
	}

}
