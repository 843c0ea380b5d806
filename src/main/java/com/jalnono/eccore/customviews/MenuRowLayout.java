package com.jalnono.eccore.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One row of the main menu grid (and, vertical, the grid itself): a LinearLayout holding menu
 * items.
 */
public class MenuRowLayout extends LinearLayout {

    public MenuRowLayout(Context context) {
        super(context);
    }

    public MenuRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
