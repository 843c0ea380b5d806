package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.jalnono.eccore.base.Styles;

/**
 * Button painted in the primary color of an event.
 */
public class CustomButtom extends AppCompatButton {

    public CustomButtom(Context context) {
        super(context);
    }

    public CustomButtom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButtom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Background in the event's primary color; the text takes textColor ("#RRGGBB"), or white
     * when it is null.
     */
    public void setColor(String eventId, String textColor) {
        setBackgroundColor(Styles.getInstance().getPrimaryColor(eventId));
        setTextColor(textColor == null ? Color.WHITE : Color.parseColor(textColor));
    }

    /**
     * Rounded button. Filled: primary color background and white text. Not filled: white
     * background, a border and text in the primary color.
     */
    public void setColorWithRoundCorner(String eventId, boolean filled) {
        int primary = Styles.getInstance().getPrimaryColor(eventId);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        if (filled) {
            shape.setColor(primary);
            setTextColor(Color.WHITE);
        } else {
            shape.setColor(Color.WHITE);
            shape.setStroke(Math.round(getResources().getDisplayMetrics().density), primary);
            setTextColor(primary);
        }
        setBackground(shape);
    }
}
