/*
 * Shows an event's leaderboard as two tabbed LeaderboardFragment pages in a ViewPager, under an
 * expandable description styled with the event's primary colour. The description comes from the
 * event's "leaderboard" menu item. onCreate reads the event id and looks up the current user's
 * attendee record. Once the pager has been laid out, it calls serviceCall with the number of rows
 * that fit. serviceCall first refreshes the pager from local data, then requests the general and
 * personal classification lists when online, and onResponse refreshes the pager again when an
 * answer arrives. onResume rebuilds the pager adapter and tabs, so mEventId and pagerAdapter are
 * shared across these steps.
 */
package com.jalnono.leaderboard;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.helper.DrawableHelper;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.LeaderboardAttendee;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.ECLeaderboardService;
import com.jalnono.leaderboard.adapter.LeaderboardPagerAdapter;
import com.jalnono.leaderboard.fragment.LeaderboardFragment;
import com.jalnono.main.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LeaderBoardContainerActivity extends BaseActivity implements VolleyResponseListener, IMenuIconActionBar {

    private LeaderboardPagerAdapter pagerAdapter;
    /**
     * Taken from the launching intent's "eventId" extra; it stays null when the intent has no
     * extras and is then passed as-is to every style and database lookup.
     */
    private String mEventId;
    private ViewPager mPager;
    private TabLayout tabsStrip;

    private TextView explanableText;
    private CustomImageView explanablePlus;

    private Activity activity;

    /**
     * True while the description shows all its lines and false while it is clipped to two; only
     * explanableTextClicked flips it.
     */
    private boolean isExplaned = false;

    private MenuItem menuSearchItem;
    private View podium1;
    private View podium2;
    private View podium3;

    /**
     * The current user's attendee record for this event; serviceCall sends its id with the
     * personal classification request.
     */
    private Attendee myAttendee;
    private ArrayList<LeaderboardAttendee> topClassification = new ArrayList<LeaderboardAttendee>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_leaderboard_container);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mEventId = extras.getString("eventId");
        }


        setActionBarStyle(mEventId, this);
        Utils.setStatusBarCustomColor(this, mEventId);

        User user = ORMUser.getInstance(this).getUser();
        // serviceCall later reads the id from this record, so a stored user and a stored attendee
        // for this event are expected before the screen opens.
        myAttendee = ORMAttendee.getInstance(this).getAttendeeInfoFromEvent(user.getId());


        mPager = findViewById(R.id.leaderboard_view_pager);
        tabsStrip = findViewById(R.id.leaderboard_fragment_tabs);
        explanableText = findViewById(R.id.leaderboard_textexpandable);
        explanablePlus = findViewById(R.id.leaderboard_textexpandable_plus);


        explanableText.setBackgroundColor(Styles.getInstance().getPrimaryColor(mEventId));


        // The menu item's action text serves as the explanation; a null or empty value hides both
        // the text and its plus icon instead of showing an empty bar.
        String explanableAction = ORMMenu.getInstance(this).getItemObjectAction(mEventId, "leaderboard");

        if (explanableAction != null && !explanableAction.equals("")) {
            explanableText.setText(explanableAction);
        } else {
            explanableText.setVisibility(View.GONE);
            explanablePlus.setVisibility(View.GONE);
        }

        tabsStrip.setSelectedTabIndicatorColor(Styles.getInstance().getPrimaryColor(mEventId));
        // The scrollable mode set here is temporary, because onResume switches the strip to fixed
        // mode after binding it to the pager.
        tabsStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
        mPager.setCurrentItem(-1);

        hideActionbar(false);

        // Posting to the pager defers the measurement until after layout, when getHeight returns
        // the real size rather than zero; for example, a pager 640dp tall gives 8 rows to request.
        mPager.post(new Runnable() {
            @Override
            public void run() {
                // Number of rows that fit in the pager, at 80dp per row
                int maxElements = Math.round(Utils.convertPxToDp(getApplicationContext(), mPager.getHeight()) / 80);
                serviceCall(maxElements);
            }
        });

        explanableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                explanableTextClicked(view);
            }
        });
    }


    /**
     * Toggles between a two-line clip and unlimited lines; the view argument is not used, and the
     * state is kept in isExplaned.
     */
    private void explanableTextClicked(View v) {
        if (isExplaned) {
            explanableText.setMaxLines(2);
            isExplaned = false;
        } else {
            isExplaned = true;
            explanableText.setMaxLines(Integer.MAX_VALUE);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    public void onMenuClicked(){

    }

    public void onError(String msg) {

    }


    /**
     * Runs on every resume, so both fragments and the pager adapter are created anew each time.
     * LinkedHashMap keeps insertion order, which places the "you" tab first and the "general" tab
     * second. If both strings were equal, the second put would replace the first and only one tab
     * would remain.
     */
    @Override
    public void onResume() {
        String sameAttendee = getResources().getString(R.string.you);
        String otherAttendee = getResources().getString(R.string.general);

        LinkedHashMap<String, Fragment> list = new LinkedHashMap<>();
        list.put(sameAttendee, new LeaderboardFragment());
        list.put(otherAttendee, new LeaderboardFragment());

        pagerAdapter = new LeaderboardPagerAdapter(getSupportFragmentManager(), this, list, mEventId);
        mPager.setAdapter(pagerAdapter);

        tabsStrip.setupWithViewPager(mPager);
        tabsStrip.setTabMode(TabLayout.MODE_FIXED);

        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Does nothing while no adapter has been set; otherwise it asks the pager adapter to reload
     * its pages.
     */
    private void refreshLeaderBoardCount() {
        if (pagerAdapter != null) {
            pagerAdapter.refresh();
        }
    }


    /**
     * Both handled request codes trigger the same pager refresh; any other code is ignored, and so
     * is the response object.
     */
    public void onResponse(Object response, int requestCode) {
        switch (requestCode) {

            case 44:
                refreshLeaderBoardCount();
                break;
            case 45:
                refreshLeaderBoardCount();
                break;

        }

    }

    /**
     * Refreshing before the network calls shows whatever is already stored locally; when offline,
     * that cached state is all the user sees. Only the personal request receives maxRegister.
     */
    private void serviceCall(int maxRegister) {
        refreshLeaderBoardCount();
        if (Utils.isOnline(this)) {
            ECLeaderboardService.handleRequestClassificationList(this, mEventId, this);
            ECLeaderboardService.handleRequestMyClassificationList(this, mEventId, myAttendee.getId(), maxRegister, this);
        }
    }


    /**
     * Fills the three podium cards: indexes 0, 1 and 2 select the gold, silver and bronze
     * drawable, colour and card view, and the star label shows the place as i + 1. A card whose
     * place has no entry in topClassification keeps its medal styling but gets no photo, name or
     * points.
     */
    public void bindViewsPodium(ArrayList<LeaderboardAttendee> topClassification) {
        View cardLayout = null;
        int colorInt = 0;
        int bgDrawableID = 0;
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:
                    bgDrawableID = R.drawable.bg_round_corners_gold;
                    colorInt = R.color.gold;
                    cardLayout = findViewById(R.id.leaderboard_podium_first);
                    break;
                case 1:
                    bgDrawableID = R.drawable.bg_round_corners_silver;
                    colorInt = R.color.silver;
                    cardLayout = findViewById(R.id.leaderboard_podium_second);
                    break;
                case 2:
                    bgDrawableID = R.drawable.bg_round_corners_bronze;
                    colorInt = R.color.bronze;
                    cardLayout = findViewById(R.id.leaderboard_podium_third);
                    break;
            }

            TextView pointLabel;
            CustomImageView border;
            TextView starTextView;
            ImageView starImageView;
            RoundImageView imageView;
            TextView name;
            TextView points;
            GradientDrawable sd;
            cardLayout.setBackgroundResource(R.drawable.bg_round_corners);
            pointLabel = cardLayout.findViewById(R.id.item_leaderboard_point_label);
            border = cardLayout.findViewById(R.id.border);
            starTextView = cardLayout.findViewById(R.id.item_leaderboard_star_text);
            starImageView = cardLayout.findViewById(R.id.item_leaderboard_star);

            // mutate gives this card its own drawable state, so the fill and stroke set below do
            // not spread to other views using the same resource. The cast expects bg_round_corners
            // to be a GradientDrawable.
            sd = (GradientDrawable) cardLayout.getBackground().mutate();
            sd.setColor(Styles.getInstance().getPrimaryColorWithAlpha(mEventId, "09", this));

            RelativeLayout layoutPoints = cardLayout.findViewById(R.id.item_leaderboard_ll_point);
            name = cardLayout.findViewById(R.id.item_leaderboard_name);
            points = cardLayout.findViewById(R.id.item_leaderboard_point);
            imageView = cardLayout.findViewById(R.id.item_leaderboard_image);


            if (bgDrawableID != 0 && colorInt != 0) {
                DrawableHelper
                        .withContext(this)
                        .withColor(colorInt)
                        .withDrawable(R.drawable.ic_podium_star)
                        .tint()
                        .applyTo(starImageView);
                layoutPoints.setBackgroundResource(bgDrawableID);
                starTextView.setTextColor(getResources().getColor(colorInt));
                points.setTextColor(getResources().getColor(colorInt));
                pointLabel.setTextColor(getResources().getColor(colorInt));

                imageView.setPadding(8, 8, 8, 8);

                starTextView.setText((i + 1) + "");

                // A 5px stroke in the medal colour outlines the card and matches the border drawn
                // around the photo.
                sd.setStroke(5, getResources().getColor(colorInt));
                border.setShapeCustomBorder(getResources().getColor(colorInt), 5);

                if (topClassification != null && topClassification.size() > i) {
                    LeaderboardAttendee attendee = topClassification.get(i);

                    // The placeholder is the default user image recoloured with the medal colour,
                    // shown while the photo loads.
                    Glide.with(this).load("" + attendee.getPhoto_url())
                            .placeholder(Styles.getInstance().getDrawableSetColorInt(this.getResources().getDrawable(R.drawable.img_user_default_noborder), colorInt, this))
                            .into(imageView);
                    name.setText(attendee.getFirst_name() + "\n" + attendee.getLast_name());
                    points.setText(attendee.getPointsAsString());
                }
            }
        }


    }
}
