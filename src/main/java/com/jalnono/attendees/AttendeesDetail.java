/*
 * Shows one event attendee's detail screen: profile header, bio, registration answers, an online
 * indicator and a one-row grid of action buttons for chat, favourite, note, share, social links,
 * website and meeting request. onCreate reads the attendee, event id and origin code from the
 * intent extras, then starts the network calls. The registration callback with request code 23
 * builds the answer rows from the local database; when offline, the rows are built straight away.
 * The activity passes itself as the listener for network, favourite and note callbacks, and most
 * of these rebuild the button list and the favourite icon. onResume and onPause pair up the banner
 * service, the banner broadcast receiver and the online-status listener, and back navigation opens
 * a screen chosen by the origin code.
 */
package com.jalnono.attendees;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.banner.BannerUtils;
import com.jalnono.components.adapter.DetailButtonsAdapter;
import com.jalnono.components.items.DetailItem;
import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDetailActivity;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMRegistration;
import com.jalnono.eccore.database.ORMShare;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.fragment.NoteFragment;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.ChatUser;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.Item;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.Registration;
import com.jalnono.eccore.model.Share;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.services.AttendeesService;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.services.ShareService;
import com.jalnono.eccore.useCases.useronline.GetUserOnlineUseCase;
import com.jalnono.eccore.utilities.RecyclerTouchListener;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Implements the listener interfaces itself, so it can hand itself to services, the favourite
 * manager and the note dialog, and receive their results here.
 */
public class AttendeesDetail extends BaseDetailActivity implements VolleyResponseListener, VolleyResponseListenerLike, IUserRegistrationBack, IRefreshBack,IMenuIconActionBar {
    /**
     * Origin code read from the "AttendeesFrom" extra. onBackPressed routes on 1, 2, 5, 11 and
     * 111; the default 0 and any other value fall back to the normal back behaviour.
     */
    private int isFrom = 0;

    private User mUser;
    private Intent intent;
    private Attendee mAtendee;
    private TextView mLblMyRegistration;
    private String mEventId;
    private AttendeesDetail activity;
    private Note mNote;
    private VolleyResponseListenerLike mListenerLike;
    private VolleyResponseListener listener;
    private IUserRegistrationBack mListenerUserBack;
    private IRefreshBack mListenerBack;
    private int mPosition;
    private Exhibitor exhibitor;
    private Context context;
    private TextView registrationLabel;
    private LinearLayout my_linear_layout;
    private GetUserOnlineUseCase getUserOnline;
    private FirebaseUserOnlineRepository userOnlineRepository;
    private ImageView isUserOnline;
    private LinearLayout bannerMarginLayout;
    private RelativeLayout bannerLayout;
    private ImageView bannerImage;
    private RoundImageView improfile;
    /**
     * Set in onCreate to FALSE when the "isgame" extra is absent. It is passed on unchanged to the
     * exhibitor detail and meeting screens.
     */
    private Boolean isGame;

    private GridLayoutManager mLayoutManager;
    private DetailButtonsAdapter itemsAdapter;
    private RecyclerView detailButtons;

    /**
     * Registered in onResume for the "com.jalnono.banner" action and unregistered in onPause, so
     * banner updates only arrive while the screen is in front.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };
    private CustomImageView isHere;
    private TextView txtBio;
    private RelativeLayout rlBio;

    private ScrollView mScroll;

    // reload the favourite button icon
    private void refreshfavs() {
        // Posted to the UI thread because it is called from network and favourite callbacks as
        // well as lifecycle methods. Favourites are keyed by the attendee's user id, not the
        // attendee id, and nothing happens when getFavItem returns null.
        runOnUiThread(new Runnable() {
            public void run() {
                if (getFavItem() != null) {
                    if (getFavoriteManager().isFavouriteAttendees(mAtendee.getUser_id()))
                        getFavItem().setButtonResource(R.drawable.ic_detail_favs_presses);
                    else
                        getFavItem().setButtonResource(R.drawable.ic_detail_favs);
                }
            }
        });
    }

    /**
     * Needs mEventId and mAtendee to be set already. When online, it queues the registration
     * request and shows a progress dialog, which onResponse or onError later dismisses. When
     * offline, it builds the rows from cached registrations instead.
     */
    private void serviceCall() {
        if (Utils.isOnline(this)) {
            CustomStringRequestContext request = AttendeesService.getRegistrationRequest(this, this, mEventId, mAtendee.getId());
            // A null request is skipped. In that case the progress dialog below is still shown,
            // and only a callback will dismiss it.
            if (request != null)
                VolleyConnector.getInstance(AttendeesDetail.this).getRequestQueue().add(request);
            ECAttendeesService.handleRequestAttendeeFirebaseInfoIfNeeded(this, mAtendee, new VolleyResponseListener() {
                @Override
                public void onResponse(Object object, int requestCode) {
                    if (object != null) {
                        // Replaces the attendee with the fetched one and stores it. Later button
                        // clicks use the new object, but header views that were already filled are
                        // not redrawn by this callback.
                        mAtendee = (Attendee) object;
                        ORMAttendee.getInstance(getApplicationContext()).update(mAtendee);
                    }
                }

                @Override
                public void onError(String response) {

                }
            });
            showProgress(getString(R.string.please_wait), getString(R.string.retrieving_info));
        } else
            registrationDetailList();

    }

