package com.jalnono.eccore.custom;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler of the banner rotation; it remembers the id of the banner shown last ("" before the
 * first one).
 */
public class CustomBannerHandler extends Handler {

    private String id = "";

    public CustomBannerHandler() {
        super(Looper.getMainLooper());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
