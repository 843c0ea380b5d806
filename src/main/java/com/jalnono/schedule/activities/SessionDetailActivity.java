/*
 * Shows the detail screen for one conference session passed in the launching intent, and handles
 * its action buttons: favourites, notes, calendar, sharing, online viewing, survey and seat
 * booking. onCreate reads the Session extra, binds views and builds the view model and the
 * register and unregister use cases. Each onResume rebuilds the screen from mSession, registers
 * the network and banner receivers and re-attaches the LiveData observers; onPause undoes the
 * receiver and banner registrations. Button taps arrive as item ids through the touch listener on
 * the buttons grid and are dispatched in onButtonClicked. Results then update mSession, the local
 * stores and the button map shared with the base class.
 */
package com.jalnono.schedule.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnono.banner.BannerUtils;
import com.jalnono.components.adapter.DetailButtonsAdapter;
import com.jalnono.components.items.DetailItem;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDetailActivity;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMRooms;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.database.ORMShare;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.fragment.NoteFragment;
import com.jalnono.eccore.interfaces.IECRepositoryResponse;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.CalendarManager;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.JsonAPIError;
import com.jalnono.eccore.model.JsonAPIErrorDetail;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Share;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.repositories.defaultrep.DefaultRegistrerRepository;
import com.jalnono.eccore.useCases.sessionregister.UseCaseSaveRegisterSession;
import com.jalnono.eccore.useCases.sessionregister.UseCaseSaveUnRegisterSession;
import com.jalnono.eccore.utilities.RecyclerTouchListener;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivitySessionDetailBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.schedule.viewModels.SessionDetailViewModel;
import com.jalnono.speakers.adapter.SpeakerListAdapter;
import com.jalnono.web.WebActivity;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Acts as its own refresh, user-registration and action-bar menu listener, so fragments and
 * helpers that receive mListenerBack or mListenerUserBack call straight back into this activity.
 */
public class SessionDetailActivity extends BaseDetailActivity implements VolleyResponseListenerLike, IRefreshBack, IUserRegistrationBack, IMenuIconActionBar {


    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    /**
     * Ids of items that have a note; a button shows the "has note" state when this list contains
     * the current session id.
     */
    public ArrayList<String> mNotes;
    private Note mNote;
    private TextView mTitlePonentsList;
    private TextView mRoom;
    private Context context;
    private SimpleRatingBar ratingBar;
    /**
     * Same object as this, kept so anonymous callbacks can pass the activity without qualifying
     * this.
     */
    private SessionDetailActivity activity;
    private WebView mDescription;
    private SpeakerListAdapter mAdapter;
    private String sessionId;

    /**
     * Session being shown; onCreate fills it from the "client" extra, and it is replaced through
     * refreshSession after registration changes.
     */
    private Session mSession;
    private TextView streamName;
    private RelativeLayout streamColor;
    /**
     * Chooses which list screen onBackPressed returns to.
     */
    private boolean isfromFavs;
    /**
     * Filter value passed back unchanged to the list screen on back navigation.
     */
    private String resultFilter;
    /**
     * Shows viewOffline while there is no active connection and hides it once a network is
     * connected or connecting. It only reacts when the broadcast carries extras. It is registered
     * in onResume and unregistered in onPause.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Utils.printMessage("Network Change");
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    ConnectivityManager cm =
                            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetDetail = cm.getActiveNetworkInfo();
                    // Both a missing view and a missing active network fall through to the else
                    // branch, and that branch returns early when the view is null.
                    if (viewOffline != null && activeNetDetail != null && activeNetDetail.isConnectedOrConnecting()) {
                        viewOffline.setVisibility(View.GONE);
                    } else {
                        if (viewOffline == null) {
                            return;
                        }
                        viewOffline.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    };

    private RecyclerView buttonsLayout;
    private DetailButtonsAdapter itemsAdapter;
    private LinearLayout lySessionDescription;
    private String mEventId;
    private TextView mSchedule;
    private ListView mListview;
    private IRefreshBack mListenerBack;
    private IUserRegistrationBack mListenerUserBack;
    private CustomImageView mSessionImage;
    private TextView mTitle;
    /**
     * Fires when a banner broadcast arrives (registered in registerBanner) and reloads the banner
     * image named in the intent.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //refershing UI
            updateUI(intent);
        }
    };
    private LinearLayout bannerMarginLayout;
    private boolean asked = false;
    private RelativeLayout viewOffline;
    /**
     * Built in onCreate with the event id and a shared repository; executed from the booking
     * button.
     */
    UseCaseSaveRegisterSession registerSessionUseCase;
    UseCaseSaveUnRegisterSession unregisterSessionUseCase;

