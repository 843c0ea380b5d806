/*
 * Builds a Volley GET request for an event's sponsor list, parsed with Gson into
 * Sponsor.ListSponsorDTO. The class also holds a private listener factory for event lists.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.Sponsor;

import java.util.ArrayList;
import java.util.HashMap;

public class SponsorRequest implements IRequest {

	public static GsonGETRequest<Sponsor.ListSponsorDTO> getSponsorListRequest(
			Response.Listener<Sponsor.ListSponsorDTO> listener,
			IErrorListener ierrorListener, Context context, String osEventId) {

		// The event id is the only variable part. A null id formats as "null" in the path.
		final String URL = String.format(
				"https://client.example/api/v2/events/%s/sponsors", osEventId);

		HashMap<String, String> params = new HashMap<String, String>();

		// The request passes null headers and an empty parameter map, and parses into the DTO
		// class.
		GsonGETRequest<Sponsor.ListSponsorDTO> request = new GsonGETRequest<Sponsor.ListSponsorDTO>(URL,
				Sponsor.ListSponsorDTO.class, null, params, listener, ierrorListener,
				context);

		return request;
	}

	/**
	 * Returns a listener that prints the runtime class of the received event list to standard
	 * output, and does nothing else with the data.
	 */
	private Response.Listener<ArrayList<Event>> createSuccessListener() {
		return new Response.Listener<ArrayList<Event>>() {
			@Override
			public void onResponse(ArrayList<Event> response) {
				System.out.println(response.getClass());
			}
		};
	}

	/**
	 * Returns null. The static factory is the usable entry point.
	 */
	@Override
	public GsonGETRequest getRequest() {
		return null;
	}

}
