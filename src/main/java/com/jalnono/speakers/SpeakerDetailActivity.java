/*
 * Shows one speaker's detail page: photo, name, role, company, an HTML biography, attached files,
 * the speaker's sessions, a rating bar and a grid of action buttons. onCreate reads the speaker
 * from the intent, builds a SpeakerDetailViewModel, starts its service calls, binds views and
 * derives the flags that decide what is shown. onResume starts the banner service, registers the
 * banner receiver and re-attaches the LiveData observers that refresh favourites, buttons,
 * sessions, rating, progress and files. onPause unregisters that receiver and stops the banner
 * service, so the two must stay paired. Taps on buttons, files and sessions route to notes,
 * surveys, sharing, mail, external links or the session detail screen.
 */
package com.jalnono.speakers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.banner.BannerUtils;
import com.jalnono.components.adapter.DetailButtonsAdapter;
import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDetailActivity;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.database.ORMShare;
import com.jalnono.eccore.database.ORMSpeakers;
import com.jalnono.eccore.database.ORMStream;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.fragment.NoteFragment;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.Files;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.SessionPonent;
import com.jalnono.eccore.model.Share;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.RecyclerTouchListener;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.schedule.activities.SessionDetailActivity;
import com.jalnono.speakers.adapter.SessionListAdapter;
import com.jalnono.speakers.adapter.SpeakerFilesAdapter;
import com.jalnono.speakers.viewModels.SpeakerDetailViewModel;
import com.jalnono.web.WebActivity;
import com.squareup.picasso.Picasso;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Activity that display ponent detail
 */
public class SpeakerDetailActivity extends BaseDetailActivity implements IUserRegistrationBack, IRefreshBack, IMenuIconActionBar {
    /**
     * mActivity, mListenerBack, mListenerUserRegistration and context are all set to this activity
     * in onCreate, so anonymous listeners can reach it where their own this would refer to the
     * listener.
     */
    private SpeakerDetailActivity mActivity;
    private Speaker mSpeaker;
    private IUserRegistrationBack mListenerUserRegistration;
    private IRefreshBack mListenerBack;
    private String mEventId;
    /**
     * Snapshot of the view model's user status taken once in onCreate and used by the rating bar
     * click; the note button reads a fresh value instead (0 gives the must-be-logged alert, 1 the
     * not-attendee alert, 2 opens notes).
     */
    private int userStatus;
    private User user;
    private WebView ponentBio;
    private RoundImageView ponentImage;
    private TextView ponentName, ponentRole, ponentCompany;
    private RecyclerView buttonsLayout;
    private SimpleRatingBar ratingBar;
    private GridLayoutManager mLayoutManager;
    private boolean isfromFavs;
    private RelativeLayout bannerLayout;
    private ImageView bannerImage;
    private RelativeLayout media, descripcion, sessions;
    private TextView ponentBiographyLabel, sessionsLabel;
    private ListView listFiles, sessionsList;
    private Note mNote;
    private Context context;
    private ScrollView mScroll;
    private SessionListAdapter sessionListAdapter;
    private DetailButtonsAdapter itemsAdapter;

    /**
     * Holds the speaker's data and the LiveData streams that onResume observes; created in
     * onCreate with the event id and speaker, before any view work.
     */
    private SpeakerDetailViewModel viewModel;

