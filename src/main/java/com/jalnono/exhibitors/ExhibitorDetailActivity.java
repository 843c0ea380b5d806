/*
 * Shows the detail screen for one exhibitor. onCreate reads the exhibitor, event id, filter text,
 * game flag and origin code from the launching intent and builds a view model from them. It then
 * fills in the image, company, stand, HTML description, staff list and a row of action buttons.
 * Button taps are dispatched by item id to favourites, notes, mail or external links, and social
 * and file clicks are logged through use cases. onResume attaches view-model LiveData observers
 * and a banner broadcast receiver, which onPause detaches by unregistering the receiver and
 * stopping the banner service. Back navigation reopens a screen chosen by the origin code and game
 * flag.
 */
package com.jalnono.exhibitors;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.banner.BannerUtils;
import com.jalnono.components.adapter.DetailButtonsAdapter;
import com.jalnono.components.items.DetailItem;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseDetailActivity;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.fragment.NoteFragment;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.Files;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.StaffMember;
import com.jalnono.eccore.utilities.RecyclerTouchListener;
import com.jalnono.exhibitors.adapter.StaffListAdapter;
import com.jalnono.exhibitors.useCases.RegisterClickOnExhibitorFileUseCase;
import com.jalnono.exhibitors.useCases.RegisterClickOnExhibitorRRSSUseCase;
import com.jalnono.exhibitors.useCases.RegisterClickOnStaffMemberUseCase;
import com.jalnono.exhibitors.viewModels.ExhibitorDetailActivityViewModel;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityExhibitorsDetailBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.speakers.adapter.SessionListAdapter;
import com.jalnono.speakers.adapter.SpeakerFilesAdapter;
import com.jalnono.web.WebActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

