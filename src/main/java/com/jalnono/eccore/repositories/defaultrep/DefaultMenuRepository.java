/*
 * Loads an event's menu from the platform and stores the tabs its items point to. getMenu first
 * finds the event's EventConfig in ORMConfig. It then builds a GET request from the config's menu
 * url and queues it on the shared VolleyConnector. On success it queues one tab request per
 * qualifying item, then answers the caller with SERVICE_MENU. The other IMenuRepository methods
 * have empty bodies and never call their response.
 */
package com.jalnono.eccore.repositories.defaultrep;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMTabs;
import com.jalnono.eccore.interfaces.IMenuRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.model.Item;
import com.jalnono.eccore.model.Menu;
import com.jalnono.eccore.model.Tabs;
import com.jalnono.eccore.request.MenuRequest;
import com.jalnono.eccore.request.TabRequest;

import java.util.ArrayList;

/**
 * The menu of an event on the platform (apps/{appId}/menu/{menuId}, the menu id being the event's
 * configured menu). The additional tabs its "tabs" items open are fetched along with it and kept
 * in ORMTabs.
 */
public class DefaultMenuRepository implements IMenuRepository<Menu> {

    /**
     * Used to reach the ORM and Volley singletons on every call.
     */
    private final Context context;

    public DefaultMenuRepository(Context context) {
        this.context = context;
    }

    /**
     * Answers the Menu with SERVICE_MENU.
     */
    @Override
    public void getMenu(final String eventId, final IRepositoryResponse response) {
        EventConfig config = ORMConfig.getInstance(context).getConfigFromEvent(eventId);
        // The config must exist locally before any network call. Without it the caller gets "event
        // not found" and nothing is queued.
        if (config == null) {
            response.onError("event not found");
            return;
        }
        // Forwards both callbacks to the caller's response. This lets errors routed through
        // ORMMenu's error listener reach the caller.
        VolleyResponseListener errors = new VolleyResponseListener() {
            @Override
            public void onResponse(Object data, int code) {
                response.onResponse(data, code);
            }

            @Override
            public void onError(String error) {
                response.onError(error);
            }
        };
        GsonGETRequest<Menu> request = MenuRequest.getMenuListRequest(
                new Response.Listener<Menu>() {
                    @Override
                    public void onResponse(Menu menu) {
                        // Runs before the caller is answered but only queues requests. The tabs
                        // arrive later, so ORMTabs may not yet hold them when the caller receives
                        // the menu.
                        fetchTabs(menu, eventId);
                        response.onResponse(menu, StaticResources.SERVICE_MENU);
                    }
                }, ORMMenu.getInstance(context).createErrorListener(errors), context, config.getMenuurl());
        // When MenuRequest returns no request, the caller is told "no menu configured" and nothing
        // is queued.
        if (request == null) {
            response.onError("no menu configured");
            return;
        }
        VolleyConnector.getInstance(context).addToRequestQueue(request);
    }

    private void fetchTabs(Menu menu, final String eventId) {
        // A menu with no item list queues no tab requests.
        if (menu.getItemList() == null) return;
        for (Item item : menu.getItemList()) {
            // Only items with the ACTION_TABS action and a non-empty object qualify, and the
            // object is passed as the request parameter. Example: three items, one with action
            // tabs and object "7", gives a single request.
            if (StaticResources.ACTION_TABS.equals(item.getAction()) && item.getObject() != null && !item.getObject().equals("")) {
                VolleyConnector.getInstance(context).addToRequestQueue(TabRequest.getTabListRequest(
                        new Response.Listener<ArrayList<Tabs>>() {
                            @Override
                            public void onResponse(ArrayList<Tabs> tabs) {
                                // Stored under the eventId captured from getMenu, not any id
                                // inside the tabs.
                                ORMTabs.getInstance(context).insertTabList(tabs, eventId);
                            }
                        }, ORMMenu.getInstance(context).createErrorListener(null), context, item.getObject()));
            }
        }
    }

    /**
     * Does nothing and never calls response, so a caller waiting on the callback gets no answer.
     */
    @Override
    public void saveMenu(Menu menu, String userId, IRepositoryResponse response) {
        //Don't implement: the platform menu is read only
    }

    @Override
    public void getList(String value, IRepositoryResponse response) {
        //Don't implement
    }

    @Override
    public void getListBySearchword(String searchword, IRepositoryResponse response) {
        //Don't implement
    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventId, IRepositoryResponse response) {
        //Don't implement
    }

    @Override
    public void getObjectById(String id, IRepositoryResponse response) {
        //Don't implement
    }

    @Override
    public void saveList(ArrayList<Menu> list, IRepositoryResponse response) {
        //Don't implement
    }
}
