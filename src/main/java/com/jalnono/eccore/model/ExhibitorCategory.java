/*
 * Holds one filter category that Gson fills from the SerializedName keys. It has no constructor or
 * setters, so only deserialization or same-package code sets its fields. groupId uses the same
 * group_id key as ExhibitorGroup.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * An exhibitor filter category inside a group.
 */
public class ExhibitorCategory {

    @SerializedName("group_id")
    String groupId;
    @SerializedName("category_id")
    String categoryId;
    @SerializedName("name")
    String name;
    @SerializedName("description")
    String description;

    public String getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }
}
