/*
 * Tints a drawable and sets it on an ImageView through chained calls that must come in order:
 * withContext fixes the context, withColor stores a colour resource id, withDrawable loads and
 * mutates the drawable, tint wraps it and applies the resolved colour, and applyTo sets the
 * result. tint works on the stored drawable, so withDrawable has to be called before it.
 */
package com.jalnono.eccore.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable resource with a colour resource, e.g.
 * withContext(c).withColor(R.color.x).withDrawable(R.drawable.y).tint().applyTo(imageView).
 */
public class DrawableHelper {

    private final Context context;
    private int colorRes;
    private Drawable drawable;

    private DrawableHelper(Context context) {
        this.context = context;
    }

    public static DrawableHelper withContext(Context context) {
        return new DrawableHelper(context);
    }

    public DrawableHelper withColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    /** A copy of the drawable, so tinting it leaves the shared resource alone. */
    public DrawableHelper withDrawable(int drawableRes) {
        this.drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        return this;
    }

    public DrawableHelper tint() {
        drawable = DrawableCompat.wrap(drawable);
        // The colour resource is resolved only here, so withColor must be called before tint.
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return this;
    }

    public void applyTo(ImageView imageView) {
        imageView.setImageDrawable(drawable);
    }
}
