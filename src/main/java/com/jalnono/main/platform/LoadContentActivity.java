/*
 * Shows one screen inside a single activity, chosen by the integer extra "fragmenttype": onResume
 * reads the launch extras, and loadFragmentOnContent either swaps a fragment into content_frame
 * under a tag or hands navigation to RoutingManager. onBackPressed branches on the same
 * fragmentType, so each screen has its own back route, and the login screens go back through
 * LogInRouter. Banner handling goes through LoadContentPresenter, which calls back into this
 * class: onResume sets up the banner views and registers a receiver. Each "com.jalnono.banner"
 * broadcast reaches RefreshUIBanner and then the presenter. onPause unregisters the receiver and
 * stops the banner service.
 */
package com.jalnono.main.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalnono.attendees.fragment.AttendeesChatFragment;
import com.jalnono.eccore.DTO.ListClientLoginDTO;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.entrance.GetAppStatus;
import com.jalnono.events.fragment.EventsFragment;
import com.jalnono.login.LogInRouter;
import com.jalnono.login.choseWhiteLabel.ChooseWhiteLabelFragment;
import com.jalnono.login.loginOTP.LogInOtpFragment;
import com.jalnono.login.loginOTP.LoginOTPErrorFragment;
import com.jalnono.login.loginOTP.LoginOtpEmailSentFragment;
import com.jalnono.login.loginPassword.LoginPasswordFragment;
import com.jalnono.login.recoverPassword.RecoverPasswordFragmentFactory;
import com.jalnono.login.recoverPassword.RecoverPasswordRouter;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.main.iview.LoadContentView;
import com.jalnono.main.login.LoginFragment;
import com.jalnono.main.presenter.LoadContentPresenter;
import com.jalnono.maps.fragment.MapsFragment;
import com.jalnono.myfavorites.fragment.MyFavoritesFragment;
import com.jalnono.myprofile.MyProfileTabFragment;
import com.jalnono.myschedule.fragment.MyScheduleFragment;
import com.jalnono.oneTwoOne.OneTwoOneFragment;
import com.jalnono.qrview.fragments.QRFragment;
import com.jalnono.schedule.fragments.ScheduleFragment;

public class LoadContentActivity extends BaseActivity implements LoadContentView {

    /**
     * Filled from the String extra "object", the same key that additionalInfo reads as an int.
     */
    private String object;
    private String filtering;
    private int additionalInfo;
    /**
     * Read from the extras on each resume, and 0 when the key is missing; it picks the screen, the
     * back behaviour and whether the banner shows.
     */
    private int fragmentType;
    private String webTitle;
    private String eventId;
    private Context context;
    private String clientID;
    private String eventCategory;
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    private LoadContentPresenter presenter;
    private LinearLayout bannerMarginLayout;
    /**
     * Holds this activity so the anonymous receiver can call RefreshUIBanner through the view
     * interface.
     */
    private LoadContentView activity;
    /**
     * Starts as "", but onResume overwrites it with extras.getString, which returns null when
     * "user_mail" is absent.
     */
    private String usermail = "";
    /**
     * showOTP and onlyOTP get false from getBoolean when their keys are missing, and stay null
     * only if the intent has no extras.
     */
    private Boolean showOTP;
    private Boolean onlyOTP;
    private ListClientLoginDTO clientLoginDTO;

