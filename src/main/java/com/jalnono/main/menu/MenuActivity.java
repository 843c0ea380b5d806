/*
 * Runs the menu screen for the current event and acts as the view that MenuPresenter drives.
 * onCreate builds the Firebase, ORM and default repositories and wraps them in use cases. It binds
 * the layout views and hands both to a new MenuPresenter, which fills the menu and calls back into
 * the clickOn* methods. Many of those log an analytics label under the presenter's event id and
 * then open a screen through RoutingManager. onResume starts user loading, a banner request,
 * Firebase lookups and a menu refresh, and onPause removes the listeners and stops the banner. The
 * isScreenResumed flag keeps a banner reply that arrives after pausing from touching the layout.
 */
package com.jalnono.main.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.customviews.MenuRowLayout;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMTabs;
import com.jalnono.eccore.interfaces.IBannerRepository;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.manager.FirebaseMessagingManager;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.model.Tabs;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseMainListFeedRepository;
import com.jalnono.eccore.repositories.FirebaseMainListRoomRepository;
import com.jalnono.eccore.repositories.FirebaseMainRoomRepository;
import com.jalnono.eccore.repositories.defaultrep.DefaultMenuRepository;
import com.jalnono.eccore.services.ECBannerService;
import com.jalnono.eccore.useCases.chat.DeleteListenerMainListRoomUseCase;
import com.jalnono.eccore.useCases.chat.GetPendingToReadUseCase;
import com.jalnono.eccore.useCases.feed.GetLastFeedUseCase;
import com.jalnono.eccore.useCases.feed.RemoveGetLastFeedsListenerUseCase;
import com.jalnono.eccore.useCases.menu.FetchMenuUseCase;
import com.jalnono.eccore.useCases.menu.GetMenuUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.eccore.utilities.TimeHelper;
import com.jalnono.main.R;
import com.jalnono.main.databinding.MainActivityMenuBinding;
import com.jalnono.main.domain.UseCaseGetBanner;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.tabs.TabsActivity;

import java.util.Locale;
import java.util.Objects;

public class MenuActivity extends BaseActivity implements MenuInterface.IMenuView, View.OnClickListener {

    //region Variables
    private MenuActivity activity;
    /**
     * Created in onCreate after doBinding; almost every callback below reads the event id or user
     * from it, so it must exist before any click or lifecycle callback after onCreate.
     */
    private MenuPresenter menuPresenter;
    /**
     * True between onResume and onPause; the banner request's reply checks it so setUpBanner is
     * skipped once the screen has paused.
     */
    private boolean isScreenResumed;

    //region - IBaseView Components
    private RelativeLayout mainview, viewOffline;
    private ScrollView scrollview;
    private ImageView imageBack;
    private ImageView imageViewMore;
    private ImageView menuHeader;
    private MenuRowLayout menulayout;
    private LinearLayout switchLayout;
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    /**
     * Set in doBinding to the same view as switchLayout, so the two fields always refer to one
     * layout.
     */
    private LinearLayout llSwitchLanguage;

    /**
     * Both language buttons get their text and colours from refreshLangButtons rather than from
     * the layout, and their click handlers are attached in onCreate.
     */
    private TextView btnLangEN;
    private TextView btnLangES;
    private ProgressBar pbChangeLanguage;

    //endregion

    //region - MainMenuCode
    private MainActivityMenuBinding binding;
    //endregion

    //region - Use cases
    private GetMenuUseCase getMenuUseCase;
    private GetLastFeedUseCase getLastFeedUseCase;
    private RemoveGetLastFeedsListenerUseCase removeGetLastFeedsListenerUseCase;
    private GetPendingToReadUseCase pendingToReadUseCase;
    private UseCaseGetBanner useCaseGetBanner;
    private DeleteListenerMainListRoomUseCase deleteListenerMainListRoomUseCase;

    /**
     * Shares the ORMMenu instance with getMenuUseCase, so menus fetched through it are the ones
     * read back for display.
     */
    private FetchMenuUseCase fetchMenuUseCase;
    //endregion

    //region -Repositories fire base
    private FirebaseMainListFeedRepository feedRepository;
    /**
     * Shared by pendingToReadUseCase and deleteListenerMainListRoomUseCase, so the listeners one
     * sets up are the ones the other can remove.
     */
    private FirebaseMainListRoomRepository firebaseRoomRepository;
    private FirebaseMainRoomRepository firebaseMessagesRepository;
    private DefaultMenuRepository sourceRepository;
    private IBannerRepository bannerRepository;

