/*
 * Adds one setter over AppCompatTextView that colours the text with an event's primary colour from
 * the Styles singleton; the constructors only forward to the parent.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalnono.eccore.base.Styles;

/**
 * TextView that can take the primary color of an event.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextColorEvent(String eventId) {
        // Overrides any textColor from XML until the colour is set again.
        setTextColor(Styles.getInstance().getPrimaryColor(eventId));
    }
}
