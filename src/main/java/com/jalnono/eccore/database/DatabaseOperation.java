package com.jalnono.eccore.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Table operations every ORM class offers. DatabaseOperationRequest calls getContentValues and
 * getValuesAsArray to build the rows it writes.
 */
interface DatabaseOperation {

    ContentValues getContentValues(Object object);

    /**
     * Values in column order, bound as the arguments of an INSERT with one ? per column.
     */
    Object[] getValuesAsArray(Object object);

    void create(SQLiteDatabase db);

    Integer countByEventByField(String eventId, String fieldName);

    Integer countByField();

    boolean delete(Object object);

    boolean deleteById(Object object, long id);

    Object getById(String id);

    ArrayList<Object> getListExecSQL(String sql);

    boolean insert(Object object);

    boolean update(Object object);

    void printErrorLog(String message);

    /**
     * Not every table is searched by word; those that are override this.
     */
    default Object getBySearchword(String searchword) {
        return null;
    }

    /**
     * Not every table is written as a list; those that are override this.
     */
    default boolean insertList(Object list) {
        return false;
    }
}
