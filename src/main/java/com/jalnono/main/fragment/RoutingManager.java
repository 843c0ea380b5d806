/*
 * Central navigation for the app. Most methods either build an Intent with extras and launch flags
 * and start it, or swap a fragment into R.id.content_frame of a given FragmentManager. Many
 * screens open through LoadContentActivity, which receives an integer under "fragmenttype" that
 * selects what it shows. Callers reach this class through getInstance(), which returns the object
 * stored in the static INSTANCE. An optional static IRouting, installed with setRounting, can take
 * over several fragment and detail screens before the defaults run. Some paths check state first:
 * a logged-in user for meets, connectivity for web pages and event lists, and AppConfig.CUSTOMIZED
 * for event lists.
 */
package com.jalnono.main.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.jalnono.attendees.AttendeesDetail;
import com.jalnono.attendees.MainAttendeeTabActivity;
import com.jalnono.attendees.fragment.AttendeesTabFragment;
import com.jalnono.banner.FullBannerActivity;
import com.jalnono.chat.roomlist.MainListRoomActivity;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.AnyOrientationCaptureActivity;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMeetRouter;
import com.jalnono.eccore.interfaces.IRouting;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.model.StaffMember;
import com.jalnono.eccore.model.VideoCall;
import com.jalnono.eccore.repositories.defaultrep.DefaultVideoCallRepository;
import com.jalnono.eccore.useCases.meet.FetchVideoCallInfo;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.events.fragment.CategoryEventsFragment;
import com.jalnono.events.fragment.EventsFragment;
import com.jalnono.events.fragment.filter.EventsFilterActivity;
import com.jalnono.exhibitors.ExhibitorDetailActivity;
import com.jalnono.exhibitors.MainExhibitorsTabActivity;
import com.jalnono.exhibitors.StaffMemberDetailActivity;
import com.jalnono.exhibitors.fragment.ExhibitorTabFragment;
import com.jalnono.exhibitorsVisited.ExhibitorVisitedContainerActivity;
import com.jalnono.feed.activity.MainFeedActivity;
import com.jalnono.leaderboard.LeaderBoardContainerActivity;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.SplashActivity;
import com.jalnono.main.menu.MenuActivity;
import com.jalnono.main.platform.LoadContentActivity;
import com.jalnono.main.registration.platform.RegistrationActivity;
import com.jalnono.maps.fragment.MapsFragment;
import com.jalnono.meet.MeetRouter;
import com.jalnono.meet.mainscreen.MeetMainScreenActivity;
import com.jalnono.myfavorites.fragment.MyFavoritesFragment;
import com.jalnono.myleads.LeadsDetail;
import com.jalnono.myleads.platform.LeadsMainActivity;
import com.jalnono.myprofile.MyProfileTabFragment;
import com.jalnono.myschedule.activities.MeetingDetailActivity;
import com.jalnono.oneTwoOne.OneTwoOneFragment;
import com.jalnono.schedule.activities.ScheduleFilterActivity;
import com.jalnono.schedule.activities.SessionDetailActivity;
import com.jalnono.speakers.MainSpeakerTabActivity;
import com.jalnono.speakers.SpeakerDetailActivity;
import com.jalnono.speakers.fragments.SpeakerTabFragment;
import com.jalnono.sponsors.activities.MainSponsorTabActivity;
import com.jalnono.sponsors.activities.SponsorsDetailActivity;
import com.jalnono.sponsors.fragments.SponsorTabFragment;
import com.jalnono.survey.SurveyActivity;
import com.jalnono.terms.platform.TermsMainActivity;
import com.jalnono.twitter.TwitterActivity;
import com.jalnono.web.PasswordForgottenFragment;
import com.jalnono.web.WebActivity;
import com.jalnono.web.WebActivityWinhoutPermissions;
import com.jalnono.web.WebFragment;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Implement here the navigation
 */

public class RoutingManager implements IUserRegistrationBack, IMeetRouter {

    /**
     * Holds the last instance constructed. The constructor overwrites it, so creating a second
     * RoutingManager replaces the one getInstance() returns.
     */
    public static RoutingManager INSTANCE = null;
    /**
     * Optional override shared by every instance. Null means every screen uses the built-in
     * default. It is set through setRounting.
     */
    public static IRouting routing;

    /**
     * Registers itself as INSTANCE, so any later getInstance() call returns this object.
     */
    public RoutingManager(){
        INSTANCE = this;
    }

    /**
     * Creates the shared instance lazily. The first call constructs one, which stores itself in
     * INSTANCE through the constructor. Later calls return that same object.
     */
    public static RoutingManager getInstance(){

        if(INSTANCE != null){
            return INSTANCE;
        }else{
            return new RoutingManager();
        }

    }

    /**
     * Sends the user to the device home screen and finishes the given activity. setFlags replaces
     * any other flags on the home intent with CLEAR_TOP. A null activity makes the whole method a
     * no-op.
     */
    public void exit(Activity activity) {

        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(activity!=null){
            activity.startActivity(startMain);
            activity.finish();
        }
    }

