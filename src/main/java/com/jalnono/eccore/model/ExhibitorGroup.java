/*
 * Gson fills groupId and name from their keys, and an ExhibitorCategory names its group through
 * the same group_id value.
 */
package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * A group of exhibitor filter categories.
 */
public class ExhibitorGroup {

    @SerializedName("group_id")
    String groupId;
    @SerializedName("name")
    String name;

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }
}
