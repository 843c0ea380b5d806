package com.jalnono.eccore.base;

/**
 * Common parent of the models: null-safe getters for text fields.
 */
public class BaseModel {

    /** A null text reads as "". */
    public String checkforNull(String value) {
        return value == null ? "" : value;
    }

    /** A missing link (null or the text "null") reads as "", so callers can test for "". */
    public String nonullLink(String link) {
        if (link == null || link.equals("null")) {
            return "";
        }
        return link.trim();
    }
}
