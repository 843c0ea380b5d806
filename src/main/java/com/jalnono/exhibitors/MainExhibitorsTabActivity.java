/*
 * Hosts the exhibitors tab fragment for one event and passes it the filter result string and the
 * group-to-ids map taken from the intent. It also runs a banner: the banner views are hidden at
 * creation, BannerManager is started in onCreate and stopped in onPause. A receiver for
 * "com.jalnono.banner" broadcasts loads the image for the banner id it is sent; it is registered
 * in onCreate and released in onDestroy.
 */
package com.jalnono.exhibitors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.HashMap;

public class MainExhibitorsTabActivity extends BaseActivity {
    private String eventId;
    private String result;
    HashMap<String, ArrayList<String>> filters;
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    private LinearLayout bannerMarginLayout;
    private boolean isGame;


    /**
     * Caches the banner views in fields as well as hiding them. It must run before
     * BannerManager.startService, which receives bannerLayout, and before any broadcast reaches
     * updateUI, which writes into bannerImage.
     */
    private void hideBanner() {
        bannerImage = findViewById(R.id.content_banner);
        bannerLayout = findViewById(R.id.view_banner);
        bannerMarginLayout = findViewById(R.id.margin_layout);

        if (bannerImage != null) {
            bannerImage.setVisibility(View.GONE);
        }
        if (bannerLayout != null) {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            updateUI(intent);

        }
    };

    /**
     * An unknown banner id yields null and leaves the image as it is. Visibility is not changed
     * here.
     */
    private void updateUI(Intent intent) {
        String bannerId = intent.getStringExtra("banner");
        Banner banner = ORMBanner.getInstance(this).getBannerById(bannerId);
        if (banner != null) {
            BannerUtils.uploadColoredbanner(this, bannerImage, banner.getImagePath());
        }
    }


    /**
     * Only finishes this screen; unlike the filter screen, nothing is routed.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);

        // When extras exist, the nested "bundle" must be present, or getSerializable fails on
        // null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventId = bundle.getString("eventId");
            result = (bundle.getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT));
            eventId = bundle.getString("eventId");
            isGame = bundle.getBoolean("isgame");
            Bundle bundleb = new Bundle();
            bundleb = (Bundle) bundle.getBundle("bundle");
            filters = (HashMap<String, ArrayList<String>>) bundleb.getSerializable("map");
        }
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        hideBanner();
        // The result string and filters map are forwarded unchanged, and either may be null if no
        // extras came in.
        RoutingManager.getInstance().openExhibitorsTabFragment(getSupportFragmentManager(), eventId, result, filters);

        BannerManager.getInstance(this).startService(bannerLayout,null,null);

        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));

        setFirebaseAnalitycs(eventId, "");

    }

    @Override
    protected void onPause() {
        // Stops banner rotation whenever the screen leaves the foreground.
        BannerManager.getInstance(this).stopService();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The banner receiver is registered once in onCreate, so it is released here.
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        super.onDestroy();
    }


}
