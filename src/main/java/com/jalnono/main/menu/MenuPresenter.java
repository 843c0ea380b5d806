/*
 * Presents the event app's main menu: it loads the menu for the current event through use cases,
 * turns it into a vertical grid of three-cell rows, and sends taps back to the view as navigation
 * calls. The views passed to the constructor are reused on every rebuild, which getMenuLayout(),
 * refreshMenu() and the Firebase callbacks in lookForFirebaseUpdates() can all trigger. Each build
 * keeps a list of edge marker views that a scroll listener and posted checks use to show an up or
 * down hint arrow. userStatus is filled by initUser() and read by lookForMeetings(), so
 * onViewCreated (which calls initUser) needs to run first, while onClick recomputes status on its
 * own. Logout, banner refresh, analytics and favourite sync hand off to shared managers.
 */
package com.jalnono.main.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Translation;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomJsonArrayRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.MenuItemImageView;
import com.jalnono.eccore.customviews.MenuRowLayout;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMStatus;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.DialogueResponseButton;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.manager.FirebaseMessagingManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Item;
import com.jalnono.eccore.model.Menu;
import com.jalnono.eccore.model.Row;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.services.MeetingsService;
import com.jalnono.eccore.useCases.chat.DeleteListenerMainListRoomUseCase;
import com.jalnono.eccore.useCases.chat.GetPendingToReadUseCase;
import com.jalnono.eccore.useCases.feed.GetLastFeedUseCase;
import com.jalnono.eccore.useCases.feed.RemoveGetLastFeedsListenerUseCase;
import com.jalnono.eccore.useCases.menu.FetchMenuUseCase;
import com.jalnono.eccore.useCases.menu.GetMenuUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.entrance.DoRouting;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.domain.UseCaseGetBanner;
import com.jalnono.main.fragment.RoutingManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no layout of its own; it is handed the menu's ScrollView, header, background and arrow
 * views at construction and refills them each time a menu arrives. Every asynchronous result from
 * the use cases comes back through the same menuView.
 */
public class MenuPresenter implements MenuInterface.IMenuctivityPresenter {
    public Context context;
    public GetMenuUseCase getMenuUseCase;
    private FetchMenuUseCase fetchMenuUseCase;
    private DeleteListenerMainListRoomUseCase deleteListenerMainListRoomUseCase;
    /**
     * Listener attached to every menu cell; it is stored with the views below so the no-argument
     * getMenuLayout() and refreshMenu() can pass the same set to the layout builder.
     */
    private View.OnClickListener clicklistener;
    private ImageView imageViewMore;
    private ImageView menuheaderRow;
    private ScrollView scrollview;
    private ImageView imageback;
    private RelativeLayout mainview;
    private MenuInterface.IMenuView menuView;
    private GetLastFeedUseCase getLastFeedUseCase;
    private RemoveGetLastFeedsListenerUseCase removeGetLastFeedsListenerUseCase;
    private UseCaseGetBanner getBannerUseCase;
    /**
     * Result of initUser(); it is the int default of zero until initUser runs, and its attendee
     * value may be set later from a network callback. lookForMeetings reads it, while onClick
     * recomputes status through getUserStatus().
     */
    private int userStatus;
    private Activity activity;
    private GetPendingToReadUseCase pendingToReadUseCase;
    /**
     * Kept across builds only for API levels up to M, so each rebuild can detach the previous
     * ViewTreeObserver listener before adding a new one.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;


    /**
     * Only stores its arguments; nothing is loaded or bound until the view calls onViewCreated,
     * getMenuLayout or another entry point.
     */
    public MenuPresenter(MenuInterface.IMenuView menuView, Context context
            , GetMenuUseCase getMenuUseCase, GetLastFeedUseCase getLastFeedUseCase
            , RemoveGetLastFeedsListenerUseCase removeGetLastFeedsListenerUseCase
            , GetPendingToReadUseCase pendingToReadUseCase
            ,  DeleteListenerMainListRoomUseCase deleteListenerMainListRoomUseCase
            , FetchMenuUseCase fetchMenuUseCase
            , UseCaseGetBanner getBannerUseCase
            , View.OnClickListener clicklistener, ScrollView scrollview
            , ImageView imageback, ImageView imageViewMore, ImageView menuheaderRow
            , RelativeLayout mainview, Activity activity
    ) {
        this.getMenuUseCase = getMenuUseCase;
        this.context = context;
        this.clicklistener = clicklistener;
        this.scrollview = scrollview;
        this.imageback = imageback;
        this.imageViewMore = imageViewMore;
        this.menuheaderRow = menuheaderRow;
        this.mainview = mainview;
        this.menuView = menuView;
        this.getLastFeedUseCase = getLastFeedUseCase;
        this.removeGetLastFeedsListenerUseCase = removeGetLastFeedsListenerUseCase;
        this.pendingToReadUseCase = pendingToReadUseCase;
        this.deleteListenerMainListRoomUseCase = deleteListenerMainListRoomUseCase;
        this.fetchMenuUseCase = fetchMenuUseCase;
        this.getBannerUseCase = getBannerUseCase;
        this.activity = activity;
    }

    /**
     * Multi-event installs go back to the event list instead of closing; the preference defaults
     * to false when unset, so plain exit is the fallback.
     */
    public void clickOnBack() {
        if (Boolean.TRUE.equals(Preferences.getBoolean("ismultievent", false, context))) {
            menuView.exitToEvents();
        } else {
            menuView.exit();
        }
    }

