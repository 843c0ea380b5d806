/*
 * Shows the event's Twitter hashtag as a list of recent tweets. onCreate reads the event id and
 * tag from the launching intent. When the intent has no tag, it uses the tag stored for the event
 * in the local database. It warns through a blocking dialog when no usable tag exists, and then
 * binds a search timeline to a RecyclerView. The menu hides its search and filter items, and the
 * menu icon, like the dialog's OK button, returns to the main menu.
 */
package com.jalnono.twitter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.ecstaticresources.R;
import com.jalnono.main.fragment.RoutingManager;
import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TweetTimelineRecyclerViewAdapter;

/*
 * Muestra en una lista los tweets recientes del hashtag de twitter del evento.
 */
public class TwitterActivity extends BaseActivity implements IMenuIconActionBar {

    private String mObject;
    private ProgressDialog mProgressDialog;
    private String mEventId; //Identificador del evento en el servidor de la aplicacion

    /**
     * Static so any activity can show it, and a null activity is ignored. The dialog is not
     * cancelable, so OK is its only exit; OK dismisses it and then opens the main menu from the
     * given activity.
     */
    public static void showAlert(String msg, Activity activity) {

        if (activity != null) {
            try {
                new AlertDialog.Builder(activity, com.jalnono.eccore.R.style.dialogs)
                        .setTitle(activity.getResources().getString(R.string.app_name_title))
                        .setMessage(msg)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                RoutingManager.getInstance().openMainMenuActivity(activity);
                            }
                        })
                        .create()
                        .show();
            } catch (Resources.NotFoundException e) {
                // getString raises this when the title resource cannot be found, and then no
                // dialog appears.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void dismissProgress() {
        // The null check plus the reset to null make a second call do nothing.
        if ((mProgressDialog != null)) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(com.jalnono.main.R.layout.activity_main_twiiter);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both extras are cast to String, so a value of another type here throws
            // ClassCastException.
            mEventId = (String) extras.get("eventId");
            mObject = (String) extras.get("object");
            // An absent or empty tag in the intent falls back to the tag saved with this event in
            // the local event table.
            if (mObject == null || mObject.equals("")) {
                ORMEvents ormEvents = ORMEvents.getInstance(getBaseContext());
                mObject = ormEvents.getEventById(mEventId).getTwitterTag();
            }
            // A bare "#" also counts as no tag. The alert does not end onCreate, and the timeline
            // below is still built.
            if (mObject == null || mObject.equals("") || mObject.equals("#")) {
                showAlert(getString(com.jalnono.main.R.string.error_no_hashtag), this);
            }
        }


        RecyclerView recycler = findViewById(com.jalnono.main.R.id.recycler_feed);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // replaceFirst reads "#" as a regex that matches a literal hash and removes only the first
        // one, so "#DevDay" becomes "DevDay" and "#a#b" becomes "a#b". Each request asks for up to
        // 50 recent rather than popular tweets.
        SearchTimeline searchTimeline = new SearchTimeline.Builder()
                .query(mObject.replaceFirst("#", ""))
                .maxItemsPerRequest(50)
                .resultType(SearchTimeline.ResultType.RECENT)
                .build();

        // The adapter loads tweets from the search timeline and renders them in the light tweet
        // style with action buttons; the recycler only needs the linear layout manager set above.
        final TweetTimelineRecyclerViewAdapter adapter = new TweetTimelineRecyclerViewAdapter.Builder(this)
                .setTimeline(searchTimeline)
                .setViewStyle(com.jalnono.main.R.style.tw__TweetLightWithActionsStyle)
                .build();
        recycler.setAdapter(adapter);


        // Action bar setup runs after the content view exists. Each call takes mEventId, which
        // stays null when the intent had no extras.
        ActionBar actionBar = getSupportActionBar();
        setTitle("twitter_feeds", mEventId, actionBar);
        setActionBarStyle(mEventId, this);
        setMenuIcon(actionBar, this, mEventId);
        Utils.setStatusBarCustomColor(this, mEventId);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(com.jalnono.eccore.R.menu.main, menu);

        // The shared main menu is reused, and its search and filter items have no use here, so
        // they are hidden. Returning true lets the menu be shown.
        MenuItem search = menu.findItem(com.jalnono.main.R.id.s_action_search);
        MenuItem info = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        search.setVisible(false);
        info.setVisible(false);
        return true;
    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(this);
    }
}