    /**
     * Create the activity to show the detail
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before the base class's onCreate runs, so it already exists
        // during that call.
        setContentView(R.layout.activity_ponents_detail2);
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The speaker arrives as a serializable extra under the "attendee" key, while the
            // event id is read from the speakers table, not from the intent.
            mSpeaker = (Speaker) extras.getSerializable("attendee");
            mEventId = ORMSpeakers.getInstance(this).getEventId();
            // The "fromfavs" key is read only when present, so an absent key leaves isfromFavs at
            // false.
            if (extras.get("fromfavs") != null) {
                isfromFavs = (boolean) extras.get("fromfavs");
            }
        }
        setActionBarStyle(mEventId, this);
        Utils.setStatusBarCustomColor(this, mEventId);
        setTitle(mSpeaker.getFullName());
        mActivity = this;
        mListenerBack = this;
        mListenerUserRegistration = this;
        context = this;
        viewModel = new SpeakerDetailViewModel(this, mEventId, mSpeaker);
        // Requests the speaker's files; the files section is rebuilt whenever the view model's
        // refresh-media data changes, which onResume observes.
        viewModel.callFileService();

        // Puts the speaker description into the bio LiveData that refreshBio reads to decide
        // whether the biography block is shown.
        viewModel.getBio().postValue(mSpeaker.getDescription());
        setFirebaseAnalitycs(mEventId, mSpeaker.getId());
        setGeneralFirebaseAnalitycs(FirebaseAnalyticsManager.getInstance(this).SPEAKERS_GENERAL_DETAIL, mEventId, mSpeaker.getId());

        // Status and user are captured once here; later logins are not reflected in these two
        // fields.
        userStatus = viewModel.getUserStatus();
        user = viewModel.getUser();

        listFiles = findViewById(R.id.speaker_files);
        mNotes = viewModel.getNotes();
        mNote = viewModel.getNote();
        bindViews();

        // Feature flags from the event privileges and survey config; hasChats is always off on
        // this screen.
        hasFavs = getEventPrivileges(mEventId).getFavs();
        hasSurveys = ORMConfig.getInstance(this).getConfigFromEvent(mEventId).getSurveys().getSpeakers();
        hasPrivilegesForRate = getEventPrivileges(mEventId).getRate();
        hasChats = false;
        isFavourite = getFavoriteManager().isFavouritePonents(mSpeaker.getId());
        // Each social flag is true only when its URL is a non-empty string, so an empty URL means
        // that network is absent.
        hasLinkedin = !mSpeaker.getLinkedin_url().equals("");
        hasFacebook = !mSpeaker.getFacebook_url().equals("");
        hasTwitter = !mSpeaker.getTwitter_url().equals("");
        hasYoutube = !mSpeaker.getYoutube_url().equals("");
        hasInstagram = !mSpeaker.getInstagram_url().equals("");
        hasnotes = getEventPrivileges(mEventId).getNote();

        viewModel.serviceCall();

        // initViews must run before setClickOnItems and before onResume, because it creates
        // itemsAdapter, which both refresh paths use.
        initViews();
        setClickOnItems();

        listFiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks the tapped Files entry up in the files adapter and opens the URL that
                // entry builds for the currently stored user.
                Files files = ((SpeakerFilesAdapter) parent.getAdapter()).getItem(position);
                RoutingManager.getInstance().openExternalLink(mActivity, files.getUrl(ORMUser.getInstance(view.getContext()).getUser()));
            }
        });

        sessionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list row holds only a SessionPonent, so the full session is reloaded from
                // the schedule table by id and its stream attached from the stream table before
                // being passed under the "client" key.
                SessionPonent sessionPonent = (SessionPonent) parent.getAdapter().getItem(position);
                Session session = ORMSchedule.getInstance(mActivity).getSessionsbyId(sessionPonent.getId());
                session.setStream((Stream) ORMStream.getInstance(getApplicationContext()).getById(session.getEvent_stream_id()));
                Intent sessionDetailIntent = new Intent(view.getContext(), SessionDetailActivity.class);
                sessionDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sessionDetailIntent.putExtra("client", session);
                view.getContext().startActivity(sessionDetailIntent);
            }
        });

        ratingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is shown on every tap; after it, a missing user gets the
                // login alert and a user whose status is not 2 gets the attendance-required alert.
                showRateConfirmationDialog(context);
                if (viewModel.getUser() == null) {
                    showUserAlertForLogin(mListenerUserRegistration, mActivity);
                } else {
                    if (userStatus != 2) {
                        showUserAlert(getString(com.jalnono.eccore.R.string.user_attendance_required), mActivity);
                    }
                }

            }
        });

        // The fromUser argument is not checked, so every rating change, including setRating from
        // the speaker-rate observer in onResume, is passed to sendRate.
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar ratingBar, float rating, boolean fromUser) {
                viewModel.sendRate(rating);
            }
        });
        Utils.exportDatabase(getApplicationContext());
    }

    /**
     * Inflates the shared main menu, hides its search and filter entries, and sets the action-bar
     * title and menu icon for this event.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);

        // get menu items
        MenuItem searchItem = menu.findItem(R.id.s_action_search);
        MenuItem filterItem = menu.findItem(R.id.s_action_filter);
        // hide menu items
        searchItem.setVisible(false);
        filterItem.setVisible(false);

        // set title
        ActionBar actionBar = getSupportActionBar();
        Event event = viewModel.getEvent();
        // The action bar shows the event's title from the view model, not the speaker's name.
        setTitle(actionBar, event.getTitle(), event.getId());
        setMenuIcon(actionBar, this, mEventId);
        return true;
    }

    @Override
    public void onMenuClicked() {
        // Saves the menu state and then goes back, which also reopens the speakers tab through
        // onBackPressed.
        saveState(StaticResources.STATE_MENU);
        onBackPressed();
    }

    /**
     * Initialice elements in the activity
     */

