package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.StaticResources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recognises a meet link, a URL with a ".../meet/{meetId}" path (also after a "#"), and gives its
 * meet id.
 */
public class GetMeetIdFromValidURL {

    private static final Pattern MEET = Pattern.compile("/meet/([A-Za-z0-9_-]+)/?(?:[?#].*)?$");

    /**
     * @throws IllegalArgumentException ("Invalid url") when the URL is not a meet link.
     */
    public String execute(String url) {
        Matcher matcher = MEET.matcher(url == null ? "" : url);
        if (!matcher.find()) {
            throw new IllegalArgumentException(StaticResources.ERROR_MEET_INVALID_URL);
        }
        return matcher.group(1);
    }
}
