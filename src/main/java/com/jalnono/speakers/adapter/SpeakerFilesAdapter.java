/*
 * Turns a list of files into rows for a list view. refresh replaces the list and redraws. getView
 * inflates or reuses a row, writes the file's title, and picks the icon from
 * Utils.getFileDrawableFromUri using the file's URL.
 */
package com.jalnono.speakers.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.model.Files;
import com.jalnono.main.R;

import java.util.ArrayList;

/**
 * File rows (item_files_view): the file's icon by its type and its title.
 */
public class SpeakerFilesAdapter extends BaseAdapter {

    private final Context mContext;
    private final String mEventId;
    private ArrayList<Files> files = new ArrayList<>();

    public SpeakerFilesAdapter(Context context, String eventId) {
        this.mContext = context;
        this.mEventId = eventId;
    }

    public void refresh(ArrayList<Files> list) {
        // Null becomes an empty list. A non-null list is kept as given, not copied.
        files = list == null ? new ArrayList<Files>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Files getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it changes when the list is refreshed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_files_view, parent, false);
        }
        Files file = getItem(position);
        CustomImageView icon = convertView.findViewById(R.id.file_image);
        TextView title = convertView.findViewById(R.id.file_text);
        title.setText(file.getTitle());
        Drawable drawable = Utils.getFileDrawableFromUri(file.getUrl(), mContext);
        // VISIBLE is set again here because a recycled row may have been made invisible for an
        // earlier file without an icon.
        if (drawable != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(drawable, mEventId);
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the row.
            icon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
