/*
 * Builds a Volley GET request for an event's streams, parsed with Gson into a list of Stream.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Stream;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StreamRequest implements IRequest {

	public static GsonGETRequest<ArrayList<Stream>> getStreamRequest(
			Response.Listener<ArrayList<Stream>> listener,
			IErrorListener ierrorListener, Context context, String osUrl) {

		// Despite its name, osUrl fills the event-id segment of the path.
		final String URL = String.format(
				"https://client.example/api/v2/events/%s/streams", osUrl);

		// The TypeToken keeps the element type List<Stream> at runtime. Gson builds an ArrayList
		// for it, which matches the listener's type.
		Type type = new TypeToken<List<Stream>>() {
		}.getType();

		// No target class and no parameter map are passed (both null), so the captured Type is the
		// only parsing target supplied.
		GsonGETRequest<ArrayList<Stream>> request = new GsonGETRequest<ArrayList<Stream>>(
				URL, null, null, listener, ierrorListener, context, type);

		return request;
	}

	@Override
	public GsonGETRequest getRequest() {
		return null;
	}
}
