package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalnono.eccore.base.Styles;

/**
 * ImageView that paints its icon in the colors of an event (its primary color) or in a given
 * color, and can draw a round border behind the image.
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the drawable tinted with the primary color of the event.
     */
    public void setImageDrawable(Drawable drawable, String eventId) {
        setImageColorDrawable(drawable, Styles.getInstance().getPrimaryColor(eventId));
    }

    /**
     * Shows the drawable tinted with a "#RRGGBB" color string.
     */
    public void setImageColorDrawable(Drawable drawable, String color) {
        setImageColorDrawable(drawable, Color.parseColor(color));
    }

    /**
     * Shows the drawable tinted with a color. The drawable is mutated first, so other users of
     * the same resource keep their own color.
     */
    public void setImageColorDrawable(Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        setImageDrawable(tinted);
    }

    /**
     * Round background with a border in the event's primary color.
     */
    public void setShapeBorder(String eventId) {
        setShapeCustomBorder(Styles.getInstance().getPrimaryColor(eventId), 3);
    }

    /**
     * Round background with a border of the given color and width (pixels).
     */
    public void setShapeCustomBorder(int color, int width) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.TRANSPARENT);
        shape.setStroke(width, color);
        setBackground(shape);
    }

    /**
     * Shows the view only when the event allows the feature (for example favourites).
     */
    public void setVisibleByPrivileges(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
