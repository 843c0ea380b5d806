/*
 * Shows a full-screen banner image for the banner id passed in the launching intent, then hands
 * control to the event entrance routing once the banner's preview time has passed. Each resume
 * looks the banner up in the local banner store, loads its image with Picasso and posts one
 * delayed routing task on the shared handler. onPause clears every pending task on that handler,
 * so leaving the screen before the delay ends cancels the routing, and the next resume posts it
 * again with the full delay.
 */
package com.jalnono.banner;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Banner;
import com.jalnono.entrance.EventRoutingEntranceUseCase;
import com.jalnono.main.R;
import com.squareup.picasso.Picasso;

public class FullBannerActivity extends BaseActivity implements VolleyResponseListener {

    public AppCompatActivity activity;

    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity, and the
     * routing Runnable runs on that same thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before any content is set, otherwise Android throws;
        // this is why it runs before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_full);

    }

    @Override
    protected void onResume() {
        // Full-screen mode and the hidden action bar are applied again on every resume, not only
        // once in onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        ImageView imageBanner = this.findViewById(R.id.imgbanner);
        Bundle extras = getIntent().getExtras();
        // Stored so the anonymous Runnable below can pass this activity as the Context to the
        // stores and the router.
        activity = this;
        if (extras != null) {
            extras.getInt("userOnEvent");
            String bannerId = extras.getString("banner");
            Banner banner = ORMBanner.getInstance(this).getBannerById(bannerId);
            extras.getInt("eventType");
            Picasso.with(activity).load(banner.getImagePath()).into(imageBanner);

            // After the banner's preview time, continue to the event entrance
            // The delay is the banner's preview time in milliseconds. The Runnable runs on the
            // thread that called onResume.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ORMUser ormUser = ORMUser.getInstance(activity);
                    ORMConfig ormConfig = ORMConfig.getInstance(activity);
                    EventRoutingEntranceUseCase router = new EventRoutingEntranceUseCase(activity, ormUser, ormConfig);
                    router.execute();
                }
            }, banner.getTimePreviewLong());
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        // A null token matches every callback and message, so a routing task that has not run yet
        // is dropped here.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onResponse(Object response, int requestType) {

    }

    @Override
    public void onError(String response) {

    }


}
