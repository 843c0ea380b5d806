/*
 * Shows one lead, an attendee met at an event, and lets the signed-in user keep a note and a star
 * rating for them. onCreate reads the attendee and event id from the intent extras, loads any
 * stored lead, fills in the profile, note and rating, and builds a DetailLeadPresenter with this
 * activity as its view. Back, the save menu item, rating changes and the chat and more buttons
 * each pass a LeadDTO built from the current screen to the presenter. The IDetailLeadView methods
 * further down are the presenter's way back into the screen. onResume rebuilds the detail buttons
 * and starts the banner service and its broadcast receiver, and onPause stops them and the
 * online-status listener.
 */
package com.jalnono.myleads;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnono.attendees.AttendeesDetail;
import com.jalnono.banner.BannerUtils;
import com.jalnono.components.adapter.DetailButtonsAdapter;
import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDetailActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMLeads;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMRegistration;
import com.jalnono.eccore.interfaces.ICompletion;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IShowDialog;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.ChatUser;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.model.LeadDTO;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.useCases.useronline.GetUserOnlineUseCase;
import com.jalnono.eccore.utilities.RecyclerTouchListener;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myleads.presentation.iviews.IDetailLeadView;
import com.jalnono.myleads.presentation.presenters.DetailLeadPresenter;
import com.jalnono.myleads.useCases.SaveLeadRemotellyUseCase;

import java.util.ArrayList;

