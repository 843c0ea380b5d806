/*
 * Picks a random small banner for the current event on a handler loop and broadcasts its id with
 * the event id under BROADCAST_BANNER_ACTION, re-posting itself after each banner's preview time
 * until onStart or onDestroy clears the handler.
 */
package com.jalnono.eccore.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.jalnono.eccore.custom.CustomBannerHandler;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.model.Banner;

public class BannerIntentService extends Service {

    public static final String BROADCAST_BANNER_ACTION = "com.jalnono.banner";

    int serviceFlag = 0;

    String currentEventId = "";

    final CustomBannerHandler bannerHandler = new CustomBannerHandler();

    private void sendMessage(String message) {
        broadcastIntent.putExtra("eventId",currentEventId);
        broadcastIntent.putExtra("banner",message);
        sendBroadcast(broadcastIntent);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Built once in onCreate and reused by sendMessage; each broadcast overwrites its eventId and
     * banner extras.
     */
    Intent broadcastIntent;

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastIntent = new Intent(BROADCAST_BANNER_ACTION);
    }

    @Override
    public void onDestroy() {
        bannerHandler.removeCallbacks(null);
        bannerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Clears pending runs so a repeated start does not leave two timer loops posting banners.
        bannerHandler.removeCallbacks(null);
        bannerHandler.removeCallbacksAndMessages(null);

        final Runnable r = new Runnable() {
            public void run() {
                currentEventId = ORMInfo.getInstance(getBaseContext()).getCurrentEvent();

                Banner banner = ORMBanner.getInstance(getBaseContext()).getRandomBanner(currentEventId,"small");

                // With more than one small banner, keeps drawing until the pick differs from the
                // one last shown, whose id the handler stores; with a single banner the same one
                // repeats.
                if(ORMBanner.getInstance(getBaseContext()).getCountBannerWithType(currentEventId,"small")>1) {
                    while (bannerHandler.getId().equals(banner.getId())) {
                        banner = ORMBanner.getInstance(getBaseContext()).getRandomBanner(currentEventId, "small");
                    }
                }

                if(banner!=null){
                    sendMessage(banner.getId());

                    bannerHandler.setId(banner.getId());

                    // Re-posts this same Runnable, scheduling the next pick after this banner's
                    // preview time; a null banner ends the loop.
                    bannerHandler.postDelayed(this, banner.getTimePreviewLong());
                }
            }
        };

        bannerHandler.postDelayed(r, 100);
    }
}
