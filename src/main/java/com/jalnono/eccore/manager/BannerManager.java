/*
 * Shows or hides a banner area on a screen and starts or stops BannerIntentService depending on
 * whether the current event has a config and at least one small banner. getInstance must be called
 * first, because it stores the Context in a static field that every other method uses; each call
 * replaces the stored Context and database handler. When banners exist, the scroll view gets a
 * bottom margin of 50 dp so the banner area does not cover it; otherwise the banner views are
 * hidden.
 */
package com.jalnono.eccore.manager;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.utilities.Preferences;

public class BannerManager {

    private static BannerManager ourInstance = new BannerManager();

    private static DatabaseHandler mDatabase = null;

    private static Context mContext = null;

    public static BannerManager getInstance(Context context) {

        mDatabase = new DatabaseHandler(context);

        mContext = context;

        ORMInfo.getInstance(context).getCurrentEvent();

        return ourInstance;
    }

    public void hideBanner(RelativeLayout layout, LinearLayout banner, ScrollView scrollView) {
        if (banner != null) {
            banner.setVisibility(LinearLayout.GONE);
        }
        layout.setVisibility(RelativeLayout.GONE);
    }

    public void openFullBanner(FragmentManager supportFragmentManager) {
    }

    public void startService(int layoutType, RelativeLayout layout, LinearLayout banner, ScrollView scrollView) {
        // A layoutType of 1 or any missing view makes this a no-op, leaving visibility and the
        // service untouched.
        if (layout == null || banner == null || scrollView == null || layoutType == 1) return;
        // This overload reads the event id from preferences, while the three-argument overload
        // asks ORMInfo for it.
        String currentEvent = Preferences.getString("eventId", "", mContext);

        // An empty id or an event without a config hides both views and does not start the
        // service.
        if (currentEvent.equals("") || ORMConfig.getInstance(mContext).getConfigFromEvent(currentEvent) == null) {
            banner.setVisibility(LinearLayout.GONE);
            layout.setVisibility(RelativeLayout.GONE);
            return;
        }

        ORMConfig.getInstance(mContext).getConfigFromEvent(currentEvent).getHasBanners();

        int size = ORMBanner.getInstance(mContext).getCountBannerWithType(currentEvent, "small");

        if (size > 0) {
            Intent intent = new Intent(mContext, BannerIntentService.class);
            mContext.startService(intent);
            layout.setVisibility(RelativeLayout.VISIBLE);

            // Converts 50 dp to pixels: with density 2.0 the bottom margin becomes 100 px, with
            // density 1.5 it becomes 75 px.
            final float scale = mContext.getResources().getDisplayMetrics().density;
            int pixels = (int) (50 * scale);

            // New RelativeLayout params replace the scroll view's existing ones, making it fill
            // the width and wrap its height.
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.setMargins(0, 0, 0, pixels);
            scrollView.setLayoutParams(marginLayoutParams);
        } else {
            banner.setVisibility(LinearLayout.GONE);
            layout.setVisibility(RelativeLayout.GONE);
        }
    }

    /**
     * Unlike the other overload, only layout is required; banner and scrollView may be null and
     * are skipped, and when banners are hidden the scroll view is reset to fill its parent with no
     * bottom margin.
     */
    public void startService(RelativeLayout layout, LinearLayout banner, ScrollView scrollView) {
        if (layout == null) return;
        String currentEvent = ORMInfo.getInstance(mContext).getCurrentEvent();

        if (currentEvent.equals("") || ORMConfig.getInstance(mContext).getConfigFromEvent(currentEvent) == null) {
            if (banner != null) {
                banner.setVisibility(LinearLayout.GONE);
            }
            layout.setVisibility(RelativeLayout.GONE);
            if (scrollView == null) return;
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            final float scale = mContext.getResources().getDisplayMetrics().density;
            // Zero margin here, since the banner area is hidden and the scroll view can reach the
            // bottom.
            int pixels = (int) (0 * scale);
            marginLayoutParams.setMargins(0, 0, 0, pixels);
            scrollView.setLayoutParams(marginLayoutParams);
            return;
        }

        ORMConfig.getInstance(mContext).getConfigFromEvent(currentEvent).getHasBanners();

        int size = ORMBanner.getInstance(mContext).getCountBannerWithType(currentEvent, "small");

        // Unlike the layoutType overload, this one also sets banner visible again, so a banner
        // hidden earlier reappears.
        if (size > 0) {
            Intent intent = new Intent(mContext, BannerIntentService.class);
            mContext.startService(intent);
            layout.setVisibility(RelativeLayout.VISIBLE);
            if (banner != null) {
                banner.setVisibility(LinearLayout.VISIBLE);
            }
            if (scrollView == null) return;
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            final float scale = mContext.getResources().getDisplayMetrics().density;
            int pixels = (int) (50 * scale);
            marginLayoutParams.setMargins(0, 0, 0, pixels);
            scrollView.setLayoutParams(marginLayoutParams);
        } else {
            if (banner != null) {
                banner.setVisibility(LinearLayout.GONE);
            }
            layout.setVisibility(RelativeLayout.GONE);
            if (scrollView == null) return;
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            final float scale = mContext.getResources().getDisplayMetrics().density;
            int pixels = (int) (0 * scale);
            marginLayoutParams.setMargins(0, 0, 0, pixels);
            scrollView.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Stopping the service runs its onDestroy, which clears the handler so no further banner
     * broadcasts are sent.
     */
    public void stopService() {
        Intent intent = new Intent(mContext, BannerIntentService.class);
        mContext.stopService(intent);
    }
}
