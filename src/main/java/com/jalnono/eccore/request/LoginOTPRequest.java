/*
 * Builds Volley POST requests for one-time-password login, returned unsent to the caller.
 * getOTPRequest posts a user value and expects a String reply. consumeOTPRequest posts the user
 * and code and parses a ListClientLoginDTO. Both take their headers from Utils.getHeaders for the
 * user stored through ORMUser. getLoginOTPRequest posts an auth token and parses a UserInfo.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.DTO.ListClientLoginDTO;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.GsonPOSTRequest;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.UserInfo;

import java.util.HashMap;

public class LoginOTPRequest implements IRequest {

	public static GsonPOSTRequest<ListClientLoginDTO> consumeOTPRequest(
		Response.Listener<ListClientLoginDTO> listener,
		IErrorListener ierrorListener, Context context,
		String user, String otp) {

		final String URL = "https://client.example/api/v2/users/consume_otp";

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user", user);
		params.put("otp", otp);

		// The request is created as a raw GsonPOSTRequest and returned through an unchecked
		// conversion to the generic type. Headers come from the user currently held by ORMUser for
		// this context.
		GsonPOSTRequest request = new GsonPOSTRequest<ListClientLoginDTO>(
				false, URL, ListClientLoginDTO.class,
				Utils.getHeaders(ORMUser.getInstance(context).getUser(), context), params, listener,
				ierrorListener, context, null);

		return request;

	}

	public static GsonPOSTRequest<String> getOTPRequest(
        Response.Listener<String> listener,
        IErrorListener ierrorListener, Context context,
        String user) {

		final String URL = "https://client.example/api/v2/users/otp_request";

		HashMap<String, String> params = new HashMap<>();
		params.put("user", user);

		// Built the same way as consumeOTPRequest, with the same stored-user headers, but the
		// reply is read as a String.
		GsonPOSTRequest<String> request = new GsonPOSTRequest<>(
				false, URL, String.class,
				Utils.getHeaders(ORMUser.getInstance(context).getUser(), context), params, listener,
				ierrorListener, context, null);

		return request;
	}


	/**
	 * This targets the platform host rather than the client host used by the other calls. It
	 * passes an empty header map, and the token as "auth_token".
	 */
	public static GsonPOSTRequest<com.jalnono.eccore.model.UserInfo> getLoginOTPRequest (Context context,
																	   String authToken,
																	   Response.Listener<com.jalnono.eccore.model.UserInfo> listener,
																	   IErrorListener ierrorListener) {

		final String URL = "https://platform.example/api/v2/users/login_otp";

		HashMap<String, String> params = new HashMap<>();
		params.put("auth_token", authToken);
		HashMap<String, String> headers = new HashMap<>();

		// Unlike the other two factories, this uses the constructor form without the leading
		// boolean flag.
		GsonPOSTRequest<com.jalnono.eccore.model.UserInfo> request = new GsonPOSTRequest<>(
				URL, com.jalnono.eccore.model.UserInfo.class,
				headers,
				params, listener,
				ierrorListener, context, null);

		return request;
	}

		/**
		 * Returns null. Callers use the static factories instead.
		 */
		@Override
	public GsonGETRequest getRequest() {
		return null;
	}

}