    /**
     * Starts the ZXing scanner with beep and barcode image saving turned off.
     * AnyOrientationCaptureActivity is used as the capture screen with the orientation unlocked,
     * so it may rotate. The scan result comes back to the activity's onActivityResult, where
     * IntentIntegrator.parseActivityResult can read it.
     */
    public void initScanFromActivity(Activity activity) {

        final IntentIntegrator integrator = new IntentIntegrator(activity);
        Collection<String> collection = new ArrayList<String>();
        // Only this format is handed to initiateScan, so the scanner is asked for QR codes alone.
        collection.add("QR_CODE");
        integrator.setBeepEnabled(false);
        integrator.setBarcodeImageEnabled(false);
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
        integrator.initiateScan(collection);

    }

    /**
     * IMeetRouter callback. It packs the user and event ids into a bundle under "user_id" and
     * "eventId", then hands off to openActivityAndHomeActivity, which checks for a logged-in user
     * before any meet is shown.
     */
    @Override
    public void onShowMeet(Activity activity, String meetId, int from, String userId, String eventId) {

        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("eventId", eventId);

        // Goes through getInstance() rather than this, so the call runs on whichever object
        // INSTANCE currently holds.
        RoutingManager.getInstance().openActivityAndHomeActivity(activity, true, true, meetId, from, bundle);


    }

    /**
     * A registration request from a prompt opens LoadContentActivity on the login fragment.
     */
    @Override
    public void onUserRegistrationRequest(Context context) {

        RoutingManager.getInstance().openMainActivityAndLogin(context);


    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eid) {

    }