    public void doBinding() {
        menuView.doBinding();
    }

    /**
     * Order matters: topic subscriptions are dropped first, and getEventId() is evaluated as an
     * argument before dologout runs, so it reads the current event before dologout does its work.
     * Firebase sign-out follows, and routing through DoRouting comes last, after sign-out.
     */
    public void doLogout() {
        FirebaseMessagingManager.getInstance().unSubscribreToAllEvents(context);
        new DatabaseHandler(context).dologout(context,
                MainApplication.getCurrent().isMultievent(), getEventId());
        FirebaseManager.getInstance().signOut();
        context.getSharedPreferences("", Context.MODE_PRIVATE);
        new DoRouting(activity).getDestiny();
    }

    @Override
    public String getEventId() {
        return ORMInfo.getInstance(context).getCurrentEvent();
    }

    /**
     * Builds the whole menu grid for one Menu: installs the scroll listener that drives the hint
     * arrow, sizes and fills the header, groups items into rows of three and inflates one cell per
     * item, binding icon, title, tags and view id by its action string. Returns an empty
     * MenuRowLayout if the menu, its item list or its config is null; the scroll listener is
     * already installed by then.
     */
    public MenuRowLayout getMenuLayout(Menu menu, View.OnClickListener onClick,
                                       ScrollView sv, ImageView backgroundImage, ImageView imagemore, ImageView menuheader, RelativeLayout mainview) {

        // Visibility markers for the grid's two ends: the first cell's start_context and the
        // end_context of every later cell, appended as cells are built, so index 0 is the top edge
        // and the last index the bottom edge. The listeners below capture this list and read it
        // only after the loop has filled it.
        final List<View> edgeviews = new ArrayList<>();
        // Icon lookup keyed by StaticResources names and passed to each cell's
        // setItemImageDrawable. A missing resource throws out of the try block, so entries before
        // the failing line stay in the map and later ones are skipped; the build continues with
        // that partial map.
        final HashMap<String, Drawable> drawables = new HashMap<>();
        final ScrollView scrollView = sv;
        final Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        try {
            drawables.put(StaticResources.ic_attendees, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_atendees));
            drawables.put(StaticResources.ic_chats, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_chat));
            drawables.put(StaticResources.ic_twitter_feeds, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_tweetfeed));
            drawables.put(StaticResources.ic_my_favourites, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favourites));
            drawables.put(StaticResources.ic_feeds, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_feed));
            drawables.put(StaticResources.ic_floor_map, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_floorplan));
            drawables.put(StaticResources.ic_my_profile, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_profile));
            drawables.put(StaticResources.ic_speakers, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_speakers));
            drawables.put(StaticResources.ic_sponsors, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_sponsors));
            drawables.put(StaticResources.ic_login, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_login));
            drawables.put(StaticResources.ic_logout, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_logout));
            drawables.put(StaticResources.ic_my_schedule, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_myagenda));
            drawables.put(StaticResources.ic_other, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_info));
            drawables.put(StaticResources.ic_exhibitors, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_exhibitors));
            drawables.put(StaticResources.ic_qr, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_qr));
            drawables.put(StaticResources.ic_qa, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_qa));
            drawables.put(StaticResources.ic_one_to_one, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_onetwoone));
            drawables.put(StaticResources.ic_postsurvey, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_postsurvey));
            drawables.put(StaticResources.ic_leads, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_leads));
            drawables.put(StaticResources.ic_agenda, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_schedule));
            drawables.put(StaticResources.ic_events, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_events));
            drawables.put(StaticResources.ic_bus, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_bus));
            drawables.put(StaticResources.ic_airplane, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_departures));
            drawables.put(StaticResources.ic_building, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_building));
            drawables.put(StaticResources.ic_weather, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_weather));
            drawables.put(StaticResources.ic_faro, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_faro));
            drawables.put(StaticResources.ic_web, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_web));
            drawables.put(StaticResources.ic_running, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_running));
            drawables.put(StaticResources.ic_exhibitors_game, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_exhibitors_game));
            drawables.put(StaticResources.ic_leaderboard, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_leaderboard));
            drawables.put(StaticResources.ic_game, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_game));
            drawables.put(StaticResources.ic_calendar_today, context.getResources().getDrawable(R.drawable.ic_agenda));
        } catch (Resources.NotFoundException ex) {
            Utils.printMessage(ex.getMessage());
        }


        // API levels above M use the view's own scroll callback, which holds a single listener and
        // replaces any earlier one; lower levels go through ViewTreeObserver, which accumulates
        // listeners, hence the remove-before-add in the else branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Rect rect = new Rect();
                    scrollView.getHitRect(rect);
                    // Needs at least two markers, that is two cells, before comparing ends; with
                    // fewer there is no top and bottom to tell apart.
                    if (edgeviews.size() <= 1) {
                        return;
                    }

                    int position = edgeviews.size() - 1;
                    if (position <= 0) {
                        return;
                    }
                    if (edgeviews.size() <= 0) {
                        return;
                    }
                    if (scrollView == null) {
                        return;
                    }

                    Rect r = new Rect();
                    scrollView.getHitRect(r);

                    // getLocalVisibleRect returns true when any part of the marker is on screen,
                    // and overwrites r. The two answers give three cases: bottom hidden shows a
                    // down arrow, bottom shown with top hidden shows an up arrow, and both shown
                    // hides the arrow because everything fits.
                    boolean left = edgeviews.get(0).getLocalVisibleRect(r);
                    boolean rigth = edgeviews.get(position).getLocalVisibleRect(r);


                    // menu is read lazily here; the guards above only pass once two cells exist,
                    // and cells are built only after menu.getConfig() was checked non-null, so the
                    // tint lookup always has a config.
                    if (!rigth) {
                        imagemore.setVisibility(View.VISIBLE);
                        Drawable drawable = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_arrow_drop_down_black_24dp);
                        imagemore.setImageDrawable(Styles.getInstance().getDrawableSetColor(drawable, menu.getConfig().getTintColor()));
                    } else if (rigth && !left) {
                        Drawable drawable = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_arrow_drop_up_black_24dp);
                        imagemore.setImageDrawable(Styles.getInstance().getDrawableSetColor(drawable, menu.getConfig().getTintColor()));
                        imagemore.setVisibility(View.VISIBLE);
                    } else
                        imagemore.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            // Every call to this method builds a new listener capturing a new edgeviews list;
            // removing the previous one stops an old list from driving the arrow after a rebuild.
            if (scrollChangedListener != null) {
                scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            }
            scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Same end-marker test as the newer-API branch: position must be above zero,
                    // so at least two markers are needed.
                    if (edgeviews.size() <= 0) {
                        return;
                    }
                    int position = edgeviews.size() - 1;
                    if (position <= 0) {
                        return;
                    }
                    if (edgeviews.size() <= 0) {
                        return;
                    }
                    if (scrollView == null) {
                        return;
                    }

                    Rect r = new Rect();
                    scrollView.getHitRect(r);

                    boolean left = edgeviews.get(0).getLocalVisibleRect(r);
                    boolean rigth = edgeviews.get(position).getLocalVisibleRect(r);

                    if (!rigth) {
                        imagemore.setVisibility(View.VISIBLE);
                        Drawable drawable = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_arrow_drop_down_black_24dp);
                        imagemore.setImageDrawable(Styles.getInstance().getDrawableSetColor(drawable, menu.getConfig().getTintColor()));
                    } else if (rigth && !left) {
                        Drawable drawable = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_arrow_drop_up_black_24dp);
                        imagemore.setImageDrawable(Styles.getInstance().getDrawableSetColor(drawable, menu.getConfig().getTintColor()));
                        imagemore.setVisibility(View.VISIBLE);
                    } else
                        imagemore.setVisibility(View.INVISIBLE);
                }
            };
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Utils.convertPxToDp(context, metrics.heightPixels);
        Utils.convertPxToDp(context, metrics.widthPixels);
        Utils.convertPxToDp(context, 25);

        // Default cell width is a third of the screen in pixels, integer-divided: 1080 px gives
        // 360, and 1081 px also gives 360.
        int widthItem = (int) (metrics.widthPixels / 3);

        MenuRowLayout mainLayout = new MenuRowLayout(context);
        // Minimum width keeps even the empty early-return layout as wide as the screen.
        mainLayout.setMinimumWidth(metrics.widthPixels);

        List<Row> rows = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        if (menu == null || menu.getItemList() == null) {
            return mainLayout;
        }
        if (menu.getConfig() == null) {
            return mainLayout;
        }

        items.addAll(menu.getItemList());
        ArrayList<Item> list1 = new ArrayList<>();
        // Placeholder row; the first item always opens a new row because count begins at 3, so
        // this instance is never added to rows.
        Row row1 = new Row("", list1);
        // Synthetic header item built from the config; only its background-colour getter is read
        // below, and it is not added to the item list.
        Item header = new Item(menu.getConfig().getBackgorundColor(), menu.getConfig().getHeaderImage(),
                "", "", "30", "main", "", false, 100,
                menu.getConfig().getTintColor(), "","","","","-1");


        Drawable d = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_main);
        d.getIntrinsicWidth();
        d.getIntrinsicHeight();
        // Row height k keeps the aspect ratio of the ic_main drawable at full screen width,
        // multiplying before dividing to stay in integers: a 360x120 drawable on a 1080 px screen
        // gives 1080*120/360 = 360 px. Every row and cell uses this height.
        int k = (metrics.widthPixels * d.getIntrinsicHeight()) / d.getIntrinsicWidth();
        RelativeLayout.LayoutParams layoutheader = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, k);

        menuheader.setLayoutParams(layoutheader);
        // The header item's background-colour value is handed to Glide as the image source with
        // centre-crop; an empty value leaves the header transparent instead.
        if (!header.getBackgorundColor().equals("")) {
            Glide.with(MainApplication.getCurrent().getBaseContext()).load(header.getBackgorundColor()).centerCrop().into(menuheader);
        } else {
            menuheader.setBackgroundColor(Color.TRANSPARENT);

        }
        // Group the items into rows of three
        int count = 3;
        // count % 3 is 0 on the 1st, 4th, 7th... item, which open a new row; the other items
        // append to the latest row. Seven items give rows of 3, 3 and 1; an empty list gives no
        // rows and an empty grid.
        for (Item item : items) {
            int i = count % 3;
            if (i == 0) {
                list1 = new ArrayList<>();
                row1 = new Row("", list1);
                list1.add(item);
                rows.add(row1);
            } else if (i != 0) {
                list1.add(item);
            }
            count++;
        }

        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Color.parseColor throws IllegalArgumentException on an unrecognised colour string, so a
        // malformed config colour ends the build with that exception.
        if (menu.getConfig().getBackgorundColor() != null && !menu.getConfig().getBackgorundColor().equals("")) {
            mainLayout.setBackgroundColor(Color.parseColor(menu.getConfig().getBackgorundColor()));
            scrollView.setBackgroundColor(Color.parseColor(menu.getConfig().getBackgorundColor()));
            backgroundImage.setColorFilter(Color.parseColor(menu.getConfig().getBackgorundColor()));
        }

        // Runs after the colour block so a background image takes precedence: the grid, scroll
        // view and colour filter are made transparent and only the loaded image shows.
        if (menu.getConfig().getBackgroundImage() != null && !menu.getConfig().getBackgroundImage().equals("")) {
            Picasso.with(context).load(menu.getConfig().getBackgroundImage())
                    .into(backgroundImage);
            mainLayout.setBackgroundColor(Color.TRANSPARENT);
            scrollView.setBackgroundColor(Color.TRANSPARENT);
            backgroundImage.setColorFilter(Color.TRANSPARENT);
        }

        // Counts cells across all rows, not rows; only the very first cell contributes its start
        // marker to edgeviews, every later cell its end marker.
        int indexEdgeRows = 0;
        for (Row rw : rows) {
            MenuRowLayout row = new MenuRowLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Each row is k pixels tall and spans the parent width with a weight sum of 100.
            row.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, k));
            row.setWeightSum(100);
            row.setBackgroundColor(Color.TRANSPARENT);


            // getItemlist(true) supplies the row's cells; each one inflates its own copy of
            // item_menu_view.
            for (Item it : rw.getItemlist(true)) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflated without a parent, so the LinearLayout params set below are what size
                // the cell inside its row.
                View rowView = inflater.inflate(com.jalnono.eccore.R.layout.item_menu_view, null);
                MenuItemImageView button = rowView.findViewById(com.jalnono.eccore.R.id.menu_btn);
                TextView text = rowView.findViewById(com.jalnono.eccore.R.id.menu_txt);
                CustomImageView alertIcon = rowView.findViewById(com.jalnono.eccore.R.id.ic_alert);
                // Alert badge starts hidden; only the feeds and chats branches turn it on below,
                // based on stored preference flags.
                alertIcon.setVisibility(View.GONE);
                View start_context = rowView.findViewById(com.jalnono.eccore.R.id.start_context);
                View end_context = rowView.findViewById(com.jalnono.eccore.R.id.end_context);
                ProgressBar progressBar = rowView.findViewById(com.jalnono.eccore.R.id.progressbar);
                if (indexEdgeRows == 0)
                    edgeviews.add(start_context);
                else
                {
                    edgeviews.add(end_context);
                }
                indexEdgeRows++;

                // A main cell spans the full width and shows an image instead of a title.
                // widthItem and k live outside the loop, so they are overwritten here; kf uses the
                // same formula as k, so heights stay equal, and the next non-main cell resets
                // widthItem to a third.
                if (it.getAction().equals("main")) {
                    int width = metrics.widthPixels;

                    Drawable draw = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_main);
                    draw.getIntrinsicWidth();
                    draw.getIntrinsicHeight();
                    int kf = (metrics.widthPixels * draw.getIntrinsicHeight()) / draw.getIntrinsicWidth();
                    widthItem = width;
                    k = kf;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, kf);

                    button.setLayoutParams(layoutParams);
                    text.setVisibility(View.GONE);

                    // The value is loaded through Picasso as an image source; empty means a
                    // transparent button.
                    if (!it.getBackgorundColor().equals("")) {
                        Picasso.with(context).load(it.getBackgorundColor())
                                .into(button);
                    } else {
                        button.setBackgroundColor(Color.TRANSPARENT);
                    }
                } else {
                    widthItem = metrics.widthPixels / 3;
                }

                // Cell size comes from whatever widthItem and k hold after the branch above: 360 x
                // k on a 1080 px screen for ordinary cells, 1080 x k for main.
                LinearLayout.MarginLayoutParams layoutparams = new LinearLayout.LayoutParams(widthItem, k);
                layoutparams.setMargins(0, 0, 0, 0);
                rowView.setLayoutParams(layoutparams);

                // A non-empty icon URL is loaded into the button first; the action branches below
                // may then set the image again through setItemImageDrawable.
                if (!it.getIcon().equals("")) {
                    Picasso.with(context).load(it.getIcon())
                            .into(button);
                }
                // A missing or empty title colour falls back to white; a non-empty value goes
                // through Color.parseColor.
                if (it.getTitleColor() != null && !it.getTitleColor().equals(""))
                    text.setTextColor(Color.parseColor(it.getTitleColor()));
                else
                    text.setTextColor(Color.WHITE);

                // Title is resolved from the action through Translation, with the item's own title
                // passed in; the tabs branch overwrites it with the raw title.
                text.setText(Translation.getMenuString(it.getAction(), context, it.getTitle()));
                // Keyed tags store the private flag and menu id next to the plain action tag set
                // per branch below; onClick takes these same values as its arguments.
                rowView.setTag(com.jalnono.eccore.R.id.tag_private, it.isPrivate());
                rowView.setTag(com.jalnono.eccore.R.id.tag_menu_id, it.getId());
                rowView.setOnClickListener(onClick);
                // First action chain. Each known action sets its icon through setItemImageDrawable
                // with the shared drawables map and progress bar, a fixed view id and its action
                // tag; actions that open pages also store the item's object under tag_web.
                // floor_map and floor_plan share one id, and none only clears the button
                // background.
                if (it.getAction().equals("none")) {
                    button.setBackground(null);

                } else if (it.getAction().equals("attendees")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_attendees);
                    rowView.setTag("attendees");

                } else if (it.getAction().equals("game")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_game);
                    rowView.setTag("game");

                } else if (it.getAction().equals("speakers")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_ponents);
                    rowView.setTag("speakers");

                } else if (it.getAction().equals("sponsors")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_sponsors);
                    rowView.setTag("sponsors");

                } else if (it.getAction().equals("qr")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_qr);
                    rowView.setTag("qr");

                } else if (it.getAction().equals("agenda")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_schedule);
                    rowView.setTag("agenda");

                } else if (it.getAction().equals("my_profile")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_myprofile);
                    rowView.setTag("my_profile");

                } else if (it.getAction().equals("my_schedule")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_myschedule);
                    rowView.setTag("my_schedule");

                } else if (it.getAction().equals("events")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_events);
                    rowView.setTag("events");

                } else if (it.getAction().equals("tabs")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_tabs);
                    text.setText(it.getTitle());
                    rowView.setTag(com.jalnono.eccore.R.id.tag_web, it.getObject());
                    rowView.setTag("tabs");

                } else if (it.getAction().equals("my_favourites")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_myfavorites);
                    rowView.setTag("my_favourites");

                } else if (it.getAction().equals("floor_map")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_maps);
                    rowView.setTag("floor_map");

                } else if (it.getAction().equals("floor_plan")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_maps);
                    rowView.setTag("floor_plan");

                } else if (it.getAction().equals("feeds")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_feed);
                    rowView.setTag("feeds");
                    // Feed alert uses the same tinted badge as chats; the preference defaults to
                    // false, leaving the badge hidden.
                    if (Preferences.getBoolean("feed", false, context)) {
                        Drawable alert = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_icon_alert_menu);
                        alert = Styles.getInstance().getDrawableSetColor(alert, it.getTitleColor());
                        alertIcon.setImageDrawable(alert);
                        alertIcon.setVisibility(View.VISIBLE);
                    } else {
                        button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    }
                } else if (it.getAction().equals("exhibitors")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_exhibitors);
                    rowView.setTag("exhibitors");
                } else if (it.getAction().equals("embed_web")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_web);
                    rowView.setTag(com.jalnono.eccore.R.id.tag_web, it.getObject());
                    rowView.setTag("embed_web");
                } else if (it.getAction().equals("web")) {
                    rowView.setTag("web");
                    // web items titled exactly Q&A reuse the qa view id; every other web item gets
                    // the external-web id.
                    if (it.getTitle().equals("Q&A"))
                        rowView.setId(com.jalnono.eccore.R.id.btn_menu_qa);
                    else
                        rowView.setId(com.jalnono.eccore.R.id.btn_menu_extweb);
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setTag(com.jalnono.eccore.R.id.tag_web, it.getObject());
                } else if (it.getAction().equals("qa")) {
                    rowView.setTag("qa");
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_qa);
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setTag(com.jalnono.eccore.R.id.tag_web, it.getObject());
                } else if (it.getAction().equals("121")) {
                    rowView.setTag("121");
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_onetwoone);
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setTag(com.jalnono.eccore.R.id.tag_web, it.getObject());
                } else if (it.getAction().equals("post_survey")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_postsurvey);
                    rowView.setTag(com.jalnono.eccore.R.id.tag_web, it.getObject());
                    rowView.setTag("post_survey");
                } else if (it.getAction().equals("leaderboard")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_leaderboard);
                    rowView.setTag("leaderboard");
                }
                // These are separate if statements rather than part of the chain above; since each
                // matches its own action string, at most one named branch in the whole sequence
                // applies to any cell.
                if (it.getAction().equals("chats")) {
                    rowView.setTag("chats");
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    User u = ORMUser.getInstance(context).getUser();
                    if (u != null) {
                        ORMAttendee ormattendee = ORMAttendee.getInstance(context);
                        ormattendee.isUserAttendee(u.getId(), getEventId());
                    }
                    // Badge shows when either the chat flag or the organiser-chat flag is stored
                    // true; both default to false.
                    boolean chatalert = Preferences.getBoolean("chatalert", false, context);
                    boolean chatSupportalert = Preferences.getBoolean("chatOrganizerAlert", false, context);
                    if (chatalert || chatSupportalert) {
                        Drawable alert = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_icon_alert_menu);
                        alert = Styles.getInstance().getDrawableSetColor(alert, it.getTitleColor());
                        alertIcon.setImageDrawable(alert);
                        alertIcon.setVisibility(View.VISIBLE);
                    }
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_chat);
                }
                if (it.getAction().equals("leads")) {
                    rowView.setTag("leads");
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_leads);

                }
                if (it.getAction().equals("twitter_feeds")) {
                    rowView.setTag("twitter_feeds");
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_twitter);
                    rowView.setTag(com.jalnono.eccore.R.id.tag_web, it.getObject());
                }
                // Last chain: its final else covers every action other than exhibitor_game, meet,
                // meetings and login, including those handled in the earlier chains, and sets the
                // progress bar invisible for them.
                if (it.getAction().equals("exhibitor_game")) {
                    rowView.setTag("exhibitor_game");
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_exhibitor_game);

                } else if (it.getAction().equals("meet")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_meet);
                    rowView.setTag("meet");

                } else if (it.getAction().equals("meetings")) {
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_meetings_dv);
                    rowView.setTag("meetings");
                    rowView.setTag(com.jalnono.eccore.R.id.tag_web, it.getObject());

                } else if (it.getAction().equals("login")) {
                    rowView.setTag("login");
                    button.setItemImageDrawable(context, it, drawables, progressBar, false);
                    rowView.setTag(com.jalnono.eccore.R.id.tag_web, it.getObject());
                    rowView.setId(com.jalnono.eccore.R.id.btn_menu_login);
                    // Login state is read from DatabaseHandler here; with a user present the cell
                    // shows the second title and passes true as the last setItemImageDrawable
                    // argument.
                    User user = new DatabaseHandler(context).getUser();
                    boolean isLogin = user != null;
                    if (isLogin) {
                        text.setText(it.getSecondTitle());
                        button.setItemImageDrawable(context, it, drawables, progressBar, true);
                    }

                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }

                rowView.setBackgroundColor(Color.TRANSPARENT);

                // Cells go into their row, and each finished row into the vertical grid, in item
                // order.
                row.addView(rowView);
                // Posted per cell so the check runs after layout, when markers have real
                // positions, and sets the arrow's first state before any scroll event. It is
                // posted only after a marker was added, so the list is never empty when it runs;
                // with a single cell, indexes 0 and size-1 are the same marker.
                scrollView.post(new Runnable() {
                    public void run() {
                        int position = edgeviews.size() - 1;
                        boolean right = isViewVisible(edgeviews.get(position), scrollView);
                        boolean left = isViewVisible(edgeviews.get(0), scrollView);
                        Rect r = new Rect();
                        scrollView.getHitRect(r);
                        if (!right) {
                            imagemore.setVisibility(View.VISIBLE);
                            Drawable drawable = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_arrow_drop_down_black_24dp);
                            imagemore.setImageDrawable(Styles.getInstance().getDrawableSetColor(drawable, menu.getConfig().getTintColor()));
                        } else if (right && !left) {
                            Drawable drawable = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_arrow_drop_up_black_24dp);
                            imagemore.setImageDrawable(Styles.getInstance().getDrawableSetColor(drawable, menu.getConfig().getTintColor()));
                            imagemore.setVisibility(View.VISIBLE);
                        } else
                            imagemore.setVisibility(View.INVISIBLE);

                    }
                });
            }
            mainLayout.addView(row);
        }
        return mainLayout;
    }

    /**
     * Loads the stored menu for the current event and rebuilds the grid with the views held since
     * construction. An empty item list calls refreshMenu() instead; errors are ignored, leaving
     * the current grid in place.
     */
    public void getMenuLayout() {
        getMenuUseCase.execute(ORMInfo.getInstance(context).getCurrentEvent(), new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int responseType) {
                Menu m = (Menu) response;
                if (m.getItemList().size() == 0) {
                    refreshMenu();
                } else
                    menuView.addItemsToMenuLayout(getMenuLayout(m, clicklistener, scrollview, imageback, imageViewMore, menuheaderRow, mainview));
            }

            @Override
            public void onError(String errorMessage) {

            }
        });

    }

    @Override
    public User getUser() {
        ORMUser ormuser = ORMUser.getInstance(context);
        return ormuser.getUser();
    }

    /**
     * Sets userStatus to no-user or attendee. When the local attendee table lacks the user, it
     * requests the attendee list without cache and re-checks in the callback, so attendee status
     * may arrive later; if the re-check fails or the request errors, userStatus keeps its previous
     * value.
     */
    public void initUser() {
        User user = getUser();

        if (user == null) {
            userStatus = StaticResources.USER_STATUS_NO_USER;
        } else {
            if (getUser() != null) {
                ORMAttendee ormAttendee = ORMAttendee.getInstance(context);
                if (ormAttendee.isUserAttendee(getUser().getId(), getEventId())) {
                    userStatus = StaticResources.USER_STATUS_USER_ATTENDEE;
                } else {
                    ECAttendeesService.handleRequestAttendeeListWithNoCache(context, getEventId(), new VolleyResponseListener() {
                        @Override
                        public void onResponse(Object response, int responseType) {
                            ORMAttendee ormAttendee = ORMAttendee.getInstance(context);
                            if (!ormAttendee.isUserAttendee(getUser().getId(), getEventId())) {
                                return;
                            }
                            userStatus = StaticResources.USER_STATUS_USER_ATTENDEE;
                        }

                        @Override
                        public void onError(String errorMessage) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Removes the previous feed and chat-room listeners before registering new ones, so repeated
     * calls don't stack callbacks. A true pending-to-read result rebuilds the menu; every
     * last-feed result stores "true" or "false" as the event's feed status and then rebuilds.
     */
    public void lookForFirebaseUpdates() {
        if (getUser() != null) {
            menuView.subscribeToTopics();
        }

        removeFirebaseListeners();
        pendingToReadUseCase.execute(getEventId(), new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int responseType) {
                if ((Boolean) response) {
                    getMenuLayout();
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
        getLastFeedUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int responseType) {
                boolean change = (Boolean) response;
                ORMStatus ormstatus;
                if (Boolean.TRUE.equals(change)) {
                    ormstatus = ORMStatus.getInstance(context);
                    ormstatus.insertFeedStatus(getEventId(), "true");
                } else {
                    ormstatus = ORMStatus.getInstance(context);
                    ormstatus.insertFeedStatus(getEventId(), "false");
                }
                getMenuLayout();
            }

            @Override
            public void onError(String errorMessage) {

            }
        });

    }

    /**
     * Depends on initUser() having set userStatus to attendee; before that, or while its network
     * check is pending, nothing is requested. A null cached request from MeetingsService is
     * skipped rather than queued.
     */
    public void lookForMeetings() {
        if (getUser() != null && this.userStatus == StaticResources.USER_STATUS_USER_ATTENDEE) {
            CustomJsonArrayRequestContext contextJson = MeetingsService
                    .getCachedRequest(context, null, getEventId(), getUser());
            if (contextJson != null) {
                VolleyConnector.getInstance(context).getRequestQueue().add(contextJson);
            }
        }
    }

    /**
     * Entry point for cell taps with the cell's action tag, private flag, web object and menu id;
     * a null or empty tag is ignored.
     */
    public void onClick(String tag, boolean isPrivate, String web, String menuid) {
        if (tag == null || tag.equals("")) return;
        if (tag == "login")
            menuView.clickOnLogin(getUser());
        else if (isPrivate && !(isPrivate && getUserStatus() == StaticResources.USER_STATUS_USER_ATTENDEE)) {
            Utils.showAlert(context.getString(R.string.user_registration_required), context, new DialogueResponseButton() {
                @Override
                public void onOK() {
                    RoutingManager.getInstance().openEmptyActivityAndLoginFragment(context);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            switch (tag) {
                case "speakers":
                    menuView.clickOnSpeakers();
                    break;
                case "leaderboard":
                    menuView.clickOnLeaderBoard();
                    break;
                case "meet":
                    menuView.clickOnMeet();
                    break;
                case "meetings":
                    // Needs a connection; the URL comes from GetMeetsUrlUseCase and the title from
                    // the stored menu tab matching this menu id.
                    if (Utils.isOnline(context)) {
                        GetMeetsUrlUseCase getMeetsUrlUseCase
                                = new GetMeetsUrlUseCase(getEventId(), context);
                        String url = getMeetsUrlUseCase.execute();
                        String title = ORMMenu.getInstance(context)
                                .getTabTitleByItemId(getEventId(), "meetings", menuid);
                        menuView.clickOnMeetingsDV(url, title);
                    } else {
                        menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                    }

                    break;
                case "game":
                    menuView.clickOnGame();
                    break;
                case "agenda":
                    menuView.clickOnAgenda();
                    break;
                case "exhibitor_game":
                    menuView.clickOnExhibitorGame();
                    break;
                case "my_profile":
                    menuView.clickOnMyProfile();
                    break;
                case "my_favourites":
                    menuView.clickOnMyFavs();
                    break;
                case "floor_map":
                    menuView.clickOnMaps();
                    break;
                case "floor_plan":
                    menuView.clickOnMaps();
                    break;
                case "chats":
                    menuView.clickOnChat();
                    break;
                case "my_schedule":
                    menuView.clickOnMySchedule();
                    break;
                case "sponsors":
                    menuView.clickOnSponsors();
                    break;
                case "qr":
                    menuView.clickOnQR();
                    break;
                case "feeds":
                    menuView.clickOnFeed();
                    break;
                case "exhibitors":
                    menuView.clickOnExhibitors();
                    break;
                case "events":
                    menuView.clickOnEvents();
                    break;
                case "twitter_feeds":
                    // Web-based actions check connectivity first, then reject a null or empty web
                    // value through checkForMalformedMenuItem, which shows its own alert.
                    if (Utils.isOnline(context)) {
                        if (checkForMalformedMenuItem(web))
                            menuView.clickOnTwitter(web);
                    } else {
                        menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                    }
                    break;
                case "embed_web":
                    if (Utils.isOnline(context)) {
                        if (checkForMalformedMenuItem(web)) {
                            String title = ORMMenu.getInstance(context)
                                    .getTabTitleByItemId(getEventId(), "embed_web", menuid);
                            menuView.clickOnEmbedWeb(web, title);
                        }
                    } else {
                        menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                    }
                    break;
                case "tabs":
                    if (Utils.isOnline(context)) {
                        if (checkForMalformedMenuItem(web))
                            menuView.clickOnTabs(web);
                    } else {
                        menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                    }
                    break;
                case "web":
                    if (Utils.isOnline(context)) {
                        if (checkForMalformedMenuItem(web))
                            menuView.clickOnWeb(web);
                    } else {
                        menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                    }

                    break;
                // qa passes web straight through, with neither the connectivity check nor the
                // empty-value check.
                case "qa":
                    menuView.clickOnQA(web);

                    break;
                case "attendees":
                    menuView.clickOnAttendees();

                    break;
                case "121":
                    if (Utils.isOnline(context)) {
                        if (checkForMalformedMenuItem(web))
                            menuView.clickOn121(web);
                    } else {
                        menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                    }
                    break;
                // post_survey checks connectivity but takes no web value.
                case "post_survey":
                    if (Utils.isOnline(context)) {
                        menuView.clickOnPostSurvey();
                    } else {
                        menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                    }
                    break;
                case "leads":
                    menuView.clickOnLeads();
                    break;
                // Unknown actions, including none, do nothing.
                default:

                    break;
            }
        }
    }

    /**
     * Returns false and shows a no-data alert when the item's web value is null or empty; the
     * alert's OK opens the login fragment. True means callers go on to open the value.
     */
    private boolean checkForMalformedMenuItem(String url) {
        if (url == null || url.equals("")) {
            Utils.showAlert(context.getString(R.string.no_data_available), context, new DialogueResponseButton() {
                @Override
                public void onOK() {
                    RoutingManager.getInstance().openEmptyActivityAndLoginFragment(context);
                }

                @Override
                public void onCancel() {
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Recomputed on every call from the stored user and the local attendee table; anything short
     * of a confirmed attendee counts as no user. Unlike initUser() it never goes to the network.
     */
    private int getUserStatus() {
        if (getUser() == null) {
            return StaticResources.USER_STATUS_NO_USER;
        }
        if (getUser() != null) {
            ORMAttendee ormAttendee = ORMAttendee.getInstance(context);
            if (ormAttendee.isUserAttendee(getUser().getId(), getEventId())) {
                return StaticResources.USER_STATUS_USER_ATTENDEE;
            }
        }
        return StaticResources.USER_STATUS_NO_USER;

    }

    /**
     * Returns getLocalVisibleRect's answer: true if any part of the view is visible on screen, and
     * scrollBounds is overwritten with that visible portion.
     */
    private boolean isViewVisible(View view, final ScrollView scrollView) {

        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);

        Rect ret = new Rect();
        view.getHitRect(ret);

        return view.getLocalVisibleRect(scrollBounds);
    }

    /**
     * Order used at view creation: action bar, user status, language buttons hidden, leaderboard
     * preference reset.
     */
    public void onViewCreated() {
        menuView.setUpActionBar();
        initUser();
        refreshLanguageButtons();
        resetartLeaderBoard();
    }

    /**
     * Sets up and registers the banner view, then calls singToFirebase, in that order.
     */
    public void prepareBanner() {
        menuView.setUpBanner();
        menuView.registerBanner();
        menuView.singToFirebase();
    }

    /**
     * Takes the banner id from the intent's banner extra; a null banner from the use case leaves
     * the image unchanged, and errors are ignored.
     */
    public void refreshBannerContent(final Intent intent
            , final ImageView bannerImageView
            , final Activity activity) {
        final String id = intent.getStringExtra("banner");
        getBannerUseCase.execute(id, new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int responseType) {
                Banner banner = (Banner) response;
                if (banner != null)
                    BannerUtils.uploadColoredbanner(activity, bannerImageView, banner.getImagePath());
            }

            @Override
            public void onError(String errorMessage) {

            }
        });

    }

    /**
     * Always passes false, so this hides the language buttons.
     */
    public void refreshLanguageButtons() {
        menuView.setVisibilityIfLanguageButtons(false);

    }

    /**
     * Deletes the C_MENU cache entry for the current event, fetches the menu, then reads it back
     * through getMenuUseCase and rebuilds. Unlike getMenuLayout() it does not check for an empty
     * item list, so an empty fetch yields an empty grid rather than another refresh. Errors at
     * either step are ignored.
     */
    public void refreshMenu() {
        ORMCache cache = ORMCache.getInstance(context);
        String cacheName = "C_MENU";
        String eventid = ORMInfo.getInstance(context).getCurrentEvent();
        cache.deleteCache(cacheName, eventid);
        fetchMenuUseCase.execute(ORMInfo.getInstance(context)
                .getCurrentEvent(), new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int responseType) {
                getMenuUseCase.execute(ORMInfo.getInstance(context).getCurrentEvent(),
                        new IRepositoryResponse() {
                            @Override
                            public void onResponse(Object response, int responseType) {
                                 Menu m = (Menu) response;
                                    menuView.addItemsToMenuLayout(getMenuLayout(m, clicklistener,
                                            scrollview, imageback,
                                            imageViewMore, menuheaderRow, mainview));
                            }

                            @Override
                            public void onError(String errorMessage) {

                            }
                        });
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    /**
     * Detaches the last-feed and main-room-list listeners; lookForFirebaseUpdates calls it before
     * registering again.
     */
    public void removeFirebaseListeners() {
        removeGetLastFeedsListenerUseCase.execute();
        deleteListenerMainListRoomUseCase.execute();
    }

    /**
     * Stores 0 under leaderclassification each time the view is created.
     */
    public void resetartLeaderBoard() {
        Preferences.put("leaderclassification", 0, context);
    }

    /**
     * Logs an analytics event named after this class, with the current event id as its second
     * argument.
     */
    public void setFirebaseAnalitics() {
        FirebaseAnalyticsManager analytics = FirebaseAnalyticsManager.getInstance(context);
        analytics.logEvent(this.getClass().getName(), getEventId(), "");
    }

    /**
     * Starts favourite sync for the current event through FavoriteManager.
     */
    public void syncFavs() {
        FavoriteManager.getInstance(context).getAllSincroFavs(context, getEventId());
    }
}
