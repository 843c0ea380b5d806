/*
 * Builds the client-credentials and refresh POSTs to one fixed token URL, and both share one
 * success path. credentials() supplies the client id and secret, and each public method adds its
 * grant type. tokenRequest stores the access token, the optional refresh token and the optional
 * signature, then answers with the access token and the caller's service code. The two calls
 * differ only in error handling: a first token request reports just ECError messages, while a
 * refresh uses ORMToken's error listener.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.connector.GsonPOSTRequest;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.ecstaticresources.AppConfig;

import java.util.HashMap;

/**
 * Gets the app's OAuth token (client credentials) and refreshes it. The answer,
 * {"access_token", "refresh_token", "signature"}, is stored in ORMToken and Preferences ("token",
 * "refresh", "aut"). The client secret is the value of the native getCredentials, sent as it is.
 */
public class ECTokenService {

    private static final String URL = "https://client.example/api/v2/oauth/token/";

    /**
     * Answers SERVICE_TOKEN with the access token.
     */
    public static void handleRequestToken(final Context context, final VolleyResponseListener listener) {
        // A fresh map is built on every call, so refresh parameters never carry over into a later
        // plain token request.
        HashMap<String, String> params = credentials();
        params.put(StaticResources.PARAM_TOKEN_GRANT, "client_credentials");
        VolleyConnector.getInstance(context).addToRequestQueue(
                tokenRequest(context, params, StaticResources.SERVICE_TOKEN, listener, errorListener(listener)));
    }

    /**
     * Answers SERVICE_REFRESH_TOKEN with the new access token. A refused refresh token goes through
     * ORMbase's error listener, which asks for a new token.
     */
    public static void handleRequestRefreshToken(final Context context, final VolleyResponseListener listener) {
        HashMap<String, String> params = credentials();
        // The same constant is both the grant type value and the key of the refresh token. If no
        // refresh token was stored, an empty string is sent.
        params.put(StaticResources.PARAM_TOKEN_GRANT, StaticResources.PARAM_REFRESH_TOKEN);
        params.put(StaticResources.PARAM_REFRESH_TOKEN, Preferences.getString("refresh", "", context));
        VolleyConnector.getInstance(context).addToRequestQueue(
                tokenRequest(context, params, StaticResources.SERVICE_REFRESH_TOKEN, listener,
                        ORMToken.getInstance(context).createErrorListener(listener)));
    }

    private static HashMap<String, String> credentials() {
        HashMap<String, String> params = new HashMap<>();
        params.put(StaticResources.PARAM_TOKEN_CLIENT_ID, AppConfig.APP_ID);
        params.put(StaticResources.PARAM_TOKEN_CLIENT_SECRET, StaticResources.getCredentials());
        return params;
    }

    private static GsonPOSTRequest<JsonObject> tokenRequest(final Context context, HashMap<String, String> params, final int code,
                                                           final VolleyResponseListener listener, IErrorListener errorListener) {
        return new GsonPOSTRequest<>(false, URL, JsonObject.class, new HashMap<String, String>(), params,
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        // access_token must be present. Gson's get returns null for a missing
                        // member, and getAsString then throws before anything is stored.
                        String accessToken = response.get(StaticResources.PARAM_TOKEN_ACCESS_TOKEN).getAsString();
                        ORMToken.getInstance(context).insertToken(accessToken);
                        Preferences.put("token", accessToken, context);
                        // The refresh token and the signature are only overwritten when the answer
                        // has them, so an answer without them leaves the earlier values in
                        // Preferences.
                        if (response.has(StaticResources.PARAM_REFRESH_TOKEN))
                            Preferences.put("refresh", response.get(StaticResources.PARAM_REFRESH_TOKEN).getAsString(), context);
                        if (response.has(StaticResources.PARAM_TOKEN_SIGNATURE)) {
                            String signature = response.get(StaticResources.PARAM_TOKEN_SIGNATURE).getAsString();
                            Preferences.put("aut", signature, context);
                            // The signature is stored under "aut" and also set as the in-memory
                            // authorization in StaticResources.
                            StaticResources.setAuthorization(signature);
                        }
                        // This runs only on success, after all storing and before the listener is
                        // answered.
                        ORMToken.getInstance(context).restoreAsKForTokenTries();
                        if (listener != null) listener.onResponse(accessToken, code);
                    }
                }, errorListener, context, null);
    }

    private static IErrorListener errorListener(final VolleyResponseListener listener) {
        return new IErrorListener() {
            @Override
            public void onErrorResponse(ECError error) {
                // Only server errors parsed into ECError reach the caller, and only when both the
                // error and the listener are non-null.
                if (error != null && listener != null) listener.onError(error.getMsg());
            }

            // A VolleyError is dropped here, so a plain token request that fails this way never
            // calls back.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }
}
