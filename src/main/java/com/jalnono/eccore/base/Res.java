/*
 * Resources wrapper that reports white for any color whose entry name is "colorPrimary" and passes
 * every other color id through unchanged.
 */
package com.jalnono.eccore.base;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;

public class Res extends Resources {

    Activity activity;

    public Res(Resources orig){
       // Built from the original's assets, display metrics and configuration.
       super(orig.getAssets(), orig.getDisplayMetrics(), orig.getConfiguration() );
    }

    @Override
    public int getColor(int id) throws NotFoundException {

        // Delegates to the themed overload so the override applies to both entry points.
        return getColor(id, null);
    }

    @Override
    public int getColor(int id, Theme theme) throws NotFoundException {
        String colorId = getResourceEntryName(id);

        switch (colorId){
            case "colorPrimary":
                return Color.WHITE;
            default:
                return super.getColor(id, theme);
        }
    }

    public void setContext(Activity context) {
        this.activity = context;
    }

}
