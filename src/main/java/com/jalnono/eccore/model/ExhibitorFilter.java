package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The exhibitor filter of an event: groups, and the categories inside each group.
 */
public class ExhibitorFilter {

    @SerializedName("groups")
    List<ExhibitorGroup> groups;
    @SerializedName("categories")
    List<ExhibitorCategory> categories;

    public List<ExhibitorCategory> getCategories() {
        return categories;
    }

    public List<ExhibitorGroup> getGroups() {
        return groups;
    }
}
