/*
 * Shows one staff member's name, role, company and avatar from the intent extras. On back it
 * returns to the owning exhibitor's detail screen, or to the main menu if there is none. Banner
 * handling follows the resume/pause cycle: onResume starts BannerManager with the banner and
 * margin layouts and registers a "com.jalnono.banner" receiver, and onPause reverses both. Each
 * broadcast shows the banner layout when its id is found and hides it otherwise.
 */
package com.jalnono.exhibitors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.jalnono.banner.BannerUtils;
import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDetailActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CircleGlideTransform;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.StaffMember;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityStaffMemberDetailBinding;
import com.jalnono.main.fragment.RoutingManager;

public class StaffMemberDetailActivity extends BaseDetailActivity implements IMenuIconActionBar {

    private String eventId;
    private StaffMember mStaffMember;
    private Context context;
    private RoundImageView improfile;
    private TextView name, rol, company;
    private Exhibitor exhibitor;
    /**
     * Boxed, and stays null if there are no extras. getBoolean yields false when the key is
     * missing.
     */
    private Boolean isGame;
    private LinearLayout bannerMarginLayout;
    private RelativeLayout bannerLayout;
    private ImageView bannerImage;
    private ActivityStaffMemberDetailBinding binding;

    /**
     * super.onBackPressed finishes this screen first; then either the main menu opens (no
     * exhibitor) or the exhibitor detail opens with the isGame flag.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (exhibitor == null) {
            RoutingManager.getInstance().openMainMenuActivity(context);
            return;
        }
        RoutingManager.getInstance().openExhibitorsDetail(exhibitor, context, eventId, 0, null,isGame);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff_member_detail);

        context = this;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Callers must store the event id under "eventID", with this capitalisation.
            eventId = bundle.getString("eventID");
            mStaffMember = (StaffMember) bundle.get("staff_member");
            exhibitor = (Exhibitor) bundle.get("exhibitor");
            isGame= bundle.getBoolean("isgame");
        }

        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);

        // The views have to be bound before filldata writes into them.
        bindViews();
        filldata();
    }


    /**
     * The banner views are looked up by id on the binding root, while the profile views come from
     * the generated binding fields.
     */
    private void bindViews() {
        bannerImage = (ImageView) binding.getRoot().findViewById(R.id.content_banner);
        bannerLayout = (RelativeLayout) binding.getRoot().findViewById(R.id.view_banner);
        bannerMarginLayout = binding.bottomContainer;
        improfile = (RoundImageView) binding.attendeeImage;
        name = (TextView) binding.attendeeDetailTitle;
        rol = (TextView) binding.attendeeDetailSubtitle;
        company = (TextView) binding.attendeeDetailSubtitle2;
    }

    /**
     * Hides the view for null or empty text but sets the text either way. It never makes a view
     * visible again, so visibility otherwise comes from the layout.
     */
    private void checkForNull(TextView view, String text) {
        if (text == null) view.setVisibility(View.GONE);
        else if (text.equals("")) view.setVisibility(View.GONE);
        view.setText(text);
    }

    private void filldata() {

        // Without a staff member extra the views keep their layout defaults.
        if (mStaffMember == null) return;

        // Null parts count as empty and the result is trimmed, so a missing name hides the view.
        checkForNull(name, Utils.getFullName(mStaffMember.getFirstName(), mStaffMember.getLastName()));
        checkForNull(rol, mStaffMember.getRole());
        checkForNull(company, mStaffMember.getCompany());

        // Width and height come from the same dimension, so the generated avatar placeholder is
        // square.
        int width = Math.round(context.getResources().getDimension(R.dimen.detail_profile_image_height));
        int height = Math.round(context.getResources().getDimension(R.dimen.detail_profile_image_height));

        // Appending "" means load always gets a String, even when the photo URL is null. The
        // placeholder avatar is built from the member's initials at the size above.
        Glide.with(this)
                .load(mStaffMember.getPhotoUrl() + "")
                .placeholder(Styles.getInstance().generateAvatar(mStaffMember.getInitials(), width, height, eventId))
                .bitmapTransform(new CircleGlideTransform(context))
                .into(improfile);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
        MenuItem sSearch = menu.findItem(R.id.s_action_search);
        MenuItem menuItem = menu.findItem(R.id.s_action_filter);
        sSearch.setVisible(false);
        menuItem.setVisible(false);
        ActionBar actionBar = getSupportActionBar();
        // The event must exist locally for eventId, because its title and id are read with no null
        // check.
        Event currentEvent = ORMEvents.getInstance(this).getEventById(eventId);

        setTitle(actionBar, currentEvent.getTitle(), currentEvent.getId());
        setMenuIcon(actionBar, this, currentEvent.getId());

        return true;
    }

    @Override
    public void onMenuClicked() {
        // The menu icon behaves exactly like the back button.
        onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pairs with onResume, which registers the receiver on every resume, so only one
        // registration is active at a time.
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the tab screen, this passes the margin layout along with the banner layout.
        BannerManager.getInstance(context).startService(bannerLayout,bannerMarginLayout, null);
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            updateUI(intent);

        }
    };

    private void updateUI(Intent intent) {
        String bannerId = intent.getStringExtra("banner");
        Banner banner = ORMBanner.getInstance(context).getBannerById(bannerId);
        if (banner != null) {
            // Visibility follows each broadcast, so a banner id that is not found hides a banner
            // shown earlier.
            bannerLayout.setVisibility(View.VISIBLE);
            BannerUtils.uploadColoredbanner(this, bannerImage, banner.getImagePath());
        } else bannerLayout.setVisibility(View.GONE);

    }
}
