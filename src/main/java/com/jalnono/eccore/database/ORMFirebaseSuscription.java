/*
 * Keeps package-name strings in the single-column table firebaseSubscribed and answers add,
 * remove, list and membership questions about them. getInstance has to be called before any other
 * method, because it fills the static helper that each of them opens a database from. Each working
 * method opens its own database, runs one statement and closes it in finally, reusing the static
 * cidatabase field. They are synchronized on the single instance, which is the same monitor
 * getInstance takes while swapping the helper. Of the IORM and DatabaseOperation methods, only
 * create does any work; the others return false or null, or do nothing.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;

import java.util.ArrayList;

public class ORMFirebaseSuscription extends ORMbase implements DatabaseOperation,IORM {

    /**
     * Created eagerly and the only instance, so it is also the lock that getInstance and the
     * synchronized methods share.
     */
    private static ORMFirebaseSuscription ourInstance = new ORMFirebaseSuscription();
    /**
     * Replaced on every getInstance call, so all callers use the helper built from the most recent
     * context.
     */
    private static DatabaseHandler.DatabaseHelper dbHelper;
    private static SQLiteDatabase cidatabase;

    public static ORMFirebaseSuscription getInstance(Context context) {

        // The helper is built outside the lock, and only the assignment waits for a running
        // insert, delete or query to finish.
        DatabaseHandler.DatabaseHelper helper = new DatabaseHandler(context).getHelper();
        synchronized (ourInstance) {
            dbHelper = helper;
        }
        return ourInstance;
    }


    private ORMFirebaseSuscription() {    }

    @Override
    public void create(SQLiteDatabase database) {
        // The column has no unique constraint, so the same package name can be stored more than
        // once.
        database.execSQL("create table firebaseSubscribed (suscription VARCHAR)");
    }

    @Override
    public boolean insert(Object object) {
        return false;
    }

    @Override
    public boolean insertList(Object object) {
        return false;
    }

    @Override
    public Object getById(String id) {
        return null;
    }

    @Override
    public Object getBySearchword(String word) {
        return null;
    }

    @Override
    public ArrayList<Object> getListExecSQL(String query) {
        return null;
    }

    @Override
    public Object getEntity(Cursor results) {
        return null;
    }

    @Override
    public boolean delete(Object object) {
        return false;
    }

    @Override
    public boolean deleteById(Object object, long id) {
        return false;
    }

    @Override
    public Integer countByField() {
        return null;
    }

    @Override
    public Integer countByEventByField(String eventId, String stringsearch) {
        return null;
    }


    @Override
    public boolean update(Object object) {
        return false;
    }

    @Override
    public Object[] getValuesAsArray(Object object) {
        return null;
    }

    @Override
    public ContentValues getContentValues(Object object) {
        return null;
    }

    @Override
    public void printErrorLog(String message) {

    }



    public synchronized void insertSuscription(String packageName){
        cidatabase = dbHelper.getWritableDatabase();

        try {
            cidatabase.beginTransaction();

            ContentValues contentValues = new ContentValues();
            contentValues.put("suscription", packageName);
            // insertOrThrow raises on failure, but the exception is only logged, so the caller of
            // this void method cannot tell that the row was not stored.
            cidatabase.insertOrThrow("firebaseSubscribed", null , contentValues);
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
            System.out.println(e);
        } finally {
            cidatabase.setTransactionSuccessful();
            cidatabase.endTransaction();
            if (cidatabase != null) {
                cidatabase.close();
            }
        }

    }


    public synchronized void deleteSubscription(String packageName){
        Cursor cursor = null;
        try {
            cidatabase = dbHelper.getWritableDatabase();
            // Every row equal to packageName is removed, so a name that was inserted twice
            // disappears with a single call.
            String queryString = "DELETE  FROM firebaseSubscribed WHERE suscription = ?";
            cursor = cidatabase.rawQuery(queryString, new String[]{packageName});
            // A DELETE returns no result rows, so this branch and its message are expected on
            // every call and do not mean that the delete failed.
            if (cursor == null || !cursor.moveToFirst() || cursor.getCount() <= 0) {
                System.out.println(" Cursor is null or empty");
            }
        } catch (SQLiteException e1) {
            Utils.printMessage("Could not open chat in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Returns each stored name in the order SQLite yields them, duplicates included; an empty
     * table or a caught database error gives an empty list, never null.
     */
    public synchronized ArrayList<String> getSuscriptions(){

        Cursor cursor = null;
        ArrayList<String> suscriptions = new ArrayList<>();

        try {
            cidatabase = dbHelper.getWritableDatabase();
            String queryString = "SELECT   * FROM firebaseSubscribed";
            cursor = cidatabase.rawQuery(queryString, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {

                do {
                    // Column 0 is the table's only column, suscription.
                    suscriptions.add(cursor.getString(0));
                } while (cursor.moveToNext());

            } else {
                System.out.println(" Cursor is null or empty");
                suscriptions = new ArrayList<>();
            }
        } catch (SQLiteException e1) {
            Utils.printMessage("Could not open events in database");
            suscriptions = new ArrayList<>();
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
            suscriptions = new ArrayList<>();
        } finally {

            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return suscriptions;
    }


    /**
     * Returns true when at least one row equals packageName exactly; if opening or querying the
     * database fails, it returns false.
     */
    public synchronized boolean isSuscribedTo(String packageName){

        Cursor cursor = null;
        boolean suscribed = false;

        try {
            cidatabase = dbHelper.getWritableDatabase();
            String queryString = "SELECT  suscription FROM firebaseSubscribed WHERE suscription = ?";
            cursor = cidatabase.rawQuery(queryString, new String[]{packageName});
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    suscribed = true;
                }
            }
        } catch (SQLiteException e1) {
            Utils.printMessage("Could not open chat in database");
        } catch (SQLException e) {
            Utils.printMessage("Could not getCategoryName data");
            Utils.printMessage("Exception:" + e.getMessage());
        } finally {
            if (cidatabase != null) {
                cidatabase.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return suscribed;
    }


}
