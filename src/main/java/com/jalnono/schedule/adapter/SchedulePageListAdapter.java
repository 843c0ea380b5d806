/*
 * Binds a list of Session objects to card rows for one event day, showing title, schedule, speaker
 * count, room name, stream colours and favourite, registration and online icons. refresh replaces
 * the list and reloads the favourite session IDs from FavoriteManager, and getView checks those
 * IDs to pick the filled or outlined heart. A tap on the heart hands the adapter itself to
 * FavoriteManager.manageFavourites as the callback, and the three-argument onResponse then adds or
 * removes the session locally by type and redraws the list. getPosition picks the row to scroll to
 * when the day is today.
 */
package com.jalnono.schedule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMRooms;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.model.Session;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SchedulePageListAdapter extends BaseEcAdapter implements VolleyResponseListener, VolleyResponseListenerLike, IUserRegistrationBack {

    private Context mContext;
    /**
     * Replaced as a whole by refresh rather than changed in place; getCount, getItem and
     * getPosition all read it.
     */
    private ArrayList<Session> mSessionList = new ArrayList<Session>();
    private LayoutInflater mInflater;
    /**
     * Snapshot of favourite session IDs that goes stale until refreshFavs runs again.
     */
    private ArrayList<String> mSessionFavourite = new ArrayList<String>();
    private String mEventDayID;
    private String mEventId;
    /**
     * Holds this adapter so the anonymous click listener can pass it as the response callback,
     * because inside the listener this would be the listener.
     */
    private SchedulePageListAdapter mAdapter;
    private IUserRegistrationBack mListenerUserBack;
    /**
     * Read once in the constructor, so a later change of the user's status only shows up in a new
     * adapter; getView enables the icons only when it equals 2.
     */
    private int userStatus;
    private String language;

    public SchedulePageListAdapter(Context context, String eventDayId, String eventId, IUserRegistrationBack listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEventDayID = eventDayId;
        mEventId = eventId;
        this.mAdapter = this;
        mListenerUserBack = listener;
        language = Utils.getISOLanguage(context);
        userStatus = UserManager.getInstance(mContext).userStatus(mEventId);
    }

    public int getCount() {
        return mSessionList.size();
    }

    public Session getItem(int position) {
        return mSessionList.get(position);
    }

    /**
     * Row IDs come from hashCode, so two sessions with equal hashes share an ID.
     */
    public long getItemId(int position) {
        return mSessionList.get(position).hashCode();
    }

    /**
     * Returns the last index, in list order, whose session start has already passed, but only when
     * this adapter's day is today; otherwise 0, which includes an empty day ID. Example: starts
     * 9:00, 11:00, 14:00 and the clock at 12:00 give 1.
     */
    public int getPosition(Context context) {

        int position = 0;
        if (!mEventDayID.equals(""))
        {
            DatabaseHandler db = new DatabaseHandler(context);
            // The day is stored as a string of seconds since the epoch; Long.parseLong throws
            // NumberFormatException if it is not numeric.
            Long timestamp = Long.parseLong(db.getDaybyEventDay(mEventDayID).getDay()); // timestamp

            Date singleDate = new Date(timestamp * 1000L);//moltiplico per andare in millisecondi
            Date actualDate = new Date();
            Long actualTimestamp = actualDate.getTime();
            SimpleDateFormat sdfAgendaDay = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat sdfActualDay = new SimpleDateFormat("dd-MM-yyyy");
            // Both formatters use the device's default time zone, so "today" means the same
            // calendar date on this device.
            if (sdfActualDay.format(actualTimestamp).equals(sdfAgendaDay.format(singleDate))) {
                for (int i = 0; i < mSessionList.size(); i++) {
                    // Session times are in seconds, hence the multiplication by 1000 before
                    // comparing with the millisecond clock.
                    if (actualTimestamp > Long.parseLong(mSessionList.get(i).getTime()) * 1000) {
                        position = i;
                    }
                }
            }
        }
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final Session session = getItem(position);

        // A fresh row is inflated on every call, so each visibility change below starts from the
        // layout's defaults and the GONE branches need no matching reset to VISIBLE.
        convertView = mInflater.inflate(R.layout.item_session_cardview, null);
        final SessionHolder holder = new SessionHolder();
        holder.title = convertView.findViewById(R.id.session_tittle);
        holder.date = convertView.findViewById(R.id.session_date);
        holder.schedule = convertView.findViewById(R.id.session_schedule);
        holder.room = convertView.findViewById(R.id.session_room);
        holder.speakers = convertView.findViewById(R.id.session_ponents);
        holder.mainLayout = convertView.findViewById(R.id.mainlayout);
        holder.favouriteIcon = convertView.findViewById(R.id.session_favourite);
        holder.onlineIcon = convertView.findViewById(R.id.session_online);
        holder.registerIcon = convertView.findViewById(R.id.session_register);
        holder.streamLayout = convertView.findViewById(R.id.rlstream);
        holder.mainContainer = convertView.findViewById(R.id.main);
        holder.stream = convertView.findViewById(R.id.session_stream);
        holder.separatorLine = convertView.findViewById(R.id.separator_line);

        holder.mainContainer.setBackgroundColor(Color.WHITE);
        convertView.setTag(holder);
        holder.mainLayout.setBackgroundColor(Color.WHITE);

        // The session travels as the view's tag so the listener reads the row's own session when
        // tapped.
        holder.favouriteIcon.setTag(session);
        holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session session = (Session) v.getTag();
                String eventId = session.getEventId();
                // No redraw follows here, so the heart icon only changes when onResponse calls
                // notifyDataSetChanged or the list is redrawn for another reason.
                FavoriteManager.getInstance(v.getContext()).manageFavourites(eventId, 0, session.getId(), mAdapter, mListenerUserBack, null);
                refreshFavs();
            }
        });
        holder.title.setText(session.getTitle());
        holder.title.setTypeface(holder.title.getTypeface(), Typeface.BOLD);
        if (mSessionFavourite.contains(session.getId())) {
            holder.favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp), mEventId);
        } else {
            holder.favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_border_colorprimary_24dp), mEventId);
        }

        //CUSTOM VIEW SESSIONE
        if (session.getFormattedOpeningCLose(language).equals("")) {
            holder.schedule.setVisibility(View.GONE);
        } else {
            holder.schedule.setText(session.getFormattedOpeningCLose(language));
        }
        // The count shows only when it is not "0" and the show_num_speakers flag is on; "1" takes
        // the singular label, so "1" gives "1 " plus label_speaker and "3" gives "3 " plus
        // label_speakers.
        if (!session.getNumspeakers().equals("0") && mContext.getResources().getBoolean(R.bool.show_num_speakers)) {
            if (session.getNumspeakers().equals("1")) {
                holder.speakers.setText(session.getNumspeakers() + " " + mContext.getResources().getString(R.string.label_speaker));
            } else {
                holder.speakers.setText(session.getNumspeakers() + " " + mContext.getResources().getString(R.string.label_speakers));
            }
        } else {
            holder.speakers.setVisibility(View.GONE);
        }

        // The session holds a room ID, which ORMRooms turns into a display name for this event.
        if (session.getRoom() != null && !session.getRoom().equals("")) {
            holder.room.setVisibility(View.VISIBLE);
            ORMRooms mRooms = ORMRooms.getInstance(convertView.getContext());
            String roomName = mRooms.getRoomName(session.getRoom(), mEventId);
            holder.room.setText(roomName);
        } else {
            holder.room.setVisibility(View.GONE);
        }

        Utils.setStreamColors(session.getStream(), holder.stream, holder.title, holder.streamLayout);
        holder.separatorLine.setVisibility(View.GONE);

        //ICONE registrable
        holder.onlineIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_session_online_24dp), mEventId);
        // Only status 2 shows the favourite, register and online icons; every other status hides
        // all three.
        if (userStatus == 2) {
            holder.favouriteIcon.setVisibleByPrivileges(getEventPrivileges(mEventId, mContext).getFavs());
            Boolean isRegistered = session.isUserRegister();
            Boolean isRegistrable = session.isRegistrable();

            // Boolean.TRUE.equals treats a null flag as false here.
            if (Boolean.TRUE.equals(isRegistrable) && Boolean.TRUE.equals(isRegistered)) {
                holder.registerIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_register_selected), mEventId);
                holder.registerIcon.setVisibility(View.VISIBLE);
            } else if (Boolean.TRUE.equals(isRegistrable)) {
                holder.registerIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_register), mEventId);
                holder.registerIcon.setVisibility(View.VISIBLE);
            }

            // The online icon shows when the online flag is "1" and the session is either
            // registrable and registered or not registrable at all; registrable but unregistered
            // hides it.
            if (isRegistrable && isRegistered && session.isOnlineSession().equals("1")) {//c'è tutto
                holder.onlineIcon.setVisibleByPrivileges(session.isOnlineSession() != null && session.isOnlineSession().equals("1"));
            } else if (!isRegistrable && session.isOnlineSession().equals("1")) {//online
                holder.onlineIcon.setVisibleByPrivileges(session.isOnlineSession() != null && session.isOnlineSession().equals("1"));
            } else {
                holder.onlineIcon.setVisibility(View.GONE);
            }
        } else {
            holder.favouriteIcon.setVisibility(View.GONE);
            holder.onlineIcon.setVisibility(View.GONE);
            holder.registerIcon.setVisibility(View.GONE);
        }

        return convertView;
    }// end view

    @Override
    public void onResponse(Object response, int type) {
        refreshFavs();
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Type 1 removes the session from the local favourites and type 0 adds it with "0", then the
     * IDs are reloaded and the rows redrawn so the heart icons match.
     */
    @Override
    public void onResponse(Object response, int type, String id) {
        FavoriteManager fav = FavoriteManager.getInstance(mContext);
        if (type == 1) {
            fav.removeSessionFromFavorites(id);
        } else if (type == 0) {
            fav.addSessionToFavorites(id, "0");
        }
        refreshFavs();
        notifyDataSetChanged();
    }

    /**
     * Copies into a new list, so later changes to the caller's list do not alter what the adapter
     * shows.
     */
    public void refresh(ArrayList<Session> sessions) {
        mSessionList = new ArrayList<Session>();
        mSessionList.addAll(sessions);
        refreshFavs();
        notifyDataSetChanged();
    }

    /**
     * Rebuilt from FavoriteManager's current array, so the result matches whatever the manager
     * holds at call time.
     */
    public void refreshFavs() {
        mSessionFavourite = new ArrayList<String>();
        FavoriteManager fav = FavoriteManager.getInstance(mContext);
        mSessionFavourite.addAll(fav.getFavouriteSessionAsArray());
    }

    /**
     * Holds the row's views; getView sets it as the row tag but builds a new one for every call.
     */
    static class SessionHolder {
        TextView title;
        TextView date;
        TextView schedule;
        TextView room;
        TextView speakers;
        RelativeLayout mainLayout;
        CustomImageView favouriteIcon;
        CustomImageView onlineIcon;
        CustomImageView registerIcon;
        View streamLayout;
        TextView stream;
        View separatorLine;
        RelativeLayout mainContainer;
    }


    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }
}
