/*
 * Keeps one stored version requirement. insertAppVersion clears the table and writes the new row
 * in a single transaction, and getAppVersion reads the first row back into an AppVersion.
 * getInstance must run before either of them, because it sets the static helper that both use.
 * Each call builds a new DatabaseHandler helper and puts it in place of the previous one for the
 * shared instance. create only runs the CREATE TABLE statement on the database the caller passes
 * in.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IAppVersionRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.AppVersion;

import java.util.ArrayList;

/**
 * The lowest app version the platform accepts (appVersionTable, one row), taken from the client
 * answer.
 */
public class ORMAppVersion extends ORMbase implements IAppVersionRepository<AppVersion> {

    /**
     * Eager singleton, so every getInstance call returns this same object whatever context it is
     * given.
     */
    private static ORMAppVersion ourInstance = new ORMAppVersion();
    /**
     * Static and replaced on each getInstance call, so the context of the latest call decides
     * which helper every method uses.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;

    private ORMAppVersion() {
    }

    public static ORMAppVersion getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        return ourInstance;
    }

    public void create(SQLiteDatabase db) {
        // Three VARCHAR columns with no key or constraint, so the table itself does not limit it
        // to one row; insertAppVersion keeps it that way by deleting before it inserts.
        db.execSQL("create table " + StaticResources.B_APP_VERSION_TABLE + " ("
                + StaticResources.B_APP_VERSION_REQUIRED + " VARCHAR, "
                + StaticResources.B_APP_VERSION_REQUIRED_LINK + " VARCHAR, "
                + StaticResources.B_APP_VERSION_REQUIRED_MESSAGE + " VARCHAR)");
    }

    public void insertAppVersion(AppVersion appVersion) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // The delete and the insert run in one transaction, so an exception before
            // setTransactionSuccessful rolls back the delete and the previous requirement stays
            // stored.
            db.delete(StaticResources.B_APP_VERSION_TABLE, null, null);
            ContentValues values = new ContentValues();
            // Getter values are stored as returned; a null value becomes SQL NULL and is read back
            // as null by getAppVersion.
            values.put(StaticResources.B_APP_VERSION_REQUIRED, appVersion.getVersionRequired());
            values.put(StaticResources.B_APP_VERSION_REQUIRED_LINK, appVersion.getVersionLink());
            values.put(StaticResources.B_APP_VERSION_REQUIRED_MESSAGE, appVersion.getVersionRequiredMessage());
            db.insert(StaticResources.B_APP_VERSION_TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful has run; the database is
            // then closed.
            db.endTransaction();
            db.close();
        }
    }

    /**
     * The stored requirement, or null when the client answer named none.
     */
    @Override
    public AppVersion getAppVersion() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT " + StaticResources.B_APP_VERSION_REQUIRED + ", " + StaticResources.B_APP_VERSION_REQUIRED_LINK
                + ", " + StaticResources.B_APP_VERSION_REQUIRED_MESSAGE + " FROM " + StaticResources.B_APP_VERSION_TABLE, null);
        try {
            // Only the first row is read; on an empty table moveToFirst is false and the method
            // returns null.
            return c.moveToFirst() ? new AppVersion(c.getString(0), c.getString(1), c.getString(2)) : null;
        } finally {
            // The finally block runs after the return value has been built, so the AppVersion is
            // filled from the cursor before the cursor closes.
            c.close();
            db.close();
        }
    }

    @Override
    public void getList(String value, IRepositoryResponse response) {
        //Don't implement
    }

    @Override
    public void getListBySearchword(String searchword, IRepositoryResponse response) {
        //Don't implement
    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventId, IRepositoryResponse response) {
        //Don't implement
    }

    @Override
    public void getObjectById(String id, IRepositoryResponse response) {
        //Don't implement
    }

    @Override
    public void saveList(ArrayList<AppVersion> list, IRepositoryResponse response) {
        //Don't implement
    }
}
