/*
 * Reads and writes the current event id as a preference under the key eventId. getInstance stores
 * the helper and the context in static fields shared by every caller, so the last call replaces
 * them.
 */
package com.jalnono.eccore.database;

import android.content.Context;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.utilities.Preferences;

public class ORMInfo extends  ORMbase {

    private static ORMInfo ourInstance = new ORMInfo();
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static Context mContext;


    public static ORMInfo getInstance(Context context) {
        dbHelper = new DatabaseHandler(context).getHelper();
        mContext = context;
        return ourInstance;

    }

    private ORMInfo() {  }


    /**
     * Returns an empty string when no event id has been stored; the preference is read twice, once
     * for the log line.
     */
    public String getCurrentEvent(){
        Utils.printMessage("::: getEventActual " + Preferences.getString("eventId", "",context));
        return Preferences.getString("eventId", "",context);
    }

    /**
     * Overwrites any earlier id under the same key that getCurrentEvent reads.
     */
    public void insertCurrentEvent(String id){
        Utils.printMessage("::: inserEventActual " + id + " " + context.toString());
        Preferences.put("eventId", id , context);


    }

}
