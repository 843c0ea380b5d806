package com.jalnono.banner;

import android.app.Activity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the rotating banner image of a screen.
 */
public class BannerUtils {

    /**
     * Loads the banner image at imagePath into the banner view. Nothing is loaded once the screen
     * is finishing, or when the banner has no image.
     */
    public static void uploadColoredbanner(Activity activity, ImageView bannerImage, String imagePath) {
        if (activity == null || activity.isFinishing() || bannerImage == null
                || imagePath == null || imagePath.isEmpty()) {
            return;
        }
        Picasso.with(activity).load(imagePath).into(bannerImage);
    }
}