    /**
     * Forwards every matching broadcast to RefreshUIBanner; it is registered in registerBanner and
     * removed in unregisterBanner.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            activity.RefreshUIBanner(intent);
        }
    };

    /**
     * Cases 15, 29 and default leave fragment null and navigate through RoutingManager instead, so
     * no transaction runs; for example, type 6 builds ScheduleFragment from eventId and filtering
     * under the tag "agenda".
     */
    private void loadFragmentOnContent() {
        Fragment fragment = null;
        String fragmentTag = "";
        switch (fragmentType) {
            case 4:
                // Clears the stored event id before showing the event list, so a later resume
                // without an "e" extra falls back to this empty value.
                Preferences.put("eventId", "", this);
                fragmentTag = "events";
                fragment = EventsFragment.newInstance(eventCategory, filtering);
                break;
            case 32:
                fragment = MapsFragment.newInstance(eventId);
                fragmentTag = "floor_map";
                break;
            case 6:
                fragment = ScheduleFragment.newInstance(eventId, filtering);
                fragmentTag = "agenda";
                break;
            case 27:
                fragment = MyScheduleFragment.newInstance(eventId, filtering);
                fragmentTag = "my_schedule";
                break;
            case 40:
                fragment = MyFavoritesFragment.newInstance(eventId);
                fragmentTag = "my_favourites";
                break;
            case 13:
                // getState() is read before saveState(13) records this screen.
                fragment = MyProfileTabFragment.newInstance(eventId, getState());
                saveState(13);
                fragmentTag = "my_profile";
                break;
            case 15:
                RoutingManager.getInstance().openCategoryEventsFragment(getSupportFragmentManager(), this);
                break;
            case 26:
                fragment = QRFragment.newInstance(eventId, additionalInfo);
                // Shares the "agenda" tag with the schedule screen.
                fragmentTag = "agenda";
                break;
            case 29:
                getSupportActionBar().show();
                RoutingManager.getInstance().openWebctivity(this, webTitle, eventId, eventId, 2);
                break;
            case 31:
                fragment = OneTwoOneFragment.newInstance(eventId);
                fragmentTag = "121";
                break;
            case 19:
                fragment = AttendeesChatFragment.newInstance(eventId);
                fragmentTag = "chats";
                break;

            // LOGIN FACTORS
            case 1:
                fragment = LoginFragment.newInstance(eventId, eventCategory);
                fragmentTag = "login";
                break;
            case 34:
                fragment = LoginPasswordFragment.newInstance(usermail, showOTP);
                fragmentTag = "login";
                break;
            case 35:
                fragment = LoginOtpEmailSentFragment.newInstance(usermail, onlyOTP);
                fragmentTag = "login";
                break;
            case 36:
                fragment = LogInOtpFragment.newInstance(usermail);
                fragmentTag = "login";
                break;
            case 37:
                fragment = ChooseWhiteLabelFragment.newInstance(clientLoginDTO);
                fragmentTag = "login";
                break;
            case 38:
                fragment = LoginOTPErrorFragment.newInstance(usermail);
                fragmentTag = "login";
                break;
            case 43:
                // Uses the context field, which onCreate sets before any resume.
                fragment = (new RecoverPasswordFragmentFactory(context, usermail, showOTP)).create();
                fragmentTag = "login";
                break;
            default:
                // Any unlisted type goes to the main menu, including 0 from a missing
                // "fragmenttype" extra.
                RoutingManager.getInstance().openMainMenuActivity(getApplicationContext());
                break;
        }
        if (fragment != null) {
            loadFragment(fragment, fragmentTag);
        }
    }

