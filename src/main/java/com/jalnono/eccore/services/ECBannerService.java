package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.BannerRequest;

/**
 * Banners of an event.
 */
public class ECBannerService {

    /**
     * GET apps/{appId}/banners/{eventId}; ORMBanner stores them and answers SERVICE_BANNERS. While
     * the stored banners are recent (ORMCache "C_BANNERS"), it answers at once.
     */
    public static void getRequestBanner(Context context, String eventId, VolleyResponseListener listener) {
        if (!ORMCache.getInstance(context).doRefreshTable(StaticResources.CACHE_BANNERS, eventId)) {
            listener.onResponse(null, StaticResources.SERVICE_BANNERS);
            return;
        }
        ORMBanner ormBanner = ORMBanner.getInstance(context);
        VolleyConnector.getInstance(context).addToRequestQueue(BannerRequest.getBannerRequest(
                ormBanner.insertBannerSuccessListener(listener), ormBanner.createErrorListener(listener), context, eventId));
    }
}
