package com.jalnono.eccore.utilities;

import android.util.Patterns;

public class StringHelper {

    /**
     * An empty field is valid (the link is optional); otherwise it must be a web address.
     */
    public static Boolean isLinkValid(String link) {
        if (link == null || link.trim().equals("")) {
            return true;
        }
        return Patterns.WEB_URL.matcher(link.trim()).matches();
    }
}
