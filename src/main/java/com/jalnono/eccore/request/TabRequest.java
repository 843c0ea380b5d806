/*
 * Builds a Volley GET request for an app's additional tabs by id, parsed with Gson into a list of
 * Tabs. A missing id yields null.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Tabs;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TabRequest implements IRequest {

	public static GsonGETRequest<ArrayList<Tabs>> getTabListRequest(
			Response.Listener<ArrayList<Tabs>> listener,
			IErrorListener ierrorListener, Context context, String osTabId) {

		// The URL is formatted before the id check. With a null id it becomes
		// ".../additional_tabs/null", but it is then discarded because no request is built.
		final String URL = String.format(
				"https://client.example/api/v2/apps/%s/additional_tabs/%s", "YOUR_APP_ID", osTabId);

		GsonGETRequest<ArrayList<Tabs>> request = null;

		// A null or empty id returns null, so callers must check the result before queueing it.
		if (osTabId != null && !osTabId.equals("")) {

			Type type = new TypeToken<List<Tabs>>() {
			}.getType();

			// The target class and the parameters are both null, so the list Type is what drives
			// parsing.
			request = new GsonGETRequest<ArrayList<Tabs>>(URL,
					null, null, listener, ierrorListener,
					context, type);
		}

		return request;
	}

	@Override
	public GsonGETRequest getRequest() {
		return null;
	}

}
