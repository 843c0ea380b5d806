/*
 * Same shape as IDTO: turns the current Cursor row into an untyped entity Object.
 */
package com.jalnono.eccore.interfaces;

import android.database.Cursor;

public interface IORM {

    Object getEntity(Cursor cursor);

}
