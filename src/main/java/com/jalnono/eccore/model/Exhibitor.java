/*
 * Models an exhibitor that Gson fills from the JSON keys on each field, or that the constructor
 * builds from 22 separate string values. The constructor leaves staffMembers and categories unset,
 * so their getters return null for an instance built that way. Most getters return the raw field,
 * and the company and role string getters first pass it through Utils.getStringNotNull.
 * ListExhibitor wraps the list that arrives under "data". Because the class is Serializable,
 * serialization succeeds only if the StaffMember entries in staffMembers are serializable too.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.Utils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An exhibitor (stand) of an event (exhibitorTable), with its staff and filter categories.
 */
public class Exhibitor implements Serializable {

    /**
     * Gson maps the JSON key first_name into the field called name, so any JSON written by hand
     * must still use first_name.
     */
    @SerializedName("first_name")
    String name;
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
    @SerializedName("type")
    String type;
    @SerializedName("event_id")
    String event_id;
    @SerializedName("language")
    String language;
    @SerializedName("translation_of")
    String translation_of;
    /**
     * The JSON key order is stored in porder and read back through getOrder; it stays the string
     * received, with no numeric parsing here.
     */
    @SerializedName("order")
    String porder;
    @SerializedName("numsession")
    String numsession;
    @SerializedName("description")
    String description;
    @SerializedName("rate")
    String rate;
    @SerializedName("twitter")
    String twitter;
    @SerializedName("linkedin")
    String linkedin;
    @SerializedName("youtube")
    String youtube;
    @SerializedName("instagram")
    String instagram;
    @SerializedName("stand")
    String stand;
    @SerializedName("link")
    String link;
    @SerializedName("qr_code")
    String qrCode;
    @SerializedName("staff_members")
    ArrayList<StaffMember> staffMembers;
    /**
     * Category ids arrive as plain strings. This list and staffMembers are the only fields the
     * constructor does not set.
     */
    @SerializedName("categories")
    ArrayList<String> categories;

    /**
     * All arguments are Strings in declaration order from name to qrCode, so swapping two
     * positions still compiles; call sites must follow this exact order.
     */
    public Exhibitor(String name, String last_name, String role, String company, String photo_url, String email, String id,
                     String type, String event_id, String language, String translation_of, String porder, String numsession,
                     String description, String rate, String twitter, String linkedin, String youtube, String instagram,
                     String stand, String link, String qrCode) {
        this.name = name;
        this.last_name = last_name;
        this.role = role;
        this.company = company;
        this.photo_url = photo_url;
        this.email = email;
        this.id = id;
        this.type = type;
        this.event_id = event_id;
        this.language = language;
        this.translation_of = translation_of;
        this.porder = porder;
        this.numsession = numsession;
        this.description = description;
        this.rate = rate;
        this.twitter = twitter;
        this.linkedin = linkedin;
        this.youtube = youtube;
        this.instagram = instagram;
        this.stand = stand;
        this.link = link;
        this.qrCode = qrCode;
    }

    /**
     * The filter category ids the exhibitor belongs to.
     */
    public List<String> getCategories() {
        // Returns the list itself, not a copy, so a caller's changes show in this exhibitor. It is
        // null when the instance came from the constructor or when the JSON had no categories.
        return categories;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyString() {
        // Wraps getCompany in Utils.getStringNotNull, because getCompany itself may return null.
        return Utils.getStringNotNull(getCompany());
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getId() {
        return id;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLanguaje() {
        return language;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLink() {
        return link;
    }

    public String getLinkedin() {
        return linkedin;
    }

    /**
     * The first name field, which holds the exhibitor's name.
     */
    public String getName() {
        return name;
    }

    public String getOrder() {
        return porder;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getQrCode() {
        return qrCode;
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

    public List<StaffMember> getStaffMembers() {
        // Like getCategories, this returns the backing list directly and may be null.
        return staffMembers;
    }

    public String getStand() {
        return stand;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getYoutube() {
        return youtube;
    }

    /**
     * The exhibitors list response; the exhibitors come under "data".
     */
    public static class ListExhibitor {

        /**
         * Unlike the event and attendee list responses, this wrapper does not implement IListDTO,
         * so its list is reached only through getExhibitors.
         */
        @SerializedName("data")
        ArrayList<Exhibitor> exhibitors;

        public ArrayList<Exhibitor> getExhibitors() {
            return exhibitors;
        }
    }
}