    /**
     * replace removes whatever fragment is in content_frame; commit schedules the change rather
     * than running it at once.
     */
    public void loadFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, tag).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        ORMUser ormUser  = ORMUser.getInstance(context);
        GetAppStatus getAppStatus = new GetAppStatus(ormUser,context);
        Boolean state = Boolean.FALSE;
        // Types 6, 27 and 40 return to the main menu, while 1 and 15 call finishAffinity, which
        // closes this task's activity stack.
        switch (fragmentType) {
            case 6:
                RoutingManager.getInstance().openMainMenuActivity(this);
                break;
            case 27:
                RoutingManager.getInstance().openMainMenuActivity(this);
                break;
            case 40:
                RoutingManager.getInstance().openMainMenuActivity(this);
                break;
            case 13:
                // Clears the "IMAGE" entry in this activity's private preferences, and commit
                // writes it synchronously before finish runs.
                SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                editor.putString("IMAGE", "");
                editor.commit();
                finish();
                RoutingManager.getInstance().openMainMenuActivity(this);
                break;
            case 19:
                RoutingManager.getInstance().openListChatActivity(this);
                break;
            case 15:
                finishAffinity();
                break;
            case 4:
                if (Boolean.TRUE.equals(state)) {
                    RoutingManager.getInstance().openMainActivityAndCAtegoryEvents(this);
                }else {
                    finishAffinity();
                }
                break;
            case 1:
                finishAffinity();
                break;
            case 34:
            case 36:
                LogInRouter.getInstance().openLoginMailFragment(context, usermail);
                break;
            case 38:
            // Screens 37 and 38 consume the back press without calling super, so the activity
            // stays open.
            case 37:
                // nothing happens
                break;
            case 35:
                // The mail-sent screen goes back to the password screen unless the flow is
                // OTP-only, in which case it goes back to the mail entry.
                if (!onlyOTP) {
                    LogInRouter.getInstance().openLoginPasswordFragment(context, usermail, true);
                } else {
                    LogInRouter.getInstance().openLoginMailFragment(context, usermail);
                }
                break;
            case 43:
                (new RecoverPasswordRouter(context)).navigateToParent(usermail, showOTP);
                break;
            default:
                // Unlisted types fall back to the standard back behaviour.
                super.onBackPressed();
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        // The presenter gets this activity both as its view and as its context, with an ORMBanner
        // repository.
        activity = this;
        this.context = this;
        presenter = new LoadContentPresenter(this, this, new ORMBanner(this));
    }

    @Override
    protected void onPause() {
        presenter.leavingBanner();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extras are read again on every resume, so the fields follow the current intent each time
        // the screen comes back.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            object = extras.getString("object");
            fragmentType = extras.getInt("fragmenttype");
            additionalInfo = extras.getInt("object");
            filtering = extras.getString("filter");
            webTitle = extras.getString("title");
            eventId = extras.getString("e");
            eventCategory = extras.getString("eventCategory");
            clientID = extras.getString("client_id");
            usermail = extras.getString("user_mail");
            showOTP = extras.getBoolean("show_otp");
            onlyOTP = extras.getBoolean("only_otp");
            clientLoginDTO = (ListClientLoginDTO) extras.getSerializable("clients_list_dto");
        }

        // When the intent has no "e" extra, the stored "eventId" preference is used.
        if (eventId == null) {
            eventId = Preferences.getString("eventId", "", this);
        }
        // The presenter calls that follow read fragmentType and eventId, so they run only after
        // both are set.
        loadFragmentOnContent();
        presenter.prepareBanner();
        presenter.setUpActivityHeader();
        presenter.prepareBanner();
    }

    @Override
    public void initListView() {
        //// nothing
    }

    @Override
    public void registerBanner() {
        // Listens for the action string "com.jalnono.banner"; the receiver forwards each such
        // broadcast to RefreshUIBanner.
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
    }

    @Override
    public void setUpBanner() {
        bannerImage = findViewById(R.id.content_banner);
        bannerLayout = findViewById(R.id.view_banner);
        bannerMarginLayout = findViewById(R.id.margin_layout);
        // The banner is hidden on the event list (4), category events (15) and login types 1, 34,
        // 35, 36 and 38; every other type, including 37 and 43, starts the banner service.
        if (fragmentType != 4 && fragmentType != 1 && fragmentType != 35 && fragmentType != 36
                && fragmentType != 34 && fragmentType != 38 && fragmentType != 15) {
            BannerManager.getInstance(this).startService(bannerLayout, bannerMarginLayout, null);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void RefreshUIBanner(Intent intent) {
        presenter.refreshBannerContent(intent, bannerImage, this);

    }

    @Override
    public void setUpActionBar() {
        // The colours depend on eventId, which can be "" after the preference fallback.
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
    }

    @Override
    public void unregisterBanner() {
        // Pairs with registerBanner and setUpBanner; it runs from onPause through the presenter.
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
    }
}
