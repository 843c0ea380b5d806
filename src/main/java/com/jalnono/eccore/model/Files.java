package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A file (document, video...) attached to a sponsor, speaker, session or exhibitor.
 */
public class Files {

    @SerializedName("id")
    String id;
    @SerializedName("title")
    String title;
    @SerializedName("mime")
    String mime;
    @SerializedName("url")
    String url;

    public String getMime() {
        return mime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The link opened for a user: the file url with the user's id as user_id, so the platform can
     * count the download. Without a user the plain url.
     */
    public String getUrl(User user) {
        if (user == null || user.getId() == null)
            return url;
        return url + (url.contains("?") ? "&" : "?") + "user_id=" + user.getId();
    }
}
