/*
 * Performs SQLite writes and reads for an entity type T and leaves the mapping to other types:
 * DatabaseOperation turns an item into ContentValues or a bind array, and IORM.getEntity turns the
 * current cursor row into an object. Write methods run their deletes and inserts in one
 * transaction, so an exception thrown inside it rolls back the whole batch; they catch such
 * exceptions and only print them, so callers get no failure signal. Every method that takes a
 * database, except delete and execSQL, closes it in finally, so each call needs an open handle
 * that is not reused afterwards.
 */
package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IORM;

import java.util.ArrayList;

/**
 * Reads cast each mapped row to T unchecked, so a wrong entity type only fails where a caller uses
 * the element.
 */
class DatabaseOperationRequest<T> {

    /**
     * Prefix for the messages getById prints through printErrorLog.
     */
    public static final String TAG = "DatabaseOperationRequest ";

    public DatabaseOperationRequest() {}

    //region
    public void delete(String tableName, String whereClause, String[] whereArgs, SQLiteDatabase db) {
        // Removes matching rows at once, outside any transaction; a null whereClause removes every
        // row. The handle stays open and an SQLException reaches the caller.
        db.delete(tableName, whereClause, whereArgs);
    }

    /**
     * Runs one statement with no transaction and no catch, and leaves the handle open for the
     * caller.
     */
    public void execSQL(String sql, SQLiteDatabase db) {
        db.execSQL(sql);
    }

    /**
     * A null whereClause applies initialValues to all rows. The affected-row count SQLite returns
     * is dropped, so callers cannot tell whether any row changed.
     */
    public void update(Class<T> table, SQLiteDatabase db, String tableName, String whereClause, String[] whereArgs, ContentValues initialValues) {
        try {
            db.beginTransaction();
            db.update(tableName, initialValues, whereClause, whereArgs);
            // Only reached when the update did not throw; otherwise the transaction is rolled
            // back. The database is closed afterwards either way.
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
        } finally {

            db.endTransaction();
            db.close();
        }
    }

    /**
     * Appends the items to the rows the table already holds. A null list fails in the loop, which
     * is caught and leaves the table unchanged.
     */
    public void insertlistWithOutDelete(Object itemsObjects, Class<T> table, SQLiteDatabase db, String tableName, DatabaseOperation databaseOperation, String listindex) {

        // The cast runs before the try, so an argument that is not an ArrayList throws
        // ClassCastException to the caller with no transaction begun and the handle still open.
        final ArrayList<T> items = (ArrayList<T>) itemsObjects;

        String columNameEventId = StaticResources.HM_PREFIX_TABLE.getOrDefault(tableName, "") + StaticResources.columNameEventId;
        String hash = StaticResources.ANALYTICS_TYPE_EXHIBITOR;

        try {
            db.beginTransaction();

            for (T item : items) {
                // insertOrThrow stops the loop at the first failing row, and the rows inserted
                // before it are rolled back with it.
                db.insertOrThrow(tableName, null, databaseOperation.getContentValues(item));
            }
            db.setTransactionSuccessful();

        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
            printErrorLog(ex.getMessage() + "-------" + tableName);
        } finally {

            db.endTransaction();
            db.close();
        }
    }

