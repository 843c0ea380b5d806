/*
 * Keeps login method names in a one-column SQLite table and supplies Volley success listeners that
 * forward login-method, OTP and consume-OTP responses to caller listeners. getInstance must run
 * before insertList, because it sets the static database helper that insertList opens and closes.
 * Apart from create and insertList, the IORM methods return null, false, nothing or an empty
 * array.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.jalnono.eccore.DTO.ListClientLoginDTO;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IConsumeOtpListener;
import com.jalnono.eccore.interfaces.IORM;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.LoginMethods;

import java.util.ArrayList;

public class ORMLogin extends ORMbase implements DatabaseOperation, IORM {

    private static ORMLogin ourInstance = new ORMLogin();
    private static SQLiteDatabase currentDatabase;
    private static DatabaseHandler.DatabaseHelper dbHelper;

    /**
     * The constructor is private, so the eager instance above is the only one.
     */
    private ORMLogin() {
    }

    /**
     * Each call rebinds the static helper from the given context; the context itself is not stored
     * here.
     */
    public static ORMLogin getInstance(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        dbHelper = databaseHandler.getHelper();
        return ourInstance;
    }

    @Override
    public void create(SQLiteDatabase db) {

        // A single column that holds one method name per row.
        db.execSQL("create table methods (method_name VARCHAR)");

    }

    /**
     * The argument must be a LoginMethods, or the cast throws before the database opens. Rows are
     * only appended, so repeated calls add duplicate names. Returns false if an insert fails.
     */
    @Override
    public boolean insertList(Object param) {
        LoginMethods loginMethods = (LoginMethods) param;
        ArrayList<String> methods = loginMethods.getMethods();
        currentDatabase = dbHelper.getWritableDatabase();
        try {

            currentDatabase.beginTransaction();
            for (String method : methods) {

                String queryString = "INSERT INTO methods VALUES (?)";
                // Each name is bound as a parameter and inserted as its own row inside the one
                // transaction.
                currentDatabase.execSQL(queryString, new Object[]{method});
            }
            currentDatabase.setTransactionSuccessful();
        } catch (Exception ex) {
            // the transaction is rolled back below
            return false;
        } finally {
            // This runs before the return false above takes effect, so any rows added by this call
            // are discarded.
            currentDatabase.endTransaction();
            if (currentDatabase != null) {
                currentDatabase.close();

            }
            // Because it sits in finally, the database export runs after every attempt, failed or
            // not, using the context field.
            Utils.exportDatabase(context);
        }
        return true;
    }

    /**
     * Wraps the caller's listener and passes the parsed LoginMethods on with the fixed code 70.
     */
    public Response.Listener<LoginMethods> insertMethodsSuccessfullLisener(final VolleyResponseListener responseListener) {
        return new Response.Listener<LoginMethods>() {
            @Override
            public void onResponse(LoginMethods response) {
                responseListener.onResponse(response, 70);
            }
        };

    }

    /**
     * Passes the raw string response on with the fixed code 71.
     */
    public Response.Listener<String> insertOTPSuccessfullLisener(final VolleyResponseListener responseListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.onResponse(response, 71);
            }
        };

    }

    /**
     * Forwards the parsed response to onConsumeOTPResponse without any code.
     */
    public Response.Listener<ListClientLoginDTO> insertConsumeOTPSuccessfullLisener(final IConsumeOtpListener responseListener) {
        return new Response.Listener<ListClientLoginDTO>() {
            @Override
            public void onResponse(ListClientLoginDTO response) {
                responseListener.onConsumeOTPResponse(response);
            }
        };

    }


    @Override
    public void printErrorLog(String param) {
    }


    @Override
    public Object getEntity(Cursor cursor) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object entity) {
        return null;
    }

    @Override
    public boolean update(Object entity) {
        return false;
    }

    @Override
    public Object getById(String id) {
        return null;
    }


    @Override
    public boolean insert(Object entity) {
        return false;
    }


    @Override
    public boolean delete(Object entity) {
        return false;
    }

    @Override
    public Object getBySearchword(String searchword) {
        return null;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String field, String key) {
        return null;
    }


    @Override
    public ArrayList<Object> getListExecSQL(String SQL) {
        return null;
    }

    @Override
    public boolean deleteById(Object id, long eventID) {
        return false;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {

        // Unlike the other stubs, this returns an empty array rather than null.
        return new Object[0];
    }


}
