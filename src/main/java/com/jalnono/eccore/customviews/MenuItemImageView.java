package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.model.Item;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Icon of a main-menu item. The item's icon is either the name of a built-in icon (a key of the
 * drawables map, such as "ic_attendees") or the URL of an image, loaded while the progress bar
 * spins.
 */
public class MenuItemImageView extends AppCompatImageView {

    public MenuItemImageView(Context context) {
        super(context);
    }

    public MenuItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * secondState picks the item's second icon (the "login" item shows it once a user is logged
     * in). A built-in icon is painted in the item's title color, when it has one.
     */
    public void setItemImageDrawable(Context context, Item item, java.util.HashMap<String, Drawable> drawables,
                                     final ProgressBar progressBar, boolean secondState) {
        String icon = secondState ? item.getSecondIcon() : item.getIcon();
        if (icon == null) {
            icon = "";
        }
        if (drawables.containsKey(icon) || !icon.startsWith("http")) {
            Drawable drawable = drawables.containsKey(icon) ? drawables.get(icon) : drawables.get(StaticResources.ic_other);
            if (drawable != null) {
                drawable = drawable.getConstantState().newDrawable().mutate();
                if (item.getTitleColor() != null && !item.getTitleColor().equals("")) {
                    drawable.setColorFilter(Color.parseColor(item.getTitleColor()), PorterDuff.Mode.SRC_IN);
                }
                setImageDrawable(drawable);
            }
            progressBar.setVisibility(View.INVISIBLE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        Picasso.with(context).load(icon).into(this, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
}
