/*
 * Builds the request that fetches an event's sponsor categories. On success the parsed list is
 * stored through ORMSponsors together with the default category, and only then is the listener
 * called. A null listener still gets the store updated. Parse, store and listener failures, like
 * Volley errors, reach onError as text when a listener is given. The stored user is captured at
 * build time for the headers.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.ORMSponsors;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.User;

import java.util.ArrayList;
import java.util.Map;

/**
 * Sponsor categories of an event.
 */
public class SponsorService extends BaseService {

    /**
     * GET events/{id}/sponsors_categories (a JSON array); the categories, plus the default
     * "uncategorized" one, replace the stored ones. Answered with 3, which
     * SponsorsFragmentViewModel handles together with the sponsor list (2).
     */
    public static CustomStringRequestContext getSponsorCategoriesRequest(final Context context, final VolleyResponseListener listener, final String eventId) {
        String url = String.format("https://client.example/api/v2/events/%s/sponsors_categories", eventId);
        final User user = ORMUser.getInstance(context).getUser();
        return new CustomStringRequestContext(context, Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The TypeToken makes Gson build SponsorCategory objects. An empty
                            // array gives an empty list, which is still handed to the store.
                            ArrayList<SponsorCategory> categories = new Gson().fromJson(response,
                                    new TypeToken<ArrayList<SponsorCategory>>() {
                                    }.getType());
                            ORMSponsors.getInstance(context).insertSponsorCatListWithDefaultCategory(categories, eventId);
                            // 3 is a bare number rather than a StaticResources constant, so the
                            // receiving listener must match this exact value.
                            if (listener != null) listener.onResponse(categories, 3);
                        } catch (Exception ex) {
                            if (listener != null) listener.onError(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) listener.onError(error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
    }
}