public class ExhibitorDetailActivity extends BaseDetailActivity
        implements IUserRegistrationBack,
        VolleyResponseListenerLike,
        IRefreshBack,
        IMenuIconActionBar {

    /**
     * Filter tokens parsed from the intent in onCreate. onBackPressed turns them back into a
     * string for the list screen. The list stays empty when no filter text was passed.
     */
    ArrayList<String> filterResultList = new ArrayList<>();
    /**
     * This field and the four listener fields below all point at this activity, set in onCreate,
     * so anonymous classes and managers can hand it on as a callback or context.
     */
    private ExhibitorDetailActivity mActivity;
    private IUserRegistrationBack mListenerUserRegistration;
    private IRefreshBack mListenerBack;
    private VolleyResponseListener mListenerVolley;
    private VolleyResponseListenerLike mListener;
    /**
     * Read from the "isgame" extra. It picks the back-navigation target and is forwarded to the
     * web, attendee and staff screens.
     */
    private boolean isGame;
    /**
     * Also this activity. Inner classes use it to start other activities.
     */
    private Context context;

    /**
     * Session adapter built lazily by refreshAdapter. The first call only constructs it, and later
     * calls feed it the view model's sessions.
     */
    private SessionListAdapter mAdapter;
    // viewModel
    private ExhibitorDetailActivityViewModel viewModel;
    // elements
    private ImageView exhImage;
    private TextView exhCompany;
    private TextView exhStand;
    private RecyclerView buttonsLayout;
    private ListView staffList;



    private RelativeLayout exhDescriptionLayout;
    private LinearLayout exhMediaLayout;
    private WebView descriptionText;
    private LinearLayout exhStaffLayout;

    private ListView mediaList;
    /**
     * Backs the action-button RecyclerView. It is notified after favourite or note taps and after
     * every refreshButtons call.
     */
    private DetailButtonsAdapter itemsAdapter;
    private Exhibitor mExhibitor;
    /**
     * Reread from the view model just before the note dialog opens, so the dialog's hidden-notes
     * flag reflects the latest state.
     */
    private Note mNote;
    private ActivityExhibitorsDetailBinding binding;
    private String eventId;
    /**
     * Raw comma-separated filter string from the intent, parsed into filterResultList.
     */
    private String filteresult;
    /**
     * Origin code from the "from" extra. The value 6 sends back navigation to the favourites
     * screen.
     */
    private int flagFrom;
    /**
     * Handed to the banner service, and scrolled back to the top after the media list is filled.
     */
    private ScrollView mScroll;

    /**
     * Sets the inherited has* flags from the event privileges and the exhibitor's contact fields.
     * A contact flag is true only for a non-null, non-empty value: null gives false, "" gives
     * false, any other text gives true. onCreate calls this before getDetailItems builds the
     * button list.
     */
    private void addButtonDetails() {
        hasFavs = getEventPrivileges(mEventId).getFavs();
        hasnotes = getEventPrivileges(mEventId).getNote();
        hasWebsite = (mExhibitor.getLink() != null && !mExhibitor.getLink().equals("")) ? true : false;
        hasEmail = (mExhibitor.getEmail() != null && !mExhibitor.getEmail().equals("")) ? true : false;
        hasTwitter = (mExhibitor.getTwitter() != null && !mExhibitor.getTwitter().equals("")) ? true : false;
        hasYoutube = (mExhibitor.getYoutube() != null && !mExhibitor.getYoutube().equals("")) ? true : false;
        hasLinkedin = (mExhibitor.getLinkedin() != null && !mExhibitor.getLinkedin().equals("")) ? true : false;
        hasInstagram = (mExhibitor.getInstagram() != null && !mExhibitor.getInstagram().equals("")) ? true : false;
    }

    private ImageView bannerImage;
    private RelativeLayout bannerLayout;
    private LinearLayout bannerMarginLayout;

    /**
     * Registered in onResume for the "com.jalnono.banner" action and unregistered in onPause. Each
     * broadcast is passed to updateUI.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    /**
     * Caches views from the data binding. The two banner views are looked up by id in the root
     * view rather than taken as binding fields. This must run after setContentView and before
     * startBannerService and fillExhibitorData, which read these fields.
     */
    private void bindViews() {
        exhImage = binding.exhibitorDetailImage;
        exhCompany = binding.exhibitorDetailCompany;
        exhStand = binding.exhibitorDetailStand;
        buttonsLayout = binding.exhibitorsDetailButtons;
        staffList = binding.exhibitorStaff;
        exhDescriptionLayout = binding.exhibitorDetailDescriptionLayout;
        exhMediaLayout = binding.exhibitorDetailMediaLayout;
        descriptionText = binding.exhibitorDetailDescription;
        exhStaffLayout = binding.exhibitorDetailStaffLayout;
        mediaList = binding.exhibitorFiles;
        bannerImage = (ImageView) binding.getRoot().findViewById(R.id.content_banner);
        bannerLayout =  binding.getRoot().findViewById(R.id.view_banner);
        bannerMarginLayout = binding.mainlayoutBotMargin;
        mScroll = binding.mainScrollEhx;
    }

    private void fillExhibitorData() {
        StaffListAdapter staffAdapter = new StaffListAdapter(context, viewModel.getStaffList(), eventId);
        // Gives the staff list a fixed height of 100 dp per row so that every row shows at once.
        // For example, 3 staff members give 300 dp converted to pixels.
        float listHeigth = Utils.convertDpToPx(getBaseContext(), 100) * viewModel.getStaffList().size();
        ViewGroup.LayoutParams params = staffList.getLayoutParams();
        params.height = (int) listHeigth;
        staffList.setLayoutParams(params);
        staffList.setAdapter(staffAdapter);

        // The photo is loaded unless it is null or equals the fixed URL compared here. Otherwise
        // the image view is removed from the layout.
        if (mExhibitor.getPhoto_url() != null && !mExhibitor.getPhoto_url().equals("https://photos.example")) {
            Picasso.with(getApplicationContext())
                    .load("" + mExhibitor.getPhoto_url())
                    .into(exhImage);
        } else {
            exhImage.setVisibility(View.GONE);
        }

        if (mExhibitor.getDescription() != null && !mExhibitor.getDescription().equals("")) {

            exhDescriptionLayout.setVisibility(View.VISIBLE);
            // File and content access are switched off for the description WebView, while
            // JavaScript is switched on.
            descriptionText.getSettings().setAllowContentAccess(false);
            descriptionText.getSettings().setAllowFileAccess(false);
            descriptionText.getSettings().setJavaScriptEnabled(true);
            // The HTML is Base64-encoded and loaded with the "base64" encoding, so characters such
            // as '#' or '%' in the description are not read as URL syntax by loadData.
            String summary = Base64.encodeToString(mExhibitor.getDescription().getBytes(), Base64.NO_PADDING);
            descriptionText.loadData(summary, "text/html;", "base64");

            // Links are intercepted only when a user is present. Otherwise the WebView keeps its
            // default link handling.
            if(viewModel.getUser()!=null){
                descriptionText.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("eventId", eventId);
                        intent.putExtra(StaticResources.FRAGMENT_WEB_PARAM_WEB, url);
                        intent.putExtra(StaticResources.WEB_FROM, 2);
                        intent.putExtra("exhibitor", mExhibitor);
                        intent.putExtra("isgame", isGame);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        finish();
                        return true;
                    }
                });
            }
        } else {
            exhDescriptionLayout.setVisibility(View.GONE);
        }

        if (mExhibitor != null) {
            // The company line is hidden when the company is an empty string.
            if (mExhibitor.getCompany().equals("")) {
                exhCompany.setVisibility(View.GONE);
            } else {
                exhCompany.setVisibility(View.VISIBLE);
                exhCompany.setText(mExhibitor.getCompanyString());
            }
            // getStringNotNull makes a null stand behave like an empty one, so both hide the stand
            // line.
            if (Utils.getStringNotNull(mExhibitor.getStand()).equals("")) {
                exhStand.setVisibility(View.GONE);
            } else {
                exhStand.setVisibility(View.VISIBLE);
                exhStand.setText(mExhibitor.getStand());
            }
        }
    }

    /**
     * Dispatches taps on the action buttons by DetailItem id. Favourite and note taps fall through
     * to notifyDataSetChanged at the end. Share, web, social, mail and unknown ids return early
     * without touching the adapter.
     */
    private RecyclerTouchListener.ClickListener getRecyclerListener() {
        RecyclerTouchListener.ClickListener listener = new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                DetailButtonsAdapter adapter = (DetailButtonsAdapter) buttonsLayout.getAdapter();
                DetailItem item = adapter.getItem(position);
                long id = item.getId();
                if (id == R.id.detail_fav) {
                    // Type code 5 is passed along with this activity as the response and
                    // registration callbacks. The server result arrives later in onResponse.
                    FavoriteManager.getInstance(mActivity).manageFavourites(eventId, 5, mExhibitor.getId(), mListener, mListenerUserRegistration,getFavItem());
                } else if (id == R.id.detail_share) {
                    return;
                } else if (id == R.id.detail_web) {
                    // The web button does nothing unless the link is a valid URL. The social links
                    // below are opened without this check.
                    if (!URLUtil.isValidUrl(mExhibitor.getLink())) {
                        return;
                    }
                    // Each social or web tap first records the click with a channel label and the
                    // target URL, then opens the link externally.
                    new RegisterClickOnExhibitorRRSSUseCase(mActivity, mExhibitor.getId(), eventId, "link" , mExhibitor.getLink()).execute();
                    RoutingManager.getInstance().openExternalLink(mActivity, mExhibitor.getLink());
                    return;
                } else if (id == R.id.detail_linkedin) {
                    new RegisterClickOnExhibitorRRSSUseCase(mActivity, mExhibitor.getId(), eventId, "linkedin" , mExhibitor.getLinkedin()).execute();
                    RoutingManager.getInstance().openExternalLink(mActivity, mExhibitor.getLinkedin());
                    return;
                } else if (id == R.id.detail_youtube) {
                    new RegisterClickOnExhibitorRRSSUseCase(mActivity, mExhibitor.getId(), eventId, "youtube" , mExhibitor.getYoutube()).execute();
                    RoutingManager.getInstance().openExternalLink(mActivity, mExhibitor.getYoutube());
                    return;
                } else if (id == R.id.detail_instagram) {
                    new RegisterClickOnExhibitorRRSSUseCase(mActivity, mExhibitor.getId(), eventId, "instagram" , mExhibitor.getInstagram()).execute();
                    RoutingManager.getInstance().openExternalLink(mActivity, mExhibitor.getInstagram());
                    return;
                } else if (id == R.id.detail_twitter) {
                    new RegisterClickOnExhibitorRRSSUseCase(mActivity, mExhibitor.getId(), eventId, "twitter" , mExhibitor.getTwitter()).execute();
                    RoutingManager.getInstance().openExternalLink(mActivity, mExhibitor.getTwitter());
                    return;
                } else if (id == R.id.detail_note) {
                    // The user's status for this event selects the outcome: 0 shows a login
                    // prompt, 1 shows a not-an-attendee alert, and 2 opens the note dialog. Any
                    // other value does nothing.
                    int userUserStatus = ORMUser.getInstance(view.getContext()).statusOfUserForThisEvent(eventId, mActivity);
                    mNote = viewModel.getNote();
                    // True when the view model already holds a note for this exhibitor.
                    boolean hasHiddenNotes = mNote != null;
                    switch (userUserStatus) {
                        case 0:
                            BaseService.showAlertUserLogged(getString(R.string.you_must_be_logged), mListenerUserRegistration, mActivity);
                            break;
                        case 1:
                            BaseService.showAlertNotAttendee(mActivity);
                            break;
                        case 2:
                            NoteFragment f = NoteFragment.newInstance("exhibitor", mExhibitor.getId(), eventId, hasHiddenNotes);
                            // This activity is registered as the dialog's IRefreshBack listener.
                            f.setListener(mListenerBack);
                            f.show(getSupportFragmentManager(), "NotesDialog");
                            break;
                    }

                } else if (id == R.id.detail_mail) {

                    // ACTION_SENDTO with a mailto URI addressed to the exhibitor's email.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"
                            + mExhibitor.getEmail().toString()));

                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(emailIntent);
                    return;
                } else {
                    return;
                }

                // Reached only by the favourite and note branches.
                itemsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        };
        return listener;
    }

    /**
     * Recomputes the favourite state through the view model, then rebuilds the button list for
     * this exhibitor and redraws it. It runs on every resume, on refresh requests and when the
     * view model signals a refresh.
     */
    private void refreshButtons() {
        viewModel.refreshFavs(getFavItem(), getFavoriteManager());
        itemsAdapter.refreshlist(getUpdatedItemsArray(items,mExhibitor.getId(),"exhibitor",buttonsLayout));
        itemsAdapter.notifyDataSetChanged();

    }


    /**
     * Looks up the banner code carried by the broadcast. A matching banner is shown with its
     * image, and no match hides the banner area.
     */
    private void updateUI(Intent intent) {

        String code = intent.getStringExtra("banner");
        Banner banner = viewModel.getBanner(code);
        if(banner!=null){
            if(banner!=null) {
                bannerLayout.setVisibility(View.VISIBLE);
                BannerUtils.uploadColoredbanner(this,bannerImage,banner.getImagePath());
            }
        }else {
            bannerLayout.setVisibility(View.GONE);
        }

    }


    /**
     * After the default back handling, opens a destination screen. Origin code 6 goes to
     * favourites. Otherwise the exhibitors tab opens, or the visited-exhibitors screen with code 5
     * in game mode, and either one receives the rebuilt filter string.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (flagFrom == 6) {
            RoutingManager.getInstance().openMainActivityAndFavsFragment(context);
        } else {
            if (!isGame) {
                RoutingManager.getInstance().openExhibitorsTabActivity(this, eventId, Utils.formatFilterResult(filterResultList.toString()), null, isGame);
            } else {
                RoutingManager.getInstance().openActivityAndExhibitorsVisitedActivity(this, eventId, Utils.formatFilterResult(filterResultList.toString()), null, 5);
            }
        }
    }


    /**
     * Sets the bound layout before calling super. Extras must be read before the view model is
     * built, and bindViews must run before the banner service, data filling and button setup that
     * use the cached views.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_exhibitors_detail);

        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The exhibitor is stored under the key "exhibiotr" by whatever launches this screen.
            mExhibitor = (Exhibitor) bundle.getSerializable("exhibiotr");
            eventId = (String) bundle.get("eventId");
            filteresult = (String) bundle.get(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT);
            isGame = (boolean) bundle.get("isgame");
            flagFrom = bundle.getInt("from");
        }

        if (null != filteresult && !filteresult.equals("")) {
            // Spaces are removed and the text is split on commas. For example, "a, b" becomes
            // ["a","b"]. Empty or null text is skipped by the check above, so the list stays
            // empty.
            String[] filteres = filteresult.replace(" ", "").split(",");
            if (filteres.length > 0) {
                filterResultList = new ArrayList<>(Arrays.asList(filteres));
            }
        }

        mActivity = this;
        mListenerBack = this;
        mListenerUserRegistration = this;
        mListener = this;
        context = this;

        // The view model needs the event id and exhibitor, so it is built only after the extras
        // are read.
        viewModel = new ExhibitorDetailActivityViewModel(this, eventId, mExhibitor);

        setFirebaseAnalitycs(eventId, mExhibitor.getId());
        setGeneralFirebaseAnalitycs( FirebaseAnalyticsManager.getInstance(this).EXHIBITORS_GENERAL_DETAIL, eventId, mExhibitor.getId());
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        viewModel.requestExhibitorFiles();

        mNotes = viewModel.getAllNotes();
        mNote = viewModel.getNote();

        setTitle(mExhibitor.getName());
        bindViews();
        viewModel.startBannerService(bannerLayout,bannerMarginLayout,mScroll);

        addButtonDetails();
        fillExhibitorData();

        // The favourite state is set before getDetailItems builds the buttons.
        isFavourite = getFavoriteManager().isFavouriteExhibitors(mExhibitor.getId());

        items = getDetailItems("detailExhibitor");
        itemsAdapter = new DetailButtonsAdapter(items, Styles.getInstance().getPrimaryColor(eventId), this);
        buttonsLayout.setAdapter(itemsAdapter);

        mediaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each file tap is logged through the use case, then the file URL built for the
                // current user is opened externally.
                SpeakerFilesAdapter adapter = (SpeakerFilesAdapter) parent.getAdapter();
                Files fileItem = adapter.getItem(position);
                new RegisterClickOnExhibitorFileUseCase(mActivity,
                        mExhibitor.getId(),
                        eventId,
                        fileItem
                        ).execute();

                RoutingManager.getInstance().openExternalLink(mActivity, fileItem.getUrl(ORMUser.getInstance(view.getContext()).getUser()));
            }
        });
        staffList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row position indexes the same view-model staff list that the adapter was
                // built from in fillExhibitorData.
                StaffMember  staffMember = viewModel.getStaffList().get(position);
                Attendee attendee = viewModel.getAttendee(staffMember);
                new RegisterClickOnStaffMemberUseCase(mActivity,
                        mExhibitor.getId(),
                        eventId,
                        staffMember
                ).execute();
                // A staff member with a matching attendee opens the attendee detail with code 5.
                // Otherwise the plain staff detail opens.
                if(attendee!=null) {
                    RoutingManager.getInstance().openAttendeeDetailActivity(context, eventId, attendee, 5, mExhibitor, isGame);
                }else{
                    RoutingManager.getInstance().openStaffDetailActivity(context,eventId,staffMember, mExhibitor, isGame);
                }
            }
        });

        if (items.size() > 0) {
            // One grid column per button puts all buttons in a single row. For example, 5 buttons
            // give 5 columns. An empty list hides the row instead, since GridLayoutManager rejects
            // a span count below 1.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mActivity, items.size());
            buttonsLayout.setLayoutManager(mLayoutManager);
            buttonsLayout.setItemAnimator(new DefaultItemAnimator());
        } else {
            buttonsLayout.setVisibility(View.GONE);
        }
        buttonsLayout.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), buttonsLayout, getRecyclerListener()));
    }


    /**
     * Hides the search and filter actions and takes the title and menu icon from the stored event.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
        MenuItem searchAction = menu.findItem(R.id.s_action_search);
        MenuItem filterAction = menu.findItem(R.id.s_action_filter);
        searchAction.setVisible(false);
        filterAction.setVisible(false);
        ActionBar mActionBar = getSupportActionBar();
        Event e = ORMEvents.getInstance(this).getEventById(this.eventId);
        setTitle(mActionBar, e.getTitle(), e.getId());
        setMenuIcon(mActionBar, this, e.getId());
        return true;
    }

    @Override
    public void onError(String message) {
    }

    /**
     * Saves the menu state, then reuses the back-navigation routing.
     */
    @Override
    public void onMenuClicked() {
        saveState(StaticResources.STATE_MENU);
        onBackPressed();
    }

    /**
     * Undoes the receiver registration and banner service started in onResume.
     */
    @Override
    protected void onPause() {
        Utils.unregisterFromReceiver(this, broadcastReceiver);
        BannerManager.getInstance(this).stopService();
        super.onPause();
    }

    @Override
    public void onRefreshRequest() {
        refreshAdapter();
        refreshButtons();
    }

    /**
     * Operation 8 removes the exhibitor from the local favourites, 9 adds it, and 3 refreshes the
     * sessions and buttons. Every response dismisses the progress indicator and then refreshes the
     * sessions and favourite state.
     */
    @Override
    public void onResponse(Object response, int operation, String itemId) {
        dismissProgress();
        if (operation == 8) {
            // remove fav locally
            getFavoriteManager().removeExhibitorFromFavorites(itemId);
        } else if (operation == 9) {
            // add fav locally
            getFavoriteManager().addExhibitorToFavorites(itemId, "0");
        } else if (operation == 3) {
            refreshAdapter();
            itemsAdapter.notifyDataSetChanged();
        }
        refreshAdapter();
        viewModel.refreshFavs(getFavItem(), getFavoriteManager());
    }

    /**
     * Restarts the banner service and receiver, refreshes the buttons and reattaches the
     * observers. Each LiveData has its observers removed before observe, so repeated resumes do
     * not stack duplicate observers.
     */
    @Override
    protected void onResume() {

        viewModel.startBannerService(bannerLayout, bannerMarginLayout,mScroll);

        registerReceiver(broadcastReceiver, new IntentFilter("com.jalnono.banner"));
        refreshButtons();


        viewModel.getisFavourite().removeObservers(this);
        viewModel.getisFavourite().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFavourite) {
                // Swaps the favourite button between its pressed and unpressed icons.
                getFavItem().setButtonResource(isFavourite? R.drawable.ic_detail_favs_presses : R.drawable.ic_detail_favs);
            }
        });

        viewModel.getShowmedia().removeObservers(this);
        viewModel.getShowmedia().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showSpeakerMedia) {
                // Null or false hides the media section.
                if(!Boolean.TRUE.equals(showSpeakerMedia)){
                    exhMediaLayout.setVisibility(View.GONE);
                } else{
                    Utils.exportDatabase(getApplicationContext());
                    SpeakerFilesAdapter adapterFiles = new SpeakerFilesAdapter(getApplicationContext(), eventId);
                    adapterFiles.refresh(viewModel.getMedia());
                    // Sizes the file list at 80 dp per file, so a list of 4 files becomes 320 dp
                    // converted to pixels.
                    float mediaHeigth = Utils.convertDpToPx(getBaseContext(), 80) * viewModel.getMedia().size();
                    ViewGroup.LayoutParams paramsMedia = mediaList.getLayoutParams();
                    paramsMedia.height = (int) mediaHeigth;
                    mediaList.setLayoutParams(paramsMedia);
                    mediaList.setAdapter(adapterFiles);
                    // The scroll reset is posted so that it runs after the resized list is laid
                    // out.
                    mediaList.post(new Runnable() {
                        public void run() {
                            mScroll.scrollTo(0, 0);
                        }
                    });
                }
            }
        });

        viewModel.getshowStaff().removeObservers(this);
        viewModel.getshowStaff().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showStaff) {
                    exhStaffLayout.setVisibility(Boolean.TRUE.equals(showStaff)? View.VISIBLE : View.GONE);
            }
        });
        viewModel.getHideProgressDialog().removeObservers(this);
        viewModel.getHideProgressDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Hides the progress indicator only when the view model sends true.
                if(aBoolean){
                    dismissProgress();
                }
            }
        });
        viewModel.getRefreshAdapters().removeObservers(this);
        viewModel.getRefreshAdapters().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    refreshButtons();
                    refreshAdapter();

                }
            }
        });
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * A login request opens the main activity's login flow.
     */
    @Override
    public void onUserRegistrationRequest(Context con) {
        RoutingManager.getInstance().openMainActivityAndLogin(this);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventID) {

    }

    /**
     * The first call only creates the adapter using the exhibitor's event id. Each later call
     * refreshes it with the view model's sessions.
     */
    public void refreshAdapter(){
        if(mAdapter==null){
            mAdapter = new SessionListAdapter(this,mExhibitor.getEvent_id());
        }else {
            mAdapter.refresh(viewModel.getSessions());
        }
    }
}
