/*
 * Shows the event's feed in a list view and lets a signed-in user like posts and add new ones. A
 * repository starts delivering all posts in onResume and is detached in onPause; each delivery
 * replaces the adapter's contents and shows or hides the no-results view. Rows come from an
 * ArrayAdapter whose getView fills in the message, a "name · date · likes" line and an optional
 * image. A tap goes through the repository's like call and redraws the list when the repository
 * answers.
 */
package com.jalnono.feed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.bumptech.glide.Glide;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseMainListFeedRepository;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The event's feed wall: the visible posts, newest first, each with its text, author, date and
 * likes and photo; the add item writes a new one. Tapping a
 * post likes it or takes the like back. The list follows the posts while the screen is shown.
 */
public class MainFeedActivity extends BaseActivity implements IMenuIconActionBar {

    private String eventId;
    private FirebaseMainListFeedRepository feedRepository;
    /**
     * Starts empty; only the repository callback in onResume fills it.
     */
    private ArrayAdapter<FeedMessage> adapter;
    private NoResultsView noResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.feed_list_screen);
        super.onCreate(savedInstanceState);
        eventId = getIntent().getStringExtra("eventId");
        feedRepository = new FirebaseMainListFeedRepository(this);

        noResults = findViewById(R.id.feed_no_results);
        noResults.setColor(Styles.getInstance().getPrimaryColor(eventId));
        ListView list = findViewById(R.id.feed_list);
        adapter = new ArrayAdapter<FeedMessage>(this, R.layout.feed_row, android.R.id.text1, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses feed_row and puts the item's toString into
                // text1, which the next lines overwrite.
                View row = super.getView(position, convertView, parent);
                FeedMessage feed = getItem(position);
                Long time = feed.getTimeStamp();
                ((TextView) row.findViewById(android.R.id.text1)).setText(feed.getMessage());
                // A post with no likes list counts as having zero likes.
                int likes = feed.getLikes() == null ? 0 : feed.getLikes().size();
                // The timestamp is read as milliseconds and shown as a medium date with a short
                // time in the device locale. A missing timestamp leaves the date part empty, so
                // the line then reads " · " followed by the likes text.
                String date = time == null ? ""
                        : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(time));
                ((TextView) row.findViewById(android.R.id.text2)).setText(
                        (feed.getUserName() == null ? "" : feed.getUserName() + " · ") + date + " · " + getString(R.string.feed_likes, likes));
                // Visibility is set on every bind because rows are reused; otherwise a row that
                // showed a photo would keep it for a post without one.
                ImageView image = row.findViewById(R.id.feed_row_image);
                image.setVisibility(feed.getImage() == null ? View.GONE : View.VISIBLE);
                if (feed.getImage() != null) Glide.with(MainFeedActivity.this).load(feed.getImage()).into(image);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The user is read at tap time, so a tap with nobody signed in does nothing.
            User user = ORMUser.getInstance(this).getUser();
            if (user != null) {
                feedRepository.saveFeedLike(adapter.getItem(position), user, new IRepositoryResponse() {
                    @Override
                    public void onResponse(Object data, int code) {
                        // This only redraws; the rows are rebuilt from the items the adapter
                        // already holds.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }
        });

        setActionBarStyle(eventId, this);
        ActionBar actionBar = getSupportActionBar();
        setTitle("feed", eventId, actionBar, this, 1);
        setMenuIcon(actionBar, this, eventId);
        setFirebaseAnalitycs(eventId, "");
    }

    /**
     * The add item opens the add-post screen; search is hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The shared main menu is reused: search is hidden and the filter item becomes the add
        // button.
        menu.findItem(R.id.s_action_search).setVisible(false);
        MenuItem add = menu.findItem(R.id.s_action_filter);
        add.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_add_black_24dp), eventId, this));
        // The add item appears only for a signed-in user, as checked when the menu is built.
        add.setVisible(ORMUser.getInstance(this).getUser() != null);
        add.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this, AddFeedActivity.class));
            return true;
        });
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each answer replaces the whole list. The data is cast to a list of posts, so the
        // repository must deliver an ArrayList of FeedMessage.
        feedRepository.getAllFeeds(new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                ArrayList<FeedMessage> feeds = (ArrayList<FeedMessage>) data;
                adapter.clear();
                adapter.addAll(feeds);
                // An empty delivery shows the no-results view instead of a blank list.
                noResults.setVisibility(feeds.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    protected void onPause() {
        // Pairs with the getAllFeeds call in onResume: the listener is detached on every pause and
        // registered again on the next resume.
        feedRepository.deleteFeedsValueListener();
        super.onPause();
    }

    @Override
    public void onMenuClicked() {
        // The menu button and back both open the main menu and finish this screen.
        RoutingManager.getInstance().openMainMenuActivity(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        RoutingManager.getInstance().openMainMenuActivity(this);
        finish();
    }
}