    //endregion

    // endregion


    private void refreshLangButtons() {
        // The language code is upper-cased before comparing, so a default locale of "en_US" gives
        // "en" and then "EN", taking the first branch.
        Locale current = Locale.getDefault();
        String currentSystemLang = current.getLanguage().toLowerCase();


        btnLangEN.setText("EN");
        btnLangES.setText("ES");
        // The button for the language not in use gets the filled style (#0a8fd5 background, white
        // text), and the active one gets the inverted style.
        if (currentSystemLang.toUpperCase().equals("EN")) {
            btnLangES.setBackgroundColor(Color.parseColor("#0a8fd5"));
            btnLangES.setTextColor(Color.parseColor("#ffffff"));
            btnLangEN.setBackgroundColor(Color.parseColor("#ffffff"));
            btnLangEN.setTextColor(Color.parseColor("#0a8fd5"));
        } else if (currentSystemLang.toUpperCase().equals("ES")) {
            // With Spanish active, English is the filled button and Spanish is shown inverted.
            btnLangEN.setBackgroundColor(Color.parseColor("#0a8fd5"));
            btnLangEN.setTextColor(Color.parseColor("#ffffff"));
            btnLangES.setBackgroundColor(Color.parseColor("#ffffff"));
            btnLangES.setTextColor(Color.parseColor("#0a8fd5"));
        } else {
            // Any language other than English or Spanish leaves both buttons in the filled style,
            // so neither appears selected.
            btnLangEN.setBackgroundColor(Color.parseColor("#0a8fd5"));
            btnLangEN.setTextColor(Color.parseColor("#ffffff"));
            btnLangES.setBackgroundColor(Color.parseColor("#0a8fd5"));
            btnLangES.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Called from the broadcast receiver with the received intent; the presenter draws the banner
     * content from it into bannerImage.
     */
    @Override
    public void RefreshUIBanner(Intent intent) {
        menuPresenter.refreshBannerContent(intent, bannerImage, this);
    }

    /**
     * Goes through the activity field, which onCreate sets, so a broadcast only reaches the screen
     * after onCreate. It is registered by registerBanner and removed by unregisterBanner.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            activity.RefreshUIBanner(intent);
        }
    };

    //region - Inherits room
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and binding are created before super.onCreate, so the binding already
        // exists while the base class runs.
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity_menu);
        super.onCreate(savedInstanceState);
        TimeHelper timeHelper = new TimeHelper();
        timeHelper.getFormatDependingOnLocale(1623800171L);
        // Needed by the broadcast receiver and by clickOnExternalWeb and clickOnMyFavs, which
        // route through this field rather than through this.
        this.activity = this;
        //region - obtain core data
        ORMMenu menuRepository2 = ORMMenu.getInstance(this);
        //endregion

        this.feedRepository = new FirebaseMainListFeedRepository(this);
        // Each repository is built once here and passed into one or more of the use cases below.
        this.firebaseRoomRepository = new FirebaseMainListRoomRepository(this);
        this.firebaseMessagesRepository = new FirebaseMainRoomRepository(this);
        this.sourceRepository = new DefaultMenuRepository(this);
        this.bannerRepository = new ORMBanner(this);

        //region - generate use cases
        this.getMenuUseCase = new GetMenuUseCase(menuRepository2);
        // getLastFeedUseCase and removeGetLastFeedsListenerUseCase share feedRepository, so the
        // remove call acts on the listener the get call set up.
        getLastFeedUseCase = new GetLastFeedUseCase(feedRepository);
        removeGetLastFeedsListenerUseCase = new RemoveGetLastFeedsListenerUseCase(feedRepository);
        pendingToReadUseCase = new GetPendingToReadUseCase(firebaseRoomRepository);
        deleteListenerMainListRoomUseCase = new DeleteListenerMainListRoomUseCase(firebaseRoomRepository,
                firebaseMessagesRepository);

        // Combines the default source with the ORM menu store, so fetched menu data can be kept in
        // the same store that getMenuUseCase reads.
        this.fetchMenuUseCase = new FetchMenuUseCase(sourceRepository, menuRepository2);

        this.useCaseGetBanner = new UseCaseGetBanner(bannerRepository);
        //endregion

        doBinding();

        // doBinding must run before this, because the scroll view, images and main view passed
        // here are the fields it fills; otherwise the presenter would receive null views.
        this.menuPresenter = new MenuPresenter(
                this, this,
                this.getMenuUseCase,
                this.getLastFeedUseCase,
                this.removeGetLastFeedsListenerUseCase,
                this.pendingToReadUseCase,
                this.deleteListenerMainListRoomUseCase,
                this.fetchMenuUseCase,
                this.useCaseGetBanner,
                this, this.scrollview, this.imageBack, this.imageViewMore, this.menuHeader, this.mainview,

                this);
        // The presenter starts only after it holds every use case and view, and before the
        // language buttons get their handlers.
        this.menuPresenter.onViewCreated();

        // Styles the buttons for the locale in effect when the screen is created.
        refreshLangButtons();

        // Each language button follows the same order: set the locale, have the presenter rebuild
        // the menu, then restyle the buttons from Locale.getDefault().
        btnLangEN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The English button sets "EN" and the Spanish one sets "ES"; refreshLangButtons
                // compares its upper-cased language code against these same strings.
                Utils.setLocale(getApplicationContext(), "EN");
                menuPresenter.refreshMenu();
                refreshLangButtons();
            }
        });
        btnLangES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.setLocale(getApplicationContext(), "ES");
                menuPresenter.refreshMenu();
                refreshLangButtons();
            }
        });
    }

    /**
     * Undoes what onResume set up: clears the resume flag first so a late banner reply is ignored,
     * then drops the presenter's Firebase listeners and the banner receiver and service.
     */
    @Override
    protected void onPause() {
        // Cleared before the listeners are removed, so a banner reply that arrives during teardown
        // already sees the screen as paused.
        this.isScreenResumed = false;
        this.menuPresenter.removeFirebaseListeners();
        // Runs on every pause, so the banner receiver and service are stopped each time the screen
        // leaves the foreground.
        this.unregisterBanner();
        super.onPause();
    }

    /**
     * Runs on every return to the screen, so the user, favourites, Firebase listeners, meetings
     * and menu are refreshed each time, not just on first launch.
     */
    @Override
    protected void onResume() {
        // Set before the banner request, so a reply that arrives before onPause can set up the
        // banner.
        this.isScreenResumed = true;
        this.menuPresenter.initUser();
        // The request is keyed by the current event stored in ORMInfo; an error is ignored and
        // leaves the banner as it was.
        ECBannerService.getRequestBanner(this, ORMInfo.getInstance(this).getCurrentEvent(),
                new VolleyResponseListener() {
                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onResponse(Object response, int statusCode) {
                        // A reply may arrive after onPause; the flag check keeps setUpBanner from
                        // starting the banner service on a paused screen.
                        if (isScreenResumed) {
                            setUpBanner();
                        }
                    }
                });
        // The presenter work runs in this order: favourites sync, banner preparation, Firebase
        // updates, meetings, then the menu refresh.
        this.menuPresenter.syncFavs();
        this.menuPresenter.prepareBanner();
        this.menuPresenter.lookForFirebaseUpdates();
        this.menuPresenter.lookForMeetings();

        // Rebuilds the menu on each resume, so a locale or login change made on another screen
        // shows when the user returns.
        this.menuPresenter.refreshMenu();
        // Logs the screen view with an empty label, unlike the click handlers, which pass a menu_*
        // label.
        setFirebaseAnalitycs(this.menuPresenter.getEventId(), "");
        // super.onResume runs after all of this screen's work rather than before it.
        super.onResume();
    }

    //endregion

    //region - IBaseView inherits

    @Override
    public void doBinding() {

        // Copies the views out of the binding into fields, so the rest of the class and the
        // presenter use the fields rather than the binding.
        MainActivityMenuBinding binding = this.binding;

        this.mainview = binding.mainmenuview;
        this.scrollview = binding.mainscroll;
        this.imageBack = binding.imageback;
        this.imageViewMore = binding.viewmore;
        this.menuHeader = binding.menuheader;
        this.menulayout = binding.main;
        this.switchLayout = binding.switchLanguage;

        // The EN handle is taken from the view bound as btnArab and the ES handle from btnEnglish;
        // refreshLangButtons sets their text to "EN" and "ES" at run time.
        this.btnLangEN = binding.btnArab;
        this.btnLangES = binding.btnEnglish;
        this.pbChangeLanguage = binding.changeLanguage;
        // The switch container is kept under two names, both the same view.
        this.llSwitchLanguage = this.switchLayout;
        this.bannerImage = binding.contentBanner;
        this.bannerLayout = binding.layoutBanner;
    }


    @Override
    public void initListView() {
    }


    /**
     * Hides the action bar, so the menu layout's own header is the only top bar.
     */
    @Override
    public void setUpActionBar() {
        this.hideActionbar(true);
    }


    //endregion

    //region - IMenuView inherits
    @Override
    public void singToFirebase() {
        FirebaseManager.getInstance().signToFirebaseIfNeeded(this);
    }

    /**
     * Signs in to Firebase first through the same call singToFirebase makes, then subscribes with
     * the presenter's current user and event id.
     */
    @Override
    public void subscribeToTopics() {
        FirebaseManager.getInstance().signToFirebaseIfNeeded(this);
        FirebaseMessagingManager.getInstance().suscribreToTopics(this,
                menuPresenter.getUser(), menuPresenter.getEventId());
    }

    /**
     * Blanks the stored eventId preference, then opens the event fragment with empty arguments.
     */
    @Override
    public void exitToEvents() {
        Preferences.put("eventId", "", this);

        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            RoutingManager.getInstance().openMainActivityAndCAtegoryEvents(this);
        } else {
            RoutingManager.getInstance().openEmptyActivityAndEventfragment(this, "", "", "");
        }
    }

    /**
     * finishAffinity finishes this activity and the activities below it in the task that share its
     * affinity.
     */
    @Override
    public void exit() {
        this.finishAffinity();
    }

    /**
     * Starts the banner service into bannerLayout with no extra arguments; in this file only the
     * banner reply in onResume calls it, and only while resumed.
     */
    @Override
    public void setUpBanner() {
        BannerManager.getInstance(this).startService(bannerLayout, null, null);
    }

    /**
     * Listens for the "com.jalnono.banner" action. It is paired with unregisterBanner, which
     * onPause calls.
     */
    @Override
    public void registerBanner() {
        registerReceiver(broadcastReceiver,
                new IntentFilter("com.jalnono.banner"));
    }

    /**
     * Both the receiver and the banner service are stopped here, and onPause calls this on every
     * pause.
     */
    @Override
    public void unregisterBanner() {
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
    }


    /**
     * Shows the rows the presenter built for the menu.
     */
    @Override
    public void addItemsToMenuLayout(MenuRowLayout menuRowLayout) {
        // Existing rows are removed first, so each refreshMenu call replaces the menu instead of
        // stacking a second copy under the first.
        menulayout.removeAllViews();
        menulayout.addView(menuRowLayout);
    }

    /**
     * Many click handlers follow this pattern: read the event id, check the analytics manager
     * instance, log a menu_* label, then route through RoutingManager.
     */
    @Override
    public void clickOn121(String url) {
        String eventId = menuPresenter.getEventId();
        // requireNonNull throws a NullPointerException if the analytics manager instance is null,
        // which stops the handler before logging or routing.
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_onetoone");
        RoutingManager.getInstance().openEmptyActivityAnd121fragment(this);
    }

    @Override
    public void clickOnAgenda() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_agenda");
        RoutingManager.getInstance().openEmptyActivityAndAgendafragment(this, "");
    }

