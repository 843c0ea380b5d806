/*
 * Shows the details of one meeting session: title, schedule, room, and the meeting member that the
 * view model resolves, with photo, name, role and company. The session comes from the Serializable
 * "client" extra and must be present, since onCreate and onResume both use it. onResume fills the
 * views, starts the banner service and registers a receiver for "com.jalnono.banner" broadcasts.
 * Each broadcast's "banner" URL is matched through the view model and its image loaded into the
 * banner view. onPause undoes both steps, so the receiver is registered only while the activity is
 * resumed. Back and the menu icon both route to the main menu.
 */
package com.jalnono.myschedule.activities;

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

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.MeetingMember;
import com.jalnono.eccore.model.Session;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityMeetingDetailBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myschedule.viewModels.MeetingDetailActivityViewModel;
import com.squareup.picasso.Picasso;

public class MeetingDetailActivity extends BaseActivity implements IRefreshBack, IUserRegistrationBack, IMenuIconActionBar {

    private Session mSession;
    private TextView mTitle;
    private TextView mSchedule;
    private TextView mRoom;
    private CustomImageView mAttendeeImage;
    private TextView mAttendeeName;
    private TextView mAttendeeCompany;
    private TextView mAttendeeRole;
    private String mEventId;
    private boolean isfromFavs = false;
    private TextView streamText;
    private View streamColor;

    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    private LinearLayout bannerMarginLayout;
    private MeetingDetailActivity mActivity;

    private MeetingDetailActivityViewModel viewModel;

    private void bindViews() {
        // Get the view from activity_meeting_detail.xml
        ActivityMeetingDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_meeting_detail);
        bannerImage = findViewById(R.id.content_banner);
        bannerLayout = findViewById(R.id.view_banner);
        bannerMarginLayout = findViewById(R.id.margin_layout);
        mTitle = binding.sessionDetailTitleText;
        mSchedule = binding.sessionDetailSchedule;
        mRoom = binding.sessionDetailRoom;
        mAttendeeImage = binding.attendeeImage;
        mAttendeeName = binding.attendeeName;
        mAttendeeCompany = binding.attendeeCompany;
        mAttendeeRole = binding.attendeeRole;
        streamText = binding.sessionDetailStreamText;
        streamColor = binding.sessionDetailStreamView;
    }

    private void updateUI(Intent intent) {
        // Nothing is loaded when the view model has no Banner for the URL, so the previous image
        // stays.
        String url = intent.getStringExtra("banner");
        Banner banner = viewModel.getBanner(url);
        //update the ui here with string extra from intent
        if (banner != null) {
            Picasso.with(getApplicationContext()).load(banner.getImagePath()).into(bannerImage);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    @Override
    public void onBackPressed() {
        //back
        RoutingManager.getInstance().openMainMenuActivity(this);
        // The main menu is opened first, then super finishes this activity.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_meeting_detail);
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Without extras, mSession stays null and setActionBarStyle below throws, so callers
            // must pass "client".
            this.mSession = (Session) extras.getSerializable("client");
            mEventId = extras.getString("eventId");
            // "fromfavs" is read only when present, since unboxing a missing value would throw.
            if (extras.get("fromfavs") != null)
                isfromFavs = (boolean) extras.get("fromfavs");

        }

        // The view model is built after the extras are read because it needs the session.
        viewModel = new MeetingDetailActivityViewModel(this, mSession);
        viewModel.setUpAnalytics();

        // Views are bound before onResume, which fills them.
        this.bindViews();
        mActivity = this;
        //custom background for actionbar
        setActionBarStyle(this.mSession.getEventId(), this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);

        MenuItem item = menu.findItem(R.id.s_action_search);
        MenuItem filter = menu.findItem(R.id.s_action_filter);

        // This screen reuses the shared main menu but hides its search and filter actions.
        item.setVisible(false);
        filter.setVisible(false);

        //custom icons on toolbar
        setMenuIcon(this.getSupportActionBar(), this, mEventId);
        return true;
    }

    @Override
    public void onMenuClicked() {
        //back
        RoutingManager.getInstance().openMainMenuActivity(this);
    }

    @Override
    protected void onPause() {
        // Unregistering a receiver that is not registered throws, so this must stay paired with
        // the registerReceiver in onResume.
        unregisterReceiver(broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {
    }

    @Override
    protected void onResume() {
        // The language picks the form of the opening and closing times.
        String isoLanguage = Utils.getISOLanguage(this);

        //Set up the date
        if (mSession.getFormattedOpeningCLose(isoLanguage).equals("") && mSession.getFormattedDate().equals(""))
            mSchedule.setVisibility(View.GONE);
        else
            mSchedule.setText(mSession.getFormattedDate() + " " + mSession.getFormattedOpeningCLose(isoLanguage));

        //Set up the text
        mTitle.setText(this.mSession.getTitle());
        streamText.setVisibility(View.GONE);

        // A room made only of digits gets a "#" prefix, so "12" shows "#12". "Hall B" or an empty
        // string does not match and is shown unchanged.
        if (mSession.getRoom().matches("[0-9]+"))
            mRoom.setText("#" + this.mSession.getRoom());
        else
            mRoom.setText(this.mSession.getRoom());

        MeetingMember m = viewModel.getMeetingMemeberById();
        // The member photo loads into a circle crop, with the default user image, coloured for
        // this event, shown until it arrives.
        Glide.with(this.getApplicationContext())
                .load("" + m.getPhoto())
                .placeholder(Styles.getInstance().getDrawableColorEvent(this.getApplicationContext().getResources().getDrawable(R.drawable.img_user_default), mEventId))
                .bitmapTransform(new CropCircleTransformation(getApplicationContext())).into(mAttendeeImage);
        mAttendeeName.setText(m.getFullName());
        mAttendeeRole.setText(m.getRole());
        mAttendeeCompany.setText(m.getCompany());

        // The banner service and the receiver start here and stop in onPause, so banners refresh
        // only while the screen is visible.
        BannerManager.getInstance(this).startService(bannerLayout, bannerMarginLayout, null);
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));

        super.onResume();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        // A registration request sends the user to the main activity's login.
        RoutingManager.getInstance().openMainActivityAndLogin(this);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

}
