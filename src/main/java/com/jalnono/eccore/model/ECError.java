package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * The error body the platform sends with a failed request. code is the HTTP status as text (for
 * example "400") and msg the message the callers compare, such as "Invalid token".
 */
public class ECError {

    @SerializedName("status")
    String status;
    @SerializedName("code")
    String code;
    @SerializedName("msg")
    String msg;
    @SerializedName("detail")
    String detail;

    public ECError(String status, String code, String msg, String detail) {
        this.status = status;
        this.code = code;
        this.msg = msg;
        this.detail = detail;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