    /**
     * Replaces the table's rows, or one event's rows, with the items. listindex picks the delete:
     * "-1" and "" both clear the table, and any other value deletes only rows whose event-id
     * column equals it. A null listindex throws inside the try and is rolled back.
     */
    public void insertlist(Object itemsObjects, Class<T> table, SQLiteDatabase db, String tableName, DatabaseOperation databaseOperation, String listindex) {

        final ArrayList<T> items = (ArrayList<T>) itemsObjects;

        // The column name is the table's prefix from HM_PREFIX_TABLE plus a shared suffix; a table
        // with no entry gets an empty prefix.
        String columNameEventId = StaticResources.HM_PREFIX_TABLE.getOrDefault(tableName, "") + StaticResources.columNameEventId;

        try {
            db.beginTransaction();

            // "-1" empties the whole table, in the same transaction as the inserts below, so a
            // failed insert, or a null items list, leaves the table as it was.
            if (listindex.equals("-1")) {
                db.execSQL("delete from " + tableName);
            } else {
                // size() is never negative, so the delete runs for any non-null list, including an
                // empty one: an empty list with listindex "" empties the table and inserts
                // nothing.
                if (items != null && items.size() >= 0) {
                    String deleteSQL = "delete from " + tableName;
                    if (!listindex.equals("")) {
                        // listindex is appended without quotes: "42" gives where <event-id column>
                        // = 42.
                        deleteSQL += " where " + columNameEventId + " = " + listindex;
                    }
                    // The delete is part of the transaction, so it is undone if the inserts below
                    // fail.
                    db.execSQL(deleteSQL);
                }
            }

            for (T item : items) {
                db.insertOrThrow(tableName, null, databaseOperation.getContentValues(item));
            }
            // endTransaction in finally commits only if this line was reached, and otherwise rolls
            // back the delete too.
            db.setTransactionSuccessful();

        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
            printErrorLog(ex.getMessage() + "-------" + tableName);
        } finally {

            db.endTransaction();
            db.close();
        }
    }

    /**
     * Inserts into attendeesHightlightedTable whatever tableName is; tableName only appears in the
     * error message. INSERT OR IGNORE skips a row that breaks a UNIQUE or PRIMARY KEY constraint
     * instead of failing the batch, so existing rows with that key are kept.
     */
    public void insertlistOnConflict(Object itemsObjects, Class<T> table, SQLiteDatabase db, final String tableName, String deletesql, DatabaseOperation databaseOperation) {

        final ArrayList<T> items = (ArrayList<T>) itemsObjects;


        try {
            db.beginTransaction();

            // The delete runs only for a non-empty list and a non-empty statement, in the
            // transaction of the inserts. A null deletesql with items present throws, and is only
            // logged.
            if (items != null && items.size() > 0 && !deletesql.equals("")) {
                db.execSQL(deletesql);
            }

            for (T item : items) {

                databaseOperation.getValuesAsArray(item);

                String Q = String.format("INSERT OR IGNORE INTO attendeesHightlightedTable VALUES(%s)", databaseOperation.getValuesAsArray(item));

                // The ten placeholders are bound in order from getValuesAsArray, so that array
                // must hold ten values in the table's column order.
                db.execSQL("INSERT OR IGNORE INTO attendeesHightlightedTable VALUES (?, ?, ?, ?,?, ?, ?, ?,?, ?)", databaseOperation.getValuesAsArray(item));
            }
            db.setTransactionSuccessful();

        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
            printErrorLog(ex.getMessage() + "-------" + tableName);
        } finally {

            db.endTransaction();
            db.close();
        }

    }