    private void bindViews() {
        // Only looks views up; it must run in onCreate before ratingBar and sessionsList get their
        // listeners, while listFiles is looked up separately just before.
        ponentImage = findViewById(R.id.ponent_detail_profileimage);
        mScroll = findViewById(R.id.scroll_ponents_detail);
        ponentName = findViewById(R.id.ponent_detail_name);
        ponentRole = findViewById(R.id.ponent_detail_role);
        ponentCompany = findViewById(R.id.ponent_detail_company);
        ratingBar = findViewById(R.id.ratingBarPonents);
        buttonsLayout = findViewById(R.id.ponents_detail_buttons);
        ponentBio = findViewById(R.id.ponent_detail_description);
        bannerLayout = findViewById(R.id.view_banner);
        bannerImage = findViewById(R.id.content_banner);
        descripcion = findViewById(R.id.session_detail_description_layout);
        media = findViewById(R.id.speacker_media);
        sessions = findViewById(R.id.speaker_detail_session_layout);
        sessionsList = findViewById(R.id.ponent_detail_session_list);
        ponentBiographyLabel = findViewById(R.id.ponent_detail_description_label);
        sessionsLabel = findViewById(R.id.ponent_detail_session_label);
    }

    /**
     * Runs on every onResume: starts the banner service with the banner layout and scroll view,
     * registers the receiver that onPause unregisters, and refreshes the buttons for this speaker.
     */
    private void callForBanner() {
        BannerManager.getInstance(this).startService(bannerLayout, null, mScroll);
        // Register observer
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
        itemsAdapter.refreshlist(getUpdatedItemsArray(items, mSpeaker.getId(), "speaker", buttonsLayout));
    }

    private void initViews() {
        refreshBio();
        if (viewModel.isUserLoggedIn()) {
            // Logged-in users get stars in the event's primary colour; otherwise a separate
            // not-logged-in colouring is applied with the same colour.
            ratingBar.setStarsColor(Styles.getInstance().getPrimaryColor(mEventId));
        } else {
            ratingBar.setColorForAttendeeNotLoggedIn(Styles.getInstance().getPrimaryColor(mEventId));
        }
        // Email and website count as present only when non-null and non-empty.
        hasEmail = (mSpeaker.getEmail() != null && !mSpeaker.getEmail().equals("")) ? true : false;
        hasWebsite = (mSpeaker.getLink() != null && !mSpeaker.getLink().equals("")) ? true : false;
        // The rating bar is visible only with the rate privilege, showActions() true and no
        // speaker surveys; without the privilege hasSurveys is also forced to false.
        if (hasPrivilegesForRate && showActions()) {
            if (!hasSurveys) {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setEnabled(true);
            } else {
                ratingBar.setVisibility(View.GONE);
                ratingBar.setEnabled(false);
            }
        } else {
            hasSurveys = false;
            ratingBar.setVisibility(View.GONE);
            ratingBar.setEnabled(false);
        }
        // Buttons come from the "detailPonentes" item set; the adapter is attached even when that
        // list is empty, so later refreshlist calls always find an adapter.
        items = getDetailItems("detailPonentes");
        itemsAdapter = new DetailButtonsAdapter(items, Styles.getInstance().getPrimaryColor(mEventId), this);
        buttonsLayout.setAdapter(itemsAdapter);

        // A grid with numColums columns is set only when there are buttons; an empty list hides
        // the whole button area.
        if (items.size() > 0) {
            mLayoutManager = new GridLayoutManager(mActivity, numColums);
            buttonsLayout.setLayoutManager(mLayoutManager);
            buttonsLayout.setItemAnimator(new DefaultItemAnimator());
        } else {
            buttonsLayout.setVisibility(View.GONE);
        }
        // Checks the files known at creation; the refresh-media observer can make the section
        // visible again once files arrive.
        if (viewModel.getFilesList().size() == 0) {
            media.setVisibility(View.GONE);
        }

        // Load ponent image
        Picasso.with(getApplicationContext())
                .load(android.text.TextUtils.isEmpty(mSpeaker.getPhoto_url()) ? null : mSpeaker.getPhoto_url())
                .placeholder(Styles.getInstance().getDrawableColorEvent(getResources().getDrawable(R.drawable.img_user_default), mEventId))
                .into(ponentImage);

        // Load ponent info
        if (mSpeaker != null) {
            // Company and role lines are hidden when their strings are empty, so no blank rows
            // remain under the name.
            if (mSpeaker.getCompanyString().equals("")) {
                ponentCompany.setVisibility(View.GONE);
            } else {
                ponentCompany.setVisibility(View.VISIBLE);
            }

            if (mSpeaker.getRoleString().equals("")) {
                ponentRole.setVisibility(View.GONE);
            } else {
                ponentRole.setVisibility(View.VISIBLE);
            }

            ponentName.setText(mSpeaker.getFullName());
            ponentCompany.setText(mSpeaker.getCompanyString());
            ponentRole.setText(mSpeaker.getRoleString());
        }
    }

