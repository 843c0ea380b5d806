package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Maps a model to and from a table row through its Gson form. A column is the table prefix plus
 * the JSON key, written either as in the JSON ("us_first_name") or in camel case ("ev_twitterTag"
 * for "twitter_tag"). Only plain values are stored; nested objects and lists are not.
 */
final class RowJson {

    private static final Gson gson = new Gson();

    private RowJson() {
    }

    static ContentValues toValues(Object model, String prefix, String[] columns) {
        JsonObject json = gson.toJsonTree(model).getAsJsonObject();
        ContentValues values = new ContentValues();
        for (String column : columns) {
            String key = column.substring(prefix.length());
            JsonElement value = json.has(key) ? json.get(key) : json.get(snake(key));
            if (value != null && value.isJsonPrimitive()) {
                values.put(column, value.getAsString());
            }
        }
        return values;
    }

    static <T> T fromCursor(Cursor cursor, String prefix, Class<T> type) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String column = cursor.getColumnName(i);
            if (!column.startsWith(prefix) || cursor.isNull(i) || cursor.getString(i).isEmpty()) continue;
            String key = column.substring(prefix.length());
            json.addProperty(key, cursor.getString(i));
            json.addProperty(snake(key), cursor.getString(i));
        }
        return gson.fromJson(json, type);
    }

    private static String snake(String key) {
        return key.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }
}
