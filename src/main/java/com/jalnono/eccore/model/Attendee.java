/*
 * Models one event attendee, read from JSON through Gson or built directly through the two long
 * constructors. Raw fields stay as stored, while most getters turn null into an empty string, trim
 * names or rebuild URLs, so display code gets ready-to-show values. Name formatting, initials and
 * the photo link all go through the same first-name and last-name getters. The nested
 * ListAttendeesDTO wraps the list found under a "data" key and returns it as the plain list the
 * list interface expects.
 */
package com.jalnono.eccore.model;

import android.database.Cursor;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseModel;
import com.jalnono.eccore.interfaces.IDTO;
import com.jalnono.eccore.interfaces.IListDTO;
import com.jalnono.ecstaticresources.AppConfig;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * eventId, updated, recommended and uid carry no SerializedName, so Gson matches them by the name
 * its naming policy derives from the field. Java serialization covers every field, since all are
 * strings or an int.
 */
public class Attendee extends BaseModel implements Serializable, IDTO {

    String eventId;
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
    @SerializedName("user_id")
    String user_id;
    @SerializedName("id")
    String id;
    String updated;
    @SerializedName("qr_code")
    String qr_code;
    @SerializedName("motto")
    String motto;
    @SerializedName("long_bio")
    String long_bio;
    @SerializedName("public_account")
    String public_account;
    @SerializedName("linkedin_url")
    String linkedin;
    @SerializedName("googleplus_url")
    String googleplus;
    @SerializedName("facebook_url")
    String facebook;
    @SerializedName("twitter_user")
    String twitter;
    @SerializedName("category_id")
    String category_id;
    @SerializedName("ticket_id")
    String ticket_id;
    /**
     * Stored as an int flag; isConfirmed treats only the value 1 as confirmed.
     */
    @SerializedName("confirmed")
    int confirmed;
    String recommended;
    @SerializedName("site_url")
    String website;
    String uid;

    public Attendee() {
    }

    /**
     * Builds an attendee without a uid. The parameter order puts twitter before facebook and
     * ticket_id before category_id, unlike the field order, so positional arguments must follow
     * this list.
     */
    public Attendee(String eventId, String first_name, String last_name, String role, String company, String photo_url, String email, String user_id, String id, String updated, String qr_code, String motto, String long_bio, String public_account,
                    String linkedin, String twitter, String facebook, String ticket_id, String category_id, int confirmed, String website) {
        this.eventId = eventId;
        this.first_name = first_name;
        this.last_name = last_name;
        this.role = role;
        this.company = company;
        this.photo_url = photo_url;
        this.email = email;
        this.user_id = user_id;
        this.id = id;
        this.updated = updated;
        this.qr_code = qr_code;
        this.motto = motto;
        this.long_bio = long_bio;
        this.public_account = public_account;
        this.linkedin = linkedin;
        this.googleplus = googleplus;
        this.facebook = facebook;
        this.twitter = twitter;
        this.category_id = category_id;
        this.ticket_id = ticket_id;
        this.confirmed = confirmed;
        this.recommended = recommended;
        this.website=website;
    }

    /**
     * Same as the constructor above but also takes uid, placed just before website.
     */
    public Attendee(String eventId, String first_name, String last_name, String role, String company, String photo_url, String email,
                    String user_id ,String id, String updated, String qr_code, String motto, String long_bio, String public_account,
                    String linkedin, String twitter, String facebook, String ticket_id, String category_id, int confirmed, String uid,
                    String website) {
        this.eventId = eventId;
        this.first_name = first_name;
        this.last_name = last_name;
        this.role = role;
        this.company = company;
        this.photo_url = photo_url;
        this.email = email;
        this.user_id = user_id;
        this.id = id;
        this.updated = updated;
        this.qr_code = qr_code;
        this.motto = motto;
        this.long_bio = long_bio;
        this.public_account = public_account;
        this.linkedin = linkedin;
        this.googleplus = googleplus;
        this.facebook = facebook;
        this.twitter = twitter;
        this.category_id = category_id;
        this.ticket_id = ticket_id;
        this.confirmed = confirmed;
        this.uid = uid;
        this.website=website;
    }

    /**
     * Passes the raw link through the inherited nonullLink helper, as the Google Plus, Twitter and
     * website getters also do.
     */
    public String getAttendeeFacebook(){
        return nonullLink(facebook);
    }

    public String getAttendeeGoogleplus(){
        return nonullLink(googleplus);
    }

    public String getAttendeeTwitter(){
        return nonullLink(twitter);
    }

    public String getCategory_id() {
        return category_id;
    }

