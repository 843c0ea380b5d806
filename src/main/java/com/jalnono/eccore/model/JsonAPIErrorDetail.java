package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * One JSON:API error object; detail is the text shown to the user.
 */
public class JsonAPIErrorDetail {

    @SerializedName("status")
    String status;
    @SerializedName("title")
    String title;
    @SerializedName("detail")
    String detail;

    public String getDetail() {
        return detail;
    }
}
