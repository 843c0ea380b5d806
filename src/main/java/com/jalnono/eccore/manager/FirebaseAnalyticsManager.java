/*
 * Counts app usage in the Firebase Realtime Database through one shared instance. A screen's class
 * name or a menu key is turned into a category ("menus" or "screens") and a screen segment. The
 * matching "count" fields under "<client uuid>/analytics/<eventId>/..." are then increased by one.
 * Callers go through logEvent, which drops repeated screens and hands off to
 * getFirebaseAnaliticsName; that method picks the nodes and calls the update methods. Each update
 * method builds a path and passes a reference to updateCount, which does the increment in a
 * transaction so that concurrent writers add to one counter rather than overwrite it. Separate
 * entry points count installs or opens and shares, and push exhibitor action records.
 */
package com.jalnono.eccore.manager;

import android.content.Context;
import android.util.Log;

import com.jalnono.eccore.model.ContentAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAnalyticsManager {


    /**
     * Menu keys matched against the extra argument of getFirebaseAnaliticsName; each one selects
     * the "menus" category. They are compared with equals, so callers must pass the value strings
     * exactly as written here, whatever the field names suggest.
     */
    public final String MENU_ATTENDEES = "menu_attendees";
    public final String MENU_SPEAKERS = "menu_speakers";
    public final String MENU_SPONSORS = "menu_sponosrs";
    public final String MENU_EXHIBITORS = "menu_exhibitors";
    public final String MENU_AGENDA = "menu_agenda";
    public final String MENU_MYAGENDA = "menu_myagenda";
    public final String MENU_MYFAVS = "menu_myfavs";
    public final String MENU_FLOOR_MAP = "menu_floormap";
    public final String MENU_FEED = "menu_feed";
    public final String MENU_CHAT = "menu_chat";
    public final String MENU_QYA = "menu_qa";
    public final String MENU_TAB = "menu_tab";
    public final String MENU_MYPROFILE = "menu_myprofile";
    public final String MENU_QR = "menu_qr";
    public final String MENU_LOGIN = "menu_login";
    public final String MENU_PS = "menu_postsurvey";
    public final String MENU_ONETOONE = "menu_onetoone";
    public final String MENU_EVENTS = "menu_events";
    public final String MENU_LEADS = "menu_leads";
    public final String SHARED_INSTALLS = "installs";
    /**
     * Fully qualified class names matched against stringName; each one selects the "screens"
     * category and a screen segment.
     */
    public final String MENU_FRAGMENT = "com.jalnono.main.menu.MenuActivity";
    public final String ATTENDEES_FRAGMENT = "com.jalnono.attendees.MainAttendeeTabActivity";
    public final String SPLASH_FRAGMENT = "com.jalnono.main.fragment.SplashActivity";
    public final String LOGIN_FRAGMENT = "com.jalnono.main.fragment.LoginFragment";
    public final String MAPS_FRAGMENT = "com.jalnono.maps.fragment.MapsFragment";
    public final String MYFAVS_FRAGMENT = "com.jalnono.myfavorites.fragment.MyFavoritesFragment";
    public final String MYPROFILE_FRAGMENT = "com.jalnono.myprofile.MyProfileFragment";
    public final String MYAGENDA_FRAGMENT = "com.jalnono.myschedule.fragment.MyScheduleFragment";
    public final String SPEAKERS_FRAGMENT = "com.jalnono.speakers.fragments.SpeakerFragment";
    public final String QR_FRAGMENT = "com.jalnono.qrview.fragments.QRFragment";
    public final String MYREG_FRAGMENT = "com.jalnono.main.fragment.MyRegistrationFragment";
    public final String AGENDA_FRAGMENT = "com.jalnono.schedule.fragments.ScheduleFragment";
    public final String SPONSORS_FRAGMENT = "com.jalnono.sponsors.fragments.SponsorFragment";
    public final String EXHIBITORS_FRAGMENT = "com.jalnono.exhibitors.fragment.ExhibitorFragment";
    public final String EVENTS_FRAGMENT = "com.jalnono.events.fragment.EventsFragment";
    public final String FEED_ACTIVITY = "com.jalnono.feed.activity.MainFeedActivity";
    public final String CHAT_ACTIVITY = "com.jalnono.chat.roomlist.MainListRoomActivity";
    public final String LEADS_ACTIVITY = "com.jalnono.myleads.platform.LeadsMainActivity";

    /**
     * A menu key like those above, matched against extra and counted as "twitter_feeds" under
     * "menus".
     */
    public final static String MENU_TWIITER = "menu_twitter";
    /**
     * Plain strings passed as stringName for general detail views; a matched one counts its screen
     * segment like an ordinary screen view, with no content id added to the path.
     */
    public String ATTENDEES_GENERAL_DETAIL = "ATTENDEES_GENERAL_DETAIL";
    public String EXHIBITORS_GENERAL_DETAIL = "EXHIBITORS_GENERAL_DETAIL";
    public String SPONSORS_GENERAL_DETAIL = "SPONSORS_GENERAL_DETAIL";
    public String SPEAKERS_GENERAL_DETAIL = "SPEAKERS_GENERAL_DETAIL";
    public String FEED_GENERAL_DETAIL = "FEED_GENERAL_DETAIL";
    public String CHAT_GENERAL_DETAIL = "CHAT_GENERAL_DETAIL";
    public String  AGENDA_GENERAL_DETAIL= "AGENDA_GENERAL_DETAIL";

    /**
     * Detail class names; a match counts the viewed item under its own content id, taken from
     * extra, instead of the screen's own counter.
     */
    String chatMainActivityClass = "com.jalnono.chat.roommain.MainMessagesChatActivity";
    String attendeesDetailClass = "com.jalnono.attendees.AttendeesDetail";
    String exhibitorDetailClass = "com.jalnono.exhibitors.ExhibitorDetailActivity";
    String sponsorDetailClass = "com.jalnono.sponsors.activities.SponsorsDetailActivity";
    String speakerDetailClass = "com.jalnono.speakers.SpeakerDetailActivity";
    String sessionDetailClass = "com.jalnono.schedule.SessionDetailActivity";
    String feedMessageClass = "com.jalnono.feed.FeedMessageActivity";


    public static final String ACTION_OPEN_FILE = "open_file";
    public static final String ACTION_OPEN_EXHIBITOR = "open_exhibitor";
    public static final String ACTION_EXHIBITOR_STAFF = "open_exhibitor_staff";
    public static final String ACTION_OPEN_RRSS = "open_rrss";


    /**
     * Path segments written under a category node. A menu key and a class name can share one, e.g.
     * MENU_AGENDA and AGENDA_FRAGMENT both end on "agenda", but under "menus" and "screens"
     * respectively, so their counts stay apart.
     */
    String menuScreen = "menu";
    String splashScreen = "splash";
    String loginScreen = "login";
    String floorPlanScreen = "floor_plan";
    String myFavouritesScreen = "my_favourites";
    String myProfileScreen = "my_profile";
    String myScheduleScreen = "my_schedule";
    String agendaScreen = "agenda";
    String speakersScreen = "speakers";
    String qrScreen = "qr";
    String myRegistrationScreen = "my_registration";
    String sponsorsScreen = "sponsors";
    String exhibitorsScreen = "exhibitors";
    String attendeesScreen = "attendees";
    String eventsScreen = "events";
    String feedsScreen = "feeds";
    String chatsScreen = "chats";

    String speakersDetailScreen = "speakers_detail";
    String sponsorsDetailScreen = "sponsors_detail";
    String exhibitorsDetailScreen = "exhibitors_detail";
    String sessionsDetailScreen = "sessions_detail";
    String attendeeDetailScreen = "attendee_detail";
    String myLeadsScreen = "my_leads";
    String qaScreen = "qa";
    String leadsScreen = "leads";
    String oneToOneMenu = "121";
    String twitterFeedsMenu = "twitter_feeds";
    String postSurveyScreen = "post_survey";
    /**
     * Rewritten in the constructor to "<clientUuid>/analytics", so every per-event counter path
     * below is scoped by client.
     */
    String analyticsPath = "analytics";

    String eventsName = "events";
    String screenEventFormat = "event_%s_screen_%s";
    String favouriteAddFormat = "event_%s_category_%s_favourite_add";
    String favouriteAddDetailFormat = "event_%s_category_%s_favourite_add_%s";
    String noteSaveFormat = "event_%s_category_%s_note_save";
    String noteSaveDetailFormat = "event_%s_category_%s_note_save_%s";
    String rateSaveFormat = "event_%s_category_%s_rate_save";
    String rateSaveDetailFormat = "event_%s_category_%s_rate_save_%s";
    String shareDetailFormat = "event_%s_category_%s_share_%s";
    String shareFormat = "event_%s_category_%s_share";
    String notificationOpenFormat = "event_%s_notification_open";
    String screenDetailFormat = "event_%s_screen_%s_detail";
    String screenDetailItemFormat = "event_%s_screen_%s_detail_%s";

    /**
     * Category segments; each category node also holds its own "count", the total for that
     * category across all its screens.
     */
    String screensKey = "screens";
    String menusKey = "menus";

    /**
     * Set from FirebaseManager in the constructor.
     */
    public String firebaseClientId = "";
    /**
     * The stringName of the last call that logEvent let through; used to drop immediate repeats.
     */
    public String lastNotified = "";


    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Reassigned by each update method to the node it is about to count. updateCount receives the
     * reference as an argument, so the field only keeps the most recent one.
     */
    private DatabaseReference mFirebaseDatabaseReference;

    private Context mContext;

    /**
     * Lazily created by getInstance and shared by all callers afterwards.
     */
    private static FirebaseAnalyticsManager instance = null;


    /**
     * Runs only through getInstance. The client UUID is fetched here and prefixed to
     * analyticsPath, e.g. client "abc" gives "abc/analytics".
     */
    protected FirebaseAnalyticsManager(Context context) {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mContext = context;
        firebaseClientId = FirebaseManager.getInstance().getClientUuid(context);
        analyticsPath = firebaseClientId + "/" + analyticsPath;
    }

    /**
     * The context from the first call is kept in the instance; contexts passed in later calls are
     * ignored.
     */
    public static FirebaseAnalyticsManager getInstance(Context context) {

        if (instance == null) {
            instance = new FirebaseAnalyticsManager(context);
        }
        return instance;
    }


    /**
     * Branch order decides the result. extra is tested against every menu key first, then
     * stringName against the class names, so a call whose extra equals a menu key is counted as a
     * menu tap whatever stringName is. Because equals is called on extra first, extra must not be
     * null. A call that matches nothing returns without writing. Otherwise the call bumps the
     * screen counter and the category total in the shared tail, except in the branches that return
     * early.
     */
    public void getFirebaseAnaliticsName(String stringName, String eventId, String extra) {


        String category = "";
        String stringMain = "";

        if (extra.equals(MENU_AGENDA)) {
            category = menusKey;
            stringMain = agendaScreen;
        } else if (extra.equals(MENU_ATTENDEES)) {
            category = menusKey;
            stringMain = attendeesScreen;
        } else if (extra.equals(MENU_CHAT)) {
            category = menusKey;
            stringMain = chatsScreen;
        } else if (extra.equals(MENU_EXHIBITORS)) {
            category = menusKey;
            stringMain = exhibitorsScreen;
        } else if (extra.equals(MENU_SPEAKERS)) {
            category = menusKey;
            stringMain = speakersScreen;
        } else if (extra.equals(MENU_SPONSORS)) {
            category = menusKey;
            stringMain = sponsorsScreen;
        } else if (extra.equals(MENU_FEED)) {
            category = menusKey;
            stringMain = feedsScreen;
        } else if (extra.equals(MENU_MYAGENDA)) {
            category = menusKey;
            stringMain = myScheduleScreen;
        } else if (extra.equals(MENU_MYPROFILE)) {
            category = menusKey;
            stringMain = myProfileScreen;
            // My profile menu taps bump only the my_profile counter and return before the menus
            // total is increased.
            updateFirebase(eventId, category, stringMain);
            return;
        } else if (extra.equals(MENU_MYFAVS)) {
            category = menusKey;
            stringMain = myFavouritesScreen;
        } else if (extra.equals(MENU_FLOOR_MAP)) {
            category = menusKey;
            stringMain = floorPlanScreen;
        } else if (extra.equals(MENU_QR)) {
            category = menusKey;
            stringMain = qrScreen;
        } else if (extra.equals(MENU_PS)) {
            category = menusKey;
            stringMain = postSurveyScreen;
        } else if (extra.equals(MENU_LOGIN)) {
            category = menusKey;
            stringMain = loginScreen;
        } else if (extra.equals(MENU_QYA)) {
            category = menusKey;
            stringMain = qaScreen;
        } else if (extra.equals(MENU_LEADS)) {
            category = menusKey;
            stringMain = leadsScreen;
        } else if (extra.equals(MENU_ONETOONE)) {
            category = menusKey;
            stringMain = oneToOneMenu;
        } else if (extra.equals(MENU_EVENTS)) {
            category = menusKey;
            stringMain = eventsScreen;
        } else if (extra.equals(MENU_TWIITER)) {
            category = menusKey;
            stringMain = twitterFeedsMenu;
        } else if (extra.equals(SHARED_INSTALLS)) {
            category = menusKey;
            stringMain = loginScreen;
            // An installs key is counted as a login menu hit, again without the menus total.
            updateFirebase(eventId, category, stringMain);
            return;
        } else if (stringName.equals(MENU_FRAGMENT)) {
            category = screensKey;
            stringMain = menuScreen;
        } else if (stringName.equals(CHAT_ACTIVITY)) {
            category = screensKey;
            stringMain = chatsScreen;
        } else if (stringName.equals(LEADS_ACTIVITY)) {
            category = screensKey;
            stringMain = myLeadsScreen;
        } else if (stringName.equals(FEED_ACTIVITY)) {
            category = screensKey;
            stringMain = feedsScreen;
        } else if (stringName.equals(AGENDA_FRAGMENT)) {
            category = screensKey;
            stringMain = agendaScreen;
        } else if (stringName.equals(ATTENDEES_FRAGMENT)) {
            // Attendees screen: the screens total is bumped first, then the attendees counter,
            // which is the same pair of writes as the shared tail in the other order.
            updateFirebaseScreens(eventId);
            category = screensKey;
            stringMain = attendeesScreen;
            updateFirebase(eventId, category, stringMain);
            return;
        } else if (stringName.equals(EVENTS_FRAGMENT)) {
            category = screensKey;
            stringMain = eventsScreen;
        } else if (stringName.equals(EXHIBITORS_FRAGMENT)) {
            category = screensKey;
            stringMain = exhibitorsScreen;
        } else if (stringName.equals(LOGIN_FRAGMENT)) {
            category = screensKey;
            stringMain = loginScreen;
        } else if (stringName.equals(MAPS_FRAGMENT)) {
            category = screensKey;
            stringMain = floorPlanScreen;
        } else if (stringName.equals(MENU_FRAGMENT)) {
            category = screensKey;
            stringMain = menuScreen;
        } else if (stringName.equals(MYAGENDA_FRAGMENT)) {
            category = screensKey;
            stringMain = myScheduleScreen;
        } else if (stringName.equals(MYFAVS_FRAGMENT)) {
            category = screensKey;
            stringMain = myFavouritesScreen;
        } else if (stringName.equals(MYPROFILE_FRAGMENT)) {
            category = screensKey;
            stringMain = myProfileScreen;
        } else if (stringName.equals(MYREG_FRAGMENT)) {
            category = screensKey;
            stringMain = myRegistrationScreen;
        } else if (stringName.equals(QR_FRAGMENT)) {
            category = screensKey;
            stringMain = qrScreen;
        } else if (stringName.equals(SPEAKERS_FRAGMENT)) {
            category = screensKey;
            stringMain = speakersScreen;
        } else if (stringName.equals(SPLASH_FRAGMENT)) {
            category = screensKey;
            stringMain = splashScreen;
        } else if (stringName.equals(SPONSORS_FRAGMENT)) {
            category = screensKey;
            stringMain = sponsorsScreen;
        } else if (stringName.equals(sessionDetailClass)) {
            category = screensKey;
            stringMain = sessionsDetailScreen;
            // Detail views count the item under "<screen>/<extra>" plus the screens total, but not
            // the screen's own counter. E.g. with eventId "42" and extra "s7", this bumps
            // "abc/analytics/42/screens/sessions_detail/s7" and "abc/analytics/42/screens".
            updateFirebaseDetail(eventId, category, stringMain, extra);
            updateFirebaseScreens(eventId);
            return;
        } else if (stringName.equals(speakerDetailClass)) {
            category = screensKey;
            stringMain = speakersDetailScreen;
            updateFirebaseDetail(eventId, category, stringMain, extra);
            updateFirebaseScreens(eventId);
            return;
        } else if (stringName.equals(sponsorDetailClass)) {
            category = screensKey;
            stringMain = sponsorsDetailScreen;
            updateFirebaseDetail(eventId, category, stringMain, extra);
            updateFirebaseScreens(eventId);
            return;
        } else if (stringName.equals(exhibitorDetailClass)) {
            category = screensKey;
            stringMain = exhibitorsDetailScreen;
            updateFirebaseDetail(eventId, category, stringMain, extra);
            updateFirebaseScreens(eventId);
            return;
        } else if (stringName.equals(attendeesDetailClass)) {
            category = screensKey;
            stringMain = attendeeDetailScreen;
            updateFirebaseDetail(eventId, category, stringMain, extra);
            updateFirebaseScreens(eventId);
            return;
        } else if (stringName.equals(SPEAKERS_GENERAL_DETAIL)) {
            category = screensKey;
            stringMain = speakersDetailScreen;
        } else if (stringName.equals(SPONSORS_GENERAL_DETAIL)) {
            category = screensKey;
            stringMain = sponsorsDetailScreen;
        } else if (stringName.equals(EXHIBITORS_GENERAL_DETAIL)) {
            category = screensKey;
            stringMain = exhibitorsDetailScreen;
        } else if (stringName.equals(FEED_GENERAL_DETAIL)) {
            category = screensKey;
            stringMain = feedsScreen;
        } else if (stringName.equals(CHAT_GENERAL_DETAIL)) {
            category = screensKey;
            stringMain = chatsScreen;
        }else {
            return;
        }

        // Shared tail, e.g. extra "menu_agenda" with eventId "42" bumps
        // "abc/analytics/42/menus/agenda" and then "abc/analytics/42/menus".
        updateFirebase(eventId, category, stringMain);
        // Menu taps add to the menus total, screen views to the screens total
        if (category.equals(menusKey)) {
            updateFirebaseMenus(eventId);
        } else {
            updateFirebaseScreens(eventId);
        }

    }


    /**
     * A call with an empty extra is dropped when its stringName equals the previous one, so
     * staying on the same screen counts once. Any non-empty extra passes and so counts every time.
     * lastNotified is updated before dispatch, even when getFirebaseAnaliticsName then matches
     * nothing.
     */
    public void logEvent(String stringName, String eventId, String extra) {
        if (!lastNotified.equals(stringName) || !extra.equals("")) {
            lastNotified = stringName;
            getFirebaseAnaliticsName(stringName, eventId, extra);
        }
    }




    /**
     * Stamps the record with the client UUID and a fresh random UUID. It then appends the record
     * under a push key at the root-level "analytics/actions" node, not under the client prefix the
     * counters use. Push keys are unique, so each call adds a new record rather than replacing
     * one.
     */
    public void registerExhibitorAction(ContentAnalytics contentAnalytics) {

        contentAnalytics.setClientUuid(FirebaseManager.getInstance().getClientUuid(mContext));
        contentAnalytics.setInstance(UUID.randomUUID().toString());

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference mDatabase = database.getReference().getRef();

        mDatabase.child("analytics").child("actions").push().setValue(contentAnalytics);
    }

    /**
     * Increments the "count" child of the given node inside a transaction. Firebase may call
     * doTransaction more than once: it can start from a locally cached value, including null, and
     * it reruns when the server value differs. So the new value has to be derived only from
     * mutableData.
     */
    public void updateCount(DatabaseReference mFirebaseDatabaseReference) {
        mFirebaseDatabaseReference.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                @SuppressWarnings("unchecked")
                Map<String, Object> postValues = (Map<String, Object>) mutableData.getValue();
                // A node that does not exist yet, or is not yet cached, starts as an empty map, so
                // its count becomes 1.
                if (postValues == null) {
                    postValues = new HashMap<>();
                }

                // E.g. a stored count of 4 becomes 5, and a missing count becomes 1. The cast
                // expects the stored number to come back as a long.
                long count = 1;
                if (postValues.get("count") != null) {
                    count = (long) postValues.get("count");
                    count++;
                }
                postValues.put("count", count);

                // The whole map is written back, so the children read with the node are kept. For
                // a category total, those children are the per-screen nodes under it.
                mutableData.setValue(postValues);

                return Transaction.success(mutableData);
            }

            // The outcome is not inspected, so a failed or aborted transaction leaves no trace
            // here.
            @Override
            public void onComplete(DatabaseError databaseError, boolean b,
                                   DataSnapshot dataSnapshot) {
                // Transaction completed
            }
        });
    }

    /**
     * Bumps "<analyticsPath>/<eventId>/<category>/<stringMain>"; child takes the slash-separated
     * path as nested nodes.
     */
    public void updateFirebase(String eventId, String category, String stringMain) {
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference();
        String path = analyticsPath + "/" + eventId + "/" + category + "/" + stringMain;

        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference().child(path);
        updateCount(mFirebaseDatabaseReference);
    }

    /**
     * Like updateFirebase with one more segment, the content id, which getFirebaseAnaliticsName
     * takes from extra.
     */
    public void updateFirebaseDetail(String eventId, String category, String stringMain, String contentId) {
        String path = analyticsPath + "/" + eventId + "/" + category + "/" + stringMain + "/" + contentId;
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference(path);
        updateCount(mFirebaseDatabaseReference);
    }

    /**
     * Bumps the category total node "<analyticsPath>/<eventId>/menus", whose transaction also
     * rewrites the per-menu counters below it.
     */
    public void updateFirebaseMenus(String eventId) {
        String path = analyticsPath + "/" + eventId + "/" + menusKey;
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference(path);
        updateCount(mFirebaseDatabaseReference);
    }

    /**
     * Bumps two counters under the client's "analytics/shared" node: the general one and its
     * "android" child. The flag selects which of the segment names "installs" and "opens" is used.
     * These paths are built from the client UUID directly, not from analyticsPath, and carry no
     * eventId.
     */
    public void updateFirebaseOpenOrInstall(boolean isInstall) {
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference();
        String path = "";
        String actionType = "";
        if (!isInstall) {
            actionType = "installs";
        } else {
            actionType = "opens";
        }
        Log.d("LifecycleEvent", actionType);
        String clientId = FirebaseManager.getInstance().getClientUuid(mContext);
        String generalPath = clientId + "/analytics/shared/%s";
        String androidPath = clientId + "/analytics/shared/%s/android";

        // Same action, written once to the cross-platform total and once to its android child.
        path = String.format(generalPath, actionType);
        updateCount(FirebaseDatabase.getInstance().getReference(path));

        path = String.format(androidPath, actionType);
        updateCount(FirebaseDatabase.getInstance().getReference(path));

    }

    /**
     * Bumps the category total node "<analyticsPath>/<eventId>/screens"; like the menus total, it
     * sits above the per-screen counters it sums.
     */
    public void updateFirebaseScreens(String eventId) {
        String path = analyticsPath + "/" + eventId + "/" + screensKey;
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference(path);
        updateCount(mFirebaseDatabaseReference);
    }



    /**
     * Bumps three share counters under "<analyticsPath>/<eventId>/shares": the event total, then
     * "<category>", then "<category>/<contentId>". Each "count" is incremented by one in a
     * transaction by updateCount, as the other counters are.
     */
    public void updateFirebaseShares(final String eventId, final String category, final String firebaseContentId) {

        // The three references are nested, so each transaction on a parent reads and rewrites the
        // counters below it along with its own count.
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference();
        DatabaseReference shares = mFirebaseDatabaseReference.child(analyticsPath).child(eventId).child("shares");
        updateCount(shares);
        updateCount(shares.child(category));
        updateCount(shares.child(category).child(firebaseContentId));
    }


}
