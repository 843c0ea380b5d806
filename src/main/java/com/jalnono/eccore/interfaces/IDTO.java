/*
 * Maps the current row of a database Cursor to an entity returned as an untyped Object.
 */
package com.jalnono.eccore.interfaces;

import android.database.Cursor;

public interface IDTO {

    Object getEntity(Cursor cursor);

}