    /**
     * Replaces the whole table with one row built from itemsObjects. A null itemsObjects skips the
     * delete and still passes null to getContentValues.
     */
    public void insert(Object itemsObjects, Class<T> table, SQLiteDatabase db, String tableName, DatabaseOperation databaseOperation) {

        try {
            db.beginTransaction();

            if (itemsObjects != null) {
                db.execSQL("delete from " + tableName);
            }

            // insert returns -1 instead of throwing when the row is rejected, so the transaction
            // still commits, keeping the delete with no new row.
            db.insert(tableName, null, databaseOperation.getContentValues(itemsObjects));
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
            printErrorLog(ex.getMessage() + "-------" + tableName);
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * itemsObjects is only tested for null: null skips the delete, so values is added beside the
     * existing rows.
     */
    public void insert(Object itemsObjects, Class<T> table, SQLiteDatabase db, String tableName, String whereClause, String[] whereArgs, ContentValues values) {

        try {
            db.beginTransaction();

            if (itemsObjects != null) {
                // Rows matching whereClause and whereArgs are replaced by values, in one
                // transaction.
                db.delete(tableName, whereClause, whereArgs);
            }
            // A rejected row throws here, rolling back the delete so the old rows survive.
            db.insertOrThrow(tableName, null, values);
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
            printErrorLog(ex.getMessage() + "-------" + tableName);
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Writes each item to both tableName and tableFTSName, optionally limited to one event by
     * listindex. A null list skips the deletes, then fails in the loop and rolls back.
     */
    public void insertlistAndFTS(Object itemsObjects, Class<T> table, SQLiteDatabase db, String tableName, String tableFTSName, DatabaseOperation databaseOperation, String listindex) {
        String columNameEventId = StaticResources.HM_PREFIX_TABLE.getOrDefault(tableName, "") + StaticResources.columNameEventId;
        final ArrayList<T> items = (ArrayList<T>) itemsObjects;

        try {
            db.beginTransaction();

            // Both tables are cleared only for a non-empty list, so an empty list leaves existing
            // rows untouched. The deletes and the inserts are one transaction.
            if (items != null && items.size() > 0) {
                String deleteSQL = "delete from " + tableName;
                if (listindex != null && !listindex.equals("")) {
                    deleteSQL += " where " + columNameEventId + " = " + listindex;
                }
                db.execSQL(deleteSQL);

                // This delete quotes listindex and the one on tableName does not: "7" gives = 7
                // there and = '7' here.
                deleteSQL = "delete from " + tableFTSName;
                if (listindex != null && !listindex.equals("")) {
                    deleteSQL += " where " + columNameEventId + " = " + "'" + listindex + "'";
                }
                db.execSQL(deleteSQL);
            }

            // Each item is converted once per table; an insert failing on either table rolls back
            // both.
            for (T item : items) {
                db.insertOrThrow(tableName, null, databaseOperation.getContentValues(item));
                db.insertOrThrow(tableFTSName, null, databaseOperation.getContentValues(item));
            }
            db.setTransactionSuccessful();

        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
            printErrorLog(ex.getMessage() + "-------" + tableName);
        } finally {

            db.endTransaction();
            db.close();
        }
    }

    /**
     * Runs the caller's deletesql as given, then inserts each item into tableName.
     */
    public void insertlist(Object itemsObjects, Class<T> table, SQLiteDatabase db, String tableName, String deletesql, DatabaseOperation databaseOperation) {

        final ArrayList<T> items = (ArrayList<T>) itemsObjects;
        try {
            db.beginTransaction();

            if (items != null && items.size() > 0 && !deletesql.equals("")) {
                db.execSQL(deletesql);
            }

            for (T item : items) {
                // insert returns -1 rather than throwing for a rejected row, so such rows are
                // skipped and the rest, with the delete, still commit.
                db.insert(tableName, null, databaseOperation.getContentValues(item));
            }
            db.setTransactionSuccessful();

        } catch (Exception ex) {
            Utils.printMessage(ex.getMessage());
            printErrorLog(ex.getMessage() + "-------" + tableName);
        } finally {

            db.endTransaction();
            db.close();
        }
    }

    /**
     * Returns column 0 of the last row, or null when there are no rows or the query throws an
     * SQLException. For rows "a", "b", "c" the result is "c".
     */
    public String execQueryObjectAsString(String query, SQLiteDatabase db) {
        String txt = null;
        /**
         * cursor is used to iterate on
         * selected records individually
         */
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0 && db.isOpen()) {
                String last;
                do {
                    // Get element from given index position
                    last = cursor.getString(0);
                } while (cursor.moveToNext());
                // the value of the last row is kept only once all rows were read
                txt = last;
            }
        } catch (SQLiteException sqlite) {
            // query failed, null is returned
        } catch (SQLException ex) {
            // query failed, null is returned
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return txt;
    }

    /**
     * Maps every row through getEntity; no rows or an IllegalStateException, SQLiteException or
     * SQLException gives an empty list, never null. A failure midway discards the rows already
     * mapped.
     */
    public ArrayList<T> rawQuery(IORM table, String query, SQLiteDatabase db) {
        ArrayList<T> listABABox = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Get element from given index position
                    listABABox.add((T) table.getEntity(cursor));
                } while (cursor.moveToNext());
            } else {
                listABABox = new ArrayList<>();
            }
        } catch (IllegalStateException ise) {
            listABABox = new ArrayList<>();
        } catch (SQLiteException sqlite) {
            listABABox = new ArrayList<>();
        } catch (SQLException ex) {
            listABABox = new ArrayList<>();
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return listABABox;
    }

    /**
     * Same mapping as rawQuery, but the elements keep the type getEntity returns, with no cast to
     * T.
     */
    public ArrayList<Object> rawArrayObjectQuery(IORM table, String query, SQLiteDatabase db) {
        ArrayList<Object> listABABox = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Get element from given index position
                    listABABox.add(table.getEntity(cursor));
                } while (cursor.moveToNext());
            } else {
                listABABox = new ArrayList<>();
            }
        } catch (IllegalStateException ise) {
            listABABox = new ArrayList<>();
        } catch (SQLiteException sqlite) {
            listABABox = new ArrayList<>();
        } catch (SQLException ex) {
            listABABox = new ArrayList<>();
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return listABABox;
    }

    /**
     * Returns the last row's entity, or null for no rows or an SQL failure, which is not printed.
     */
    public T rawQueryObject(IORM table, String query, SQLiteDatabase db) {
        T item = null;
        /**
         * cursor is used to iterate on
         * selected records individually
         */
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0 && db.isOpen()) {
                T last;
                do {
                    // Get element from given index position
                    last = (T) table.getEntity(cursor);
                } while (cursor.moveToNext());
                // the entity of the last row is kept only once all rows were read
                item = last;
            }
        } catch (SQLiteException sqlite) {
            // query failed, null is returned
        } catch (SQLException ex) {
            // query failed, null is returned
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return item;
    }
    //endregion

    /**
     * OTHERS
     */
    //region
    public Integer count(String query, SQLiteDatabase db) {
        // Parses column 0 of the last row: a query yielding the single row "5" returns 5. No rows
        // or an SQL failure gives null; a non-numeric value throws NumberFormatException to the
        // caller after finally closes the cursor and handle.
        Cursor cursor = null;
        Integer r = null;
        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                Integer last;
                do {
                    // Get element from given index position
                    last = Integer.parseInt(cursor.getString(0));

                } while (cursor.moveToNext());
                r = last;
            }
        } catch (SQLiteException ex) {
            // query failed, null is returned
        } catch (SQLException e) {
            // query failed, null is returned
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return r;
    }

    /**
     * Same result as rawQueryObject, except that an SQL failure is printed with TAG before null is
     * returned.
     */
    public T getById(IORM table, String query, SQLiteDatabase db) {
        T r = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0 && db.isOpen()) {
                T last;
                do {
                    // Get element from given index position
                    last = (T) table.getEntity(cursor);
                } while (cursor.moveToNext());
                r = last;
            }
        } catch (SQLiteException ex) {
            printErrorLog(TAG + " " + ex.getMessage());

        } catch (SQLException e) {
            printErrorLog(TAG + " " + e.getMessage());
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return r;
    }

    /**
     * Same list as rawQuery, but an IllegalStateException is not caught and reaches the caller
     * after finally closes the handle and cursor.
     */
    public ArrayList<T> getList(IORM table, String query, SQLiteDatabase db) {
        ArrayList<T> listABABox = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // Get element from given index position
                    listABABox.add((T) table.getEntity(cursor));
                } while (cursor.moveToNext());
            } else {
                listABABox = new ArrayList<>();
            }
        } catch (SQLiteException ex) {
            listABABox = new ArrayList<>();
        } catch (SQLException e) {
            listABABox = new ArrayList<>();
        } finally {
            db.close();
            if (cursor != null) {
                cursor.close();
            }
        }
        return listABABox;
    }
    //endregion

    /**
     * PRINT ERRORS
     */
    //region
    public void printErrorLog(String msg) {
        // Writes to standard output, not the Android log, with the runtime class such as class
        // com.jalnono.eccore.database.DatabaseOperationRequest.
        System.out.println("DDBB ERROR  " + String.valueOf(getClass()) + " - " + msg);
    }

    //endregion


}
