package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A JSON:API error body: a list of error objects under "errors".
 */
public class JsonAPIError {

    @SerializedName("errors")
    ArrayList<JsonAPIErrorDetail> error;

    public ArrayList<JsonAPIErrorDetail> getError() {
        return error;
    }
}
