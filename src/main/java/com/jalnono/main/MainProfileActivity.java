/*
 * Shows the user's profile inside the main activity layout. It reads an optional eventId extra,
 * styles the action bar for that event, hides the banner views and has RoutingManager open the
 * profile fragment. Pressing back opens the main menu before the default back handling runs.
 */
package com.jalnono.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.main.fragment.RoutingManager;

public class MainProfileActivity extends BaseActivity {
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    private String eventId;
    private LinearLayout bannerMarginLayout;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);

        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
            eventId = extras.getString("eventId");

        setActionBarStyle(eventId, this);

        hideBanner();

        RoutingManager.getInstance().openMyProfileFragment(getSupportFragmentManager(), eventId);
    }

    @Override
    public void onBackPressed() {
        RoutingManager.getInstance().openMainMenuActivity(this);
        super.onBackPressed();
    }
}
