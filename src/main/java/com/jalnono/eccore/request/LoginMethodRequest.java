/*
 * Builds a Volley GET request that asks the client API which login methods are available for a
 * user value, parsed with Gson into LoginMethods.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.LoginMethods;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class LoginMethodRequest implements IRequest {

	public static GsonGETRequest<LoginMethods> getLoginMethodsRequest(
			Response.Listener<LoginMethods> listener,
			IErrorListener ierrorListener, Context context, String osUserValue) {

		final String URL = "https://client.example/api/v2/users/login_methods";

		HashMap<String, String> params = new HashMap<String, String>();

		// The user value is sent as the "user" query parameter. A null argument is stored as a
		// null map value.
		params.put("user", osUserValue);

		Type type = new TypeToken<LoginMethods>() {
		}.getType();

		GsonGETRequest<LoginMethods> request = new GsonGETRequest<LoginMethods>(
			URL, LoginMethods.class, null, params, listener, ierrorListener,
			context, type);
		// Replaces the request's retry policy with a fresh DefaultRetryPolicy, which uses Volley's
		// default timeout and retry settings.
		request.setRetryPolicy(new DefaultRetryPolicy());
		return request;


	}

	@Override
	public GsonGETRequest getRequest() {
		return null;
	}

}
