/*
 * Turns a speaker's sessions into card rows for a list view. refresh swaps in a new list and
 * redraws. getView reuses or inflates the card, hides the card parts these rows never use, then
 * fills title, day, hours and room. Each text line is hidden when its value comes out empty. Room
 * names are looked up per row from ORMRooms by room id and event id.
 */
package com.jalnono.speakers.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnono.eccore.database.ORMRooms;
import com.jalnono.eccore.model.SessionPonent;
import com.jalnono.main.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Session rows of a speaker (item_session_cardview): title, day, opening - closing hours and
 * room name. The session's "time" is its day in epoch seconds.
 */
public class SessionListAdapter extends BaseAdapter {

    private final Context mContext;
    private final String mEventId;
    private ArrayList<SessionPonent> sessions = new ArrayList<>();

    public SessionListAdapter(Context context, String eventId) {
        this.mContext = context;
        this.mEventId = eventId;
    }

    public void refresh(ArrayList<SessionPonent> list) {
        // A null list becomes an empty one, so getCount and getItem never see null. A non-null
        // list is kept as passed, not copied, so the caller's later changes show on the next
        // redraw.
        sessions = list == null ? new ArrayList<SessionPonent>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public SessionPonent getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it is not stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still holds the previous session's texts and visibilities, which is why
        // every line below is set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_session_cardview, parent, false);
        }
        SessionPonent session = getItem(position);
        TextView title = convertView.findViewById(R.id.session_tittle);
        TextView date = convertView.findViewById(R.id.session_date);
        TextView schedule = convertView.findViewById(R.id.session_schedule);
        TextView room = convertView.findViewById(R.id.session_room);
        // These parts of the shared card layout are hidden on every bind, because a recycled view
        // may come from a fresh inflate.
        for (int id : new int[]{R.id.session_ponents, R.id.session_stream, R.id.session_favourite,
                R.id.session_online, R.id.session_register, R.id.separator_line}) {
            convertView.findViewById(id).setVisibility(View.GONE);
        }

        title.setText(session.getTitle());
        title.setTypeface(title.getTypeface(), Typeface.BOLD);

        String day = "";
        try {
            // The stored seconds are multiplied by 1000 for Date's milliseconds, e.g. "60" becomes
            // 60000 ms. A null or non-numeric time leaves day empty, so setLine hides the date
            // line.
            day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(Long.parseLong(session.getTime()) * 1000));
        } catch (NumberFormatException | NullPointerException noDay) {
            // A session without a day shows no date line.
        }
        setLine(date, day);
        setLine(schedule, hours(session));
        String roomName = "";
        // The lookup runs only for a non-empty room id. Otherwise roomName stays empty and the
        // room line is hidden.
        if (session.getRoom() != null && !session.getRoom().equals("")) {
            roomName = ORMRooms.getInstance(mContext).getRoomName(session.getRoom(), mEventId);
        }
        setLine(room, roomName);
        return convertView;
    }

    /**
     * Keeps the first five characters of each hour, e.g. opening "09:30:00" and closing "11:00:00"
     * give "09:30 - 11:00". Opening alone gives "09:30". Without an opening the result is "", even
     * when a closing exists.
     */
    private static String hours(SessionPonent session) {
        String opening = session.getOpening();
        if (opening == null || opening.equals("")) {
            return "";
        }
        String res = opening.length() > 5 ? opening.substring(0, 5) : opening;
        String closing = session.getClosing();
        if (closing != null && !closing.equals("")) {
            res += " - " + (closing.length() > 5 ? closing.substring(0, 5) : closing);
        }
        return res;
    }

    /**
     * Visibility is set both ways, which also restores a line that was hidden for the session
     * bound to this recycled row before.
     */
    private static void setLine(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.equals("") ? View.GONE : View.VISIBLE);
    }
}