    /**
     * The broadcast carries a banner id in the "banner" extra. An id with no stored banner is
     * ignored, and the current image stays.
     */
    private void updateUI(Intent intent) {
        String banner = intent.getStringExtra("banner");
        Banner bann = ORMBanner.getInstance(this).getBannerById(banner);
        if (bann != null) {
            BannerUtils.uploadColoredbanner(this, bannerImage, bann.getImagePath());
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs first so this detail screen is removed before the origin screen opens. Codes
        // 5 and 111 return to the exhibitor detail when an exhibitor was passed in; otherwise they
        // fall back to the main menu and the attendee tabs respectively.
        finish();
        if (isFrom == 1) {
            RoutingManager.getInstance().openAttendeesTabActivityFragment(AttendeesDetail.this, mEventId, false, 0);
        } else if (isFrom == 2) {
            RoutingManager.getInstance().openMainMyLeadsActivity(AttendeesDetail.this, mEventId);
        }else if (isFrom == 111) {
            if(exhibitor!=null)
                RoutingManager.getInstance().openExhibitorsDetail(exhibitor,this,mEventId,1,null,isGame);
            else
                RoutingManager.getInstance().openAttendeesTabActivityFragment(AttendeesDetail.this, mEventId, false, 0);
        } else if (isFrom == 5) {
            if(exhibitor!=null)
                RoutingManager.getInstance().openExhibitorsDetail(exhibitor,this,mEventId,1,null,isGame);
            else
                RoutingManager.getInstance().openMainMenuActivity(context);

        } else if (isFrom == 11) {
            RoutingManager.getInstance().openActivityAndLeaderboardActivity(AttendeesDetail.this, mEventId);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_attendees_detail);
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        // Kept as fields so the anonymous click listener and dialogs below can pass this activity
        // as the typed listener.
        mListenerLike = (VolleyResponseListenerLike) this;
        listener = (VolleyResponseListener) this;
        mListenerBack = (IRefreshBack) this;
        if (extras != null) {
            mAtendee = (Attendee) extras.getSerializable("attendee");
            mEventId = (String) extras.get("eventID");
            isGame = extras.get("isgame") == null?Boolean.FALSE: (Boolean) extras.get("isgame");
            exhibitor = (Exhibitor) extras.get("exhibitor");
            // Both numeric extras are read only when present, so their fields keep the default 0
            // when the caller omits them.
            if(extras.get("pagination") != null) {
                mPosition = (int) extras.get("pagination");
            }
            if (extras.get("AttendeesFrom") != null) {
                isFrom = (int) extras.get("AttendeesFrom");
            }
        }
        Utils.setStatusBarCustomColor(this, mEventId);
        // Runs before any view lookups below. The network path only touches views later, from
        // callbacks.
        serviceCall();

        setFirebaseAnalitycs(mEventId, mAtendee.getId());
        setGeneralFirebaseAnalitycs(FirebaseAnalyticsManager.getInstance(this).ATTENDEES_GENERAL_DETAIL, mEventId, mAtendee.getId());

        activity = this;

        // Inherited list of resources that have notes of type "user". The attendee's own note is
        // loaded separately so the note button can reflect it.
        mNotes = ORMNotes.getInstance(getApplicationContext()).getResourcesWithNotes("user");
        mNote = ORMNotes.getInstance(this).getNoteByResourceId(mAtendee.getId(), "user");

        bannerImage = findViewById(R.id.content_banner);
        mUser = ORMUser.getInstance(this).getUser();

        bannerLayout = findViewById(R.id.view_banner);
        bannerMarginLayout = findViewById(R.id.margin_layout);

        mListenerUserBack = this;
        context = this;
        setActionBarStyle(mEventId, this);

        ImageView rlparent = findViewById(R.id.rlparent);
        improfile = findViewById(R.id.attendee_image);
        TextView attendee_detail_title = findViewById(R.id.attendee_detail_title);
        TextView attendee_detail_subtitle = findViewById(R.id.attendee_detail_subtitle);
        TextView attendee_detail_subtitle2 = findViewById(R.id.attendee_detail_subtitle2);
        txtBio = findViewById(R.id.attendee_detail_description);
        rlBio = findViewById(R.id.attendee_detail_description_laypout);
        registrationLabel = findViewById(R.id.session_detail_myregistration_label);
        my_linear_layout = findViewById(R.id.my_linear_layout);
        mScroll = findViewById(R.id.main_scroll);
        detailButtons = findViewById(R.id.attendee_detail_buttons);
        isHere = findViewById(R.id.ic_ishere);
        isUserOnline = findViewById(R.id.flag_user_online);
        userOnlineRepository = new FirebaseUserOnlineRepository(this);
        getUserOnline = new GetUserOnlineUseCase(userOnlineRepository);

        // Chat needs both an "attendees" menu entry for this event and a logged-in user.
        boolean chatEnabled = ORMMenu.getInstance(this).isItemOnMenu(mEventId,"attendees") && mUser != null;
        setTitle(AppConfig.SURNAME_FIRST ? mAtendee.getFullNameLastNameFirst() : mAtendee.getFullName());
        boolean hasAttendeeRightForChat = mUser != null && ORMAttendee.getInstance(this).hasAttendeeRightForChat(getDatabaseHandler(this).getUser().getId(), mEventId);
        // For example, a logged-in user viewing their own profile who holds chat rights gets
        // false. Without chat rights, or on someone else's profile, chat is offered as long as the
        // allchats resource is true.
        hasChats = chatEnabled && mUser != null && (mUser != null && !(mAtendee.getUser_id().equals(mUser.getId()) && hasAttendeeRightForChat)) && getResources().getBoolean(R.bool.allchats);

        // Fill data from attendee
        if(mAtendee!=null) {
            // The SURNAME_FIRST config switches both the title bar and this header to the
            // last-name-first format.
            attendee_detail_title.setText(AppConfig.SURNAME_FIRST ? mAtendee.getFullNameLastNameFirst() : mAtendee.getFullName());
            if ((mAtendee.getCompanyString() == null) || mAtendee.getCompanyString().equals("")) {
                attendee_detail_subtitle2.setVisibility(View.GONE);
            } else {
                attendee_detail_subtitle2.setText(mAtendee.getCompanyString());
            }

            if ((mAtendee.getRoleString() == null) || mAtendee.getRoleString().equals("")) {
                attendee_detail_subtitle.setVisibility(View.GONE);
            } else {
                attendee_detail_subtitle.setText(mAtendee.getRoleString());
            }

            // A confirmed value of 1 shows the visited badge tinted for the event. Any other value
            // hides it.
            if (mAtendee.getConfirmed() == 1) {
                isHere.setVisibility(View.VISIBLE);
                isHere.setImageDrawable(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_icons_app_visited),mEventId);
            } else
            {
              isHere.setVisibility(View.GONE);
            }
        }
        refreshUX(mAtendee);
        // The dimension is rounded to whole pixels for the initials avatar, which stays as
        // placeholder while the photo loads. Concatenating with "" turns a null photo URL into the
        // text "null".
        int size = Math.round(getResources().getDimension(R.dimen.detail_profile_image_height));
        Picasso.with(getApplicationContext())
                .load(mAtendee.getPhoto_url() + "")
                .placeholder(Styles.getInstance().generateAvatar(mAtendee.getInitials(), size, size, mEventId))
                .into(improfile);
        // These inherited flags are set from empty-string checks before getDetailItems builds the
        // buttons below. A null link here would throw rather than count as empty.
        hasLinkedin = !mAtendee.getLinkedin().equals("");
        hasTwitter = !mAtendee.getAttendeeTwitter().equals("");
        hasFacebook = !mAtendee.getAttendeeFacebook().equals("");
        hasPublicProfile = mUser != null && mUser.getPublic_account().equals("1");
        hasWebsite=!mAtendee.getWebsite().equals("");
        Item item = ORMMenu.getInstance(this.context).getItembyAction(mEventId, "meetings");
        // The "meetings" menu item is evaluated against the viewer's own attendee record for this
        // event, or against null when nobody is logged in.
        boolean evaluate = ORMMenu.getInstance(this.context).evaluateItem(item, mUser == null ? null : ORMAttendee.getInstance(this.context).getAttendeeInfoFromUserId(mUser.getId(),mEventId));
        boolean selfUser = false;
        if (mUser != null && (mAtendee.getUser_id().equals(mUser.getId()) && hasAttendeeRightForChat)) {
            selfUser = true;
        }
        // The meeting button is hidden on the viewer's own profile, using the same self test as
        // the chat rule above.
        showMeetDV = evaluate && !selfUser;
        hasFavs = getEventPrivileges(mEventId).getFavs();
        hasnotes = getEventPrivileges(mEventId).getNote();
        isFavourite = getFavoriteManager().isFavouriteAttendees(mAtendee.getUser_id());
        items = getDetailItems("detailAttendee");

        itemsAdapter = new DetailButtonsAdapter(items,Styles.getInstance().getPrimaryColor(mEventId), AttendeesDetail.this);
        detailButtons.setAdapter(itemsAdapter);
        // One grid column per button keeps every button on a single row. For example, 4 items give
        // span 4. An empty list hides the grid instead, because a GridLayoutManager span below 1
        // is rejected.
        if (items.size() > 0) {
            mLayoutManager = new GridLayoutManager(getApplicationContext(), items.size());
            detailButtons.setLayoutManager(mLayoutManager);
            detailButtons.setItemAnimator(new DefaultItemAnimator());

        } else {
            detailButtons.setVisibility(View.GONE);
        }
        detailButtons.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), detailButtons, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                DetailButtonsAdapter adapter = (DetailButtonsAdapter) detailButtons.getAdapter();
                DetailItem detailItem = adapter.getItem(position);
                long id = detailItem.getId();