    /**
     * Returns the company after the inherited checkforNull helper; getCompanyString then also runs
     * that result through Utils.getStringNotNull.
     */
    public String getCompany() {
        return checkforNull(company);
    }

    public String getCompanyString() {
        return Utils.getStringNotNull(getCompany());
    }

    public int getConfirmed() {
        return confirmed;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    public String getEventId() {
        return this.eventId;
    }

    /**
     * Trims the name and maps null to an empty string, so getFullName, getFullNameLastNameFirst
     * and getInitials never receive null from here.
     */
    public String getFirst_name() {
        return (first_name != null) ? first_name.trim() : "";
    }

    /**
     * AppConfig.SURNAME_FIRST picks the order app-wide: when true, the last name is passed first
     * to Utils.getFormattedName; otherwise Utils.getNameString gets first then last.
     */
    public String getFormattedName(){
        return (AppConfig.SURNAME_FIRST) ? getFullNameLastNameFirst() : getFullName();
    }

    public String getFullName() {
        return Utils.getNameString(getFirst_name(), getLast_name());
    }

    public String getFullNameLastNameFirst() {
        return Utils.getFormattedName(getLast_name(), getFirst_name());
    }

    public String getId() {
        return id;
    }

    /**
     * Takes the first character of the trimmed first and last names and keeps their case, so " ana
     * " and "Lopez" give "aL". An empty name adds nothing, so the result is zero to two characters
     * long.
     */
    public String getInitials() {
        String name = getFirst_name().trim();
        String lastname = getLast_name().trim();
        String initials = "";
        if ((name != null) && (name.length() > 0))
            initials += "" + name.substring(0, 1);
        if ((lastname != null) && (lastname.length() > 0))
            initials += "" + lastname.substring(0, 1);
        return initials;
    }

    public String getLast_name() {
        return (last_name != null) ? last_name.trim() : "";
    }

    /**
     * Null becomes an empty string here, as in getLong_bio and getMotto, unlike getEmail or
     * getRole, which return the raw field.
     */
    public String getLinkedin() {
        return (linkedin != null) ? linkedin : "";
    }

    public String getLong_bio() {
        return (long_bio != null) ? long_bio : "";
    }

    public String getMotto() {
        if (motto != null)
            return motto;
        else
            return "";
    }

    /**
     * Null yields a fixed default avatar address. Any value containing "http" anywhere is returned
     * unchanged. Anything else is treated as a path and prefixed with the fixed host, so
     * "/img/a.png" becomes host plus "/img/a.png" and an empty string becomes the bare host.
     */
    public String getPhoto_url() {
        String picUrl = "";
        if (photo_url == null)
            return "https://app.events.example/img/user2.png";
        else
            picUrl = (photo_url.contains("http")) ? photo_url : "https://app.events.example" + photo_url;
        return picUrl;
    }

    public String getPublic_account() {
        return public_account;
    }

    public String getQr_code() {
        return qr_code;
    }

    public String getRecommended() {
        return recommended;
    }

    public String getRole() {
        return role;
    }

    /**
     * Unlike getRole, which returns the raw field and so may return null, this routes the value
     * through Utils.getStringNotNull.
     */
    public String getRoleString() {
        return Utils.getStringNotNull(getRole());
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWebsite() {
        return nonullLink(website);
    }

    /**
     * Compares against exactly 1, so 0, 2 or any other value counts as not confirmed.
     */
    public boolean isConfirmed() {
        return (confirmed == 1) ? true : false;
    }

    /**
     * setAttendeeFacebook and setFacebook write the same field, as do the Google Plus and Twitter
     * pairs, so either name updates the value the matching getter reads.
     */
    public void setAttendeeFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setAttendeeGoogleplus(String googleplus) {
        this.googleplus = googleplus;
    }

    public void setAttendeeTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setConfirmed(int confirmed) {
        this.confirmed = confirmed;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setGoogleplus(String googleplus) {
        this.googleplus = googleplus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public void setLong_bio(String long_bio) {
        this.long_bio = long_bio;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setPublic_account(String public_account) {
        this.public_account = public_account;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Non-static inner class wrapping the attendee list that arrives under the JSON key "data".
     */
    public class ListAttendeesDTO implements IListDTO {

        public ArrayList<Attendee> getAttendees() {
            return attendees;
        }

        public void setAttendees(ArrayList<Attendee> attendees) {
            this.attendees = attendees;
        }

        @SerializedName("data")
        ArrayList<Attendee> attendees;

        @Override
        public HashMap getHashOfObjects(Class entityClass) {
            return null;
        }

        /**
         * @return A plain ArrayList of Model.
         */
        @Override
        public ArrayList getListOfObjects( Class entityClass ) {
            return getAttendees();
        }
    }
}