    private ActivitySessionDetailBinding binding;

    private SessionDetailViewModel viewModel;

    /**
     * Inflates the layout through data binding and caches each child view in a field. It must run
     * before any method that touches those fields.
     */
    private void bindViews() {
        binding = (ActivitySessionDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_session_detail);
        mTitle = binding.sessionDetailTitleText;
        mDescription = binding.sessionDetailDescription;
        mSchedule = binding.sessionDetailSchedule;
        mRoom = binding.sessionDetailRoom;
        buttonsLayout = binding.detailButtonsSesion;
        mTitlePonentsList = binding.sessionDetailPonentsLabel;
        ratingBar = binding.ratingBarSession;
        lySessionDescription = binding.sessionDetailDescriptionLaypout;
        streamName = binding.sessionDetailStreamText;
        streamColor = binding.sessionDetailStreamView;
        mListview = binding.sessionDetailPonentList;
        mSessionImage = binding.sessionDetailImage;
        viewOffline = binding.viewOffline;
        bannerImage = binding.contentBanner;
        bannerLayout = binding.layoutBanner;
    }

    /**
     * Fills the static parts of the screen from the session and decides which optional widgets
     * appear. It ends by rebuilding the buttons, because hasSurveys may change here.
     */
    private void initUXComponents(final Session session) {
        hasSurveys = ORMConfig.getInstance(this).getConfigFromEvent(session.getEventId()).getSurveys().getSessions();
        // Rating requires both the event's rate privilege and showActions(); when either is false,
        // hasSurveys is also cleared further down.
        hasPrivilegesForRate = getEventPrivileges(session.getEventId()).getRate() && showActions();
        mListview.setFocusable(false);
        mTitlePonentsList.setVisibility(View.GONE);
        this.mTitle.setText(session.getTitle());
        mTitle.setTypeface(mTitle.getTypeface(), Typeface.BOLD);
        Utils.setStreamColors(session.getStream(),streamName,mTitle,streamColor);
        String isoLang = Utils.getISOLanguage(this);
        // The schedule line is hidden only when both the date and the opening/closing text are
        // empty. If just one is empty it still shows, with a dangling separator.
        if ((session.getFormattedOpeningCLose(isoLang).equals("")) && session.getFormattedDate().equals("")) {
            mSchedule.setVisibility(View.GONE);
        } else {
            mSchedule.setText(session.getFormattedDate() + " , " + session.getFormattedOpeningCLose(isoLang));
        }

        if ((session.getDescription() == null) || (session.getDescription().equals(""))) {
            lySessionDescription.setVisibility(View.GONE);
        } else {
            lySessionDescription.setVisibility(View.VISIBLE);
            mDescription.getSettings().setAllowContentAccess(false);
            mDescription.getSettings().setAllowFileAccess(false);
            mDescription.getSettings().setJavaScriptEnabled(true);
            // The HTML is Base64-encoded and loaded with the "base64" encoding, so characters such
            // as '#' or '%' in the description are not treated as URL syntax by loadData.
            String string64 = Base64.encodeToString(session.getDescription().getBytes(), Base64.NO_PADDING);
            mDescription.loadData(string64, "text/html;", "base64");

            // Links are intercepted only for a logged-in user. Otherwise the WebView's default
            // link handling applies.
            if (ORMUser.getInstance(this).getUser() != null) {
                mDescription.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String clientLocal) {
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("eventId", mEventId);
                        intent.putExtra(StaticResources.FRAGMENT_WEB_PARAM_WEB, clientLocal);
                        intent.putExtra(StaticResources.WEB_FROM, 1);
                        intent.putExtra("session", session);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        finish();
                        return true;
                    }
                });
            }
        }

        // The session holds a room key; the display name is looked up per event and may contain
        // HTML markup, which is why it goes through Html.fromHtml.
        if (!(session.getRoom().equals(""))) {
            String roomName = ORMRooms.getInstance(getBaseContext()).getRoomName(session.getRoom(), session.getEventId());
            mRoom.setText(Html.fromHtml(roomName));
            mRoom.setVisibility(View.VISIBLE);
        } else {
            mRoom.setVisibility(View.GONE);
        }
        Utils.exportDatabase(getApplicationContext());

        if (session.getSessionImage() != null && !session.getSessionImage().equals("")) {
            mSessionImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(""+session.getSessionImage()).into(mSessionImage);
        }

        // The rating bar and the survey button exclude each other. With the rate privilege,
        // surveys hide the stars; without it, both stars and survey are off.
        if (hasPrivilegesForRate) {
            if (!hasSurveys) {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setEnabled(true);
            } else {
                ratingBar.setVisibility(View.GONE);
                ratingBar.setEnabled(false);
            }
        } else {
            // Clearing hasSurveys here keeps getActivityButtonsArray from adding the survey button
            // when rating is not allowed.
            hasSurveys = false;
            ratingBar.setVisibility(View.GONE);
            ratingBar.setEnabled(false);
        }

        setUpDetailButtons();
    }

    /**
     * Dispatches a tap on one detail button by its item id; -1 is treated as an error and only
     * shows a toast.
     */
    private void onButtonClicked(long id) {
        if (id == -1){
            Toast.makeText(context, "ERROR", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.detail_calendar) {
            // Write access is requested first with request code 1, and nothing else happens on
            // this tap; the user has to tap again once the permission is granted.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_CALENDAR},
                        1);
            } else {
                // When read access is missing, a "grantedCalendar" flag in the activity's private
                // preferences decides the flow. If the flag is unset the view model asks for the
                // permission; the calendar entry is added only once the flag reads true.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    SharedPreferences sp = activity.getPreferences(MODE_PRIVATE);
                    boolean hasGranted = sp.getBoolean("grantedCalendar", false);
                    if(!hasGranted) {
                        viewModel.ensurePermissions(activity, Manifest.permission.READ_CALENDAR);
                    }

                    if(!sp.getBoolean("grantedCalendar", false))
                        return;
                }
                CalendarManager.addToCalendar(activity, mSession, mEventId, mListenerUserBack, context);
            }
        }else if (id == R.id.detail_fav) {
            // This branch uses the inherited status, unlike the note branch, which queries a fresh
            // one. Only status 2 may toggle favourites; any other value prompts for login.
            if(status == 2) {
                if (FavoriteManager.getInstance(context).isFavouriteSession(sessionId)) {
                    // Removal passes "2" and addition passes "1" to the favourite manager, the
                    // same codes the booking callbacks below use.
                    FavoriteManager.getInstance(context).removeSessionFromFavorites(sessionId, "2");
                    setButtonFavsAsSelected(false);
                } else {
                    setButtonFavsAsSelected(true);
                    FavoriteManager.getInstance(context).addSessionToFavorites(sessionId, "1");
                }
                refreshBottonAdapter();
            } else {
                showUserAlertForLogin();
            }
        }else if (id == R.id.detail_note) {
            // Status 2 opens the note dialog, 0 asks the user to log in, and 1 shows the
            // not-attendee alert; other values only refresh the buttons.
            int status = ORMUser.getInstance(context).statusOfUserForThisEvent(mEventId, context);
            if (status == 2){
                openNoteFragment();
            } else if (status == 0) {
                showUserAlertForLogin();
            } else if (status == 1) {
                BaseService.showAlertNotAttendee(context);
            }
            refreshBottonAdapter();
        }else if (id == R.id.detail_share) {
            // Sharing needs a stored Share for this session with a non-empty URL; otherwise the
            // tap does nothing.
            Share s = ORMShare.getInstance(context).getShare(sessionId, "session");
            if (s != null) {
                if (!s.getUrl().equals("")) {
                    RoutingManager.getInstance().shareIntent(context, s.getUrl(), "");
                }
            }
        } else if (id == R.id.detail_session_online){
            // The stream URL opens only when a connection is available; offline, the user gets the
            // same message used for booking.
            if (Utils.isOnline(context)) {
                RoutingManager.getInstance().openNoPermissionsWebctivity(context, mSession.getTitle(), this.mEventId, mSession.getVideoUrl(),null, null, false, 1);
            }else {
                showUserAlert(context.getString(R.string.session_registration_offline));
            }
            //session online
        } else if (id == R.id.detail_survey){
            if(ORMUser.getInstance(context).getUser() != null){
                // The survey URL is formatted from the event id and the session id, in that order,
                // matching the two %s placeholders.
                String clientUrl = String.format("https://client.example/api/v2/events/%s/sessions/%s/webview_session_survey", mEventId, sessionId);

                RoutingManager.getInstance().openSurveyActivity(activity,mEventId, clientUrl, 0);
            } else {
                showUserAlertForLogin();
            }
        } else if (id == R.id.detail_session_registrable){
            // Booking requires connectivity. The current isUserRegister flag picks unregister or
            // register, so the same button toggles the reservation.
            if(Utils.isOnline(context)) {
                if(mSession.isUserRegister()){
                    unregisterSessionUseCase.execute(mSession, viewModel.getAttendeeId(), new IECRepositoryResponse() {
                        @Override
                        public void onResponse(Object data, int code) {
                            FavoriteManager.getInstance(context).removeSessionFromFavorites(sessionId, "2");
                            setButtonFavsAsSelected(false);
                            refreshRegister(false);
                            refreshBottonAdapter();
                            mSession.setUserRegister(false);
                            refreshSession(mSession);
                            ORMSchedule.getInstance(context).update(mSession);
                        }

                        @Override
                        public void onError(String message) {
                            SessionDetailActivity.this.showUserAlert(message);
                        }

                        @Override
                        public void onError(JsonAPIError errorDetails) {

                            // An error body with no error list, or an empty one, is ignored
                            // silently; otherwise only the first error's detail is shown.
                            if( errorDetails.getError() == null) return;
                            if( errorDetails.getError().size() == 0) return;

                            JsonAPIErrorDetail detailError = errorDetails.getError().get(0);
                            SessionDetailActivity.this.showUserAlert(detailError.getDetail());
                        }
                    });
                }else
                {
                    registerSessionUseCase.execute(mSession, viewModel.getAttendeeId(), new IECRepositoryResponse() {
                        @Override
                        public void onResponse(Object data, int code) {
                            mSession.setUserRegister(true);
                            ORMSchedule.getInstance(context).update(mSession);
                            refreshSession(mSession);
                            FavoriteManager.getInstance(context).addSessionToFavorites(sessionId,"1");
                            setButtonFavsAsSelected(true);
                            refreshRegister(true);
                            refreshBottonAdapter();
                        }

                        @Override
                        public void onError(String message) {
                            SessionDetailActivity.this.showUserAlert(message);
                        }

                        @Override
                        public void onError(JsonAPIError errorDetails) {

                            // Same rule as the cancel path: only the first error detail is shown,
                            // and a missing or empty list shows nothing.
                            if( errorDetails.getError() == null) return;
                            if( errorDetails.getError().size() == 0) return;

                            JsonAPIErrorDetail detailError = errorDetails.getError().get(0);
                            SessionDetailActivity.this.showUserAlert(detailError.getDetail());
                        }
                    });
                }
            }else{
                showUserAlert(context.getString(R.string.session_registration_offline));
            }
        }
    }

    /**
     * update the click event banner
     */
    private void updateUI(Intent intent) {
        // The banner broadcast carries the banner id under "banner". If no stored banner matches
        // it, the image is left unchanged.
        String bannerId = intent.getStringExtra("banner");
        Banner banner = ORMBanner.getInstance(this).getBannerById(bannerId);

        if(banner != null)
            BannerUtils.uploadColoredbanner(this,bannerImage,banner.getImagePath());
    }

    public void RefreshUIBanner(Intent intent) {

    }

    /**
     * Builds the buttons to show, keyed by slot number. Because the map is a TreeMap, the grid
     * order follows the keys: favs 1, note 2, calendar 6, survey 8, online 16, register 17.
     * Favourite, note, survey, register and online appear only when showActions() is true;
     * calendar depends only on hideCalendar.
     */
    public TreeMap<Integer, DetailItem> getActivityButtonsArray() {
        TreeMap<Integer, DetailItem> map = new TreeMap<>();
        // Decides whether the note button shows its "has note" title and icon; mNotes must already
        // be loaded, which onCreate does before any resume.
        boolean hasNotes = mNotes.contains(mSession.getId());
        hasFavs = getEventPrivileges(mEventId).getFavs();
        hasnotes = getEventPrivileges(mEventId).getNote();

        DetailItem favs = new DetailItem(getResources().getString(com.jalnono.eccore.R.string.favourito), BaseDetailActivity.getFavsDrawable(isFavourite), com.jalnono.eccore.R.id.detail_fav);
        DetailItem note = new DetailItem(BaseDetailActivity.getNotesStringTitle(getApplicationContext(), hasNotes),BaseDetailActivity.getNotesDrawable(hasNotes),com.jalnono.eccore.R.id.detail_note );
        DetailItem calendar = new DetailItem(getResources().getString(com.jalnono.eccore.R.string.addToCalendar), com.jalnono.eccore.R.drawable.ic_detail_calendar, com.jalnono.eccore.R.id.detail_calendar);
        DetailItem register = new DetailItem(getResources().getString(com.jalnono.eccore.R.string.book_a_seat), com.jalnono.eccore.R.drawable.ic_register, com.jalnono.eccore.R.id.detail_session_registrable);
        DetailItem onlineSession = new DetailItem(getResources().getString(com.jalnono.eccore.R.string.detail_session_online),com.jalnono.eccore.R.drawable.ic_detail_audio, com.jalnono.eccore.R.id.detail_session_online );
        DetailItem survey = new DetailItem(getResources().getString(com.jalnono.eccore.R.string.survey), com.jalnono.eccore.R.drawable.ic_detail_postsurvey, com.jalnono.eccore.R.id.detail_survey);

        if(showActions()){
            if(hasFavs) map.put(1, favs);
            if(hasnotes) map.put(2, note);
            if(hasSurveys) map.put(8, survey);
            if(mSession.isRegistrable()) {
                // The label reflects the current reservation; refreshRegister later also swaps the
                // icon for slot 17.
                register.setButtonText( mSession.isUserRegister() ? getResources().getString(com.jalnono.eccore.R.string.cancel_reservation) : getResources().getString(com.jalnono.eccore.R.string.book_a_seat) );
                map.put(17, register);
            }
            // The online button appears only for an online session, and for a registrable one only
            // if the user is registered. Example: registrable, not registered, online → only the
            // register button is added, not slot 16.
            if((mSession.isRegistrable() && mSession.isUserRegister() && isOnline) || !mSession.isRegistrable() && isOnline)
                map.put(16, onlineSession);
        }

        if (!hideCalendar) map.put(6, calendar);
        return map;
    }


    public void initListView() {

    }

    /**
     * Logged-out users get the rating stars tinted with the event's primary colour in the
     * not-logged-in style.
     */
    public void initUXWithNoUserLogged() {
        ratingBar.setColorForAttendeeNotLoggedIn(Styles.getInstance().getPrimaryColor(mSession.getEventId()));
    }

    /**
     * Fetches the user's existing rating only when online; the result arrives through the
     * getRateValue observer set up in onResume.
     */
    public void initUXWithUserLogged() {
        ratingBar.setStarsColor(Styles.getInstance().getPrimaryColor(mSession.getEventId()));
        if( Utils.isOnline(this)) {
            viewModel.requestSessionRate();
        }
    }

    /**
     * Back navigation does not call super. It always opens a list screen: My Schedule when the
     * screen was opened from favourites, the agenda otherwise, each with the saved filter.
     */
    @Override
    public void onBackPressed() {
        if (isfromFavs){
            RoutingManager.getInstance().openEmptyActivityAndMySchedulefragment(this, resultFilter);
        }else {
            RoutingManager.getInstance().openEmptyActivityAndAgendafragment(this, resultFilter);
        }
    }

    /**
     * The layout is set before super.onCreate and again in bindViews, which goes through data
     * binding so the binding object matches the visible views.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_session_detail);
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The session must be present under "client"; the calls below dereference it without a
            // null check.
            mSession = (Session) extras.getSerializable("client");
            if(extras.get("fromfavs")!= null) {
                isfromFavs = (Boolean) extras.get("fromfavs");
            }
            if(extras.get("result")!= null) {
                resultFilter = extras.getString("result");
            }
        }
        context = this;
        activity = this;
        mListenerBack = this;
        mListenerUserBack = this;
        sessionId = mSession.getId();
        mEventId = mSession.getEventId();
        // The view model is built after mSession is known, because it reads notes, speakers and
        // rates for that session.
        viewModel = new SessionDetailViewModel(context, mSession);
        bindViews();
        DefaultRegistrerRepository defaultRegisrer = new DefaultRegistrerRepository(this);
        this.registerSessionUseCase = new UseCaseSaveRegisterSession(this,mSession.getEventId(), defaultRegisrer);
        this.unregisterSessionUseCase = new UseCaseSaveUnRegisterSession(mSession.getEventId(), defaultRegisrer);

        mNotes = viewModel.getAllNotes();
        mNote = viewModel.getSessionNote();
        // Each tap on the buttons grid is turned into the tapped item's id by reading the adapter
        // at click time, so rebuilt adapters are picked up.
        buttonsLayout.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), buttonsLayout, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                DetailButtonsAdapter bottonAdapter = (DetailButtonsAdapter) buttonsLayout.getAdapter();
                final long id = bottonAdapter.getItem(position).getId();
                onButtonClicked(id);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
        // The shared main menu is reused, but search and filter have no meaning on a single
        // session, so both items are hidden.
        MenuItem searchViewItem = menu.findItem(R.id.s_action_search);
        MenuItem filter_menu = menu.findItem(R.id.s_action_filter);

        searchViewItem.setVisible(false);
        filter_menu.setVisible(false);
        return true;
    }

    /**
     * A failed request still rebuilds the button list so favourite and note states match local
     * data.
     */
    @Override
    public void onError(String message) {
        refreshFavs();
        this.itemsAdapter.refreshlist( this.getUpdatedItemsArray( mSession.getId(), "session", buttonsLayout));
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMenuClicked() {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        // Releases what onResume registered: the banner service and receiver, and the network
        // receiver. Pending favourite changes are synchronised first.
        unregisterBanner();
        FavoriteManager.getInstance(context).sincro(context);
        Utils.unregisterFromReceiver(this, networkReceiver);
        super.onPause();
    }

    /**
     * Called by the note dialog through mListenerBack; it rebuilds the buttons so the note title
     * and icon reflect a saved or deleted note.
     */
    @Override
    public void onRefreshRequest() {
        refreshFavs();
        this.itemsAdapter.refreshlist( this.getUpdatedItemsArray( mSession.getId(), "session", buttonsLayout));
        itemsAdapter.notifyDataSetChanged();
    }

    public void onResponse(Object response, int connectionModelID) {
    }

    @Override
    public void onResponse(Object response, int connectionModelID, String id) {
        if (connectionModelID == 1) {
            getFavoriteManager().removeSessionFromFavorites(id);
        } else if (connectionModelID == 0) {
            getFavoriteManager().addSessionToFavorites(id, "0");
        } else if (connectionModelID == 3){
            refreshFavs();
            this.getUpdatedItemsArray( mSession.getId(), "session", buttonsLayout);
            itemsAdapter.notifyDataSetChanged();
        }
        refreshFavs();
        this.itemsAdapter.refreshlist( this.getUpdatedItemsArray( mSession.getId(), "session", buttonsLayout));
        itemsAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on every return to the screen, so all UI state is rebuilt from mSession. Receivers are
     * registered here and released in onPause.
     */
    @Override
    protected void onResume() {
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        setUpActionBar();
        setUpBanner();
        refreshSpeakerList(viewModel.getSpeakersOfSessionList());
        registerBanner();
        viewModel.serviceCall();
        viewModel.setUpFirebaseAnalitics();
        // initUXComponents already ends by calling setUpDetailButtons, so the buttons are built
        // twice on each resume.
        initUXComponents(mSession);
        setUpDetailButtons();
        refreshFavs();
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Speaker speaker = (Speaker) parent.getAdapter().getItem(position);
                RoutingManager.getInstance().openSpeakerDetailActivity(activity, speaker, false);
            }
        });
        // Status 2 is the only value treated as a logged-in attendee for rating; every other
        // status gets the logged-out styling.
        if (status == 2)
            initUXWithUserLogged();
        else
            initUXWithNoUserLogged();

        ratingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is shown on every tap; status 0 also prompts login, and
                // any status other than 2 also shows the attendance-required message.
                showRateConfirmationDialog(v.getContext());
                if (status == 0) {
                    showUserAlertForLogin();
                } else if (status != 2) {
                    showUserAlert(context.getString(com.jalnono.eccore.R.string.user_attendance_required));
                }
            }
        });

        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Rating changes are sent to the server only for status 2; for others the bar
                // changes locally but nothing is saved.
                if( status == 2 ){
                    viewModel.requestUpdateSessionRate(rating);
                }
            }
        });

        // Each observer is removed before it is added again, because onResume runs repeatedly and
        // would otherwise stack duplicate observers that fire several times.
        viewModel.getSpeakerList().removeObservers(this);
        viewModel.getSpeakerList().observe(this, new Observer<ArrayList<Speaker>>() {
            @Override
            public void onChanged(ArrayList<Speaker> speakers) {
                refreshSpeakerList(speakers);
            }
        });

        viewModel.getopenSurveyActivity().removeObservers(this);
        // The view model emits a survey URL; the survey screen is opened with the application
        // context, not this activity.
        viewModel.getopenSurveyActivity().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {


                RoutingManager.
                        getInstance().
                        openSurveyActivity(
                                getApplicationContext(),
                                mSession.getEventId(),
                                s,
                                0 );
            }
        });

        viewModel.getRateValue().removeObservers(this);
        viewModel.getRateValue().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                ratingBar.setRating(aFloat);
            }
        });

        viewModel.getrefreshUI().removeObservers(this);
        // Any refresh signal from the view model rebuilds the button list from the current
        // favourite and note state.
        viewModel.getrefreshUI().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshFavs();
                itemsAdapter.refreshlist( getUpdatedItemsArray( mSession.getId(), "session", buttonsLayout));
                itemsAdapter.notifyDataSetChanged();
            }
        });

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String EventId) {

    }


    /**
     * The note is read again because it may have changed since onCreate. The dialog gets a flag
     * saying whether one already exists, and it reports back through onRefreshRequest.
     */
    public void openNoteFragment(){
        mNote = viewModel.getSessionNote();
        NoteFragment frag = NoteFragment.newInstance(mSession.getType(), mSession.getId(), mSession.getEventId(), (mNote == null)?false:true);
        frag.setListener(mListenerBack);
        frag.show(getSupportFragmentManager(), "NotesDialog");
    }

    /**
     * Hands the current items map back to the adapter, so label and icon changes made on map
     * entries become visible.
     */
    public void refreshBottonAdapter(){
        this.itemsAdapter.refreshlist( this.items);
        itemsAdapter.notifyDataSetChanged();
    }

    public void refreshFavs(){
        // The icon swap is posted to the UI thread because this method is also reached from
        // network callbacks; the favourite state comes from the favourite manager.
        runOnUiThread(new Runnable() {
            public void run() {
                if (getFavItem() != null) {
                    if (getFavoriteManager().isFavouriteSession(mSession.getId())) {
                        getFavItem().setButtonResource(R.drawable.ic_detail_favs_presses);
                    } else {
                        getFavItem().setButtonResource(R.drawable.ic_detail_favs);
                    }
                }
            }
        });
        if (itemsAdapter != null) itemsAdapter.notifyDataSetChanged();
    }



    /**
     * Updates the booking button in slot 17 in place: selected icon with "cancel reservation", or
     * default icon with "book a seat". Does nothing when the session has no booking button.
     */
    public void refreshRegister( boolean registerSession){
        if(this.items.get(17) == null) return;
        if( registerSession ){
            this.items.get(17).setButtonResource(R.drawable.ic_register_selected);
            this.items.get(17).setButtonText(getResources().getString(R.string.cancel_reservation));
        }else
        {
            this.items.get(17).setButtonResource(R.drawable.ic_register);
            this.items.get(17).setButtonText(getResources().getString(R.string.book_a_seat));
        }
    }

    public void refreshSession( Session session ){
        this.mSession = session;
        this.refreshBottonAdapter();
    }

    /**
     * Shows the speakers with the list height fixed to 120dp per speaker; for example, 3 speakers
     * give 360dp converted to pixels. An empty or null list hides the label. Exactly one speaker
     * uses the singular label, more use the plural.
     */
    public void refreshSpeakerList(ArrayList<Speaker> mSpeakerList) {
        if (mSpeakerList != null && mSpeakerList.size() > 0){
            mAdapter = new SpeakerListAdapter(this, mSession.getEventId(), false, this, new ArrayList<>());
            mAdapter.refresh(mSpeakerList);
            float height = Utils.convertDpToPx(getBaseContext(), 60*2) * mSpeakerList.size();
            ViewGroup.LayoutParams params = mListview.getLayoutParams();
            params.height = (int) height;
            mListview.setLayoutParams(params);
            mListview.setAdapter(mAdapter);
            mTitlePonentsList.setVisibility(View.VISIBLE);
            if (mSpeakerList.size() == 1){
                mTitlePonentsList.setText(getApplicationContext().getResources().getString(com.jalnono.eccore.R.string.label_speaker));
            }else{
                mTitlePonentsList.setText(getApplicationContext().getResources().getString(com.jalnono.eccore.R.string.label_speakers));
            }
        } else{
            mTitlePonentsList.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the banner service and listens for the "com.jalnono.banner" broadcast. It must be
     * paired with unregisterBanner, which onPause calls.
     */
    public void registerBanner(){
        //inician servicios de banner
        BannerManager.getInstance(this).startService(bannerLayout, bannerMarginLayout,null);
        //se crea un receiver para controlar el click en el banner
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
    }

    /**
     * Changes only the icon of the favourite item. Callers still need refreshBottonAdapter to
     * redraw it.
     */
    public void  setButtonFavsAsSelected( boolean itsFav ){
        if (getFavItem() != null) {
            if (itsFav) {
                getFavItem().setButtonResource(R.drawable.ic_detail_favs_presses);
            } else {
                getFavItem().setButtonResource(R.drawable.ic_detail_favs);
            }
        }
    }

    /**
     * Colours the action bar and status bar for the session's event, titles the screen with the
     * session title and installs the menu icon, whose taps reach onMenuClicked.
     */
    public void setUpActionBar() {
        setActionBarStyle(mSession.getEventId(), this);
        //sets the status bar color
        Utils.setStatusBarCustomColor(this, mSession.getEventId());
        //setting up the action bar
        ActionBar actionBar = getSupportActionBar();
        //set tittle of detail activity
        setTitle(mSession.getTitle());
        setMenuIcon(actionBar, this, mSession.getEventId());
    }

    public void setUpBanner() {
    }

    /**
     * isOnline must be set before the button map is built, because the online button depends on
     * it; the session's flag counts as online only when it equals "1". The grid uses one column
     * per button up to 4, and 3 columns beyond that. For example, 5 buttons give 3 columns over
     * two rows, and 2 buttons give 2 columns.
     */
    public void setUpDetailButtons() {
        isOnline = mSession.isOnlineSession().equals("1");
        if ( (this.items = this.getActivityButtonsArray() ).size()> 0  ) {
            numColums = this.items.size()>4 ? 3 : this.items.size();
            itemsAdapter = new DetailButtonsAdapter(items, Styles.getInstance().getPrimaryColor(mEventId), this);
            buttonsLayout.setAdapter(itemsAdapter);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), numColums);
            buttonsLayout.setLayoutManager(mLayoutManager);
            buttonsLayout.setItemAnimator(new DefaultItemAnimator());
        } else {
            buttonsLayout.setVisibility(View.GONE);
        }
        // Applied after the adapter exists so a session already booked opens with the "cancel
        // reservation" state.
        refreshRegister(mSession.isRegistrable() && mSession.isUserRegister() );
    }

    public void showUserAlert(String msg){
        Utils.showAlertFromActivity(msg, this);
    }

    /**
     * Delegates to the inherited overload with this activity as the registration listener and
     * host.
     */
    public void showUserAlertForLogin() {
        showUserAlertForLogin( this.mListenerUserBack ,activity);
    }

    /**
     * Reverses registerBanner; it is called from onPause so the receiver is not left registered
     * while the screen is hidden.
     */
    public void unregisterBanner(){
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
    }
}
