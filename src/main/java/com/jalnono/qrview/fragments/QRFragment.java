/*
 * Builds the badge screen in code, without a layout file: a vertical, centred LinearLayout holds
 * either a single message or the QR image followed by the attendee's name. The event id comes from
 * the arguments in onCreate and drives the styling, the title and which attendee record is looked
 * up. The QR is rendered by ZXing into a square bitmap whose side is 250 dp in pixels.
 */
package com.jalnono.qrview.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.User;
import com.jalnono.main.R;

/**
 * "My QR": the QR code of the logged-in user's attendee badge for the event, drawn from the
 * attendee's qr_code, with the attendee's name under it. Without a user or attendee a message
 * says so.
 */
public class QRFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_EVENT_ID = "eventId";
    private static final String ARG_OBJECT = "object";

    private String mEventId;

    public QRFragment() {
    }

    public static QRFragment newInstance(String eventId, int object) {
        QRFragment fragment = new QRFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EVENT_ID, eventId);
        args.putInt(ARG_OBJECT, object);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString(ARG_EVENT_ID);
        }
        hideActionbar(false);
        setFirebaseAnalitycs(mEventId, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
        setActionBarStyle(mEventId);
        // The activity is cast to AppCompatActivity for its support action bar, so the fragment
        // must be hosted by one.
        setTitle(getString(R.string.ACTION_QR), mEventId, ((AppCompatActivity) getActivity()).getSupportActionBar(), 1);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);

        User user = ORMUser.getInstance(getContext()).getUser();
        // With no logged user the attendee lookup is skipped, so a null attendee covers both cases
        // here.
        Attendee attendee = user == null ? null
                : ORMAttendee.getInstance(getContext()).getAttendeeInfoFromUserId(user.getId(), mEventId);
        // An attendee with a null or empty qr_code is handled like no attendee, since there is
        // nothing to encode.
        if (attendee == null || attendee.getQr_code() == null || attendee.getQr_code().equals("")) {
            // The message tells the cases apart: no user asks for registration, a user without a
            // usable attendee record asks for attendance.
            label.setText(user == null ? R.string.user_registration_required : R.string.user_attendance_required);
            layout.addView(label);
            return layout;
        }

        // Converts 250 dp to pixels: at density 2.0 the side is 500 px, at 1.5 it is 375 px; the
        // same size is used for the bitmap and the view, so the image is not scaled.
        int size = Math.round(250 * getResources().getDisplayMetrics().density);
        ImageView qrImage = new ImageView(getContext());
        qrImage.setImageBitmap(encode(attendee.getQr_code(), size));
        layout.addView(qrImage, new LinearLayout.LayoutParams(size, size));
        label.setText(attendee.getFirst_name() + " " + attendee.getLast_name());
        layout.addView(label);
        return layout;
    }

    private Bitmap encode(String text, int size) {
        // The bitmap exists before encoding, so on a WriterException the caller still gets a
        // size-by-size bitmap, left blank and transparent.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        try {
            // Asking ZXing for exactly size by size gives a matrix of the bitmap's dimensions, so
            // each matrix cell maps to one pixel.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    // Pixels are set one at a time: size squared calls, 250,000 at 500 px.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            Utils.printMessage(e.getMessage());
        }
        return bitmap;
    }
}
