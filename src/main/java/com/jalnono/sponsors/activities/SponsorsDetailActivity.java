/*
 * Shows the detail screen for one sponsor. onCreate reads the sponsor id from the intent, then
 * asks SponsorDetailActivityViewModel for the sponsor, its category name, note and media, binds
 * the views and fills them. It also builds a grid of action buttons and renders the HTML
 * description in a WebView. onResume subscribes to the view model's favourite, progress and media
 * LiveData, starts the banner service and registers a banner broadcast receiver, and onPause
 * undoes the service and receiver steps. onCreate's order matters: mSponsor must exist before
 * bindViews, and initViews must create itemsAdapter before refreshFavs uses it.
 */
package com.jalnono.sponsors.activities;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.bumptech.glide.Glide;
import com.jalnono.banner.BannerUtils;
import com.jalnono.components.adapter.DetailButtonsAdapter;
import com.jalnono.components.items.DetailItem;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDetailActivity;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMShare;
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
import com.jalnono.eccore.model.Share;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.utilities.RecyclerTouchListener;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.sponsors.adapter.SponsorFilesAdapter;
import com.jalnono.sponsors.viewModels.SponsorDetailActivityViewModel;
import com.jalnono.web.WebActivity;

import java.util.ArrayList;

/**
 * The activity acts as its own user-registration, menu-icon and refresh callback, and hands itself
 * to helpers and dialogs in those roles.
 */
public class SponsorsDetailActivity extends BaseDetailActivity implements IUserRegistrationBack, IMenuIconActionBar, IRefreshBack {

    /**
     * These three fields all hold this activity, set in onCreate. They are used inside anonymous
     * listener classes, where a bare this would mean the inner object.
     */
    private SponsorsDetailActivity mActivity;
    private IUserRegistrationBack mListenerUserBack;
    private IRefreshBack mListenerBack;
    private SponsorDetailActivityViewModel viewModel;
    private Sponsor mSponsor;
    private Note mNote;
    /**
     * Taken from the loaded sponsor; it keys the styling colours, privileges, status-bar colour
     * and user status checks for this screen.
     */
    private String eventId;
    private String mTitle = "";
    private String mCategory = "";
    private RecyclerView detailButtons;
    private DetailButtonsAdapter itemsAdapter;
    private RelativeLayout bannerLayout;
    private ScrollView mScroll;
    private RelativeLayout sponsorDescriptionLayout;
    private LinearLayout sponsorMediaLayout;
    private View categoryUnderLane;
    private TextView sponsorName;
    private TextView categoryLabel;
    private WebView sponsorDescription;
    private ListView listFiles;
    private ImageView sponsorImage;
    private View background;
    private LinearLayout bannerMarginLayout;
    /**
     * Stays "" when the intent has no extras; if extras exist without a "sponsor" key, getString
     * returns null instead.
     */
    private String sponsorId = "";
    private ImageView bannerImage;
    private View lineAboveDescrip;

