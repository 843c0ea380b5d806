/*
 * Builds a Volley GET request for an app menu by id, parsed with Gson into Menu. A missing id
 * yields no request at all.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Menu;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MenuRequest implements IRequest {

	public static GsonGETRequest<Menu> getMenuListRequest(
			Response.Listener<Menu> listener, IErrorListener ierrorListener,
			Context context, String osMenuId) {


        GsonGETRequest<Menu> request = null;
		// A null or empty id skips construction and returns null, so callers must check for null
		// before queueing. For example, osMenuId "" returns null.
		if (osMenuId != null && !osMenuId.equals("")) {

			// The app-id segment is the literal path text as written. Only the menu id is
			// substituted.
			final String URL = String.format(
					"https://client.example/api/v2/apps/YOUR_APP_ID/menu/%s", osMenuId);

            final Type type = new TypeToken<Menu>() {
            }.getType();

            HashMap<String, String> params = new HashMap<>();

            // The request parses into Menu.class, with no headers argument and an empty parameter
            // map.
            request = new GsonGETRequest<>(
                    URL, Menu.class, null, params, listener, ierrorListener,
                    context);

		}


		return request;
	}

	@Override
	public GsonGETRequest getRequest() {
		return null;
	}

}
