package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;

/**
 * Keeps the API access token in tokenTable (one row). The refresh token and signature live in
 * Preferences ("refresh", "aut"), written by ECTokenService.
 */
public class ORMToken extends ORMbase {

    private static ORMToken ourInstance = new ORMToken();
    private static DatabaseHandler dbHandler;
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMToken() {
    }

    public static ORMToken getInstance(Context context) {
        // As in ORMSponsors: the inherited createErrorListener reads the shared context.
        ORMbase.context = context;
        dbHandler = new DatabaseHandler(context);
        dbHelper = dbHandler.getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        db.execSQL("create table " + StaticResources.B_TOKEN_TABLE + " ("
                + StaticResources.B_TOKEN_ACCESS_TOKEN + " VARCHAR)");
    }

    /**
     * The access token of the last stored row, or null when none is stored.
     */
    public String getToken() {
        return dbHandler.getToken();
    }

    public boolean isToken() {
        return dbHandler.isToken();
    }

    /**
     * Replaces the stored token.
     */
    public void insertToken(String accessToken) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete(StaticResources.B_TOKEN_TABLE, null, null);
            ContentValues values = new ContentValues();
            values.put(StaticResources.B_TOKEN_ACCESS_TOKEN, accessToken);
            db.insert(StaticResources.B_TOKEN_TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
}
