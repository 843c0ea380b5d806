/*
 * Feeds a ListView with leads. Each row looks up its attendee in the local store by the lead's
 * attendee id, so a lead without a stored attendee shows blank texts. The constructor subscribes
 * to the online users list, and every answer replaces the stored ids and redraws the rows. refresh
 * swaps in a new lead list and redraws, so the two inputs change independently and each triggers
 * notifyDataSetChanged.
 */
package com.jalnono.myleads.platform;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.TextDrawable;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.main.R;

import java.util.ArrayList;

/**
 * Rows of the leads list: the lead's attendee (photo, name, role, company), a note mark when the
 * lead has a note, and the online dot from usersOnlineV2.
 */
public class LeadsListAdapter extends BaseAdapter {

    private final Context context;
    private final String eventId;
    /**
     * Replaced by refresh and never null.
     */
    private ArrayList<Lead> leads = new ArrayList<>();
    /**
     * User ids of online users, replaced on each subscription answer.
     */
    private final ArrayList<String> onlineUserIds = new ArrayList<>();

    public LeadsListAdapter(FirebaseUserOnlineRepository userOnlineRepository, Context context, String eventId) {
        this.context = context;
        this.eventId = eventId;
        // The subscription starts as soon as the adapter exists. Online dots stay hidden until the
        // first answer.
        userOnlineRepository.getAllUsersOnline(new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                // Cleared before adding, so users who went offline lose their dot.
                onlineUserIds.clear();
                onlineUserIds.addAll((ArrayList<String>) data);
                notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void refresh(ArrayList<Lead> list) {
        // Null becomes an empty list. Otherwise the given list itself is kept, not a copy.
        leads = list == null ? new ArrayList<Lead>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return leads.size();
    }

    @Override
    public Lead getItem(int position) {
        return leads.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. Every view state below is set on each call so a reused row shows
        // nothing from its last lead.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_view, parent, false);
        }
        CustomImageView photo = convertView.findViewById(R.id.item_image);
        TextView name = convertView.findViewById(R.id.item_text1);
        TextView role = convertView.findViewById(R.id.item_text2);
        TextView company = convertView.findViewById(R.id.item_text3);
        CustomImageView favourite = convertView.findViewById(R.id.item_favourite);
        CustomImageView hasNotes = convertView.findViewById(R.id.item_has_notes);
        CustomImageView here = convertView.findViewById(R.id.item_ishere);
        ImageView online = convertView.findViewById(R.id.flag_user_online);

        Lead lead = getItem(position);
        // One store lookup per row on each draw. A lead whose attendee is not stored gets null
        // here.
        Attendee attendee = ORMAttendee.getInstance(context).getAttendeeById(lead.getAttendeeId(), eventId);
        int primaryColor = Styles.getInstance().getPrimaryColor(eventId);

        // This list never shows the favourite or here marks.
        favourite.setVisibility(View.GONE);
        here.setVisibility(View.GONE);
        // A note of only spaces counts as none: "  " trims to empty, so the mark is hidden.
        boolean hasNote = lead.getNote() != null && !lead.getNote().trim().isEmpty();
        hasNotes.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        if (hasNote) {
            hasNotes.setImageDrawable(context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_detail_note_added), eventId);
        }

        if (attendee != null) {
            name.setText(attendee.getFullName());
            role.setText(attendee.getRole());
            company.setText(attendee.getCompany());
            // The dimension is rounded to whole pixels for the placeholder size.
            int size = Math.round(context.getResources().getDimension(R.dimen.lists_image_size));
            // The photo loads in the background, shows round initials in the event colour until
            // then, and is cropped to a circle.
            Glide.with(context)
                    .load(attendee.getPhoto_url())
                    .placeholder(TextDrawable.builder().beginConfig().height(size).width(size).endConfig()
                            .buildRound(attendee.getInitials().toUpperCase(), primaryColor))
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(photo);
            // The dot shows when the attendee's user id is in the latest online list.
            online.setVisibility(onlineUserIds.contains(attendee.getUser_id()) ? View.VISIBLE : View.GONE);
        } else {
            // Texts and the dot are cleared so a recycled row does not show the previous attendee.
            name.setText("");
            role.setText("");
            company.setText("");
            online.setVisibility(View.GONE);
        }
        return convertView;
    }
}
