package com.jalnono.speakers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.TextDrawable;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.main.R;

import java.util.ArrayList;

/**
 * Speaker rows (item_user_view): round photo or initials, name, role, company, the note mark for
 * speakers with a note and, for attendees with the favourites privilege, a heart that adds or
 * removes the speaker from favourites (unless hideFavourite).
 */
public class SpeakerListAdapter extends BaseAdapter implements VolleyResponseListenerLike {

    protected final Context mContext;
    protected final String mEventId;
    private final boolean hideFavourite;
    private final IUserRegistrationBack userRegistrationBack;
    private final ArrayList<String> notedIds;
    protected ArrayList<Speaker> speakers = new ArrayList<>();

    public SpeakerListAdapter(Context context, String eventId, boolean hideFavourite, IUserRegistrationBack userRegistrationBack, ArrayList<String> notedIds) {
        this.mContext = context;
        this.mEventId = eventId;
        this.hideFavourite = hideFavourite;
        this.userRegistrationBack = userRegistrationBack;
        this.notedIds = notedIds;
    }

    public void refresh(ArrayList<Speaker> list) {
        speakers = list == null ? new ArrayList<Speaker>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return speakers.size();
    }

    @Override
    public Speaker getItem(int position) {
        return speakers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_view, parent, false);
        }
        CustomImageView photo = convertView.findViewById(R.id.item_image);
        TextView name = convertView.findViewById(R.id.item_text1);
        TextView role = convertView.findViewById(R.id.item_text2);
        TextView company = convertView.findViewById(R.id.item_text3);
        CustomImageView favourite = convertView.findViewById(R.id.item_favourite);
        CustomImageView hasNotes = convertView.findViewById(R.id.item_has_notes);
        convertView.findViewById(R.id.item_ishere).setVisibility(View.GONE);
        convertView.findViewById(R.id.flag_user_online).setVisibility(View.GONE);

        final Speaker speaker = getItem(position);
        int primaryColor = Styles.getInstance().getPrimaryColor(mEventId);
        name.setText(speaker.getFullName());
        role.setText(speaker.getRoleString());
        company.setText(speaker.getCompanyString());
        int size = Math.round(mContext.getResources().getDimension(R.dimen.lists_image_size));
        Glide.with(mContext)
                .load(speaker.getPhoto_url())
                .placeholder(TextDrawable.builder().beginConfig().height(size).width(size).endConfig()
                        .buildRound(Utils.getInitials(speaker.getFirst_name(), speaker.getLast_name()).toUpperCase(), primaryColor))
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(photo);

        if (notedIds != null && notedIds.contains(speaker.getId())) {
            hasNotes.setVisibility(View.VISIBLE);
            hasNotes.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_detail_note_added), mEventId);
        } else {
            hasNotes.setVisibility(View.GONE);
        }

        boolean canFavourite = !hideFavourite
                && ORMPrivileges.getInstance(mContext).getPrivilegesList(mEventId).getFavs()
                && ORMUser.getInstance(mContext).statusOfUserForThisEvent(mEventId, mContext) == 2;
        if (canFavourite) {
            final FavoriteManager favoriteManager = FavoriteManager.getInstance(mContext);
            favourite.setVisibility(View.VISIBLE);
            favourite.setImageDrawable(mContext.getResources().getDrawable(favoriteManager.isFavouritePonents(speaker.getId())
                    ? com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp
                    : com.jalnono.eccore.R.drawable.ic_favorite_border_colorprimary_24dp), mEventId);
            favourite.setOnClickListener(v -> {
                favoriteManager.manageFavourites(mEventId, 1, speaker.getId(), this, userRegistrationBack, null);
                notifyDataSetChanged();
            });
        } else {
            favourite.setVisibility(View.INVISIBLE);
            favourite.setOnClickListener(null);
        }
        return convertView;
    }

    @Override
    public void onResponse(Object response, int requestType, String id) {
        // 2 is an added like, 3 a removed one (FavoriteManager's speaker codes).
        if (requestType == 2) FavoriteManager.getInstance(mContext).addPonentToFavorites(id, "0");
        else if (requestType == 3) FavoriteManager.getInstance(mContext).removePonentFromFavorites(id);
        notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
    }
}