    @Override
    public void onMenuClicked() {
        // Saves the menu state before going back, so the state is recorded before this screen
        // closes.
        saveState(StaticResources.STATE_MENU);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        RoutingManager.getInstance().openMainActivityAndLogin(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_spon_detail);
        super.onCreate(savedInstanceState);


        mActivity = this;
        mListenerUserBack = this;
        mListenerBack = this;

        Bundle extra = getIntent().getExtras();

        // Only the "sponsor" extra is read; without extras the view model is built with the empty
        // id.
        if (extra != null)
            sponsorId = extra.getString("sponsor");

        viewModel = new SponsorDetailActivityViewModel(this, sponsorId);

        // mSponsor is used at once on the next lines, so a null result from the view model would
        // throw here.
        mSponsor = viewModel.getSponsorbyId();
        mTitle = mSponsor.getTitle();
        eventId = mSponsor.getEventId();
        mCategory = viewModel.getSponsorCategoriesNameById();

        setTitle(mTitle);

        setFirebaseAnalitycs(eventId, mSponsor.getId());

        setGeneralFirebaseAnalitycs(FirebaseAnalyticsManager.getInstance(this).SPONSORS_GENERAL_DETAIL, mSponsor.getEventId(), mSponsor.getId());

        setActionBarStyle(mSponsor.getEventId(), this);

        Utils.setStatusBarCustomColor(this, eventId);
        // The screen reacts afterwards through the view model's LiveData, which onResume observes
        // for favourite, progress and media changes.
        viewModel.serviceCall();
        bindViews();

        hasLinkedin = (!mSponsor.getLinkedin_url().equals("")) ? true : false;
        hasFacebook = (!mSponsor.getFacebook_url().equals("")) ? true : false;
        hasTwitter = (!mSponsor.getTwitter_url().equals("")) ? true : false;
        hasYoutube = (!mSponsor.getYoutube_url().equals("")) ? true : false;
        hasInstagram = (!mSponsor.getInstagram_url().equals("")) ? true : false;
        hasWebsite = (!mSponsor.getLink().equals("")) ? true : false;
        hasFavs = getEventPrivileges(eventId).getFavs();
        hasnotes = getEventPrivileges(eventId).getNote();
        // The note is read once here and again before opening the note dialog, so the dialog sees
        // edits made since.
        mNote = viewModel.getSponsorNote();
        items = getDetailItems("detailSponsor");

        initViews();
        setItemsLisener();

        // A tapped file opens its URL as built for the current user, taken from the list's
        // SponsorFilesAdapter at that position.
        listFiles.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Files file = ((SponsorFilesAdapter) parent.getAdapter()).getItem(position);
                RoutingManager.getInstance().openExternalLink(mActivity, file.getUrl(viewModel.getUser()));
            }
        });
        // Must run after initViews, because refreshFavs calls notifyDataSetChanged on
        // itemsAdapter, which initViews creates.
        refreshFavs();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu but hides search and filter. The toolbar then shows the event's
        // title and menu icon, not the sponsor's.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
        MenuItem sponsors = menu.findItem(R.id.s_action_search);
        MenuItem filter = menu.findItem(R.id.s_action_filter);
        sponsors.setVisible(false);
        filter.setVisible(false);

        ActionBar mToolbar = getSupportActionBar();
        Event event = ORMEvents.getInstance(this).getEventById(mSponsor.getEventId());
        setTitle(mToolbar, event.getTitle(), event.getId());
        setMenuIcon(mToolbar, this, event.getId());
        return true;
    }


    private void bindViews() {
        mScroll = findViewById(R.id.main_scroll);
        categoryLabel = findViewById(R.id.category_label);
        sponsorImage = findViewById(R.id.exhibitor_detail_image);
        sponsorName = findViewById(R.id.sponsor_detail_name);
        detailButtons = findViewById(R.id.sponsor_detail_buttons);
        sponsorDescriptionLayout = findViewById(R.id.sponsor_detail_description_layout);
        sponsorMediaLayout = findViewById(R.id.sponsor_detail_media_layout);

        bannerLayout = findViewById(R.id.view_banner);
        bannerImage = findViewById(R.id.content_banner);
        // Favourite status is read here, so mSponsor must already be loaded when bindViews runs.
        isFavourite = getFavoriteManager().isFavouriteSponsor(mSponsor.getId());
        categoryUnderLane = findViewById(R.id.sponsor_category_line);

        lineAboveDescrip = findViewById(R.id.line_above_descrip);

        background = findViewById(R.id.background_color_view);

        sponsorDescription = findViewById(R.id.sponsor_detail_description);
        listFiles = findViewById(R.id.sponsor_files);

        bannerMarginLayout = findViewById(R.id.mainlayout_bot_margin);
    }

    private void initViews() {
        itemsAdapter = new DetailButtonsAdapter(items, Styles.getInstance().getPrimaryColor(eventId), this);

        detailButtons.setAdapter(itemsAdapter);

        // The span count equals the number of buttons, so all buttons share one row; for example,
        // 4 items give 4 columns. GridLayoutManager rejects a span count below 1, so an empty list
        // hides the grid instead.
        if (items.size() > 0) {
            GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), items.size());
            detailButtons.setLayoutManager(mLayoutManager);
            detailButtons.setItemAnimator(new DefaultItemAnimator());

        } else {
            detailButtons.setVisibility(View.GONE);
        }

        sponsorName.setText(mSponsor.getTitle());

        // The category text and underline appear in the event's primary colour only when a
        // non-empty name was found; otherwise both are hidden.
        if (mCategory != null && !mCategory.equals("")) {
            categoryLabel.setText(mCategory);
            categoryUnderLane.setBackgroundColor(Styles.getInstance().getPrimaryColor(eventId));
            categoryLabel.setTextColor(Styles.getInstance().getPrimaryColor(eventId));
        } else {
            categoryLabel.setVisibility(View.GONE);
            categoryUnderLane.setVisibility(View.GONE);
        }

        // The bare host without an image path means the sponsor has no image
        if (mSponsor.getImage() == null || mSponsor.getImage().equals("https://client.example")) {
            sponsorImage.setVisibility(View.GONE);
            lineAboveDescrip.setVisibility(View.GONE);
        } else
            Glide.with(getApplicationContext()).load("" + mSponsor.getImage()).into(sponsorImage);

        // The whole background block is hidden only when there is no description and no media at
        // the same time.
        if ((mSponsor.getDescription() == null || mSponsor.getDescription().equals("")) && (viewModel.getSponsorMedia().size() <= 0))
            background.setVisibility(View.GONE);

        // Media is hidden at first when empty; the refreshMedia observer in onResume can show it
        // again when files arrive.
        if (viewModel.getSponsorMedia().size() <= 0)
            sponsorMediaLayout.setVisibility(View.GONE);

        // The description WebView is shown only for a non-null, non-empty description; otherwise
        // its layout is hidden.
        if (mSponsor.getDescription() != null && !mSponsor.getDescription().equals("")) {
            sponsorDescriptionLayout.setVisibility(View.VISIBLE);


            WebSettings webSettings = sponsorDescription.getSettings();

            // Content and file access are turned off for this WebView, while JavaScript in the
            // description is allowed to run.
            webSettings.setAllowContentAccess(false);
            webSettings.setAllowFileAccess(false);
            sponsorDescription.getSettings().setJavaScriptEnabled(true);


            // The HTML is passed Base64-encoded with encoding "base64", so characters such as '#'
            // or '%' in the markup are not read as URL syntax by loadData.
            String encodedData = Base64.encodeToString(mSponsor.getDescription().getBytes(), Base64.NO_PADDING);
            sponsorDescription.loadData(encodedData, "text/html;", "base64");

            // Link clicks are intercepted only when a user exists; with no user, the WebView keeps
            // its default link handling.
            if (viewModel.getUser() != null) {

                sponsorDescription.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // Each clicked link opens WebActivity with the event id, the URL, WEB_FROM
                        // set to 4 and the sponsor, then finishes this screen. Returning true
                        // stops the WebView from loading the URL itself.
                        Intent intent = new Intent(getApplicationContext(), WebActivity.class);

                        intent.putExtra("eventId", eventId);
                        intent.putExtra(StaticResources.FRAGMENT_WEB_PARAM_WEB, url);
                        intent.putExtra(StaticResources.WEB_FROM, 4);
                        intent.putExtra("sponsor", mSponsor);

                        // NEW_TASK is needed because the activity is started from the application
                        // context, not from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplication().startActivity(intent);
                        finish();
                        return true;
                    }
                });
            }
        } else
            sponsorDescriptionLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the favourite button icon to the pressed or plain drawable from the favourite manager's
     * current state, then redraws the buttons.
     */
    private void refreshFavs() {
        if (getFavItem() != null)
            getFavItem().setButtonResource(getFavoriteManager().isFavouriteSponsor(mSponsor.getId()) ? R.drawable.ic_detail_favs_presses : R.drawable.ic_detail_favs);
        itemsAdapter.notifyDataSetChanged();
    }

    private void refreshItemsAdapter() {
        // Replaces the button list with the base class's updated array for this sponsor, then
        // redraws it.
        itemsAdapter.refreshlist(getUpdatedItemsArray(items, mSponsor.getId(), "sponsor", detailButtons));
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshRequest() {
        refreshItemsAdapter();
    }

    private void setItemsLisener() {
        detailButtons.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), detailButtons, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Buttons are told apart by the id of their DetailItem. Any id not matched below
                // shows the no-connection message.
                DetailItem result = ((DetailButtonsAdapter) detailButtons.getAdapter()).getItem(position);
                long id = result.getId();
                if (id == R.id.detail_share) {
                    Share share = ORMShare.getInstance(view.getContext()).getShare(mSponsor.getId(), "sponsor");

                    // Sharing happens only when a stored share record exists with a non-empty URL;
                    // otherwise the tap does nothing.
                    if (share != null && !share.getUrl().equals("")) {
                        RoutingManager.getInstance().shareIntent(view.getContext(), share.getUrl(), "");
                    }

                } else if (id == R.id.detail_web) {
                    // The website button does nothing unless the sponsor link passes
                    // URLUtil.isValidUrl.
                    if (URLUtil.isValidUrl(mSponsor.getLink()))
                        RoutingManager.getInstance().openExternalLink(mActivity, mSponsor.getLink());
                } else if (id == R.id.detail_fav) {
                    // The view model toggles the favourite, using this activity as the
                    // registration callback; the icon is then refreshed at once.
                    viewModel.manageFavourite(getFavItem(), mListenerUserBack);
                    refreshFavs();
                } else if (id == R.id.detail_note) {
                    // Status 2 opens the note dialog, status 0 shows the must-be-logged alert, and
                    // status 1 shows the not-attendee alert. Any other value does nothing.
                    int status = ORMUser.getInstance(view.getContext()).statusOfUserForThisEvent(eventId, view.getContext());
                    if (status == 2) {
                        mNote = viewModel.getSponsorNote();
                        // The boolean tells the dialog whether a note already exists for this
                        // sponsor.
                        NoteFragment dialog = NoteFragment.newInstance("sponsor", mSponsor.getId(), eventId, mNote == null ? false : true);
                        dialog.setListener(mListenerBack);
                        dialog.show(getSupportFragmentManager(), "NotesDialog");
                    } else if (status == 0) {
                        BaseService.showAlertUserLogged(getString(R.string.you_must_be_logged), mListenerUserBack, view.getContext());
                    } else if (status == 1) {
                        BaseService.showAlertNotAttendee(view.getContext());
                    }
                } else if (id == R.id.detail_linkedin) {
                    RoutingManager.getInstance().openExternalLink(mActivity, mSponsor.getLinkedin_url());
                } else if (id == R.id.detail_facebook) {
                    RoutingManager.getInstance().openExternalLink(mActivity, mSponsor.getFacebook_url());
                } else if (id == R.id.detail_twitter) {
                    RoutingManager.getInstance().openExternalLink(mActivity, mSponsor.getTwitter_url());
                } else if (id == R.id.detail_youtube) {
                    RoutingManager.getInstance().openExternalLink(mActivity, mSponsor.getYoutube_url());
                } else if (id == R.id.detail_instagram) {
                    RoutingManager.getInstance().openExternalLink(mActivity, mSponsor.getInstagram_url());
                } else
                    showUserAlert(view.getContext().getString(R.string.error_no_connection), view.getContext());
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }


