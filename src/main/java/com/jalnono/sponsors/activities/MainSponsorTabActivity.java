/*
 * Sponsors host screen. onCreate sets the layout, reads the event and category extras, styles the
 * bars, starts the banner views hidden and adds the sponsor fragment on first creation. Between
 * onResume and onPause the banner service runs and this activity listens for "com.jalnono.banner"
 * broadcasts. Each broadcast names a banner id whose image is loaded into bannerImage.
 */
package com.jalnono.sponsors.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

/**
 * Hosts the sponsors tabs for the event in the "eventId" extra, filtered by the category ids in
 * "result" (empty for all). Back returns to the main menu.
 */
public class MainSponsorTabActivity extends BaseActivity {

    private String eventId;
    private String result;
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;

    /**
     * The "banner" extra is looked up in ORMBanner. An id with no stored banner is ignored.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Banner banner = ORMBanner.getInstance(context).getBannerById(intent.getStringExtra("banner"));
            if (banner != null) {
                BannerUtils.uploadColoredbanner(MainSponsorTabActivity.this, bannerImage, banner.getImagePath());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);

        eventId = getIntent().getStringExtra("eventId");
        result = getIntent().getStringExtra("result");
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);

        bannerImage = findViewById(R.id.content_banner);
        bannerLayout = findViewById(R.id.view_banner);
        // Both banner views start hidden.
        bannerImage.setVisibility(View.GONE);
        bannerLayout.setVisibility(View.GONE);

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            RoutingManager.getInstance().openSponsorFragment(getSupportFragmentManager(), eventId, result);
        }
        setFirebaseAnalitycs(eventId, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner service and receiver are started here and stopped in onPause, so they run
        // only while the screen is in the foreground. Broadcasts sent while paused are not
        // received.
        BannerManager.getInstance(this).startService(bannerLayout, null, null);
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
    }

    @Override
    protected void onPause() {
        // Teardown happens before super.onPause, mirroring the setup that follows super.onResume.
        BannerManager.getInstance(this).stopService();
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the main menu rather than the previous screen, and this activity is
        // finished.
        RoutingManager.getInstance().openMainMenuActivity(this);
        finish();
    }
}
