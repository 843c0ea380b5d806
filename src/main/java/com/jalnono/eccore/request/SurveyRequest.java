/*
 * Builds Volley GET requests for web-view survey content: a session survey, a post-event survey
 * and a speaker survey. Each is a StringGETRequest, so the listener receives the raw response body
 * as a String instead of a parsed object. Each factory puts its ids into the URL path, passes null
 * headers and an empty parameter map, and returns the request unsent.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.StringGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class SurveyRequest implements IRequest {

	public static StringGETRequest<String> getEventSessionSurveyRequest(
			Response.Listener<String> listener,
			IErrorListener ierrorListener, Context context,
			String osEventId, String osSessionId) {

		// Both the event id and the session id are placed in the path, in that order. Either being
		// null yields the text "null" in its segment.
		final String URL = String
				.format("https://client.example/api/v2/events/%s/sessions/%s/webview_session_survey",
						osEventId, osSessionId);

		Type type = new TypeToken<String>() {
		}.getType();

		HashMap<String, String> params = new HashMap<String, String>();

		// String.class is the declared result type, and the listener receives a String.
		StringGETRequest<String> StringGetRequest = new StringGETRequest<String>(URL,
				String.class, null, params, listener, ierrorListener, context);

		return StringGetRequest;
	}

	public static StringGETRequest<String> getPostEventSurveyRequest(
			Response.Listener<String> listener,
			IErrorListener ierrorListener, Context context,
			String osEventId) {

		// Only the event id varies for the post-event survey. There is no session or speaker
		// segment.
		final String URL = String.format(
				"https://client.example/api/v2/events/%s/webview_post_event_survey", osEventId);

		Type type = new TypeToken<String>() {
		}.getType();

		HashMap<String, String> params = new HashMap<String, String>();

		StringGETRequest<String> StringGetRequest = new StringGETRequest<String>(URL,
				String.class, null, params, listener, ierrorListener, context);

		return StringGetRequest;
	}

	public static StringGETRequest<String> getSpeakerSurveyRequest(
			Response.Listener<String> listener,
			IErrorListener ierrorListener, Context context,
			String osEventId, String osSpeakerId) {

		// The event id comes first and the speaker id second. Swapping the arguments silently
		// targets a different path.
		final String URL = String.format(
				"https://client.example/api/v2/events/%s/speakers/%s/webview_speaker_survey", osEventId, osSpeakerId);

		Type type = new TypeToken<String>() {
		}.getType();

		HashMap<String, String> params = new HashMap<String, String>();


		// The request is built the same way as the other two: null headers and an empty parameter
		// map.
		StringGETRequest<String> StringGetRequest = new StringGETRequest<String>(URL,
				String.class, null, params, listener, ierrorListener, context);

		return StringGetRequest;
	}



	@Override
	public GsonGETRequest getRequest() {
		return null;
	}
}
