/*
 * Loads the app-wide configuration and spreads it over the local stores and preferences before
 * telling the listener. The body is parsed from one string in up to three ways: as ConfigApp for
 * the typed fields, as a JsonObject to test which optional keys are present, and as AppVersion
 * when version_required exists. The steps run in order inside one try. A failure partway leaves
 * the earlier writes in place and reports the exception text through onError. The listener may be
 * null.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMAppVersion;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.AppVersion;
import com.jalnono.eccore.model.ConfigApp;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.model.EventStyle;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

/**
 * Reads the app's configuration (GET apps/{appId}): the events with their privacy, menu, colors
 * and surveys (ConfigApp), the lowest accepted app version and the white-label domain. It is
 * stored in ORMConfig, ORMAppVersion and Preferences ("ismultievent", "client_wl"); a
 * single-event app also gets its event chosen. Answers SERVICE_CLIENT.
 */
public class ECClientService {

    public static void HandleRequestClient(final Context context, final VolleyResponseListener listener) {
        // The request has a fixed URL and does not override getHeaders, unlike the other services
        // that add the user's headers.
        String url = "https://portal.example/api/v2/apps/YOUR_APP_ID";
        CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            ConfigApp config = gson.fromJson(response, ConfigApp.class);
                            JsonObject json = gson.fromJson(response, JsonObject.class);

                            // The app-wide colors are stored as the configuration of event "-1",
                            // the id the style lookups use when no event is chosen.
                            ArrayList<EventConfig> configs = new ArrayList<>(config.getEvent());
                            // The NO_EVENT entry is added to a copy, so config.getEvent() still
                            // holds only real events, which the size check below relies on. Its
                            // style puts the primary color in the first, fourth and fifth slots,
                            // the secondary in the second and "#FFFFFF" in the third.
                            configs.add(new EventConfig(StaticResources.NO_EVENT, config.getMainPrivateApp(), "",
                                    new EventStyle(config.getMainPrimaryColor(), config.getMainSecondColor(),
                                            "#FFFFFF", config.getMainPrimaryColor(), config.getMainPrimaryColor())));
                            // The same list, with the NO_EVENT entry, is stored and then given to
                            // Styles, so stored and in-memory colors match.
                            ORMConfig.getInstance(context).insertConfigList(configs);
                            Styles.getInstance().setcolors(configs);
                            Preferences.put("ismultievent", config.isMultieventApp(), context);
                            // Optional keys are tested on the JsonObject, and an absent key leaves
                            // the stored version and domain as they were.
                            if (json.has("version_required"))
                                ORMAppVersion.getInstance(context).insertAppVersion(gson.fromJson(response, AppVersion.class));
                            if (json.has("main_domain"))
                                Preferences.put("client_wl", json.get("main_domain").getAsString(), context);
                            // An event is chosen only when the app is single-event and lists
                            // exactly one event. For example, a single-event app with two events
                            // chooses none.
                            if (!config.isMultieventApp() && config.getEvent().size() == 1) {
                                String eventId = config.getEventId(0);
                                ORMInfo.getInstance(context).insertCurrentEvent(eventId);
                                StaticResources.setEventChoosed(eventId);
                            }
                            // The listener receives the parsed ConfigApp, not the raw body.
                            if (listener != null) listener.onResponse(config, StaticResources.SERVICE_CLIENT);
                        } catch (Exception ex) {
                            // Covers malformed JSON and any failure in the writes above, and
                            // reports only the exception's text.
                            if (listener != null) listener.onError(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) listener.onError(error.toString());
                    }
                });
        // Queuing returns at once, and one of the two listeners runs later.
        VolleyConnector.getInstance(context).addToRequestQueue(request);
    }
}
