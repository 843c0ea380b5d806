/*
 * Shows a profile's registration answers as list rows, each with a question and its response.
 * getView picks one of two layouts for the response. If Utils.getFileDrawableFromUri finds a file
 * drawable for it, the row shows a file label, a file icon and a click handler that opens the URI.
 * Otherwise the response is shown as linkified plain text. refresh swaps in a new snapshot of the
 * data and redraws, and every row is built from that list.
 */
package com.jalnono.myprofile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.model.Registration;

import java.util.ArrayList;

public class MyRegistrationListAdapter extends BaseAdapter {

    /**
     * The list behind getCount, getItem and getView; refresh swaps in a new one and never changes
     * the caller's list.
     */
    ArrayList<Registration> registrations = new ArrayList<Registration>();

    private LayoutInflater mInflater;
    private Activity mContext;
    private String mEventid;

    public MyRegistrationListAdapter(Activity context, String eventid) {
        this.mContext = context;
        this.mEventid = eventid;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return registrations.size();
    }

    @Override
    public Registration getItem(int position) {
        return registrations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the registration's hashCode, not its position, so equal registrations report
        // equal ids.
        return registrations.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Let's recycling a view if it isn't null, else We need to create a
        // new view
        final View itemView;
        AttendeeHolder holder;

        final Registration registration = getItem(position);

        // A view is inflated when none is offered or its tag is not an AttendeeHolder, so the cast
        // in the else branch always gets the right holder type.
        if (convertView == null || !(convertView.getTag() instanceof AttendeeHolder)) {
            itemView = mInflater.inflate(R.layout.item_myregistration_question_list_view, null);

            // Let's create the holder
            holder = new AttendeeHolder();
            holder.questionText = itemView.findViewById(com.jalnono.main.R.id.item_text1);
            holder.responseText = itemView.findViewById(com.jalnono.main.R.id.item_text2);
            holder.fileImage = itemView.findViewById(com.jalnono.main.R.id.file_image);
            // The colours are taken at inflation, before any file row turns the text blue, so a
            // recycled view can get its own colours back.
            holder.defaultTextColors = holder.responseText.getTextColors();
            // Let's set the holder to the view
            itemView.setTag(holder);
        } else {
            // Recycle existing view
            itemView = convertView;
            // Get the holder from the view
            holder = (AttendeeHolder) itemView.getTag();
        }
        holder.questionText.setText(registration.getQuestion());

        // A null drawable means the response is handled as plain text. The listener and colour are
        // reset because a recycled view may last have shown a file row.
        if (Utils.getFileDrawableFromUri(registration.getResponse(), mContext) == null) {
            holder.responseText.setOnClickListener(null);
            holder.responseText.setTextColor(holder.defaultTextColors);
            holder.fileImage.setVisibility(View.GONE);
            holder.responseText.setText(registration.getResponse());
            // Linkify turns web, email, phone and map text into spans, and LinkMovementMethod lets
            // those spans take taps.
            Linkify.addLinks(holder.responseText, Linkify.ALL);
            holder.responseText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // The label is built from the response and its detected type and rendered as HTML.
            holder.responseText.setText(Html.fromHtml(Utils.getFileLabelFromType(registration.getResponse(), Utils.getTypeFromUri(registration.getResponse()), mContext)));
            holder.responseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try {
                        // "state" is set to 33 in the activity's private preferences before
                        // leaving. A failure here is only logged, so the view intent below still
                        // fires.
                        SharedPreferences settings = mContext.getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putInt("state", 33);
                        editor.commit();
                    } catch (Exception e) {
                        Utils.printMessage(e.getMessage());
                    }
                    // Opens the response URI with ACTION_VIEW. If starting the activity throws,
                    // for example when no app handles the URI, the exception is swallowed and the
                    // tap does nothing.
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(registration.getResponse()));
                    try {
                        mContext.startActivity(viewIntent);
                    } catch (Exception e) {
                    }
                }
            });
            holder.responseText.setTextColor(Color.BLUE);
            // The drawable is looked up again here, and the event id goes with it to the custom
            // image view.
            holder.fileImage.setImageDrawable(Utils.getFileDrawableFromUri(registration.getResponse(), mContext), mEventid);
            holder.fileImage.setVisibility(View.VISIBLE);
        }

        return itemView;
    }

    /**
     * Refresh all registrations
     */
    public void refresh(ArrayList<Registration> registrations) {
        // A null argument empties the list rather than keeping the old rows.
        if (registrations == null) {
            this.registrations = new ArrayList<Registration>();
            this.notifyDataSetChanged();
        } else {
            // Copying into a new list keeps later changes to the caller's list out of the
            // displayed rows until the next refresh.
            this.registrations = new ArrayList<Registration>();

            this.registrations.clear();
            this.registrations.addAll(registrations);
            this.notifyDataSetChanged();
        }
    }

    /**
     * The holder for this list view, each element has a question, a response and a file image
     */
    static class AttendeeHolder {
        /**
         * Views are looked up once per inflated row and reused when it is recycled.
         * defaultTextColors holds the response text's colours as inflated.
         */
        TextView questionText;
        TextView responseText;
        CustomImageView fileImage;
        ColorStateList defaultTextColors;
    }
}