    @Override
    public void clickOnAttendees() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_attendees");
        RoutingManager.getInstance().openAttendeesTabActivityFragment(this,
                menuPresenter.getEventId(), false, 0);
    }

    @Override
    public void clickOnChat() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_chat");
        RoutingManager.getInstance().openListChatActivity(this);
    }

    /**
     * Opens the in-app web screen with the given title and URL and a final argument of 0, without
     * logging an analytics event.
     */
    @Override
    public void clickOnEmbedWeb(String url, String title) {
        RoutingManager.getInstance().openWebctivity(this,
                title, menuPresenter.getEventId(), url, 0);
    }

    /**
     * Clears the current event in both ORMInfo and StaticResources before logging and routing, so
     * the event screen opens with no event chosen.
     */
    @Override
    public void clickOnEvents() {
        // The current event is set to an empty string here; the event id logged just after is
        // still read from the presenter.
        ORMInfo.getInstance(this).insertCurrentEvent("");
        StaticResources.setEventChoosed("");
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_events");
        this.getSharedPreferences("", Context.MODE_PRIVATE);
        //region - ifCategories
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            RoutingManager.getInstance().openMainActivityAndCAtegoryEvents(this);
        } else {
            //region - if create/choose
            RoutingManager.getInstance().openEmptyActivityAndEventfragment(
                    this, "", null, "");
            //endregion
        }
        //endregion
    }

    /**
     * Chooses the screen from the user status for this event, and logs no analytics event.
     */
    @Override
    public void clickOnExhibitorGame() {
        int status = UserManager.getInstance(this.getApplicationContext()).userStatus(

                menuPresenter.getEventId()
        );
        // A status of exactly 2 opens the visited-exhibitors screen with 5 as its last argument;
        // any other value opens the exhibitors tab with its last flag true, where
        // clickOnExhibitors passes false.
        if (status == 2) {
            RoutingManager.getInstance().openActivityAndExhibitorsVisitedActivity(this,
                    menuPresenter.getEventId(), "", null,
                    5);
        } else {
            RoutingManager.getInstance().openExhibitorsTabActivity(this,
                    menuPresenter.getEventId(), "", null,
                    true);
        }
    }

    @Override
    public void clickOnExhibitors() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_exhibitors");
        RoutingManager.getInstance().openExhibitorsTabActivity(
                this, menuPresenter.getEventId(),
                "", null, false
        );
    }

    /**
     * Opens the link only when the whole string matches Patterns.WEB_URL; a string such as "not a
     * link" fails the match and the click does nothing.
     */
    @Override
    public void clickOnExternalWeb(String url) {
        if (Patterns.WEB_URL.matcher(url).matches()) {
            RoutingManager.getInstance().openExternalLink(activity
                    , url);
        }
    }

    @Override
    public void clickOnFeed() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_feed");
        RoutingManager.getInstance().openMainFeedActivity(
                this, menuPresenter.getEventId());
    }

    @Override
    public void clickOnGame() {
    }

    @Override
    public void clickOnLeaderBoard() {
        RoutingManager.getInstance().openActivityAndLeaderboardActivity(
                this, menuPresenter.getEventId()
        );
    }

    @Override
    public void clickOnLeads() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_leads");
        RoutingManager.getInstance().openMainMyLeadsActivity(
                this, menuPresenter.getEventId());
    }

    /**
     * Logs "menu_login" before the user is checked, so a login and a logout both record the same
     * label.
     */
    @Override
    public void clickOnLogin(User user) {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_login");
        // With no user this opens the login screen; with a user the same menu item logs the user
        // out through the presenter.
        if (user == null) {
            RoutingManager.getInstance().openEmptyActivityAndLoginFragment(this);
        } else {
            menuPresenter.doLogout();
        }
    }


    @Override
    public void clickOnMaps() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_floormap");
        RoutingManager.getInstance().openEmptyActivityAndMapsfragment(this);
    }

    @Override
    public void clickOnMeet() {
        RoutingManager.getInstance().openActivityAndHomeActivity(this, false, false,
                "", 3, null);
    }

    /**
     * Passes web as the second argument and item as the fourth, with the event id between them; no
     * analytics event is logged.
     */
    @Override
    public void clickOnMeetingsDV(String item, String web) {
        RoutingManager.getInstance().openNoPermissionsWebctivity(this,
                web, menuPresenter.getEventId(), item, null,
                null, false, 0);
    }

    @Override
    public void clickOnMyFavs() {
        RoutingManager.getInstance().openMainActivityAndFavsFragment(this.activity);
    }

    @Override
    public void clickOnMyProfile() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_myprofile");
        RoutingManager.getInstance().openEmptyActivityAndMyprofileFragment(this);
    }

    @Override
    public void clickOnMySchedule() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_myagenda");
        RoutingManager.getInstance().openEmptyActivityAndMySchedulefragment(this, "");
    }

    /**
     * Logs the click even when no survey opens, since the config check comes after the analytics
     * call.
     */
    @Override
    public void clickOnPostSurvey() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_postsurvey");
        boolean hasPreSurveyActive = ORMConfig.getInstance(this).getSurveyPostSession(
                menuPresenter.getEventId()) == 1;

        // The survey opens only when the config value for this event is exactly 1; any other value
        // leaves the click with no visible effect.
        if (hasPreSurveyActive) {
            // The event id fills the %s placeholder, so an event id of "42" becomes the path
            // segment after events/.
            String url = String.format("https://events.example/api/v2/events/%s/webview_post_event_survey",
                    menuPresenter.getEventId());
            RoutingManager.getInstance().openSurveyActivity(this,
                    menuPresenter.getEventId(), url, 2);
        }
    }

    @Override
    public void clickOnQA(String url) {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_qa");
        RoutingManager.getInstance().openWebctivity(this,
                "", menuPresenter.getEventId(), url, 0);
    }

    @Override
    public void clickOnQR() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_qr");
        RoutingManager.getInstance().openEmptyActivityAndQRfragment(this, 3);
    }

    @Override
    public void clickOnSpeakers() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_speakers");
        RoutingManager.getInstance().openSpeakersTabActivity(this,
                menuPresenter.getEventId(), false);
    }

    @Override
    public void clickOnSponsors() {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_sponosrs");
        RoutingManager.getInstance().openSponsorsTabActivity(this, menuPresenter.getEventId(),
                "");
    }

    /**
     * Looks the tab up by id and opens TabsActivity with the event id, the tab object and its name
     * as extras.
     */
    @Override
    public void clickOnTabs(String id) {
        String eventId = menuPresenter.getEventId();
        Objects.requireNonNull(FirebaseAnalyticsManager.getInstance(this));
        setFirebaseAnalitycs(eventId, "menu_tab");
        try {
            Tabs tab = ORMTabs.getInstance(this).getTabByIdByEventId(id);
            // Built directly rather than through RoutingManager, with FLAG_ACTIVITY_NEW_TASK added
            // before the extras.
            Intent intent = new Intent(this, TabsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("eventId", menuPresenter.getEventId());
            intent.putExtra("sss", tab);
            intent.putExtra("tab_name",
                    tab.getName());
            this.startActivity(intent);
        } catch (NullPointerException npe) {
        }
    }


    /**
     * Unlike most handlers, this calls getInstance without requireNonNull, so a null manager does
     * not stop the logging or routing.
     */
    @Override
    public void clickOnTwitter(String web) {
        String eventId = menuPresenter.getEventId();
        FirebaseAnalyticsManager.getInstance(this);
        setFirebaseAnalitycs(eventId, "menu_twitter");
        RoutingManager.getInstance().openTwitterActivity(this,
                menuPresenter.getEventId(), web);
    }

    /**
     * Opens the URL as given with no pattern check and no analytics, unlike clickOnExternalWeb.
     */
    @Override
    public void clickOnWeb(String url) {
        RoutingManager.getInstance().openExternalLink(this, url);
    }

    @Override
    public void showAlert(String message) {
        Utils.showAlertFromActivity(message, this);
    }

    /**
     * The buttons are restyled first; then the container and both buttons are shown or hidden
     * together, so they never differ in visibility.
     */
    @Override
    public void setVisibilityIfLanguageButtons(boolean visibility) {
        refreshLangButtons();
        if (visibility == false) {
            this.switchLayout.setVisibility(View.GONE);
            this.btnLangEN.setVisibility(View.GONE);
            this.btnLangES.setVisibility(View.GONE);
        } else {
            this.switchLayout.setVisibility(View.VISIBLE);
            this.btnLangEN.setVisibility(View.VISIBLE);
            this.btnLangES.setVisibility(View.VISIBLE);
        }
    }


    //endregion


    //region - Overrides before designed

    @Override
    public void onClick(View v) {
        // Each menu view carries four tags that are cast to String, Boolean, String and String; a
        // tag of another type throws ClassCastException, and an unset tag arrives as null. The
        // presenter decides from them which clickOn* method runs.
        this.menuPresenter.onClick((String) v.getTag(),
                (Boolean) v.getTag(R.id.tag_private),
                (String) v.getTag(com.jalnono.eccore.R.id.tag_web),
                (String) v.getTag(R.id.tag_menu_id));
    }

    /**
     * super.onBackPressed is not called, so the default finish does not run here; what back does
     * is left to the presenter.
     */
    @Override
    public void onBackPressed() {
        this.menuPresenter.clickOnBack();
    }
    //endregion
}
