/*
 * Base activity for detail screens that builds a row of action buttons (favourite, notes, chat,
 * social links, calendar and so on) from boolean flags that subclasses set. It also shows or hides
 * an offline banner from connectivity broadcasts, and wraps action bar styling, progress dialogs,
 * alerts and analytics calls. onCreate reads the user's status for the event stored under the
 * "eventId" preference, and that status gates the personal actions through showActions and
 * isUserAllowed. Buttons are kept in a TreeMap keyed by fixed integers, so key order is display
 * order, and numColums is recomputed each time the map is rebuilt so callers can size a grid. The
 * network receiver is registered in onResume and unregistered in onPause.
 */
package com.jalnono.eccore.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.components.items.DetailItem;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Translation;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.INetworkStateChanged;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.EventPrivileges;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.ecstaticresources.AppConfig;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class BaseDetailActivity extends AppCompatActivity implements INetworkStateChanged {

    public IRefreshBack mListenerRefreshBack;
    /**
     * When true, getDetailItems adds the meeting request button (key 18) for attendees, but only
     * while showActions() holds.
     */
    public boolean showMeetDV;

    public String mEventId;
    public boolean isFavourite = false;
    public boolean hasFavs;
    public boolean hasChats;
    public boolean hasSurveys;
    public boolean hasPublicProfile;
    public boolean hideCalendar;
    public boolean hasWebsite;
    public boolean hasEmail;
    public boolean hasLinkedin;
    public boolean hasTwitter;
    public boolean hasYoutube;
    public boolean hasInstagram;
    public boolean hasFacebook;
    /**
     * Gates whether the note button is added in getDetailItems, and gates the note handling in
     * getUpdatedItemsArray and refreshNotes; it also chooses the note title and icon.
     */
    public boolean hasnotes = false;
    public boolean hasPrivilegesForRate;
    public boolean isOnline;

    /**
     * Set in onCreate from ORMUser for the stored event id; 2 is the only value that showActions
     * and isUserAllowed accept.
     */
    public int status;
    /**
     * Created empty in onCreate; getFavItem, getNotesItem and refreshNotes read keys 1 and 2 from
     * this map, so subclasses are expected to store the result of getDetailItems here.
     */
    public TreeMap<Integer, DetailItem> items;
    public LinearLayout bannerLayout;
    private boolean hasPrivilegesFavs;
    private FavoriteManager mFavorite;
    private ProgressDialog mProgressDialog;

    public ArrayList<String> mNotes;
    /**
     * Grid column count derived from the last built map: up to four buttons get one column each,
     * and more than four get three columns.
     */
    public int numColums;

    private RelativeLayout viewOffline;

    /**
     * Shows the offline banner when no active network is connected or connecting, and hides it
     * otherwise; broadcasts without extras, or layouts with no view_offline, leave the screen
     * unchanged.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {

                Utils.printMessage("Network Change");

                Bundle extras = intent.getExtras();

                if (extras != null) {

                    ConnectivityManager cm =
                            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                    // A null banner falls through to the else branch, which then returns without
                    // touching anything.
                    if (viewOffline != null && activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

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

    /**
     * Picks the pressed icon for a favourite; the Boolean argument is unboxed, so it must not be
     * null.
     */
    protected static int getFavsDrawable(Boolean isFavourite) {
        int favDrawable = R.drawable.ic_detail_favs;
        if (isFavourite) {
            favDrawable = R.drawable.ic_detail_favs_presses;
        }
        return favDrawable;
    }

    protected static int getNotesDrawable(Boolean isNoteCreated) {
        int noteDrawable = R.drawable.ic_detail_note;
        if (isNoteCreated) {
            noteDrawable = R.drawable.ic_detail_note_added;
        }
        return noteDrawable;
    }

    /**
     * Returns the "read" notes label once a note exists, and the plain notes label otherwise.
     */
    protected static String getNotesStringTitle(Context context, Boolean isNoteCreated) {
        String noteDrawable = context.getResources().getString(R.string.notes);
        if (isNoteCreated) {
            noteDrawable = context.getResources().getString(R.string.notes_read);
        }
        return noteDrawable;
    }


    /**
     * Empty hook required by INetworkStateChanged; banner visibility is driven by networkReceiver.
     */
    @Override
    public void OnNetworkStateChanged(final Boolean isConnected) {

    }

    /**
     * Does nothing when no dialog is held; clearing the field lets the next showProgress start
     * fresh.
     */
    public void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

    }

    /**
     * Returns a new handler on each call rather than a shared one.
     */
    public DatabaseHandler getDatabaseHandler(Context context) {
        return new DatabaseHandler(context);
    }

    /**
     * Builds every possible button up front, then the switch on mType keeps only those whose flags
     * are set; an unknown type gives an empty map. The TreeMap keys set the order: favourite 1,
     * note 2, chat 3, more 4, calendar 6, web 7, survey 8, mail 9, LinkedIn 10, Twitter 11,
     * Facebook 12, YouTube 14, Instagram 15, online session 16, meeting 18.
     */
    public TreeMap<Integer, DetailItem> getDetailItems(String mType) {
        TreeMap<Integer, DetailItem> items = new TreeMap<>();
        DetailItem fav = new DetailItem(getResources().getString(R.string.favourito), getFavsDrawable(isFavourite), R.id.detail_fav);
        // Title and icon follow hasnotes, and this item is only added when hasnotes is true, so
        // here it always takes the "read" form.
        DetailItem note = new DetailItem(getNotesStringTitle(this.getApplicationContext(), hasnotes), getNotesDrawable(hasnotes), R.id.detail_note);
        DetailItem chat = new DetailItem(getResources().getString(R.string.chat), R.drawable.ic_detail_chat, R.id.detail_chat);
        DetailItem web = new DetailItem(getResources().getString(R.string.website), R.drawable.ic_detail_web, R.id.detail_web);
        DetailItem calendar = new DetailItem(getResources().getString(R.string.addToCalendar), R.drawable.ic_detail_calendar, R.id.detail_calendar);
        DetailItem surveys = new DetailItem(getResources().getString(R.string.survey), R.drawable.ic_detail_postsurvey, R.id.detail_survey);
        DetailItem more = new DetailItem(getResources().getString(R.string.more), R.drawable.ic_more, R.id.detail_more);
        DetailItem mail = new DetailItem(getResources().getString(R.string.my_profile_email), R.drawable.ic_mail, R.id.detail_mail);
        DetailItem twitter = new DetailItem(getResources().getString(R.string.detail_twitter), R.drawable.ic_detail_twitter, R.id.detail_twitter);
        DetailItem linkedin = new DetailItem(getResources().getString(R.string.detail_linkedin), R.drawable.ic_detail_linkedin, R.id.detail_linkedin);
        DetailItem youtube = new DetailItem(getResources().getString(R.string.detail_youtube), R.drawable.ic_youtube, R.id.detail_youtube);
        DetailItem instagram = new DetailItem(getResources().getString(R.string.detail_instagram), R.drawable.ic_detail_instagram, R.id.detail_instagram);
        DetailItem facebook = new DetailItem(getResources().getString(R.string.detail_facebook), R.drawable.ic_facebook_attdetail, R.id.detail_facebook);

        DetailItem session_online = new DetailItem(getResources().getString(R.string.detail_session_online), R.drawable.ic_detail_audio, R.id.detail_session_online);

        DetailItem meet = new DetailItem(getResources().getString(R.string.detail_request_meet), R.drawable.ic_agenda, R.id.detail_request_meeting);
        switch (mType) {

            // For attendees, personal actions need showActions(), and chat also needs a public
            // profile; link buttons depend only on their own flags.
            case "detailAttendee":

                if (showActions()) {
                    if (hasFavs) {
                        items.put(1, fav);
                    }
                    if (hasnotes) {
                        items.put(2, note);
                    }
                    if (hasChats && hasPublicProfile) {
                        items.put(3, chat);
                    }
                    if (showMeetDV)
                        items.put(18, meet);

                }

                if (hasWebsite) {

                    items.put(7, web);

                }

                if (hasLinkedin) {
                    items.put(10, linkedin);
                }

                if (hasTwitter) {
                    items.put(11, twitter);
                }

                if (hasFacebook) {
                    items.put(12, facebook);
                }


                break;
            // Speakers also get a survey button among the status-gated actions, plus mail, YouTube
            // and Instagram links.
            case "detailPonentes":
                if (showActions()) {
                    if (hasFavs) {
                        items.put(1, fav);
                    }
                    if (hasnotes) {
                        items.put(2, note);
                    }

                    if (hasSurveys) {
                        items.put(8, surveys);
                    }
                }
                if (hasWebsite) {

                    items.put(7, web);

                }
                if (hasEmail) {
                    items.put(9, mail);
                }

                if (hasLinkedin) {
                    items.put(10, linkedin);
                }

                if (hasTwitter) {
                    items.put(11, twitter);
                }

                if (hasFacebook) {
                    items.put(12, facebook);
                }

                if (hasYoutube) {
                    items.put(14, youtube);
                }

                if (hasInstagram) {
                    items.put(15, instagram);
                }


                break;

            case "detailExhibitor":
                if (showActions()) {
                    if (hasFavs) {
                        items.put(1, fav);
                    }
                    if (hasnotes) {
                        items.put(2, note);
                    }


                }

                if (hasWebsite) {
                    items.put(7, web);


                }

                if (hasEmail) {
                    items.put(9, mail);
                }

                if (hasLinkedin) {
                    items.put(10, linkedin);
                }

                if (hasTwitter) {
                    items.put(11, twitter);
                }

                if (hasYoutube) {
                    items.put(14, youtube);
                }

                if (hasInstagram) {
                    items.put(15, instagram);
                }


                break;

            case "detailSponsor":
                if (showActions()) {
                    if (hasFavs) {
                        items.put(1, fav);
                    }
                    if (hasnotes) {
                        items.put(2, note);
                    }
                }
                if (hasWebsite) {
                    items.put(7, web);


                }

                if (hasLinkedin) {
                    items.put(10, linkedin);
                }

                if (hasTwitter) {
                    items.put(11, twitter);
                }

                if (hasFacebook) {
                    items.put(12, facebook);
                }

                if (hasYoutube) {
                    items.put(14, youtube);
                }

                if (hasInstagram) {
                    items.put(15, instagram);
                }


                break;

            // Leads skip the status check: chat depends only on hasChats, and the "more" button is
            // always added.
            case "detailLeads":
                if (hasChats) {
                    items.put(3, chat);

                }
                items.put(4, more);
                break;

            // The online-session button needs both showActions() and isOnline; the calendar button
            // appears for any status unless the hide_calendar resource read in onCreate is set.
            case "detailSession":
                if (showActions()) {
                    if (hasFavs) {
                        items.put(1, fav);
                    }
                    if (hasnotes) {
                        items.put(2, note);
                    }
                    if (isOnline) {
                        items.put(16, session_online);
                    }
                }
                if (!hideCalendar) {
                    items.put(6, calendar);
                }
                break;


        }
        // Example: five buttons give 3 columns (two rows), four give 4, and none give 0.
        numColums = (items.size() <= 4) ? items.size() : 3;
        return items;
    }

    public EventPrivileges getEventPrivileges(String eventId) {
        ORMPrivileges mPrivileges = ORMPrivileges.getInstance(this);
        return mPrivileges.getPrivilegesList(eventId);

    }


    /**
     * Returns null when the favourite button was not added, for example when hasFavs is false or
     * status is not 2.
     */
    public DetailItem getFavItem() {
        return items.get(1);
    }


    public FavoriteManager getFavoriteManager() {
        return mFavorite;
    }


    public DetailItem getNotesItem() {
        return items.get(2);
    }


    /**
     * Reads this activity's own preference file, since getPreferences is per activity class, and
     * defaults to 2 when saveState has never run.
     */
    public int getState() {
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        return settings.getInt("state", 2);
    }

    /**
     * Copies items and, when hasnotes is set and the notes query for eventId contains id, swaps
     * the note button for its "read" form, or adds a plain note button if key 2 was missing. The
     * grid is resized to the new count; with zero buttons the layout manager is left as it was.
     * items itself is not modified, so callers must use the returned map.
     */
    public TreeMap<Integer, DetailItem> getUpdatedItemsArray(String id, String eventId, RecyclerView v) {
        mNotes = ORMNotes.getInstance(this.getApplicationContext()).getResourcesWithNotes(eventId);
        TreeMap<Integer, DetailItem> items_updated = new TreeMap<>();
        items_updated.putAll(items);
        if (Boolean.TRUE.equals(hasnotes)) {
            if (mNotes.contains(id) && items_updated.containsKey(2)) {
                DetailItem detail = new DetailItem(getResources().getString(R.string.notes_read), R.drawable.ic_detail_note_added, R.id.detail_note);
                items_updated.put(2, detail);
            } else if (mNotes.contains(id) && !items_updated.containsKey(2)) {
                DetailItem detail = new DetailItem(getResources().getString(R.string.notes), R.drawable.ic_detail_note, R.id.detail_note);
                items_updated.put(2, detail);
            }
        }
        numColums = (items_updated.size() <= 4) ? items_updated.size() : 3;
        if (numColums > 0)
            v.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), numColums));
        v.invalidate();

        return items_updated;
    }

    /**
     * Unlike the other overload, this restyles the existing note item in place through
     * refreshNotes, so the change shows in this.items and in any map holding the same DetailItem
     * objects, including the copy returned here. It then resizes the grid and notifies the
     * adapter, which must already be set.
     */
    public TreeMap<Integer, DetailItem> getUpdatedItemsArray(TreeMap<Integer, DetailItem> items_original, String id, String eventId, RecyclerView recyclerView) {
        mNotes = ORMNotes.getInstance(this.getApplicationContext()).getResourcesWithNotes(eventId);
        TreeMap<Integer, DetailItem> items_updated = new TreeMap<>();
        items_updated.putAll(items_original);
        if (mNotes.contains(id)) {
            refreshNotes(true);
        } else {
            refreshNotes(false);
        }
        numColums = (items_updated.size() <= 4) ? items_updated.size() : 3;
        if (numColums > 0)
            recyclerView.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), numColums));
        recyclerView.invalidate();
        recyclerView.getAdapter().notifyDataSetChanged();
        return items_updated;
    }


    /**
     * true hides the support action bar and false shows it.
     */
    public void hideActionbar(boolean v) {
        if (v) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }

    /**
     * Only status 2 is allowed; any other status shows a login prompt tied to mListener, or a
     * plain attendance alert when no listener is given, and returns false.
     */
    public boolean isUserAllowed(Context context, IUserRegistrationBack mListener) {
        if (status == 2) {
            return true;
        } else {

            if (mListener != null) {
                showUserAlertForLogin(mListener, context);
            } else {
                String messageAlert = context.getString(R.string.user_attendance_required);
                Utils.showAlert(messageAlert, context);
            }
            return false;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        //Disable Screenshots
        if (Boolean.TRUE.equals(AppConfig.DISABLE_SCREENSHOTS)) {
            // FLAG_SECURE blocks screenshots and blanks the recent-apps preview whenever AppConfig
            // turns this on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        mFavorite = FavoriteManager.getInstance(this);

        items = new TreeMap<>();

        // Usually null at this point because subclasses set their layout afterwards; onResume
        // looks it up again.
        viewOffline = findViewById(R.id.view_offline);

        ActionBar mActionBar = getSupportActionBar();
        // Every activity except SplashActivity gets the custom detail bar, with no title,
        // elevation 3 and a toolbar with no insets or padding.
        if (mActionBar != null && !"SplashActivity".equals(getLocalClassName())) {
            mActionBar.setDisplayShowHomeEnabled(false);
            mActionBar.setDisplayShowTitleEnabled(false);

            mActionBar.setCustomView(R.layout.custom_actionbar_detail);

            mActionBar.setDisplayShowCustomEnabled(true);

            float elevationActionBar = 3;

            mActionBar.setElevation(elevationActionBar);

            mActionBar.setDisplayShowTitleEnabled(false);
            // The custom view's parent is the support Toolbar; clearing its insets and padding
            // lets the custom layout span the full width.
            Toolbar parent = (Toolbar) mActionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
            parent.getContentInsetEnd();
            parent.setPadding(0, 0, 0, 0);
        }

        // The language is applied before any text is read from resources below.
        Translation.setLanguage(this);

        hideCalendar = getResources().getBoolean(R.bool.hide_calendar);

        ORMUser mUser = ORMUser.getInstance(this);

        // This is a local variable, so the mEventId field is not set here.
        String mEventId = Preferences.getString("eventId", "", this);

        status = mUser.statusOfUserForThisEvent(mEventId, this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looked up here, once subclasses have set their content view.
        viewOffline = findViewById(R.id.view_offline);
        // Paired with the unregister in onPause, so the banner only tracks connectivity while the
        // screen is in the foreground.
        registerReceiver(this.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        Utils.unregisterFromReceiver(this, networkReceiver);
        super.onPause();
    }

    /**
     * Switches the existing note button between its "read" and plain styles; it relies on key 2
     * being present in items whenever hasnotes is true.
     */
    public void refreshNotes(boolean flag) {
        if (Boolean.TRUE.equals(hasnotes)) {
            if (flag) {
                getNotesItem().setButtonResource(R.drawable.ic_detail_note_added);
                getNotesItem().setButtonText(this.getResources().getString(R.string.notes_read));
            } else {
                getNotesItem().setButtonResource(R.drawable.ic_detail_note);
                getNotesItem().setButtonText(this.getResources().getString(R.string.notes));
            }
        }
    }

    /**
     * commit writes before returning, so a following getState reads the new value.
     */
    public void saveState(int state) {
        // We need an Editor object to make preference changes.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("state", state);

        // Commit the edits!
        editor.commit();
    }

    /**
     * Tints the default inverse button selector with the event's bar colour from Styles and sets
     * it as the action bar background.
     */
    public void setActionBarStyle(String eventId, Context context) {
        Drawable drawable = getResources().getDrawable(R.drawable.bg_default_inverse_button_selector);
        Drawable mActionBarBackgroundDrawable = Styles.getInstance().getDrawableBarColorEvent(drawable, eventId);
        getSupportActionBar().setBackgroundDrawable(mActionBarBackgroundDrawable);
    }

    /**
     * Logs the event under this activity's class name as the screen.
     */
    public void setFirebaseAnalitycs(String action, String label) {
        FirebaseAnalyticsManager.getInstance(this).logEvent(this.getClass().getName(), action, label);
    }

    /**
     * Works like setFirebaseAnalitycs, but the caller chooses the screen name.
     */
    public void setGeneralFirebaseAnalitycs(String fragmen, String action, String label) {
        FirebaseAnalyticsManager.getInstance(this).logEvent(fragmen, action, label);
    }

    /**
     * Expects the custom action bar view installed in onCreate, because it looks up action_bar_btn
     * inside it.
     */
    public void setMenuIcon(ActionBar mActionBar, final IMenuIconActionBar listener, String eventId) {
        ImageView action = (ImageView) mActionBar.getCustomView().findViewById(R.id.action_bar_btn);
        Drawable drawable = getResources().getDrawable(R.drawable.selector);
        action.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(drawable, eventId, getApplicationContext()));

        action.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onMenuClicked();
            }
        });
    }

    /**
     * Uses the given text as is, on one line with an ellipsis at the end.
     */
    public void setTitle(ActionBar mActionBar, String action, String eventId) {
        TextView tv = (TextView) mActionBar.getCustomView().findViewById(R.id.title_text);
        int primaryTextColor = Styles.getInstance().getBarTintColor(eventId);
        tv.setTextColor(primaryTextColor);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(action);

    }

    /**
     * Resolves the title from the menu table: a non-empty stored title goes through
     * Translation.getMenuString, and an empty one falls back to the translation for the action
     * key.
     */
    public void setTitle(String action, String eventId) {
        TextView tv = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.title_text);
        int primaryTextColor = Styles.getInstance().getBarTintColor(eventId);
        tv.setTextColor(primaryTextColor);
        String title = ORMMenu.getInstance(this).getItemTitle(eventId, action);
        tv.setText((!title.equals("")) ? Translation.getMenuString(action, this, title) : Translation.getMenuStringFromAction(this, action));
    }


    /**
     * Works like setTitle(action, eventId) on the given bar, and also tints the menu button with
     * the event colour.
     */
    public void setTitle(String action, String eventId, ActionBar mActionBar) {
        View view = mActionBar.getCustomView();
        TextView tv = view.findViewById(R.id.title_text);
        ImageView action_btn = view.findViewById(R.id.action_bar_btn);
        int primaryTextColor = Styles.getInstance().getBarTintColor(eventId);
        tv.setTextColor(primaryTextColor);
        Drawable drawable = getResources().getDrawable(R.drawable.selector);
        action_btn.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(drawable, eventId, this));
        String title = ORMMenu.getInstance(this).getItemTitle(eventId, action);
        tv.setText((!title.equals("")) ? Translation.getMenuString(action, this, title) : Translation.getMenuStringFromAction(this, action));
    }

    /**
     * Looks up the title per tab through getItemTabTitle, and uses mContext for the menu and
     * translation lookups.
     */
    public void setTitle(String action, String eventId, ActionBar mActionBar, Context mContext, String tab) {
        View view = mActionBar.getCustomView();
        TextView tv = view.findViewById(R.id.title_text);
        ImageView action_btn = view.findViewById(R.id.action_bar_btn);
        Drawable drawable = getResources().getDrawable(R.drawable.selector);
        action_btn.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(drawable, eventId, this));
        int primaryTextColor = Styles.getInstance().getBarTintColor(eventId);
        tv.setTextColor(primaryTextColor);
        String title = ORMMenu.getInstance(mContext).getItemTabTitle(eventId, action, tab);
        tv.setText((!title.equals("")) ? Translation.getMenuString(action, mContext, title) : Translation.getMenuStringFromAction(mContext, action));
    }

    public boolean showActions() {
        return (status == 2);

    }

    /**
     * Replaces any dialog that is showing, so only one progress dialog is tracked; the user can
     * cancel it with back.
     */
    public void showProgress(Context context, String message, String title) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        mProgressDialog = ProgressDialog.show(context, title, message);
        mProgressDialog.setCancelable(true);

    }

    public void showProgress(String message, String title) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        mProgressDialog = ProgressDialog.show(this, title, message);
        mProgressDialog.setCancelable(true);
    }

    /**
     * Shows the confirmation dialog for one second; the Timer thread then dismisses it and cancels
     * itself, so no timer thread is left running.
     */
    public void showRateConfirmationDialog(Context context) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(R.layout.custom_rate_confirmation_dialog);
        alert.setCancelable(true);
        final AlertDialog showDialog = alert.create();
        showDialog.show();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                showDialog.dismiss();
                timer.cancel();
            }
        }, 1000);
    }

    /**
     * Uses the application context, so the toast does not hold a reference to this activity.
     */
    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showUserAlert(String messageAlert, Context mContext) {
        Utils.showAlert(messageAlert, mContext);
    }

    public void showUserAlertForLogin(IUserRegistrationBack mListener, Context mContext) {
        String messageAlert = mContext.getString(R.string.user_registration_required);
        Utils.showAlertUserLogged(messageAlert, mListener, mContext);
    }

}