                // Buttons are told apart by the DetailItem id, so the order in items can change
                // without breaking this dispatch.
                if (id == R.id.detail_chat) {

                    ChatUser chatUser = new ChatUser(mAtendee.getFirst_name(), mAtendee.getPhoto_url(), mAtendee.getUser_id(), mAtendee.getUid());
                    RoutingManager.getInstance().openChatActivity(context, chatUser.getUserId(), mEventId, 11);

                } else if(id == R.id.detail_fav){
                        // The result comes back through onResponse with a unique id, code 6 for
                        // added and 7 for removed. That is where the favourite manager's local
                        // state and the icon are updated.
                        FavoriteManager.getInstance(view.getContext()).manageFavourites(mEventId, 2, mAtendee.getUser_id(), mListenerLike, mListenerUserBack, getFavItem());
                        itemsAdapter.notifyDataSetChanged();

                } else if (id == R.id.detail_note) {
                    IUserRegistrationBack userRegistrationBack = null;
                    // Status 2 opens the note dialog. Status 0 shows the login prompt, and status
                    // 1 shows the not-an-attendee alert. The note is reloaded first so the dialog
                    // knows whether it is editing an existing note.
                    int statusOfUserForThisEvent = ORMUser.getInstance(view.getContext()).statusOfUserForThisEvent(mEventId, view.getContext());
                    if (statusOfUserForThisEvent == 2) {
                         mNote = ORMNotes.getInstance(view.getContext()).getNoteByResourceId(mAtendee.getId(), "user");
                         NoteFragment noteFragment = NoteFragment.newInstance("user", mAtendee.getId(), mEventId, mNote == null ? false : true);
                    noteFragment.setListener(mListenerBack);
                    noteFragment.show(getSupportFragmentManager(), "NotesDialog");
                    } else  if (statusOfUserForThisEvent == 0) {
                        userRegistrationBack = mListenerUserBack;
                        BaseService.showAlertUserLogged(getString(R.string.you_must_be_logged), userRegistrationBack, view.getContext());
                    } else if (statusOfUserForThisEvent == 1) {
                        BaseService.showAlertNotAttendee(view.getContext());
                    }
                    // The buttons are rebuilt after every note click, whichever branch ran. The
                    // dialog also calls onRefreshRequest when it changes the note.
                    adapter.refreshlist(getUpdatedItemsArray(items, mAtendee.getId(), "user", detailButtons));
                    itemsAdapter.notifyDataSetChanged();
                } else if (id == R.id.detail_share) {
                    // Uses the share record cached by the request that onResume queues. Nothing
                    // happens if it hasn't arrived yet or its URL is empty.
                    Share share = ORMShare.getInstance(view.getContext()).getShare(mAtendee.getId(), "attendee");
                    if (share != null) {
                        if (!share.getUrl().equals(""))
                            RoutingManager.getInstance().shareIntent(view.getContext(), share.getUrl(), "");
                    }
                } else if (id == R.id.detail_linkedin) {
                    RoutingManager.getInstance().openExternalLink(activity, mAtendee.getLinkedin());
                } else if (id == R.id.detail_facebook) {
                    RoutingManager.getInstance().openExternalLink(activity, mAtendee.getAttendeeFacebook());
                } else if (id == R.id.detail_twitter) {
                    RoutingManager.getInstance().openExternalLink(activity, mAtendee.getAttendeeTwitter());
                } else if (id == R.id.detail_web) {
                    // Only the website is checked with URLUtil before opening. Social links are
                    // passed through as stored.
                    if(URLUtil.isValidUrl(mAtendee.getWebsite()))
                        RoutingManager.getInstance().openExternalLink(activity, mAtendee.getWebsite());
                } else if (id == R.id.detail_request_meeting) {
                    GetRequestMeetUseCase meetUseCase = new GetRequestMeetUseCase(mEventId, mAtendee.getId(), context);
                    // The event must exist locally, since its title is read without a null check.
                    // The URL built by the use case opens in the web screen with code 6, along
                    // with the exhibitor and game flag.
                    RoutingManager.getInstance().openNoPermissionsWebctivity(context, ORMEvents.getInstance(context).getEventById(mEventId).getTitle(), mEventId, meetUseCase.execute(), exhibitor, mAtendee, isGame, 6);
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                // do nothing for now
            }
        }));
    }



    /**
     * Search and filter actions from the shared menu are hidden here. The action bar title and
     * menu icon come from the event record, which must exist for mEventId.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
        MenuItem s_action_search = menu.findItem(R.id.s_action_search);
        MenuItem s_action_filter = menu.findItem(R.id.s_action_filter);
        s_action_filter.setVisible(false);
        s_action_search.setVisible(false);
        ActionBar supportActionBar = getSupportActionBar();
        Event event = ORMEvents.getInstance(this).getEventById(mEventId);
        setTitle(supportActionBar, event.getTitle(),event.getId());
        setMenuIcon(supportActionBar,this,event.getId());
        return true;
    }

    @Override
    public void onError(String response) {
        // Any failed request closes the progress dialog and brings the buttons and favourite icon
        // back in line with local state.
        dismissProgress();
        refreshfavs();
        itemsAdapter.refreshlist(getUpdatedItemsArray(items, mAtendee.getId(), "user", detailButtons));
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        // Undoes what onResume set up, so the receiver, banner rotation and online listener don't
        // run in the background.
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        userOnlineRepository.removeUserOnlineListener();
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {
        itemsAdapter.refreshlist(getUpdatedItemsArray(items, mAtendee.getId(), "user",detailButtons));
        refreshfavs();
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Object object, int requestCode) {
        // Every response closes the progress dialog. Only code 23, the registration request,
        // triggers building the answer rows from the data it stored.
        dismissProgress();
        switch (requestCode) {
            case 23:
                registrationDetailList();
                break;

        }

    }

    @Override
    public void onResponse(Object response, int requestCode, String unique) {
            // Add like to manager
            switch (requestCode) {
                case 6:
                    // Code 6 records the attendee as a favourite with "0" as the second argument,
                    // and code 7 removes it. Other codes only refresh the buttons.
                    getFavoriteManager().addAttendeeToFavorites(unique, "0");
                    break;
                case 7:
                    getFavoriteManager().removeAttendeeFromFavorites(unique);
                    break;
            }

        refreshfavs();
        itemsAdapter.refreshlist(getUpdatedItemsArray(items, mAtendee.getId(), "user", detailButtons));
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // The share request is queued on every resume, so the share button uses a fresh URL.
        VolleyConnector.getInstance(AttendeesDetail.this).addToRequestQueue(ShareService.getShareAttendeeRequest(this, this, mEventId, mAtendee.getId()));
        BannerManager.getInstance(this).startService(bannerLayout, bannerMarginLayout, mScroll);
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
        // The online listener removed in onPause is added again on every resume.
        getUserOnline.execute(mAtendee.getUser_id(), new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int requestCode) {
                refreshUserOnline((boolean)object);
            }

            @Override
            public void onError(String message) {

            }
        });

        // After the base resume, the buttons and favourite icon are rebuilt, so changes made on
        // other screens while paused are shown.
        super.onResume();
        refreshfavs();
        itemsAdapter.refreshlist(getUpdatedItemsArray(items, mAtendee.getId(), "user",detailButtons));
        itemsAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    /**
     * Shows the bio block only for a non-empty long bio. The "my registration" label is shown only
     * when the local store has at least one registration for this attendee.
     */
    public void refreshUX(Attendee mAttendee) {
        if (mAttendee.getLong_bio() != null && !mAttendee.getLong_bio().equals("")) {
            rlBio.setVisibility(View.VISIBLE);
            txtBio.setText(mAttendee.getLong_bio());
        } else {
            rlBio.setVisibility(View.GONE);
        }
        if (ORMRegistration.getInstance(this).getRegistrationList(mAttendee.getId()) != null && ORMRegistration.getInstance(this).getRegistrationList(mAttendee.getId()).size() > 0) {
            registrationLabel.setVisibility(View.VISIBLE);
        } else {
            registrationLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the online-status listener set up in onResume.
     */
    public void refreshUserOnline(boolean is_online) {
        if (is_online) {
            isUserOnline.setVisibility(View.VISIBLE);
        } else {
            isUserOnline.setVisibility(View.GONE);
        }
    }

    /**
     * Populates the registration list
     */
    public void registrationDetailList() {
        LayoutInflater inflater;
        ArrayList<Registration> registrations = ORMRegistration.getInstance(this).getRegistrationList(mAtendee.getId());
        ArrayList<Registration> mNotEmptyRegistrations = new ArrayList<>();

        for (Registration reg : registrations) {
            // Responses that are blank after trimming and removing spaces are dropped. For
            // example, "  a b " is kept, but "   " becomes "" and is skipped.
            if (reg.getResponse().toString() != null && !reg.getResponse().toString().trim().replaceAll(" ", "").equals("") && !reg.getResponse().toString().isEmpty()) {
                mNotEmptyRegistrations.add(reg);
            }
        }
        for (final Registration registration : mNotEmptyRegistrations) {
            inflater = LayoutInflater.from(this);
            View my_item_registration_question_list_view = inflater
                    .inflate(R.layout.item_myregistration_question_list_view, null);
            TextView attendeeName = (TextView) my_item_registration_question_list_view
                    .findViewById(R.id.item_text1);
            TextView attendeecompany = (TextView) my_item_registration_question_list_view
                    .findViewById(R.id.item_text2);
            CustomImageView fileIcon = (CustomImageView) my_item_registration_question_list_view
                    .findViewById(R.id.file_image);

            attendeeName.setText(registration.getQuestion());

            // A response that Utils maps to a file drawable is shown with its icon and an HTML
            // file-type label, in blue text that opens the response as a link. Any other response
            // is shown as plain text.
            if (Utils.getFileDrawableFromUri(registration.getResponse(), this) != null) {
                fileIcon.setImageDrawable(Utils.getFileDrawableFromUri(registration.getResponse(), this),mEventId);
                fileIcon.setVisibility(View.VISIBLE);
                attendeecompany.setText(Html.fromHtml(Utils.getFileLabelFromType(registration.getResponse(), Utils.getTypeFromUri(registration.getResponse()), this)));
                attendeecompany.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RoutingManager.getInstance().openExternalLink(activity, registration.getResponse());
                    }
                });
                attendeecompany.setTextColor(Color.BLUE);
            } else {
                fileIcon.setVisibility(View.GONE);
                attendeecompany.setText(registration.getResponse());
            }
            my_linear_layout.addView(my_item_registration_question_list_view);
        }
    }

    @Override
    public void onMenuClicked() {
        onBackPressed();
    }
}