    /**
     * Opens the visited-exhibitors container with "isgame" set to true. The map travels inside a
     * nested Bundle under "bundle" and then "map", so the receiver must unwrap it from there. The
     * result string uses the shared FRAGMENT_ATTENDEES_PARAM_RESULT key. NEW_TASK allows a
     * non-activity context, and CLEAR_TOP drops screens above an existing instance.
     */
    public void openActivityAndExhibitorsVisitedActivity(Context mContext, String mEventId, String result, HashMap<String, ArrayList<String>> resultHM, int flag_from) {

        Intent i = new Intent(mContext, ExhibitorVisitedContainerActivity.class);
        i.putExtra("eventId", mEventId);
        i.putExtra("fragmenttype", 28);
        Bundle b = new Bundle();
        b.putSerializable("map", resultHM);
        i.putExtra("bundle", b);
        i.putExtra("flag_from", flag_from);
        i.putExtra(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, result);
        i.putExtra("isgame", true);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);

    }

    /**
     * Gate for entering a meet. The ORMUser lookup runs on every call. With no stored user, an
     * alert offers registration, and its callback opens the login screen. With a user, a
     * DefaultVideoCallRepository feeds a FetchVideoCallInfo use case, and a MeetRouter built with
     * the caller's flagMeet shows meetId with the bundle.
     */
    public void openActivityAndHomeActivity(Activity context, boolean isWebRTCclient, boolean isChrome, String meetId, int flagMeet, Bundle bundle) {


        if (ORMUser.getInstance(context).getUser() == null) {

            Utils.showAlertUserLogged(context.getResources().getString(R.string.user_registration_required), new IUserRegistrationBack() {
                @Override
                public void onUserRegistrationRequest(Context context) {
                    RoutingManager.getInstance().openMainActivityAndLogin(context);
                }

                @Override
                public void onUserRegistrationRequestWithEventId(Context context, String eid) {

                }
            }, context);

        } else {

            // The repository, use case and router are built fresh on each call; nothing is kept
            // between meets.
            DefaultVideoCallRepository videoCallRepo = new DefaultVideoCallRepository(context);
            FetchVideoCallInfo fetchVideoCallInfo = new FetchVideoCallInfo(videoCallRepo);
            MeetRouter meetRouter = new MeetRouter(context,fetchVideoCallInfo, flagMeet);
            meetRouter.show(meetId, bundle);
        }

    }

    /**
     * NO_HISTORY keeps the leaderboard off the back stack once the user leaves it. NEW_TASK allows
     * a non-activity context.
     */
    public void openActivityAndLeaderboardActivity(Context mContext, String mEventId) {
        Intent i = new Intent(mContext, LeaderBoardContainerActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.putExtra("eventId", mEventId);
        mContext.startActivity(i);
    }

    /**
     * Starts the meet screen with the VideoCall and the chosen camera and audio states. The keys
     * are spelled exactly as here ("camara", "meetFrom", "videocall"), and a reader must use the
     * same strings. No NEW_TASK flag is added, so context must be an Activity.
     */
    public void openActivityAndMeetActivity(Context context, VideoCall videoCall, boolean cam, boolean audio, String title, String id, int flagMeet, Bundle bundle) {

        Intent videoCallIntent = new Intent(context, MeetMainScreenActivity.class);
        videoCallIntent.putExtra("audio", audio);
        videoCallIntent.putExtra("camara", cam);
        videoCallIntent.putExtra("title", title);
        videoCallIntent.putExtra("meetId", id);
        videoCallIntent.putExtra("videocall", videoCall);
        videoCallIntent.putExtra("meetFrom", flagMeet);
        videoCallIntent.putExtra("bundle", bundle);
        context.startActivity(videoCallIntent);

    }


    /**
     * Opens an attendee's detail screen without history. The key "eventID" has a capital D, unlike
     * "eventId" elsewhere, and extra keys are case-sensitive. setFlags is used without NEW_TASK,
     * so context must be an Activity.
     */
    public void openAttendeeDetailActivity(Context context, String eventId, Attendee attendee, int from) {
        Intent intent = new Intent(context, AttendeesDetail.class);
        intent.putExtra("attendee", attendee);
        intent.putExtra("eventID", eventId);
        intent.putExtra("AttendeesFrom", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);

    }

    /**
     * Same as the four-argument form, adding the exhibitor and the game flag. isGame is a Boolean
     * object, so it goes in through the Serializable overload. A null isGame therefore stores a
     * null extra, and getBooleanExtra would fall back to its default.
     */
    public void openAttendeeDetailActivity(Context context, String eventId, Attendee attendee, int from, Exhibitor ex, Boolean isGame) {
        Intent intent = new Intent(context, AttendeesDetail.class);
        intent.putExtra("attendee", attendee);
        intent.putExtra("eventID", eventId);
        intent.putExtra("AttendeesFrom", from);
        intent.putExtra("exhibitor", ex);
        intent.putExtra("isgame", isGame);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    /**
     * If an IRouting override is installed and its openAttendeesFragment returns true, the
     * override handles the screen, and its method is invoked a second time to do so. Otherwise
     * AttendeesTabFragment replaces whatever content_frame holds. showingFav reaches only the
     * override path.
     */
    public void openAttendeesFragment(FragmentManager fm, String eventId, boolean showingFav, int from) {


        if (routing != null && routing.openAttendeesFragment(fm, eventId, showingFav, from)) {

            routing.openAttendeesFragment(fm, eventId, showingFav, from);

        } else {

            // replace removes every fragment currently in content_frame. commit schedules the
            // change rather than applying it immediately.
            AttendeesTabFragment attendeesfragment = AttendeesTabFragment.newInstance(eventId, from);
            fm.beginTransaction().replace(R.id.content_frame, attendeesfragment, "attendeesFragment.TAG").commit();

        }

    }

    /**
     * Launches the attendee tab screen in a new task, or clears the screens above an existing
     * instance. Only eventId is put as an extra.
     */
    public void openAttendeesTabActivityFragment(Context context, String eventId, boolean showingFav, int from) {

        Intent intent = new Intent(context, MainAttendeeTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("eventId", eventId);
        context.startActivity(intent);

    }

    /**
     * Three-way choice. First, an IRouting override that returns true handles the call. Otherwise,
     * when AppConfig.CUSTOMIZED is TRUE, the app goes home and relaunches through its launcher
     * intent. In all other cases CategoryEventsFragment replaces content_frame.
     * Boolean.TRUE.equals treats a null CUSTOMIZED as false.
     */
    public void openCategoryEventsFragment(FragmentManager fragmentManager, Activity context) {


        if (routing != null && routing.openCategoryEventsFragment(fragmentManager)) {

            routing.openCategoryEventsFragment(fragmentManager);

        } else if (Boolean.TRUE.equals(AppConfig.CUSTOMIZED)) {

            RoutingManager.getInstance().exit(context);

            // Both the home intent and this relaunch start from the same activity. The package's
            // launch intent with CLEAR_TOP brings the app back at its launcher entry.
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        } else {

            CategoryEventsFragment eventsFragment = CategoryEventsFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.content_frame, eventsFragment, "eventsFragment.TAG").commit();

        }
    }

    /**
     * Opens a chat conversation for the given user key. The router itself goes under
     * "MEET_ROUTER", which compiles only because RoutingManager is Serializable or Parcelable
     * through one of its two interfaces. NO_HISTORY drops the chat from the back stack once it is
     * left.
     */
    public void openChatActivity(Context context, String UserKey, String eventId, int from) {
        Intent chatListintent = new Intent(context, MainMessagesChatActivity.class);
        chatListintent.putExtra("USERKEY", UserKey);
        chatListintent.putExtra("FROM", from);
        chatListintent.putExtra("eventId", eventId);
        chatListintent.putExtra("MEET_ROUTER", this);
        chatListintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        chatListintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        chatListintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chatListintent);
    }

    /**
     * Opens the main menu using the application context. openMainMenuActivity adds NEW_TASK, which
     * a non-activity context needs to start an activity.
     */
    public void openDefaultActivty() {

        openMainMenuActivity(MainApplication.getCurrent().getApplicationContext());

    }

    /**
     * The LoadContentActivity launchers below differ mainly in the "fragmenttype" code and extras.
     * Each code must match a value the receiving activity reads. NEW_TASK lets any context start
     * them.
     */
    public void openEmptyActivityAnd121fragment(Context context) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("fragmenttype", 31);//121 fragment tabs
        context.startActivity(i);
    }

    /**
     * The filter string travels under "filter" for the schedule tabs.
     */
    public void openEmptyActivityAndAgendafragment(Context context, String filter) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("filter", filter);
        i.putExtra("fragmenttype", 6);//schedule activity with fragment tabs
        context.startActivity(i);
    }

    public void openEmptyActivityAndAttendeeChatfragment(Context context) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("fragmenttype", 19);//chat list fragment
        context.startActivity(i);
    }

    /**
     * param1 goes under "object" and param2 under "filter". eventCategory is carried as given,
     * including when it is null.
     */
    public void openEmptyActivityAndEventfragment(Context context, String param1, String param2, final String eventCategory) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("fragmenttype", 4);//events fragment
        i.putExtra("object", param1);
        i.putExtra("filter", param2);
        i.putExtra("eventCategory", eventCategory);
        context.startActivity(i);
    }

    /**
     * Login entry that leaves no trace. NO_HISTORY removes it from the back stack, and CLEAR_TOP
     * drops screens above an existing LoadContentActivity.
     */
    public void openEmptyActivityAndLoginFragment(Context context) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.putExtra("fragmenttype", 1);//login fragment
        context.startActivity(i);
    }

    /**
     * Same as the one-argument form, with e passed under the key "e".
     */
    public void openEmptyActivityAndLoginFragment(Context context, String e) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.putExtra("e", e);
        i.putExtra("fragmenttype", 1);//login fragment
        context.startActivity(i);
    }

    public void openEmptyActivityAndMapsfragment(Context context) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("fragmenttype", 32);//maps
        context.startActivity(i);
    }

    /**
     * mySchedule receives its filter under "filter", the same key the agenda launcher uses.
     */
    public void openEmptyActivityAndMySchedulefragment(Context context, String filter) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("fragmenttype", 27);//mySchedule
        i.putExtra("filter", filter);
        context.startActivity(i);
    }

    public void openEmptyActivityAndMyprofileFragment(Context context) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("fragmenttype", 13);//myProfile TABBED fragment
        context.startActivity(i);
    }

    /**
     * The int filter is stored under "object", the key other launchers use for strings, so the
     * receiver must read it with getIntExtra.
     */
    public void openEmptyActivityAndQRfragment(Context context, int filter) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("fragmenttype", 26);//my QR fragment
        i.putExtra("object", filter);
        context.startActivity(i);
    }

    /**
     * NO_HISTORY removes this host from the back stack once the user moves on. The web content
     * travels under "object".
     */
    public void openEmptyActivityAndWebfragment(Context context, String object) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.putExtra("fragmenttype", 29);//my WEB fragment
        i.putExtra("object", object);
        context.startActivity(i);
    }

    /**
     * Builds the events filter request. eventId comes from ORMInfo, not from the caller.
     */
    public void openEventsFilter(Context context, int selectedPosition, final String eventCategory) {
        final String eventId = ORMInfo.getInstance(context).getEventId();

        Intent intent = new Intent(context, EventsFilterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // selectedPosition maps to the "result" extra as follows. 0 gives "1,2", and -1 gives an
        // empty string. Any other value gives its own digits, so 3 gives "3".
        if (selectedPosition == 0) {
            intent.putExtra("result", "1,2");
        } else if (selectedPosition == -1) {
            intent.putExtra("result", "");
        } else {
            intent.putExtra("result", String.valueOf(selectedPosition));
        }
        intent.putExtra(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID, eventId);
        intent.putExtra("eventCategory", eventCategory);
        context.startActivity(intent);
    }

    /**
     * Same three-way choice as openCategoryEventsFragment: the override, a relaunch when
     * CUSTOMIZED, or an EventsFragment built from value with an empty second argument.
     */
    public void openEventsFragment(FragmentManager fragmentManager, String value, Activity context) {


        if (routing != null && routing.openEventsFragment(fragmentManager)) {

            routing.openEventsFragment(fragmentManager);

        } else if (Boolean.TRUE.equals(AppConfig.CUSTOMIZED)) {

            RoutingManager.getInstance().exit(context);

            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        } else {

            EventsFragment eventsFragment = EventsFragment.newInstance(value, "");
            fragmentManager.beginTransaction().replace(R.id.content_frame, eventsFragment, "eventsFragment.TAG").commit();

        }

    }

    /**
     * Opens an exhibitor's detail screen. The key "exhibiotr" is spelled this way, and the
     * receiver must use the same string. resultHM is attached only when it is non-null, so the
     * receiver then finds no "resultHM" extra at all. No NEW_TASK flag is set, so mContext must be
     * an Activity.
     */
    public void openExhibitorsDetail(Exhibitor exhibitor, Context mContext, String mEventId, int from, HashMap<String, ArrayList<String>> resultHM, boolean isGame) {
        Intent intent = new Intent(mContext, ExhibitorDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("exhibiotr", exhibitor);
        intent.putExtra("eventId", mEventId);
        intent.putExtra("from", from);
        intent.putExtra("isgame", isGame);
        if (resultHM != null) {
            intent.putExtra("resultHM", resultHM);
        }
        mContext.startActivity(intent);
    }

    /**
     * Unlike openExhibitorsDetail, this always wraps the map in a nested Bundle, even when it is
     * null. NO_HISTORY keeps the tab screen off the back stack.
     */
    public void openExhibitorsTabActivity(Activity context, String mEventId, String result, HashMap<String, ArrayList<String>> resultHM, boolean isGame) {
        Intent i = new Intent(context, MainExhibitorsTabActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.putExtra("eventId", mEventId);
        i.putExtra(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, result);
        i.putExtra("isgame", isGame);
        Bundle b = new Bundle();
        b.putSerializable("map", resultHM);
        i.putExtra("bundle", b);
        context.startActivity(i);
    }

    /**
     * Adds rather than replaces, so any fragment already in content_frame stays beneath this one.
     * commitNow applies the transaction synchronously, before this method returns.
     */
    public void openExhibitorsTabFragment(FragmentManager fm, String eventId, String result, HashMap<String, ArrayList<String>> resultHM) {

        ExhibitorTabFragment ef = ExhibitorTabFragment.newInstance(eventId, result, resultHM);
        fm.beginTransaction().add(R.id.content_frame, ef, "exhibitorsFragment.TAG").commitNow();

    }

    /**
     * Replaces content_frame with a WebFragment for page and params, applied later through commit.
     */
    public void openExtWebFragment(FragmentManager fragmentManager, String page, String params) {

        WebFragment webfragment = WebFragment.newInstance(page, params);
        fragmentManager.beginTransaction().replace(R.id.content_frame, webfragment, "WebFragment.TAG").commit();

    }

    /**
     * Hands the link to any app that handles ACTION_VIEW. If none is installed, the
     * ActivityNotFoundException is caught and a long toast shows error_no_browser. Other
     * exceptions are not caught.
     */
    public void openExternalLink(Activity activity, String link) {

        Uri newIntent = Uri.parse(link);
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, newIntent);
        try {
            activity.startActivity(openUrlIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_no_browser), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Same override-or-default pattern as openAttendeesFragment, with MyFavoritesFragment as the
     * default.
     */
    public void openFavsFragment(FragmentManager fragmentManager, String mEvent) {

        if (routing != null && routing.openFavsFragment(fragmentManager, mEvent)) {

            routing.openFavsFragment(fragmentManager, mEvent);

        } else {

            MyFavoritesFragment myFf = MyFavoritesFragment.newInstance(mEvent);
            fragmentManager.beginTransaction().replace(R.id.content_frame, myFf, "myFavoritesFragment.TAG").commit();

        }

    }

    /**
     * Shows a random full-screen banner for the event. ORMBanner picks one of type "full", and
     * only its id is sent. getId() is called on the result directly, so a banner of that type must
     * exist for eventId.
     */
    public void openFullBanner(Activity fromActivity, String eventId, int userlog) {
        Banner b = ORMBanner.getInstance(fromActivity).getRandomBanner(eventId, "full");
        Intent i = new Intent(fromActivity, FullBannerActivity.class);
        i.putExtra("banner", b.getId());
        i.putExtra("userOnEvent", userlog);
        i.putExtra("eventId", eventId);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fromActivity.startActivity(i);
    }

    /**
     * "hide" is always false here. The attendee and the capital-D "eventID" key match
     * openAttendeeDetailActivity.
     */
    public void openLeadsDetailActivity(Activity fromActivity, Attendee attendee, String eventId) {
        Intent intent = new Intent(fromActivity, LeadsDetail.class);
        intent.putExtra("hide", false);
        intent.putExtra("attendee", attendee);
        intent.putExtra("eventID", eventId);
        fromActivity.startActivity(intent);
    }

    /**
     * Chat room list. The router is passed under "MEET_ROUTER", as in openChatActivity, and
     * NEW_TASK allows any context.
     */
    public void openListChatActivity(Context context) {
        Intent chatListintent = new Intent(context, MainListRoomActivity.class);
        chatListintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chatListintent.putExtra("MEET_ROUTER", this);
        context.startActivity(chatListintent);
    }

    /**
     * Opens LoadContentActivity with code 15 only when there is content to show. The database
     * export runs first on every call, before the connectivity check.
     */
    public void openMainActivityAndCAtegoryEvents(Context context) {

        Utils.exportDatabase(context);

        Intent i;

        // When online, the screen always opens.
        if (Utils.isOnline(context)) {
            i = new Intent(context, LoadContentActivity.class);
        } else {

            List events = ORMEvents.getInstance(context).getEventsListByCategoryId("ALL");

            // When offline, it needs more than one cached event in category "ALL". With exactly
            // one event or none, the offline alert appears and nothing starts.
            if (events.size() > 1) {

                i = new Intent(context, LoadContentActivity.class);
            } else {

                showAlertOffline(context.getString(R.string.error_no_connection), context);
                return;
            }
        }

        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("fragmenttype", 15);
        context.startActivity(i);
    }

    /**
     * Events list with an empty category, without the database export that the overload below
     * performs.
     */
    public void openMainActivityAndEvents(Context context) {

        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("fragmenttype", 4);//events fragment
        i.putExtra("eventCategory", "");
        context.startActivity(i);
    }

    /**
     * Exports the database, then opens the events fragment filtered by eventCategory.
     */
    public void openMainActivityAndEvents(Context context, final String eventCategory) {

        Utils.exportDatabase(context);

        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("fragmenttype", 4);//events fragment
        i.putExtra("eventCategory", eventCategory);
        context.startActivity(i);

    }

    /**
     * Favorites screen, code 40, opened without history. CLEAR_TOP drops screens above an existing
     * LoadContentActivity.
     */
    public void openMainActivityAndFavsFragment(Context context) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.putExtra("fragmenttype", 40);//favorites fragment
        context.startActivity(i);
    }

    /**
     * Default login entry, also used by the registration callbacks. Unlike
     * openEmptyActivityAndLoginFragment, it leaves the login host in history.
     */
    public void openMainActivityAndLogin(Context context) {

        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("fragmenttype", 1);//login fragment
        context.startActivity(i);

    }

    /**
     * Same as the one-argument form, with the event category added under "eventCategory".
     */
    public void openMainActivityAndLogin(Context context, String category) {
        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("fragmenttype", 1);//login fragment
        i.putExtra("eventCategory", category);
        context.startActivity(i);
    }

    /**
     * The feed opens without history and clears screens above an existing instance.
     */
    public void openMainFeedActivity(Context context, String eventId) {
        Intent i = new Intent(context, MainFeedActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.putExtra("eventId", eventId);
        context.startActivity(i);
    }

    /**
     * Starts the menu screen. setFlags sets CLEAR_TOP first, and the addFlags calls then add to
     * it.
     */
    public void openMainMenuActivity(Context context) {

        try {

            Intent menuIntent = new Intent(context, MenuActivity.class);
            menuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            menuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            menuIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(menuIntent);

        } catch (Exception ex) {

            // If the first start throws any exception, it retries once without REORDER_TO_FRONT
            // and prints the trace. An exception in the retry propagates to the caller.
            Intent menuIntent = new Intent(context, MenuActivity.class);
            menuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            menuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(menuIntent);
            ex.printStackTrace();
        }
    }

    public void openMainMyLeadsActivity(Context context, String eventId) {
        Intent intent = new Intent(context, LeadsMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("eventId", eventId);
        context.startActivity(intent);
    }

    /**
     * The maps fragment replaces content_frame for mEventId. No IRouting override is consulted.
     */
    public void openMapsFragment(FragmentManager fragmentManager, String mEventId) {

        MapsFragment mapfrag = MapsFragment.newInstance(mEventId);
        fragmentManager.beginTransaction().replace(R.id.content_frame, mapfrag, "mapsFragment.TAG").commit();
    }

    /**
     * Override-or-default pattern. The default MyProfileTabFragment gets the constant 13, the same
     * code openEmptyActivityAndMyprofileFragment uses for the tabbed profile.
     */
    public void openMyProfileFragment(FragmentManager fm, String eventId) {

        if (routing != null && routing.openMyProfileFragment(fm, eventId)) {

            routing.openMyProfileFragment(fm, eventId);

        } else {

            MyProfileTabFragment myprofileFragment = MyProfileTabFragment.newInstance(eventId, 13);
            fm.beginTransaction().replace(R.id.content_frame, myprofileFragment, "myprofileFragment.TAG").commit();

        }
    }

    /**
     * When online, opens WebActivityWinhoutPermissions with the url under FRAGMENT_WEB_PARAM_WEB
     * and the origin under WEB_FROM. When offline, it shows a non-cancellable alert whose only
     * button dismisses it. Showing a dialog needs an Activity context, so offline callers must
     * pass one.
     */
    public void openNoPermissionsWebctivity(Context mContext, String title, String eventID, String url, Exhibitor exhibitor, Attendee attendee, boolean isGame, int from) {

        if (Utils.isOnline(mContext)) {
            Intent intent = new Intent(mContext, WebActivityWinhoutPermissions.class);
            intent.putExtra("attendee", attendee);
            intent.putExtra("eventId", eventID);
            intent.putExtra(StaticResources.FRAGMENT_WEB_PARAM_WEB, url);
            intent.putExtra(StaticResources.WEB_FROM,from);
            intent.putExtra("exhibitor", exhibitor);
            intent.putExtra("isgame", isGame);
            intent.putExtra("title", title);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            new AlertDialog.Builder(mContext, com.jalnono.eccore.R.style.dialogs)
                    .setTitle(mContext.getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                    .setMessage(mContext.getString(R.string.error_no_connection_first_time))
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }

    /**
     * OneTwoOneFragment for the event replaces content_frame.
     */
    public void openOneTwoOneFragment(FragmentManager fragmentManager, String mEventId, String result) {

        OneTwoOneFragment eventsFragment = OneTwoOneFragment.newInstance(mEventId);
        fragmentManager.beginTransaction().replace(R.id.content_frame, eventsFragment, "OneTwoOneFragment.TAG").commit();

    }

    /**
     * The Session is sent under "client", with "fromfavs" fixed to true.
     */
    public void openOneTwoOneMeetingDetailActivity(Context context, Session dateHtmlSelectedDate, String eventId) {

        Intent dateIntent = new Intent(context, MeetingDetailActivity.class);
        dateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dateIntent.putExtra("fromfavs", true);
        dateIntent.putExtra("eventId", eventId);
        dateIntent.putExtra("client", dateHtmlSelectedDate);
        context.startActivity(dateIntent);

    }

    /**
     * The email and app token go to PasswordForgottenFragment, which replaces content_frame.
     */
    public void openPasswordForgottedFragment(FragmentManager fm, String loginUserMail, String mAppToken) {

        PasswordForgottenFragment passwordForgottenFragment = PasswordForgottenFragment.newInstance(loginUserMail, mAppToken);
        fm.beginTransaction().replace(R.id.content_frame, passwordForgottenFragment, "PasswordForgottenFragment.TAG").commit();

    }

    /**
     * The recovery screen is reached through LoadContentActivity code 43, carrying the email under
     * "user_mail" and the OTP choice under "show_otp".
     */
    public void openRecoverPassword(Context context, FragmentManager fm, String loginUserMail, Boolean isOTP) {

        Intent i = new Intent(context, LoadContentActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("user_mail", loginUserMail);
        i.putExtra("show_otp", isOTP);
        i.putExtra("fragmenttype", 43);//RecoverPassword fragment
        context.startActivity(i);

    }

    /**
     * Registration is brought forward if it is already running. NEW_TASK and CLEAR_TOP let it
     * start from any context and drop the screens above it.
     */
    public void openRegistrationActivity(Context context) {
        Intent registration = new Intent(context, RegistrationActivity.class);
        registration.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        registration.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        registration.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(registration);
    }

    /**
     * Session detail, with the session under "client". setFlags is used without NEW_TASK, so
     * mContext must be an Activity.
     */
    public void openScheduleDetailActivity(Context mContext, Session argClient, boolean fromFavs, String result) {
        Intent intent = new Intent(mContext, SessionDetailActivity.class);
        intent.putExtra("client", argClient);
        intent.putExtra("fromfavs", fromFavs);
        intent.putExtra("result", result);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    /**
     * Stream filter for the schedule. As in openEventsFilter, the event id comes from ORMInfo, and
     * the keys are the shared StaticResources constants.
     */
    public void openScheduleFilter(Context context, String streamSelectedId, boolean fromFavs) {
        final String eventId = ORMInfo.getInstance(context).getEventId();
        Intent i = new Intent(context, ScheduleFilterActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(StaticResources.FRAGMENT_STREAMFILTER_PARAM_STREAMSELECTEDID, streamSelectedId);
        i.putExtra(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID, eventId);
        i.putExtra(StaticResources.FRAGMENT_STREAMFILTER_PARAM_FROMFAVS, fromFavs);
        context.startActivity(i);
    }

    /**
     * Override-or-default pattern. The default puts the Speaker under the key "attendee", which
     * the speaker detail screen must read.
     */
    public void openSpeakerDetailActivity(Context context, Speaker speaker, boolean fromFavs) {


        if (routing != null && routing.openSpeakerDetailActivity(context, speaker, fromFavs)) {

            routing.openSpeakerDetailActivity(context, speaker, fromFavs);

        } else {

            Intent intent = new Intent(context, SpeakerDetailActivity.class);
            intent.putExtra("attendee", speaker);
            intent.putExtra("fromfavs", fromFavs);
            context.startActivity(intent);
        }

    }

    /**
     * The override is reached through openPonentsFragment. The default SpeakerTabFragment is
     * created from the event id.
     */
    public void openSpeakersFragment(FragmentManager fm, String eventId, boolean showingFavs) {


        if (routing != null && routing.openPonentsFragment(fm, eventId, showingFavs)) {

            routing.openPonentsFragment(fm, eventId, showingFavs);

        } else {

            SpeakerTabFragment ponentsFragment = SpeakerTabFragment.newInstance(eventId);
            fm.beginTransaction().replace(R.id.content_frame, ponentsFragment, "ponentsFragment.TAG").commit();

        }

    }

    /**
     * Speaker tabs, with fragmenttype 7 passed to the target screen.
     */
    public void openSpeakersTabActivity(Activity context, String mEId, boolean showingFav) {

        Intent i = new Intent(context, MainSpeakerTabActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("eventId", mEId);
        i.putExtra("fragmenttype", 7);
        context.startActivity(i);

    }

    /**
     * Returns to the splash screen. setFlags replaces any flags, and without NEW_TASK the context
     * must be an Activity.
     */
    public void openSplashActivity(Context context) {
        Intent i = new Intent(context, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    /**
     * The sponsor is passed as a String, not a model object.
     */
    public void openSponsorDetailActivity(Context context, String sponsor, boolean fromfavs) {
        Intent intent = new Intent(context, SponsorsDetailActivity.class);
        intent.putExtra("sponsor", sponsor);
        intent.putExtra("fromfavs", fromfavs);
        context.startActivity(intent);
    }

    /**
     * Adds over the existing content like openExhibitorsTabFragment, but commits asynchronously.
     */
    public void openSponsorFragment(FragmentManager fm, String eventId, String result) {

        SponsorTabFragment sf = SponsorTabFragment.newInstance(eventId, result);
        fm.beginTransaction().add(R.id.content_frame, sf, "sponsorFragment.TAG").commit();

    }

    public void openSponsorsTabActivity(Activity context, String eventId, String result) {
        Intent i = new Intent(context, MainSponsorTabActivity.class);
        i.putExtra("result", result);
        i.putExtra("eventId", eventId);
        i.putExtra("fragmenttype", 9);
        context.startActivity(i);

    }

    /**
     * Staff detail with "staff_member", the exhibitor and the capital-D "eventID". NEW_TASK is not
     * set, so context must be an Activity.
     */
    public void openStaffDetailActivity(Context context, String eventId, StaffMember staffMember, Exhibitor exhibitor, Boolean isGame) {
        Intent intent = new Intent(context, StaffMemberDetailActivity.class);
        intent.putExtra("staff_member", staffMember);
        intent.putExtra("eventID", eventId);
        intent.putExtra("exhibitor", exhibitor);
        intent.putExtra("isgame", isGame);

        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    /**
     * Starts the survey in a new task, with the origin under "from".
     */
    public void openSurveyActivity(Context context, String participantId, String eventId, int flagFrom) {
        Intent intent = new Intent(context, SurveyActivity.class);
        intent.putExtra("eventId", participantId);
        intent.putExtra("web", eventId);
        intent.putExtra("from", flagFrom);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reads the top activity of the current task before starting the terms screen.
     * getRunningTasks(1) returns at most one entry, and get(0) requires one to be present. The
     * event id is the current event from ORMInfo.
     */
    public void openTermAndConditionActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        ComponentName componentInfo = taskInfo.get(0).topActivity;

        // The top activity is checked, but the terms screen opens either way
        componentInfo.toString().toLowerCase().contains("terms");
        // These flags let the terms screen start from a non-activity context and bring an existing
        // instance forward.
        Intent i = new Intent(context, TermsMainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        i.putExtra("eventId", ORMInfo.getInstance(context).getCurrentEvent());
        context.startActivity(i);
    }

    /**
     * Same as the overload above, with the event id supplied by the caller.
     */
    public void openTermAndConditionActivity(Context context, String eventId) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        ComponentName componentInfo = taskInfo.get(0).topActivity;

        // The top activity is checked, but the terms screen opens either way
        componentInfo.toString().toLowerCase().contains("terms");
        Intent i = new Intent(context, TermsMainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        i.putExtra("eventId", eventId);
        context.startActivity(i);

    }

    /**
     * Starts the terms screen for a result. The answer reaches context.onActivityResult with
     * request code 1122, so that handler must check for 1122. "fromBg" is set to true only on this
     * path. No NEW_TASK flag is set, and that matters because a result cannot come back across a
     * new task.
     */
    public void openTermAndConditionActivityForResult(Activity context, String eid) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        ComponentName componentInfo = taskInfo.get(0).topActivity;

        // The top activity is checked, but the terms screen opens either way
        componentInfo.toString().toLowerCase().contains("terms");
        Intent i = new Intent(context, TermsMainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        i.putExtra("fromBg", true);
        i.putExtra("eventId", eid);
        context.startActivityForResult(i, 1122);

    }

    public void openTwitterActivity(Activity activity, String accountName, String eid) {

        Intent i = new Intent(activity, TwitterActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("eventId", accountName);
        i.putExtra("object", eid);
        activity.startActivity(i);

    }

    /**
     * Web page gated on connectivity, like openNoPermissionsWebctivity but targeting WebActivity
     * and carrying no exhibitor or attendee.
     */
    public void openWebctivity(Context mContext, String title, String eventID, String web, int from) {

        if (Utils.isOnline(mContext)) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("eventId", eventID);
            intent.putExtra(StaticResources.FRAGMENT_WEB_PARAM_WEB, web);
            intent.putExtra(StaticResources.WEB_FROM,from);
            intent.putExtra("title", title);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            new AlertDialog.Builder(mContext, com.jalnono.eccore.R.style.dialogs)
                    .setTitle(mContext.getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                    .setMessage(mContext.getString(R.string.error_no_connection_first_time))
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }

    /**
     * Full form carrying the attendee, exhibitor and game flag. It shows the same offline dialog,
     * which needs an Activity context.
     */
    public void openWebctivity(Context mContext, String title, String eventID, String web, Exhibitor exhibitor, Attendee attendee, boolean isGame, int from) {

        if (Utils.isOnline(mContext)) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("attendee", attendee);
            intent.putExtra("eventId", eventID);
            intent.putExtra(StaticResources.FRAGMENT_WEB_PARAM_WEB, web);
            intent.putExtra(StaticResources.WEB_FROM,from);
            intent.putExtra("exhibitor", exhibitor);
            intent.putExtra("isgame", isGame);
            intent.putExtra("title", title);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            new AlertDialog.Builder(mContext, com.jalnono.eccore.R.style.dialogs)
                    .setTitle(mContext.getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                    .setMessage(mContext.getString(R.string.error_no_connection_first_time))
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }

    /**
     * Installs the static override for every RoutingManager, or removes it when given null.
     */
    public void setRounting(IRouting rounting) {
        RoutingManager.routing = rounting;
    }

    /**
     * Shares plain text through the system chooser titled with R.string.share. An empty title
     * leaves out EXTRA_SUBJECT. title must be non-null because equals is called on it.
     */
    public void shareIntent(Context context, String share, String title) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        if (!title.equals("")) {
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        }
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, share);

        context.startActivity(Intent.createChooser(sharingIntent, context.getResources().getString(R.string.share)));
    }

    /**
     * Static so callers can show the offline message without an instance. It delegates to
     * Utils.showAlert.
     */
    public static void showAlertOffline(String message, Context context) {

        Utils.showAlert(message, context);
    }

}