// Region Banner


    @Override
    protected void onPause() {
        // Reverses onResume's receiver and banner service setup before the base class pauses.
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The buttons are rebuilt on every resume, so changes made on other screens show up here.
        refreshItemsAdapter();
        BannerManager.getInstance(this).startService(bannerLayout, bannerMarginLayout, mScroll);
        // Listens for the "com.jalnono.banner" action; each broadcast is handed to updateUI.
        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));

        // Old observers are removed first, so repeated resumes don't stack duplicate anonymous
        // observers that would each run the same refresh.
        viewModel.getRefreshFavs().removeObservers(this);
        viewModel.getRefreshFavs().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshFavs();
            }
        });

        viewModel.getDismissProgress().removeObservers(this);
        viewModel.getDismissProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dismissProgress();
            }
        });

        viewModel.getRefreshMedia().removeObservers(this);
        viewModel.getRefreshMedia().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Each media refresh builds a new adapter from the view model's current file list,
                // and shows or hides the media block by its size.
                ArrayList<Files> files = viewModel.getSponsorMedia();
                SponsorFilesAdapter adapter = new SponsorFilesAdapter(getApplicationContext(), mSponsor.getEventId());
                adapter.refresh(files);
                sponsorMediaLayout.setVisibility(files.size() != 0 ? View.VISIBLE : View.GONE);

                // The ListView sits inside a ScrollView, so its height is set by hand at 100dp per
                // file. For example, 3 files give 300dp, converted to pixels.
                float convert = Utils.convertDpToPx(getBaseContext(), 100);
                float size = (convert * files.size());

                ViewGroup.LayoutParams params = listFiles.getLayoutParams();

                params.height = (int) size;
                listFiles.setLayoutParams(params);
                listFiles.setAdapter(adapter);
                // Posting makes the scroll reset run after the list's new height is laid out,
                // returning the page to the top.
                listFiles.post(new Runnable() {
                    @Override
                    public void run() {
                        mScroll.scrollTo(0, 0);
                    }
                });
            }
        });

        super.onResume();
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    /**
     * Forwards each banner broadcast to updateUI with the received intent.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    private void updateUI(Intent intent) {
        // The banner id comes from the "banner" extra. When the view model finds that banner, its
        // image is loaded and the layout shown; otherwise the banner area is hidden.
        String id = intent.getStringExtra("banner");
        Banner banner = null;
        banner = viewModel.getBannerbyId(id);
        if (banner != null) {
            bannerLayout.setVisibility(View.VISIBLE);
            BannerUtils.uploadColoredbanner(this, bannerImage, banner.getImagePath());
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

//    end region
}
