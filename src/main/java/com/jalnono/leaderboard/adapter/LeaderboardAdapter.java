/*
 * Backs a list whose first row is a podium of the top three attendees and whose other rows are
 * ranked attendees of one event, all read from the local ORMLeaderBoard store. The constructor
 * resolves the current user's attendee id and then calls refresh. refresh reloads the personal
 * list when the type is 0 and the general list otherwise, puts an empty placeholder entry in front
 * and notifies the list. getView inflates the podium layout for position 0 and a ranked row for
 * every other position, highlighting the user's own row only in the personal list. A podium card
 * opens the matching attendee's detail screen when its place is filled.
 */
package com.jalnono.leaderboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.CustomTextView;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMLeaderBoard;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.helper.DrawableHelper;
import com.jalnono.eccore.interfaces.IRefreshToPosition;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.LeaderboardAttendee;
import com.jalnono.eccore.model.User;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

/**
 * Leaderboard adapter implementation.
 */
public class LeaderboardAdapter extends BaseAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {

    private String mEventID = "";
    /**
     * After refresh this always starts with the podium placeholder, so its size is the stored list
     * size plus one.
     */
    ArrayList<LeaderboardAttendee> attendees;
    private VolleyResponseListenerLike listener;
    private IUserRegistrationBack mListenerUserback;
    private LayoutInflater mInflater;
    private IRefreshToPosition refreshBack;
    /**
     * Id of the signed-in user's attendee record for this event; each row's id is compared with it
     * to pick the highlighted row.
     */
    private String myAttendeAsString;
    private Context mContext;
    private int offset = 0;
    /**
     * 0 selects the personal classification list and turns on row highlighting; any other value
     * selects the general list.
     */
    private int mType;

    public LeaderboardAdapter(Context context, String eventID, int typeLeaderboard, IRefreshToPosition refreshBack) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mEventID = eventID;
        this.refreshBack = refreshBack;
        // The adapter registers itself as its own registration callback.
        this.mListenerUserback = this;
        this.mType = typeLeaderboard;

        User user = ORMUser.getInstance(mContext).getUser();
        // Read once per adapter, so a different user signing in is only picked up by a new
        // adapter.
        Attendee itemPickedUp = ORMAttendee.getInstance(mContext).getAttendeeInfoFromEvent(user.getId());
        myAttendeAsString = itemPickedUp.getId();

