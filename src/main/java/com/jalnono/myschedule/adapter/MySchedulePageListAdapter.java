/*
 * Lists the user's favourite sessions for one event day, optionally narrowed to a stream id, as
 * cards. The view model supplies the sessions, and refresh replaces the list after each change.
 * Each card shows the title, schedule, speaker count, room name, stream colours, and favourite,
 * register and online icons. Tapping the favourite icon removes the session locally, queues a
 * delete-like request when online, and reloads the day. The Volley callback with a session id
 * updates favourites by request type and reloads again. getPosition gives the index to scroll to
 * on the current day.
 */
package com.jalnono.myschedule.adapter;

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
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMRooms;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myschedule.viewModels.MySchedulePageFragmentViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MySchedulePageListAdapter extends BaseEcAdapter implements VolleyResponseListener, VolleyResponseListenerLike, IUserRegistrationBack {

    private Context mContext;
    private LayoutInflater mInflater;

    private String mEventId = "";
    private DatabaseHandler database;
    private VolleyResponseListenerLike likelistener;
    private String mEventDayID = "";
    private String language = "";
    private String mFilteredStreamId;
    private IUserRegistrationBack mListenerUserBack;

    private Stream mStream;
    /**
     * Rows come from this list; refresh replaces it rather than changing it in place.
     */
    ArrayList<Session> sessions = new ArrayList<Session>();
    private MySchedulePageFragmentViewModel viewModel;

    public MySchedulePageListAdapter(Context context, String eventDayId, String eventId, IUserRegistrationBack listenerUserBack, String streamId, MySchedulePageFragmentViewModel vmodel) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mEventDayID = eventDayId;
        this.viewModel = vmodel;
        this.mEventId = eventId;
        mFilteredStreamId = streamId;

        database = new DatabaseHandler(context);
        likelistener = this;
        mListenerUserBack = listenerUserBack;
        // refresh swaps in a fresh empty list. The favourites are then appended to it, so the
        // first load adds to the new list.
        this.refresh(sessions);
        this.notifyDataSetChanged();
        language = Utils.getISOLanguage(mContext);

        sessions.addAll(viewModel.getFavsSessions("", mEventDayID, mFilteredStreamId));
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public Session getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return sessions.get(position).hashCode();
    }

    public int getPosition(Context context) {
        // The event day's date is stored as Unix seconds in a string, so it is multiplied by 1000
        // for Date milliseconds. A non-numeric value makes parseLong throw.
        DatabaseHandler db = new DatabaseHandler(context);
        String dayOfConference = db.getDaybyEventDay(mEventDayID).getDay();
        long dayOfConferenceLong = Long.parseLong(dayOfConference);
        Date myDate = new Date(dayOfConferenceLong * 1000);
        Date currentDate = new Date();
        // Off the conference day, the list starts at the top. Days are compared as dd-MM-yyyy
        // strings in the default time zone.
        if (!(new SimpleDateFormat("dd-MM-yyyy").format(currentDate).equals(new SimpleDateFormat("dd-MM-yyyy").format(myDate)))) {
            return 0;
        }
        Date sessiondate;
        long sessiontime;
        int pos = 0;
        // The result is the last index whose start time has passed, with no early break. For
        // starts at 9:00, 10:00 and 11:00 and a time of 10:30, pos ends as 1. If none has started,
        // it stays 0.
        for (int i = 0; i < sessions.size(); i++) {
            sessiontime = Long.parseLong(sessions.get(i).getTime());
            sessiondate = new Date(sessiontime * 1000);

            if (currentDate.getTime() > sessiondate.getTime()) {
                pos = i;
            }
        }
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Session session = getItem(position);
        View itemView;
        SessionHolder holder;
        itemView = mInflater.inflate(R.layout.item_session_cardview, null);
        holder = new SessionHolder();
        holder.titleText = itemView.findViewById(R.id.session_tittle);
        holder.dateText = itemView.findViewById(R.id.session_date);
        holder.scheduleText = itemView.findViewById(R.id.session_schedule);
        holder.roomText = itemView.findViewById(R.id.session_room);
        holder.speakersText = itemView.findViewById(R.id.session_ponents);
        holder.mainLayout = itemView.findViewById(R.id.main);
        holder.favouriteImage = itemView.findViewById(R.id.session_favourite);
        holder.streamLayout = itemView.findViewById(R.id.rlstream);
        holder.streamText = itemView.findViewById(R.id.session_stream);
        holder.mainBackgroundLayout = itemView.findViewById(R.id.mainlayout);
        holder.onlineImage = itemView.findViewById(R.id.session_online);
        holder.registerImage = itemView.findViewById(R.id.session_register);

        holder.mainBackgroundLayout.setBackgroundColor(Color.WHITE);
        itemView.setTag(holder);
        holder.mainBackgroundLayout.setBackgroundColor(Color.WHITE);

        holder.mainLayout.setBackgroundColor(Color.WHITE);
        // The session is stored on the icon so the click handler reads it from the view, not from
        // the loop variable.
        holder.favouriteImage.setTag(session);

        holder.favouriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                database = new DatabaseHandler(view.getContext());

                Session session = (Session) view.getTag();
                if (Utils.isOnline(view.getContext())) {
                    // The delete-like request is sent only when online and reports back with type
                    // 1, which onResponse treats as a removal.
                    VolleyConnector.getInstance(view.getContext()).addToRequestQueue(LikeService.getDeleteLikeRequest(view.getContext(), likelistener, session.getId(), "https://events.example/api/v2/users/%s/like_session/%s", 1));
                }
                // The local removal and reload happen whether or not a request was sent, so the
                // card disappears at once.
                FavoriteManager.getInstance(mContext).removeSessionFromFavorites(session.getId(), "2");
                refresh(viewModel.getFavsSessions("", session.getEvent_day_id(), mFilteredStreamId));
            }
        });

        holder.titleText.setText(session.getTitle());
        holder.titleText.setTypeface(holder.titleText.getTypeface(), Typeface.BOLD);

        // Meetings never show the favourite icon. Other sessions show it when the event's
        // privileges allow favourites.
        if (session.isMeeting() == true) {
            holder.favouriteImage.setVisibility(View.GONE);
        } else {
            //Favourite should be shown?
            holder.favouriteImage.setVisibleByPrivileges(getEventPrivileges(mEventId, mContext).getFavs());
            holder.favouriteImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp), mEventId);
        }

        if (session.getFormattedOpeningCLose(language).equals(""))
            holder.scheduleText.setVisibility(View.GONE);
        else
            holder.scheduleText.setText(session.getFormattedOpeningCLose(language));

        // The count is hidden when it is "0" or when show_num_speakers is off. "1" takes the
        // singular label, and any other count the plural, so "3" becomes "3" followed by
        // label_speakers.
        if (session.getNumspeakers().equals("0") || !(mContext.getResources().getBoolean(R.bool.show_num_speakers)))
            holder.speakersText.setVisibility(View.GONE);
        else if (session.getNumspeakers().equals("1")) {
            holder.speakersText.setText(session.getNumspeakers() + " " + mContext.getResources().getString(R.string.label_speaker));
        } else {
            holder.speakersText.setText(session.getNumspeakers() + " " + mContext.getResources().getString(R.string.label_speakers));
        }

        if (session.getRoom() != null && !session.getRoom().equals("")) {
            holder.roomText.setVisibility(View.VISIBLE);
            ORMRooms ormrooms = ORMRooms.getInstance(itemView.getContext());
            // The session holds a room id, which ORMRooms turns into a display name for this
            // event.
            String roomname = ormrooms.getRoomName(session.getRoom(), mEventId);
            holder.roomText.setText(roomname);
        } else
            holder.roomText.setVisibility(View.GONE);

        Utils.setStreamColors(session.getStream(), holder.streamText, holder.titleText, holder.streamLayout);
        holder.onlineImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_session_online_24dp), mEventId);

        // A registrable session the user has joined gets the selected icon, and a registrable one
        // alone gets the plain icon. Otherwise the icon keeps the layout's own visibility.
        if (Boolean.TRUE.equals(session.isRegistrable()) && Boolean.TRUE.equals(session.isUserRegister())) {
            holder.registerImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_register_selected), mEventId);
            holder.registerImage.setVisibility(View.VISIBLE);
        } else if (Boolean.TRUE.equals(session.isRegistrable())) {
            holder.registerImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_register), mEventId);
            holder.registerImage.setVisibility(View.VISIBLE);
        }

        //online icon for online sessions that are not registrable or the user is registered to
        if ((session.isRegistrable() && session.isUserRegister() && session.isOnlineSession().equals("1")) || (!session.isRegistrable() && session.isOnlineSession().equals("1"))) {
            holder.onlineImage.setVisibleByPrivileges((session.isOnlineSession() == null || !session.isOnlineSession().equals("1")) ? false : true);
        } else
            holder.onlineImage.setVisibility(View.GONE);
        return itemView;
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onResponse(Object response, int type) {

    }

    @Override
    public void onResponse(Object response, int type, String sessionId) {

        FavoriteManager mFavoriteManager = FavoriteManager.getInstance(mContext);

        // Type 1 removes the session and type 0 adds it with "0"; other types change no favourites
        // but still reload.
        if (type == 1) {
            mFavoriteManager.removeSessionFromFavorites(sessionId);
        } else if (type == 0)
            mFavoriteManager.addSessionToFavorites(sessionId, "0");

        // The session is looked up again only to find its event day, so the reload shows the same
        // day.
        Session ses = ORMSchedule.getInstance(mContext).getSessionsbyId(sessionId);
        this.refresh(viewModel.getFavsSessions("", ses.getEvent_day_id(), mFilteredStreamId));
        this.notifyDataSetChanged();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        // Login is opened on the adapter's own context, not the one passed in.
        RoutingManager.getInstance().openMainActivityAndLogin(mContext);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {
    }

    static class SessionHolder {
        TextView titleText;
        TextView dateText;
        TextView scheduleText;
        TextView roomText;
        TextView streamText;
        TextView speakersText;
        CustomImageView favouriteImage;
        CustomImageView onlineImage;
        CustomImageView registerImage;
        RelativeLayout mainLayout;
        RelativeLayout mainBackgroundLayout;
        View streamLayout;
    }

    public void refresh(ArrayList<Session> sessions) {
        // The adapter keeps its own copy, so later changes to the argument do not change the rows.
        this.sessions = new ArrayList<Session>();
        this.sessions.addAll(sessions);
        this.notifyDataSetChanged();
    }
}
