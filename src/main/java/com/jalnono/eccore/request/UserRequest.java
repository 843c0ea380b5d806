/*
 * Builds Volley requests for user accounts: password login, OTP auth-token login, fetching a
 * user's info and updating a profile. The two login calls POST form parameters and parse a
 * UserInfo. The password login sends no headers, while the OTP login gets headers from
 * Utils.getHeaders with no user. The info GET and the profile PUT install custom retry policies
 * with a five-minute timeout, and their retry() rethrows the error. The profile update builds its
 * headers from StaticResources.currentUser, shared static state set outside this class.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.GsonPOSTRequest;
import com.jalnono.eccore.connector.GsonPUTRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;
import com.google.gson.Gson;

import java.util.HashMap;

public class UserRequest implements IRequest {

	public static GsonPOSTRequest<UserInfo> getLoginRequest(Context context,
															String osUserValue, String osPasswordValue, String osClientId,
															Response.Listener<UserInfo> listener,
															IErrorListener ierrorListener) {

		final String URL = "https://client.example/api/v2/users/login";

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user", osUserValue);
		params.put("password", osPasswordValue);
		// client_id is sent only when it is non-null. Credentials are always put in the map, even
		// when null.
		if (osClientId != null) {
			params.put("client_id", osClientId);
		}

		// Null headers are passed here, unlike the OTP login below.
		GsonPOSTRequest<UserInfo> request = new GsonPOSTRequest<UserInfo>(URL,
				UserInfo.class, null, params, listener, ierrorListener, context,
				null);

		return request;
	}

	public static GsonPOSTRequest<UserInfo> getLoginOTPRequest(Context context,
															   String osAuthToken, String osClientId,
															   Response.Listener<UserInfo> listener,
															   IErrorListener ierrorListener) {

		final String URL = "https://client.example/api/v2/users/login_otp";

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("auth_token", osAuthToken);
		if (osClientId != null) {
			params.put("client_id", osClientId);
		}

		// Headers come from Utils.getHeaders with a null user, so no user identity is supplied to
		// it.
		GsonPOSTRequest<UserInfo> request = new GsonPOSTRequest<UserInfo>(
				false, URL, UserInfo.class, Utils.getHeaders(null, context), params, listener,
				ierrorListener, context, null);

		return request;
	}

	public static GsonGETRequest<UserInfo> getUserInfoRequest(
			Response.Listener<UserInfo> listener,
			IErrorListener ierrorListener, Context context, String userId) {

		final String URL = String.format(
				"https://client.example/api/v2/users/%s", userId);

		HashMap<String, String> params = new HashMap<String, String>();


		// The request passes null headers, an empty parameter map and a null Type, so
		// UserInfo.class is the parsing target.
		GsonGETRequest<UserInfo> request = new GsonGETRequest<>(URL,
				UserInfo.class, null, params, listener, ierrorListener,
				context, null);

		// The timeout is 5 * 60 * 1000 = 300000 ms, or five minutes. The reported retry count is
		// fixed at 1, and retry() rethrows the error.
		request.setRetryPolicy(new RetryPolicy() {
			@Override
			public int getCurrentTimeout() {
				return 5 * 60 * 1000;
			}

			@Override
			public int getCurrentRetryCount() {
				return 1;
			}

			@Override
			public void retry(VolleyError error) throws VolleyError {
				throw error;
			}
		});

		return request;
	}

	public static GsonPUTRequest<UserInfo> putUserUpdateInfoRequest(
                Context context, String osFirstNameValue2,
            String osLastNameValue2, String osCompanyValue2,
            String osRoleValue2, String osPhoneValue2, String osSiteUrlValue2,
            String osBioValue2, String osFacebookUrlValue2,
            String osTwitterUserValue2, String osLinkedinUrlValue2,
            String osCemValue2, Double latitude,
            Double longitude,  String userId, String attendeeId,
            Response.Listener<UserInfo> listener,
            IErrorListener ierrorListener) {

		final String URL = String.format(
				"https://client.example/api/v2/users/%s/update_profile", userId);

		// Every field is put into the map whether or not it is null. A null String argument
		// becomes a null map value.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("first_name", osFirstNameValue2);
		params.put("last_name", osLastNameValue2);
		params.put("long_bio", osBioValue2);
		params.put("company", osCompanyValue2);
		params.put("facebook_url", osFacebookUrlValue2);
		// String.valueOf on a null Double returns "null", so a missing coordinate is sent as the
		// text "null".
		params.put("latitude", String.valueOf(latitude));
		params.put("longitude", String.valueOf(longitude));
		params.put("linkedin_url", osLinkedinUrlValue2);
		// The bio value is sent twice, as "long_bio" and as "motto".
		params.put("motto", osBioValue2);
		params.put("phone", osPhoneValue2);
		params.put("site_url", osSiteUrlValue2);
		params.put("user_id", userId);
		params.put("twitter_user", osTwitterUserValue2);
		params.put("role", osRoleValue2);
		params.put("attendee_id", attendeeId);


		new Gson();


        // The headers use the user held in the static StaticResources.currentUser. If that field
        // is null when this runs, getHeaders receives null.
        User user = StaticResources.currentUser;

		GsonPUTRequest<UserInfo> request = new GsonPUTRequest<>(
                false, URL, UserInfo.class, Utils.getHeaders(user, context), params, listener,
				ierrorListener, context, null);
		// The timeout is 5 * 60 * 1000 = 300000 ms. The reported retry count is 2, but retry()
		// rethrows, so Volley gives up on the first failure.
		request.setRetryPolicy(new RetryPolicy() {
			@Override
			public int getCurrentTimeout() {
				return 5 * 60 * 1000;
			}

			@Override
			public int getCurrentRetryCount() {
				return 2;
			}

			@Override
			public void retry(VolleyError error) throws VolleyError {
				throw error;
			}
		});
		return request;
	}

	@Override
	public GsonGETRequest getRequest() {
		return null;
	}
}
