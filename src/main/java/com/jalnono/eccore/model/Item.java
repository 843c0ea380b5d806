/*
 * Builds menu items in two ways: Gson fills every field from the menu JSON, while the constructor
 * takes stored values with both rights lists as comma-joined text. getAllDelegateRightsAsString
 * and getTicektRightsAsString join the lists back with commas, so a stored item round-trips. The
 * getAll methods replace a missing list with an empty one. After construction, only action and
 * icon can be changed.
 */
package com.jalnono.eccore.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One entry of the main menu. action names the screen it opens and object its target (an id or a
 * URL). A private item is shown only to attendees whose category is in delegate_rights and whose
 * ticket is in ticket_rights (an empty list admits everyone).
 */
public class Item {

    @SerializedName("color")
    String titleColor;
    @SerializedName("background")
    String backgorundColor;
    @SerializedName("title")
    String title;
    @SerializedName("icon")
    String icon;
    @SerializedName("width")
    String width;
    @SerializedName("action")
    String action;
    @SerializedName("object")
    String object;
    /**
     * Read through isPrivate; this class stores the rights lists but does not apply them itself.
     */
    @SerializedName("is_private")
    boolean isPrivate;
    @SerializedName("order")
    int order;
    @SerializedName("text_color")
    String textColor;
    @SerializedName("second_title")
    String secondTitle;
    /**
     * Null when Gson reads JSON without the key, but never null for items built by the
     * constructor, since splitRights always returns a list.
     */
    @SerializedName("delegate_rights")
    ArrayList<String> delegateRights;
    @SerializedName("ticket_rights")
    ArrayList<String> ticketRights;
    @SerializedName("second_image")
    String secondIcon;
    @SerializedName("id")
    String id;
    /**
     * Only Gson sets visited and secondStatus; the constructor leaves them false and null.
     */
    @SerializedName("visited")
    boolean visited;
    @SerializedName("second_status")
    SecondStatus secondStatus;

    /**
     * The rights come as the comma-separated text stored in menuTable.
     */
    public Item(String titleColor, String backgorundColor, String title, String icon, String width, String action, String object,
                boolean isPrivate, int order, String textColor, String secondTitle, String delegateRights, String ticketRights,
                String secondIcon, String id) {
        this.titleColor = titleColor;
        this.backgorundColor = backgorundColor;
        this.title = title;
        this.icon = icon;
        this.width = width;
        this.action = action;
        this.object = object;
        this.isPrivate = isPrivate;
        this.order = order;
        this.textColor = textColor;
        this.secondTitle = secondTitle;
        this.delegateRights = splitRights(delegateRights);
        this.ticketRights = splitRights(ticketRights);
        this.secondIcon = secondIcon;
        this.id = id;
    }

    /**
     * Null or "" gives an empty list; otherwise the text is split on commas, so "a,b" gives [a,
     * b]. String.split drops trailing empty pieces, so "a,b," also gives [a, b].
     */
    private static ArrayList<String> splitRights(String rights) {
        if (rights == null || rights.equals(""))
            return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(rights.split(",")));
    }

    public String getAction() {
        return action;
    }

    /**
     * A missing list comes back as a new empty list on each call, so adding to it does not change
     * the item.
     */
    public List<String> getAllDelegateRights() {
        return (delegateRights != null) ? delegateRights : new ArrayList<String>();
    }

    /**
     * The inverse of splitRights: [a, b] gives "a,b", and an empty list gives "".
     */
    public String getAllDelegateRightsAsString() {
        return TextUtils.join(",", getAllDelegateRights());
    }

    public List<String> getAllTicketRights() {
        return (ticketRights != null) ? ticketRights : new ArrayList<String>();
    }

    public String getBackgorundColor() {
        return backgorundColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getObject() {
        return object;
    }

    public int getOrder() {
        return order;
    }

    public String getSecondIcon() {
        return secondIcon;
    }

    public SecondStatus getSecondStatus() {
        return secondStatus;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public String getTicektRightsAsString() {
        return TextUtils.join(",", getAllTicketRights());
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getWidth() {
        return width;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The title and icon an item shows once its second state is reached.
     */
    public static class SecondStatus {

        /**
         * Filled only by Gson from the second_status object; a getter returns null when its key is
         * missing.
         */
        @SerializedName("title")
        String title;
        @SerializedName("icon")
        String icon;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }
}