public class LeadsDetail extends BaseDetailActivity implements VolleyResponseListener, VolleyResponseListenerLike,
        IUserRegistrationBack,
        IRefreshBack,
        IMenuIconActionBar,                 // For the back icon of the actionbar,
        IRepositoryResponse, IDetailLeadView {

    private int mPosition;
    private IUserRegistrationBack mListenerUserBack;
    private VolleyResponseListener listener;
    private IRefreshBack mListenerBack;
    private RoundImageView leadImage;

    private EditText noteText;
    private RecyclerView detailButtons;
    private String mEventId;
    private Context context;
    /**
     * The lead already stored for this attendee and event, or null if none has been saved. It
     * decides whether rating changes are saved straight away and which path the save menu item
     * takes.
     */
    private Lead lead;
    /**
     * Taken from the "attendee" extra and used by most methods without a null check, so it must be
     * present when the activity starts. serviceCall may later replace it with a refreshed copy.
     */
    private Attendee mAtendee;
    private DetailButtonsAdapter itemsAdapter;
    /**
     * Kept so that onResume can remove the previous listener before adding a new one; otherwise
     * every resume would add another handler and one tap would trigger several actions.
     */
    private RecyclerView.OnItemTouchListener detailTouchListener;
    ArrayList<String> mNotes;

    // Banner
    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    private LinearLayout bannerMarginLayout;
    ScrollView mainScroll;
    /**
     * Read once in onCreate; the rating click handler and onResume compare it with 2 to choose
     * between the attendance alert and the star colours.
     */
    private int userStatus;
    private final RoutingManager activityRouter;
    private final SaveLeadRemotellyUseCase saveLeadRemotelly;
    private DetailLeadPresenter presenter;


    /**
     * Reference to this activity used as the host of the alert dialogs shown from inner listeners.
     */
    private LeadsDetail mActivity;
    private SimpleRatingBar ratingBar;

    private FirebaseUserOnlineRepository userOnlineRepository;
    private GetUserOnlineUseCase usersOnlineUseCase;

    private VolleyResponseListenerLike mListenerLike;
    private ImageView flagUserIsOnline;
    private boolean isFromFavs;

    /**
     * Runs when Android creates the activity, before onCreate, so only fields that don't need
     * views or extras are set here. isFromFavs stays false unless the "fromfavs" extra is present.
     */
    public LeadsDetail(){
        this.isFromFavs = false;
        this.activityRouter = RoutingManager.getInstance();
        this.saveLeadRemotelly = new SaveLeadRemotellyUseCase(this);
    }

    /**
     * Snapshot of the screen as it stands: the current note text and star rating, plus the
     * attendee's user id, and false as the last flag. For example, note "Met at booth" with 3.5
     * stars gives LeadDTO(eventId, userId, attendeeId, "Met at booth", 3.5, false). It needs
     * noteText and ratingBar, so it only works after onCreate has found the views.
     */
    private LeadDTO obtainLead() {
        return new LeadDTO(mEventId, mAtendee.getUser_id(), mAtendee.getId(), noteText.getText().toString(), ratingBar.getRating(), false);
    }

    @Override
    public void dismissView() {
        openActivity(17);
    }

    // Every mode except 17 goes back to the main menu before closing
    private void openActivity(int activityMode) {
        if (activityMode != 17) {
            this.activityRouter.openMainMenuActivity(this);
        }

        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.presenter.doDismissView(this.obtainLead());
    }

    private void serviceCall() {
        // Fetches the attendee's remote profile when the service decides it is needed. A non-null
        // answer replaces mAtendee and is written to the local attendee table, so later snapshots
        // use the refreshed data. Errors are ignored and the screen keeps the extras copy.
        ECAttendeesService.handleRequestAttendeeFirebaseInfoIfNeeded(this, mAtendee, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int method) {
                if (response != null) {
                    mAtendee = (Attendee) response;
                    ORMAttendee.getInstance(getApplicationContext()).update(mAtendee);
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lead_detail);

        Bundle extras = getIntent().getExtras();

        // Self-references handed to dialogs and callbacks that expect these listener types.
        mListenerLike = this;
        listener = this;
        mListenerUserBack = this;
        mListenerBack = this;
        mActivity = this; //AIUTA A USARE SHOW DIALOG
        if (extras != null) {
            mAtendee = (Attendee) extras.getSerializable("attendee");
            mEventId = (String) extras.get("eventID");
            // Lookup by attendee id and event id; a null result means this attendee hasn't been
            // saved as a lead for this event yet.
            lead = ORMLeads.getInstance(LeadsDetail.this).getLeadByAttendeeIdEvetnId(mAtendee.getId(), mEventId);
            if (extras.get("pagination") != null) {
                mPosition = (int) extras.get("pagination");
            }

            if (extras.get("fromfavs") != null) {
                isFromFavs = (boolean) extras.get("fromfavs");
            }
        }

        // Worked out once at creation, so a lead first saved later from this screen doesn't change
        // the flag the presenter was given.
        boolean hasLead = (lead != null);

        this.userOnlineRepository = new FirebaseUserOnlineRepository(this);
        this.usersOnlineUseCase = new GetUserOnlineUseCase(this.userOnlineRepository);

        this.presenter = new DetailLeadPresenter(this.usersOnlineUseCase, this, this, hasLead);

        // Both analytics calls dereference mAtendee, so a missing "attendee" extra fails here.
        setFirebaseAnalitycs(mEventId, mAtendee.getId());
        setGeneralFirebaseAnalitycs(FirebaseAnalyticsManager.getInstance(this).ATTENDEES_GENERAL_DETAIL, mEventId, mAtendee.getId());

        bannerImage = this.findViewById(R.id.content_banner);
        bannerLayout = this.findViewById(R.id.view_banner);
        bannerMarginLayout = this.findViewById(R.id.margin_layout);
        ratingBar = findViewById(R.id.ratingBarLeads);
        flagUserIsOnline = findViewById(R.id.flag_user_online);

        // Apply the event's colours to the action bar and the status bar
        setActionBarStyle(mEventId, this);
        Utils.setStatusBarCustomColor(this, mEventId);
        context = this;

        mainScroll = findViewById(R.id.lead_main_scroll);

        userStatus = UserManager.getInstance(getApplicationContext()).userStatus(mEventId);
        leadImage = findViewById(R.id.lead_detail_profileimage);
        TextView name = findViewById(R.id.lead_detail_name);
        TextView role = findViewById(R.id.lead_detail_role);
        TextView company = findViewById(R.id.lead_detail_company);
        noteText = findViewById(R.id.item_detail_lead_note);
        detailButtons = findViewById(R.id.lead_detail_buttons);
        // Null when nobody is signed in; the chat-rights check and hasChats both depend on it.
        User mUser = getDatabaseHandler(this).getUser();
        serviceCall();

        boolean isLogged = false;
        if (mUser != null) {
            isLogged = ORMAttendee.getInstance(this).hasAttendeeRightForChat(getDatabaseHandler(this).getUser().getId(), mEventId);
        }

        if (null != lead) {
            noteText.setText(lead.getNote());
            // The rate is stored as text, for example "4.0" becomes 4.0f. This runs before the
            // change listener below is registered, so filling in the stored rating doesn't trigger
            // a save.
            ratingBar.setRating(Float.parseFloat(lead.getRate()));
        }


        // Chat is enabled only when the event menu has "attendees", a user is signed in, the
        // allchats resource is true, and either the attendee is a different user or the signed-in
        // user lacks chat rights. Example: the viewer looks at their own record but has chat
        // rights, which makes both inner tests false, so hasChats is false.
        if (ORMMenu.getInstance(this).isItemOnMenu(mEventId, "attendees") && mUser != null && (!mAtendee.getUser_id().equals(mUser.getId()) || !isLogged) && getResources().getBoolean(R.bool.allchats)) {
            hasChats = true;
        } else {
            hasChats = false;
        }

        // SET RATINGBAR
        ratingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateConfirmationDialog(v.getContext());
                if (getDatabaseHandler(getApplicationContext()).getUser() == null) {
                    showUserAlertForLogin(mListenerUserBack, mActivity);
                } else if (userStatus != 2)
                    showUserAlert(getString(com.jalnono.eccore.R.string.user_attendance_required), mActivity);
            }
        });

        // Only a signed-in user with an existing lead has changes saved; the lead keeps the rating
        // as text, so 3.5f is stored as "3.5". The save completion is empty, so the screen doesn't
        // react when it finishes.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (getDatabaseHandler(getApplicationContext()).getUser() != null && lead != null) {
                lead.setRate("" + rating);
                presenter.saveRate(obtainLead(), () -> {
                });
            }
        });


        if (mAtendee != null) {
            // Empty name, company or role strings hide their views instead of showing blank lines.
            if (!mAtendee.getFullName().equals("")) {
                name.setText(mAtendee.getFullName());
            } else {
                name.setVisibility(View.GONE);
            }

            if (!mAtendee.getCompanyString().equals("")) {
                company.setText(mAtendee.getCompanyString());
            } else {
                company.setVisibility(View.GONE);
            }

            if (!mAtendee.getRoleString().equals("")) {
                role.setText(mAtendee.getRoleString());
            } else {
                role.setVisibility(View.GONE);
            }
        }

        // The dimension is rounded to whole pixels so that the generated initials avatar matches
        // the image view's size. Prefixing "" turns a null photo URL into the text "null" rather
        // than passing null to Glide.
        int squareSize = Math.round(getResources().getDimension(R.dimen.detail_profile_image_height));
        Glide.with(getApplicationContext())
                .load("" + mAtendee.getPhoto_url())
                .placeholder(Styles.getInstance().generateAvatar(mAtendee.getInitials(), squareSize, squareSize, mEventId))
                .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                .into(leadImage);

        // Called last, after every view and listener exists, so that presenter callbacks can use
        // them.
        this.presenter.onViewCreated(this.mAtendee);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the shared main menu: the filter item becomes the save button and search is
        // hidden.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);

        MenuItem search = menu.findItem(R.id.s_action_search);
        MenuItem groupMessageItem = menu.findItem(R.id.s_action_filter);


        groupMessageItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_save_black_24dp), mEventId, this));

        groupMessageItem.setVisible(true);
        search.setVisible(false);


        setMenuIcon(getSupportActionBar(), this, mEventId);

        groupMessageItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_save_black_24dp), mEventId, getApplicationContext()));

        groupMessageItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // An existing lead is saved straight away with the share flag false. A new lead
                // first asks whether to share the user's contact; the answer becomes the share
                // flag and the user id is left empty.
                boolean existLead = lead != null;

                if (existLead) {
                    presenter.saveRemotelly(obtainLead());
                } else {
                    showShareMyContactDialog(bool -> {
                        LeadDTO lead = new LeadDTO(mEventId, "", mAtendee.getId(), noteText.getText().toString(), ratingBar.getRating(), bool);
                        presenter.saveRemotelly(lead);
                    });
                }

                return true;
            }
        });


        // Returning true makes the menu appear.
        return true;
    }

    @Override
    public void onError(String errorMessage) {
        dismissProgress();
    }

    @Override
    public void onMenuClicked() {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        // Undoes what onResume registered, so the receiver, the banner service and the online
        // listener are never left active twice across pause and resume cycles.
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();

        this.userOnlineRepository.removeUserOnlineListener();
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {

    }

    @Override
    public void onResponse(Object response, final int method) {
        dismissProgress();
        if (method == 0) {
            ORMAttendee.getInstance(this).updateAttendee((Attendee) response);
        } else if (method == 23) {
            ArrayList<Object> registrations = new ArrayList<>();
            registrations.addAll(ORMRegistration.getInstance(this).getRegistrationList(mAtendee.getId()));
        }
    }

    @Override
    public void onResponse(Object response, final int method, String attendeeId) {
        dismissProgress();
        // Codes 6 and 7 mirror a favourite being added or removed on the server in the local
        // favourites; other codes only hide the progress indicator.
        switch (method) {
            case 6:
                getFavoriteManager().addAttendeeToFavorites(attendeeId, "0");
                break;
            case 7:
                getFavoriteManager().removeAttendeeFromFavorites(attendeeId);
                break;
        }
    }

    @Override
    protected void onResume() {
        // SET RATINGBAR STYLE
        if (getDatabaseHandler(getApplicationContext()).getUser() != null && userStatus == 2) {
            ratingBar.setStarsColor(Styles.getInstance().getPrimaryColor(mEventId));
        } else {
            ratingBar.setColorForAttendeeNotLoggedIn(Styles.getInstance().getPrimaryColor(mEventId));
        }

        isFavourite = false;

        items = getDetailItems("detailLeads");
        itemsAdapter = new DetailButtonsAdapter(items, Styles.getInstance().getPrimaryColor(mEventId),this);
        detailButtons.setAdapter(itemsAdapter);
        if (items.size() > 0) {
            // The span count equals the number of buttons, so they all sit in one row; for
            // example, two items give a two-column grid.
            RecyclerView.LayoutManager container = new GridLayoutManager(getApplicationContext(), items.size());
            detailButtons.setLayoutManager(container);
            detailButtons.setItemAnimator(new DefaultItemAnimator());

        } else {
            detailButtons.setVisibility(View.GONE);
        }
        if (detailTouchListener != null) {
            detailButtons.removeOnItemTouchListener(detailTouchListener);
        }
        detailTouchListener = new RecyclerTouchListener(getApplicationContext(), detailButtons, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Buttons are told apart by their item id, which is matched against the
                // detail_chat and detail_more resource ids; other ids do nothing.
                long detailEntry = ((DetailButtonsAdapter) detailButtons.getAdapter()).getItem(position).getId();

                if (detailEntry == R.id.detail_chat) {
                    presenter.doShowChat(obtainLead());
                } else if (detailEntry == R.id.detail_more) {
                    presenter.doShowMore(obtainLead());
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        };
        detailButtons.addOnItemTouchListener(detailTouchListener);

        // Banners posted by the banner service arrive as "com.jalnono.banner" broadcasts and
        // are handled by updateUI.
        BannerManager.getInstance(this).startService(5, bannerLayout, bannerMarginLayout, mainScroll);
        // Registered on every resume and unregistered in onPause, so the two calls have to stay
        // paired.
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
        super.onResume();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        RoutingManager.getInstance().openMainActivityAndLogin(this);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {
    }

    @Override
    public void refreshOnlineUX(Boolean isConnected) {
        flagUserIsOnline.setVisibility(Boolean.TRUE.equals(isConnected) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChat() {
        ChatUser user = new ChatUser(mAtendee.getFirst_name(), mAtendee.getPhoto_url(), mAtendee.getUser_id(), mAtendee.getUid());

        RoutingManager.getInstance().openChatActivity(getApplicationContext(), user.getUserId(), mEventId, 13);
    }

    @Override
    public void showMenu() {
        this.openActivity(2);
    }

    @Override
    public void showMore() {
        Intent intent = new Intent(this, AttendeesDetail.class);
        intent.putExtra("attendee", mAtendee);
        intent.putExtra("eventID", mEventId);
        intent.putExtra("AttendeesFrom", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * Turns the two-button alert into one boolean for the caller: positive gives true and cancel
     * gives false.
     */
    private void showDialog(String message, String possitiveAnswer, String negativeAnswer, ICompletion completion) {
        Utils.showAlertPossitiveAndNegative(message, possitiveAnswer, negativeAnswer, mActivity, false, new IShowDialog() {
            @Override
            public void OnCancelButton() {
                completion.completion(false);
            }

            @Override
            public void OnPositiveButton() {
                completion.completion(true);
            }
        });
    }

    @Override
    public void showSaveConfirmationDialog(ICompletion cmp) {
        this.showDialog( this.getString(R.string.are_you_sure_you_want_to_leave_without_saving_the_contact_information), getString(R.string.save_contact),getString(R.string.quit_without_saving), cmp);
    }

    @Override
    public void showShareMyContactDialog(ICompletion cmp) {
        this.showDialog(String.format(this.getString(R.string.do_you_want_to_share_information), mAtendee.getFullName()),getString(R.string.yes), getString(R.string.no), cmp);
    }


    /**
     * The broadcast carries only a banner id; the banner is read from the local table, and an
     * unknown id hides the banner area.
     */
    private void updateUI(Intent intent) {
        String data = intent.getStringExtra("banner");
        Banner bannerOne = ORMBanner.getInstance(this).getBannerById(data);

        if (bannerOne != null) {
            bannerLayout.setVisibility(View.VISIBLE);
            BannerUtils.uploadColoredbanner(this, bannerImage, bannerOne.getImagePath());
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Created with the activity, so the same instance can be registered in onResume and
     * unregistered in onPause.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };
}
