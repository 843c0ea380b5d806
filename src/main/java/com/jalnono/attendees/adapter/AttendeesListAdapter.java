/*
 * Feeds a list view from an attendee list that refresh replaces as a whole. getView reuses
 * convertView and rebinds every child each time. Both favourite branches set visibility and the
 * click listener, so a recycled row never keeps another attendee's heart. Heart taps go to
 * FavoriteManager with the host's listeners. The host then hands the reply to storeFavourite, as
 * the favourites page does.
 */
package com.jalnono.attendees.adapter;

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
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.main.R;

import java.util.ArrayList;

/**
 * Attendee rows (item_user_view): round photo or initials, name, role, company, the "here" mark
 * for confirmed attendees and, when favourites are shown, a heart that adds or removes the
 * attendee from the user's favourites.
 */
public class AttendeesListAdapter extends BaseAdapter {

    private final Context context;
    private final String eventId;
    private final boolean showFavourite;
    /**
     * Passed on to manageFavourites; null is allowed when showFavourite is false.
     */
    private final VolleyResponseListenerLike favouriteListener;
    private final IUserRegistrationBack registrationBack;
    private ArrayList<Attendee> attendees = new ArrayList<>();

    public AttendeesListAdapter(Context context, String eventId, boolean showFavourite,
                                VolleyResponseListenerLike favouriteListener, IUserRegistrationBack registrationBack) {
        this.context = context;
        this.eventId = eventId;
        this.showFavourite = showFavourite;
        this.favouriteListener = favouriteListener;
        this.registrationBack = registrationBack;
    }

    /**
     * Stores the server's answer to a like (6) or an unlike (7) of an attendee's user in the local
     * favourites.
     */
    public static void storeFavourite(Context context, int requestType, String userId) {
        // 6 adds and 7 removes the user; any other type is ignored.
        if (requestType == 6) {
            FavoriteManager.getInstance(context).addAttendeeToFavorites(userId, "0");
        } else if (requestType == 7) {
            FavoriteManager.getInstance(context).removeAttendeeFromFavorites(userId);
        }
    }

    public void refresh(ArrayList<Attendee> list) {
        // The given list is kept, not copied; null becomes empty, so getCount never fails.
        attendees = list == null ? new ArrayList<Attendee>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return attendees.size();
    }

    @Override
    public Attendee getItem(int position) {
        return attendees.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not follow an attendee across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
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

        final Attendee attendee = getItem(position);
        int primaryColor = Styles.getInstance().getPrimaryColor(eventId);

        name.setText(attendee.getFullName());
        role.setText(attendee.getRole());
        company.setText(attendee.getCompany());
        // Rounded pixel size of the initials placeholder, e.g. 40.4 becomes 40.
        int size = Math.round(context.getResources().getDimension(R.dimen.lists_image_size));
        // While the photo loads, a round badge shows the upper-cased initials in the event's
        // colour; the photo is cropped to a circle.
        Glide.with(context)
                .load(attendee.getPhoto_url())
                .placeholder(TextDrawable.builder().beginConfig().height(size).width(size).endConfig()
                        .buildRound(attendee.getInitials().toUpperCase(), primaryColor))
                .bitmapTransform(new CropCircleTransformation(context))
                .into(photo);

        hasNotes.setVisibility(View.GONE);
        online.setVisibility(View.GONE);
        // The notes and online marks are always hidden; "here" shows only for confirmed attendees.
        here.setVisibility(attendee.isConfirmed() ? View.VISIBLE : View.GONE);
        here.setColorFilter(primaryColor);

        if (showFavourite) {
            final FavoriteManager favoriteManager = FavoriteManager.getInstance(context);
            favourite.setVisibility(View.VISIBLE);
            favourite.setColorFilter(primaryColor);
            // Filled heart when the user id is already among the favourites.
            favourite.setImageResource(favoriteManager.isFavouriteAttendees(attendee.getUser_id())
                    ? R.drawable.ic_favorite_colorprimary_24dp : R.drawable.ic_favorite_border_colorprimary_24dp);
            favourite.setOnClickListener(v -> {
                favoriteManager.manageFavourites(eventId, 2, attendee.getUser_id(), favouriteListener, registrationBack, null);
                // Redraws the rows so each heart re-reads isFavouriteAttendees.
                notifyDataSetChanged();
            });
        } else {
            favourite.setVisibility(View.GONE);
            // Clears the listener a recycled row may still carry.
            favourite.setOnClickListener(null);
        }
        return convertView;
    }
}
