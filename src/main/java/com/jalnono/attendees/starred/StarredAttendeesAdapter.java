/*
 * Binds a list of starred attendees to rows showing a circular photo with an initials placeholder,
 * name, role, company, "here" and online markers, and a favourite heart. setAttendees replaces the
 * whole list and redraws every row. Each ViewHolder applies the fixed styling once when it is
 * created, and bind then fills in the data for each row. Taps on a row or on its heart go to one
 * optional OnClickListener.
 */
package com.jalnono.attendees.starred;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.TextDrawable;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.List;

public class StarredAttendeesAdapter extends RecyclerView.Adapter {

    /**
     * Tints the favourite, starred and "here" icons and fills the placeholder behind the initials.
     */
    private final int primaryColor;
    /**
     * Starts empty, so getItemCount returns 0 until the first setAttendees call.
     */
    private List<StarredAttendeeData> attendees;
    private OnClickListener listener;

    public StarredAttendeesAdapter(int primaryColor) {
        this.primaryColor = primaryColor;
        this.attendees = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return attendees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(attendees.get(position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With the parent given, the layout_ attributes on item_user_view's root view are
        // applied.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_view, parent, false);
        return new ViewHolder(convertView);
    }

    /**
     * Both callbacks receive the data item that was bound to the tapped row, not its position.
     */
    public interface OnClickListener {
        void onItemClicked(StarredAttendeeData u);

        void onFavouriteClicked(StarredAttendeeData u);
    }

    public void setAttendees(List<StarredAttendeeData> attendees) {
        // Keeps the list passed in, not a copy, and redraws every row. The list must not be null,
        // because getItemCount calls size() on it.
        this.attendees = attendees;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener l) {
        // The listener is read when the tap happens, so one set after binding still works; while
        // it is null, taps are ignored.
        this.listener = l;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private final CustomImageView photoImageView;
        private final TextView nameTextView;
        private final TextView roleTextView;
        private final TextView companyTextView;
        private final CustomImageView favouriteImageView;
        private final CustomImageView starredImageView;
        private final CustomImageView hereImageView;
        private final ImageView onlineImageView;

        ViewHolder(View convertView) {
            super(convertView);
            photoImageView = convertView.findViewById(R.id.item_image);
            nameTextView = convertView.findViewById(R.id.item_text1);
            roleTextView = convertView.findViewById(R.id.item_text2);
            companyTextView = convertView.findViewById(R.id.item_text3);
            favouriteImageView = convertView.findViewById(R.id.item_favourite);
            starredImageView = convertView.findViewById(R.id.item_has_notes);
            hereImageView = convertView.findViewById(R.id.item_ishere);
            onlineImageView = convertView.findViewById(R.id.flag_user_online);
            setAppearance();
        }

        /**
         * Builds a round placeholder of the list image size, rounded to whole pixels (a 48.4 px
         * dimension gives 48), with the upper-cased initials on the primary color.
         */
        private Drawable getPlaceholder(String initials, int backgroundColor) {
            int imageSize = Math.round(photoImageView.getResources().getDimension(R.dimen.lists_image_size));
            return TextDrawable.builder()
                    .beginConfig()
                    .height(imageSize)
                    .width(imageSize)
                    .endConfig()
                    .buildRound(initials.toUpperCase(), backgroundColor);
        }

        /**
         * Runs once per holder for styling that does not change between rows; the star is always
         * shown because every row in this list is starred.
         */
        private void setAppearance() {
            favouriteImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            favouriteImageView.setColorFilter(primaryColor);
            nameTextView.setMaxLines(2);
            roleTextView.setMaxLines(2);
            companyTextView.setMaxLines(2);
            starredImageView.setVisibility(View.VISIBLE);
            starredImageView.setImageResource(R.drawable.ic_baseline_star_24);
            starredImageView.setColorFilter(primaryColor);
            hereImageView.setColorFilter(primaryColor);
        }

        void bind(StarredAttendeeData u) {
            nameTextView.setText(u.getName());
            roleTextView.setText(u.getRole());
            companyTextView.setText(u.getCompany());
            // Glide shows the initials placeholder while the photo loads and crops the result to a
            // circle.
            Glide.with(photoImageView.getContext())
                    .load(u.getPhotoUrl())
                    .placeholder(getPlaceholder(u.getInitials(), primaryColor))
                    .bitmapTransform(new CropCircleTransformation(photoImageView.getContext()))
                    .into(photoImageView);

            // GONE rather than INVISIBLE, so a hidden marker takes up no space in the row.
            hereImageView.setVisibility(u.isHere() ? View.VISIBLE : View.GONE);
            onlineImageView.setVisibility(u.isOnline() ? View.VISIBLE : View.GONE);
            favouriteImageView.setImageResource(u.isFavourite() ? R.drawable.ic_favorite_colorprimary_24dp : R.drawable.ic_favorite_border_colorprimary_24dp);
            // Both click handlers are reset on every bind, so a recycled row reports the item it
            // currently shows.
            favouriteImageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFavouriteClicked(u);
                }
            });

            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClicked(u);
                }
            });
        }
    }
}