    /**
     * A null or empty bio hides the description block; otherwise the bio is rendered as HTML in
     * the WebView.
     */
    private void refreshBio() {
        if (viewModel.getBio().getValue() == null || viewModel.getBio().getValue().equals("")) {
            descripcion.setVisibility(View.GONE);

        } else {
            descripcion.setVisibility(View.VISIBLE);


            // Content and file access are turned off for the WebView while JavaScript is left on
            // for the biography HTML.
            ponentBio.getSettings().setAllowContentAccess(false);
            ponentBio.getSettings().setAllowFileAccess(false);
            ponentBio.getSettings().setJavaScriptEnabled(true);

            // The HTML is UTF-8 encoded and passed as base64, so characters such as '#' or '%' in
            // the bio are not read as URL syntax by loadData.
            String encodedData = Base64.encodeToString(viewModel.getBio().getValue().getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);
            ponentBio.loadData(encodedData, "text/html;", "base64");


            // Links are intercepted only when a user existed at creation; the handler opens
            // WebActivity with the event, URL, source code 3 and speaker, finishes this screen,
            // and returns true so the WebView itself does not navigate.
            if (user != null) {
                ponentBio.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("eventId", mEventId);
                        intent.putExtra(StaticResources.FRAGMENT_WEB_PARAM_WEB, url);
                        intent.putExtra(StaticResources.WEB_FROM, 3);
                        intent.putExtra("speaker", mSpeaker);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        finish();
                        return true;
                    }
                });
            }
        }

    }

    /**
     * Refresh the state of the favourite item.
     */
    private void refreshFavs() {
        // Does nothing if the favourite button is absent or favourites are off; otherwise picks
        // the pressed icon when the speaker is already a favourite.
        if (getFavItem() != null) {
            if (hasFavs) {
                if (getFavoriteManager().isFavouritePonents(mSpeaker.getId())) {
                    getFavItem().setButtonResource(R.drawable.ic_detail_favs_presses);
                } else {
                    getFavItem().setButtonResource(R.drawable.ic_detail_favs);
                }
            }
        }
    }

    /**
     * Set click on the items
     */
    private void setClickOnItems() {
        // Every button tap is resolved by the item id at the tapped position in the buttons
        // adapter.
        buttonsLayout.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), buttonsLayout, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                //get item id
                int itemId = ((DetailButtonsAdapter) buttonsLayout.getAdapter()).getItem(position).getId();

                // check id; only favourite and note changes refresh the buttons
                if (itemId == R.id.detail_fav) {

                    // manage favourite
                    viewModel.manageFavs(getFavItem(), mListenerUserRegistration);
                    refreshFavs();

                } else if (itemId == R.id.detail_note) {

                    // handle user notes
                    int userState = viewModel.getUserStatus();
                    if (userState == 2) {
                        // Notes open in a dialog whose listener is this activity, so saving a note
                        // calls onRefreshRequest.
                        NoteFragment notesfragment = NoteFragment.newInstance(mSpeaker.getType(), mSpeaker.getId(), mEventId, hasnotes);
                        notesfragment.setListener(mListenerBack);
                        notesfragment.show(getSupportFragmentManager(), "NotesDialog");
                    } else if (userState == 0) {
                        BaseService.showAlertUserLogged(getString(R.string.you_must_be_logged), mListenerUserRegistration, mActivity);
                    } else if (userState == 1) {
                        BaseService.showAlertNotAttendee(mActivity);
                    }


                } else if (itemId == R.id.detail_web) {
                    // The website button does nothing unless the speaker link passes
                    // URLUtil.isValidUrl.
                    if (URLUtil.isValidUrl(mSpeaker.getLink())) {
                        RoutingManager.getInstance().openExternalLink(mActivity, mSpeaker.getLink());
                    }
                    return;
                } else if (itemId == R.id.detail_survey) {

                    if (viewModel.getUser() != null) {
                        // The survey URL is built from the event id and speaker id; users not
                        // logged in get the login alert instead.
                        String url = String.format("https://app.example/api/v2/events/%s/speakers/%s/webview_speaker_survey", mEventId, mSpeaker.getId());
                        RoutingManager.getInstance().openSurveyActivity(view.getContext(), mEventId, url, 1);
                    } else {
                        showUserAlertForLogin(mListenerUserRegistration, mActivity);
                    }
                    return;

                } else if (itemId == R.id.detail_share) {
                    // Sharing is looked up by speaker id and the "speaker" type, and only starts
                    // when a share exists with a non-empty URL.
                    Share share = ORMShare.getInstance(view.getContext()).getShare(mSpeaker.getId(), "speaker");
                    if (share != null && !share.getUrl().equals("")) {
                        RoutingManager.getInstance().shareIntent(view.getContext(), share.getUrl(), "");
                    }
                    return;
                } else if (itemId == R.id.detail_mail) {
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                    // Opens the mail app through a mailto URI built from the speaker's email.
                    mailIntent.setData(Uri.parse("mailto:" + mSpeaker.getEmail().toString()));
                    mailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mailIntent);
                    return;
                } else if (itemId == R.id.detail_linkedin) {
                    // Social links are opened as stored, with no URL validation.
                    RoutingManager.getInstance().openExternalLink(mActivity, mSpeaker.getLinkedin_url());
                    return;
                } else if (itemId == R.id.detail_facebook) {
                    RoutingManager.getInstance().openExternalLink(mActivity, mSpeaker.getFacebook_url());
                    return;
                } else if (itemId == R.id.detail_twitter) {
                    RoutingManager.getInstance().openExternalLink(mActivity, mSpeaker.getTwitter_url());
                    return;
                } else if (itemId == R.id.detail_youtube) {
                    RoutingManager.getInstance().openExternalLink(mActivity, mSpeaker.getYoutube_url());
                    return;
                } else if (itemId == R.id.detail_instagram) {
                    RoutingManager.getInstance().openExternalLink(mActivity, mSpeaker.getInstagram_url());
                    return;
                } else {
                    return;
                }

                // Only the favourite and note branches reach this point; every other branch
                // returns without redrawing the buttons.
                itemsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Receiver to get the response of the banner change
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    /**
     * Method to update UI when banner download finished
     *
     * @param intent Intent from broadcast
     */
    private void updateUI(Intent intent) {
        // The broadcast carries a banner id; the banner image is updated only when that id is
        // found in the banner table.
        String banner = intent.getStringExtra("banner");
        Banner bannerForEvent = ORMBanner.getInstance(this).getBannerById(banner);
        if (bannerForEvent != null) {
            BannerUtils.uploadColoredbanner(this, bannerImage, bannerForEvent.getImagePath());
        }
    }

    @Override
    public void onBackPressed() {
        // Refreshes the favourite icon, opens the speakers tab and then lets the default back
        // handling close this screen.
        refreshFavs();
        RoutingManager.getInstance().openSpeakersTabActivity(this, mEventId, false);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // unregister receiver when app is in background
        unregisterReceiver(broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {

        // Called by the notes dialog; the favourite icon is always refreshed, while buttons and
        // sessions are rebuilt only when notes are enabled.
        refreshFavs();
        if (hasnotes) {

            // Refresh adapters
            itemsAdapter.refreshlist(getUpdatedItemsArray(items, mSpeaker.getId(), "speaker", buttonsLayout));
            refreshSessionsAdapter();
            itemsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        // Starts the banner and registers the receiver on every resume, matching the unregister in
        // onPause.
        callForBanner();

        // Refresh Observers
        viewModel.getRefreshFavSpeaker().removeObservers(this);
        viewModel.getRefreshItemsAdapter().removeObservers(this);
        viewModel.getRefreshSessionsAdapter().removeObservers(this);
        viewModel.getHideProgressDialog().removeObservers(this);
        viewModel.getSpeakerRate().removeObservers(this);
        viewModel.getRefreshMedia().removeObservers(this);
        viewModel.getRefreshFavSpeaker().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshFavs();
            }
        });

        viewModel.getRefreshItemsAdapter().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Update item adapter
                itemsAdapter.refreshlist(getUpdatedItemsArray(items, mSpeaker.getId(), "speaker", buttonsLayout));
                itemsAdapter.notifyDataSetChanged();
            }
        });

        viewModel.getRefreshSessionsAdapter().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshSessionsAdapter();
            }
        });

        viewModel.getHideProgressDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dismissProgress();
            }
        });

        // Pushes the stored rating into the bar; this change also reaches the rating listener set
        // in onCreate.
        viewModel.getSpeakerRate().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                ratingBar.setRating(aFloat);
            }
        });

        viewModel.getRefreshMedia().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Rebuilds the files section with a new adapter and hides it when there are no
                // files.
                ArrayList<Files> files = viewModel.getFilesList();
                media.setVisibility(files.size() == 0 ? View.GONE : View.VISIBLE);
                Utils.exportDatabase(getApplicationContext());
                SpeakerFilesAdapter filesAdapter = new SpeakerFilesAdapter(getApplicationContext(), mEventId);
                listFiles.setAdapter(filesAdapter);
                filesAdapter.refresh(files);
                // The list height is fixed at 80 dp per file so every row shows without the list
                // scrolling on its own; at density 2 with 3 files that is 160 px times 3, or 480
                // px.
                float height = Utils.convertDpToPx(getBaseContext(), 80);
                height *= files.size();
                ViewGroup.LayoutParams layoutParams = listFiles.getLayoutParams();
                layoutParams.height = (int) height;
                listFiles.setLayoutParams(layoutParams);
            }
        });
        // Applies the current favourite, session and button state right after the observers are
        // attached.
        refreshFavs();
        refreshSessionsAdapter();
        itemsAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Rebuilds the session list; the label reads the session caption followed by the count in
     * brackets, for example " (3)" after the text.
     */
    public void refreshSessionsAdapter() {
        ArrayList<SessionPonent> sessionArrayList = viewModel.getSessionBySpeaker();
        sessionsLabel.setText(getResources().getString(R.string.description_speaker_session) + " (" + sessionArrayList.size() + ")");

        sessionListAdapter = new SessionListAdapter(this, mEventId);
        sessionListAdapter.refresh(sessionArrayList);
        sessionsList.setAdapter(sessionListAdapter);


        // With sessions, each row is measured to size the list; with none, the block and its label
        // are hidden.
        if (sessionArrayList.size() > 0) {
            sessions.setVisibility(View.VISIBLE);
            sessionsLabel.setVisibility(View.VISIBLE);
            float px = 0;
            View view = null;
            for (int i = 0; i < sessionArrayList.size(); i++) {
                // The previous row view is passed back as convertView, so the adapter may reuse
                // one view for measuring every row.
                view = sessionListAdapter.getView(i, view, sessionsList);
                if (i == 0) {
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // Width is capped at the list's width, or the screen width before the list has
                // been laid out and reports 0; a height spec of 0 is UNSPECIFIED, so rows take
                // their natural height.
                view.measure(View.MeasureSpec.makeMeasureSpec(sessionsList.getWidth() > 0 ? sessionsList.getWidth() : getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST), 0);
                px += view.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = sessionsList.getLayoutParams();
                // The list height is the running sum of row heights plus 200 px, set after each
                // row; three rows of 150 px end at 450 + 200 = 650 px.
                layoutParams.height = (int) px + 200;
                sessionsList.setLayoutParams(layoutParams);
            }
        } else {

            sessions.setVisibility(View.GONE);
            sessionsLabel.setVisibility(View.GONE);
        }


    }

    /**
     * Required by IUserRegistrationBack; this activity passes itself to the login alerts, and both
     * callbacks leave the screen unchanged.
     */
    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }
}