        // Calling refresh here makes sure attendees is non-null before the list first asks for
        // getCount.
        refresh();
    }


    @Override
    public int getCount() {
        // Never below 1 because of the podium placeholder; for example, 5 stored attendees give a
        // count of 6.
        return attendees.size();
    }

    @Override
    public LeaderboardAttendee getItem(int position) {
        return attendees.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from LeaderboardAttendee.hashCode, so they are only as stable and distinct as
        // that method makes them.
        return getItem(position).hashCode();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final LeaderboardAttendee attendee = getItem(position);

        // Position 0 maps to the placeholder entry, whose data is not used, because the podium
        // content comes from a separate top-three query in bindViewsPodium. Any other position p
        // shows stored attendee p - 1, so position 3 shows the third stored attendee.
        if (position == 0) {
            view = mInflater.inflate(R.layout.item_leaderboard_classification, null);
            this.bindViewsPodium(view);
        } else {
            view = mInflater.inflate(R.layout.item_leaderboard_attendee_view, null);
            final AttendeeHolder holder = new AttendeeHolder();


            holder.image = view.findViewById(R.id.item_leaderboard_list_image);
            holder.position = view.findViewById(R.id.item_leaderboard_list_position);
            holder.name = view.findViewById(R.id.item_leaderboard_list_name);
            holder.points = view.findViewById(R.id.item_leaderboard_list_points);
            holder.cardLayout = view.findViewById(R.id.cw_ll);


            view.setTag(holder);

            final AttendeeHolder hold = (AttendeeHolder) view.getTag();

            // Only the personal list (type 0) tints the user's own row with the event colour at
            // alpha "20"; every other row is set back to transparent explicitly.
            if (mType == 0 && attendee.getId().equals(myAttendeAsString)) {
                hold.cardLayout.setBackgroundColor(Styles.getInstance().getPrimaryColorWithAlpha(mEventID, "20", mContext));
            } else {
                hold.cardLayout.setBackgroundColor(Color.TRANSPARENT);
            }


            // The rank comes from the stored entry and not from the row position, so ties or gaps
            // appear exactly as stored.
            hold.position.setText(attendee.getRank() + "");
            hold.name.setText(attendee.getFirst_name() + " " + attendee.getLast_name());

            hold.points.setText(attendee.getPoints() + " " + mContext.getString(R.string.pointsLabel));
            hold.points.setTextColorEvent(mEventID);

            hold.name.setMaxLines(2);
            hold.position.setMaxLines(1);
            hold.points.setMaxLines(1);


            // The placeholder avatar is generated from the attendee's initials as a square sized
            // by leaderboard_view_height, and the loaded photo is cropped to a circle.
            int roundSpect = Math.round(view.getResources().getDimension(R.dimen.leaderboard_view_height));
            Glide.with(mContext).load("" + attendee.getPhoto_url())
                    .placeholder(Styles.getInstance().generateAvatar(attendee.getInitials(), roundSpect, roundSpect, mEventID))
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(hold.image);


            getCount();
        }


        return view;
    }


    public void onError(String msg) {

    }


    public void onResponse(Object response, int requestType, String oldreport) {

    }

    /**
     * Holds one ranked row's views; a new holder is built for each such row and kept only as the
     * view's tag.
     */
    static class AttendeeHolder {
        CustomImageView image;
        TextView position;
        TextView name;
        CustomTextView points;
        LinearLayout cardLayout;
    }


    /**
     * Reads the stored list first, then clears and refills attendees in place so the same list
     * instance is kept. The placeholder always goes at index 0, ahead of the stored entries, and
     * notifyDataSetChanged makes the attached list call getView again.
     */
    public void refresh() {

        final ArrayList<LeaderboardAttendee> list = new ArrayList<LeaderboardAttendee>();

        list.addAll(mType == 0 ? ORMLeaderBoard.getInstance(mContext).getMyClassificationList(mEventID) : ORMLeaderBoard.getInstance(mContext).getClassificationList(mEventID));

        if (attendees == null) {
            attendees = new ArrayList<LeaderboardAttendee>();
        }
        attendees.clear();
        // First row is a placeholder for the podium
        attendees.add(new LeaderboardAttendee());

        attendees.addAll(list);


        notifyDataSetChanged();

    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        // Opens the main screen with login through RoutingManager, using the adapter's own context
        // rather than the one passed in.
        RoutingManager.getInstance().openMainActivityAndLogin(mContext);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }


    /**
     * Fetches the top-three list once per bind and styles the cards gold, silver and bronze for
     * indexes 0, 1 and 2, with the star showing i + 1. The click listeners capture that same list,
     * so a tap uses the data from the most recent bind.
     */
    public void bindViewsPodium(View view) {


        final ArrayList<LeaderboardAttendee> topAttendees = ORMLeaderBoard.getInstance(mContext).getTopClassificationList(mEventID);

        // Square size of the podium placeholder avatars, read from lists_image_podium and rounded
        // to whole pixels.
        int roundSpect = Math.round(view.getResources().getDimension(R.dimen.lists_image_podium));
        View cardLayout = null;
        int colorInt = 0;
        int bgDrawableID = 0;
        for (int i = 0; i < 3; i++) {

            switch (i) {
                case 0:
                    bgDrawableID = R.drawable.bg_round_corners_gold;
                    colorInt = R.color.gold;
                    cardLayout = view.findViewById(R.id.leaderboard_podium_first);
                    cardLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on an empty first place does nothing. Otherwise the detail
                            // screen opens with the stored attendee that has the same id, and 11
                            // is passed along.
                            if (topAttendees == null || topAttendees.size() <= 0) {
                                return;
                            }
                            RoutingManager
                                    .getInstance()
                                    .openAttendeeDetailActivity(
                                            mContext,
                                            mEventID,
                                            ORMAttendee.getInstance(mContext).getAttendeeById(topAttendees.get(0).getId(), mEventID),
                                            11
                                    );
                        }
                    });

                    break;
                case 1:
                    bgDrawableID = R.drawable.bg_round_corners_silver;
                    colorInt = R.color.silver;
                    cardLayout = view.findViewById(R.id.leaderboard_podium_second);
                    cardLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Second place needs at least two entries; with only one entry, the
                            // tap is ignored.
                            if (topAttendees == null || topAttendees.size() <= 1) {
                                return;
                            }
                            RoutingManager
                                    .getInstance()
                                    .openAttendeeDetailActivity(
                                            mContext,
                                            mEventID,
                                            ORMAttendee.getInstance(mContext).getAttendeeById(topAttendees.get(1).getId(), mEventID),
                                            11
                                    );
                        }
                    });
                    break;
                case 2:
                    bgDrawableID = R.drawable.bg_round_corners_bronze;
                    colorInt = R.color.bronze;
                    cardLayout = view.findViewById(R.id.leaderboard_podium_third);
                    cardLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Third place needs at least three entries before a tap opens
                            // anything.
                            if (topAttendees == null || topAttendees.size() <= 2) {
                                return;
                            }
                            RoutingManager
                                    .getInstance()
                                    .openAttendeeDetailActivity(
                                            mContext,
                                            mEventID,
                                            ORMAttendee.getInstance(mContext).getAttendeeById(topAttendees.get(2).getId(), mEventID),
                                            11
                                    );
                        }
                    });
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

            // mutate keeps the fill and stroke set on this card's background from changing other
            // views that use bg_round_corners.
            sd = (GradientDrawable) cardLayout.getBackground().mutate();
            sd.setColor(Styles.getInstance().getPrimaryColorWithAlpha(mEventID, "09", mContext));

            RelativeLayout layoutPoints = cardLayout.findViewById(R.id.item_leaderboard_ll_point);
            name = cardLayout.findViewById(R.id.item_leaderboard_name);
            points = cardLayout.findViewById(R.id.item_leaderboard_point);
            imageView = cardLayout.findViewById(R.id.item_leaderboard_image);


            if (bgDrawableID != 0 && colorInt != 0) {
                DrawableHelper
                        .withContext(mContext)
                        .withColor(colorInt)
                        .withDrawable(R.drawable.ic_podium_star)
                        .tint()
                        .applyTo(starImageView);
                layoutPoints.setBackgroundResource(bgDrawableID);
                starTextView.setTextColor(mContext.getResources().getColor(colorInt));
                points.setTextColor(mContext.getResources().getColor(colorInt));
                pointLabel.setTextColor(mContext.getResources().getColor(colorInt));

                imageView.setPadding(8, 8, 8, 8);

                starTextView.setText((i + 1) + "");

                sd.setStroke(5, mContext.getResources().getColor(colorInt));
                border.setShapeCustomBorder(mContext.getResources().getColor(colorInt), 5);

                // A filled place gets the attendee's photo, with an initials avatar in the medal
                // colour as placeholder, the name split over two lines and the points text.
                if (topAttendees != null && topAttendees.size() > i) {
                    LeaderboardAttendee attendee = topAttendees.get(i);

                    Glide.with(mContext).load("" + attendee.getPhoto_url())
                            .placeholder(Styles.getInstance().generateAvatar(attendee.getInitials(), roundSpect, roundSpect, mContext.getResources().getColor(colorInt)))
                            .into(imageView);
                    name.setText(attendee.getFirst_name() + "\n" + attendee.getLast_name());
                    points.setText(attendee.getPointsAsString());
                } else {
                    // An empty place still shows an avatar placeholder in the medal colour, while
                    // its name and points are left as the layout defines them.
                    Glide.with(mContext).load("https")
                            .placeholder(Styles.getInstance().generateAvatar("", roundSpect, roundSpect, mContext.getResources().getColor(colorInt)))
                            .into(imageView);
                }
            }
        }


    }
}
