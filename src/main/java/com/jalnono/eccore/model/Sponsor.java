/*
 * Serializable sponsor model that Gson fills from the keys in its @SerializedName annotations. The
 * same class also serves as a section-header row when built through the two-argument constructor.
 * isSection tells the two kinds apart. setEventId is the only setter, so eventId can be stamped
 * after parsing. The nested ListSponsorDTO exposes the "data" array through IListDTO.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A sponsor of an event (sponsorTable). A section row of the sponsor lists is a Sponsor too: it
 * carries only the category name as title.
 */
public class Sponsor implements Serializable {

    @SerializedName("id")
    String id;
    @SerializedName("event_id")
    String eventId;
    @SerializedName("title")
    String title;
    @SerializedName("image")
    String image;
    @SerializedName("link")
    String link;
    @SerializedName("language")
    String language;
    @SerializedName("category_id")
    String categoryId;
    @SerializedName("translation_of")
    String translationOf;
    @SerializedName("description")
    String description;
    @SerializedName("facebook_url")
    String facebook_url;
    @SerializedName("youtube_url")
    String youtube_url;
    @SerializedName("instagram_url")
    String instagram_url;
    @SerializedName("twitter_url")
    String twitter_url;
    @SerializedName("linkedin_url")
    String linkedin_url;
    /**
     * Has no annotation, so Gson would use the field name "section" if present. Parsed sponsors
     * and those from the full constructor otherwise keep false, and only the header constructor
     * can set it.
     */
    boolean section;

    public Sponsor(String id, String eventId, String title, String image, String link, String language, String categoryId,
                   String translationOf, String description, String facebook_url, String youtube_url, String instagram_url,
                   String twitter_url, String linkedin_url) {
        this.id = id;
        this.eventId = eventId;
        this.title = title;
        this.image = image;
        this.link = link;
        this.language = language;
        this.categoryId = categoryId;
        this.translationOf = translationOf;
        this.description = description;
        this.facebook_url = facebook_url;
        this.youtube_url = youtube_url;
        this.instagram_url = instagram_url;
        this.twitter_url = twitter_url;
        this.linkedin_url = linkedin_url;
    }

    /**
     * A section header row titled with a category name.
     */
    public Sponsor(String title, boolean section) {
        // Every field except title and section stays null. Code reading getters on a header row
        // must check isSection first.
        this.title = title;
        this.section = section;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getEventId() {
        return eventId;
    }

    public String getFacebook_url() {
        return facebook_url;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getInstagram_url() {
        return instagram_url;
    }

    public String getLink() {
        return link;
    }

    public String getLinkedin_url() {
        return linkedin_url;
    }

    public String getTitle() {
        return title;
    }

    public String getTwitter_url() {
        return twitter_url;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    public boolean isSection() {
        return section;
    }

    public void setEventId(String eventId) {
        // The only mutator, for setting or overriding the event id after a sponsor has been
        // parsed.
        this.eventId = eventId;
    }

    /**
     * The sponsors list response; the sponsors come under "data".
     */
    public static class ListSponsorDTO implements IListDTO {

        @SerializedName("data")
        ArrayList<Sponsor> sponsors;

        public ArrayList<Sponsor> getSponsors() {
            return sponsors;
        }

        @Override
        public HashMap getHashOfObjects(Class entityClass) {
            // Always null for sponsors, whatever entityClass is.
            return null;
        }

        @Override
        public ArrayList getListOfObjects(Class entityClass) {
            // Ignores entityClass and returns the parsed "data" list, which may be null.
            return getSponsors();
        }
    }
}
