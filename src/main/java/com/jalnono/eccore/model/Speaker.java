/*
 * Serializable speaker model that Gson fills from the keys in its @SerializedName annotations, or
 * that the constructor builds. Most getters return fields as stored. A few derive display values:
 * the company and role strings go through Utils.getStringNotNull, and the full name goes through
 * Utils.getNameString. The nested ListSpeakerDTO wraps the "data" array of a list response and
 * hands it out through IListDTO.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IListDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A speaker of an event (ponentsTable).
 */
public class Speaker implements Serializable {

    @SerializedName("first_name")
    String first_name;
    @SerializedName("last_name")
    String last_name;
    @SerializedName("role")
    String role;
    @SerializedName("company")
    String company;
    @SerializedName("photo_url")
    String photo_url;
    @SerializedName("email")
    String email;
    @SerializedName("id")
    String id;
    @SerializedName("language")
    String language;
    @SerializedName("translation_of")
    String translation_of;
    /**
     * The JSON key "order" is stored in porder as a String and returned unchanged by getOrder.
     */
    @SerializedName("order")
    String porder;
    @SerializedName("numsession")
    String numsession;
    @SerializedName("description")
    String description;
    @SerializedName("rate")
    String rate;
    @SerializedName("link")
    String link;
    @SerializedName("fullname")
    String fullname;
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
     * Every field is a String and the parameters follow declaration order, so a swapped argument
     * compiles without complaint.
     */
    public Speaker(String first_name, String last_name, String role, String company, String photo_url, String email, String id,
                   String language, String translation_of, String porder, String numsession, String description, String rate,
                   String link, String fullname, String facebook_url, String youtube_url, String instagram_url, String twitter_url,
                   String linkedin_url) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.role = role;
        this.company = company;
        this.photo_url = photo_url;
        this.email = email;
        this.id = id;
        this.language = language;
        this.translation_of = translation_of;
        this.porder = porder;
        this.numsession = numsession;
        this.description = description;
        this.rate = rate;
        this.link = link;
        this.fullname = fullname;
        this.facebook_url = facebook_url;
        this.youtube_url = youtube_url;
        this.instagram_url = instagram_url;
        this.twitter_url = twitter_url;
        this.linkedin_url = linkedin_url;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Passes the raw company through Utils.getStringNotNull; getCompany above returns the field
     * exactly as stored.
     */
    public String getCompanyString() {
        return Utils.getStringNotNull(getCompany());
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook_url() {
        return facebook_url;
    }

    public String getFirst_name() {
        return first_name;
    }

    /**
     * Built from first_name and last_name through Utils.getNameString, not from the "fullname"
     * field read from JSON.
     */
    public String getFullName() {
        return Utils.getNameString(getFirst_name(), getLast_name());
    }

    public String getId() {
        return id;
    }

    public String getInstagram_url() {
        return instagram_url;
    }

    /**
     * Reads the field mapped from the key "language", although the getter spells it "Languaje".
     */
    public String getLanguaje() {
        return language;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLink() {
        return link;
    }

    public String getLinkedin_url() {
        return linkedin_url;
    }

    public String getOrder() {
        return porder;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getRate() {
        return rate;
    }

    public String getRole() {
        return role;
    }

    public String getRoleString() {
        return Utils.getStringNotNull(getRole());
    }

    public String getTranslation_of() {
        return translation_of;
    }

    public String getTwitter_url() {
        return twitter_url;
    }

    /**
     * The resource type of speakers for notes.
     */
    public String getType() {
        // A constant for every instance, never read from JSON, so all speakers share the same
        // notes type.
        return StaticResources.NOTES_TYPE_SPEAKER;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    /**
     * The speakers list response; the speakers come under "data".
     */
    public static class ListSpeakerDTO implements IListDTO {

        /**
         * Filled from the "data" array; null if the response has no such key.
         */
        @SerializedName("data")
        ArrayList<Speaker> speakers;

        public ArrayList<Speaker> getSpeakers() {
            return speakers;
        }

        @Override
        public HashMap getHashOfObjects(Class entityClass) {
            // Always null for speakers, whatever entityClass is; callers using the hash form must
            // handle null.
            return null;
        }

        @Override
        public ArrayList getListOfObjects(Class entityClass) {
            // Ignores entityClass and returns the parsed list, which may be null.
            return getSpeakers();
        }
    }
}
