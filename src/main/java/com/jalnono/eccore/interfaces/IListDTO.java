/*
 * Converts held data into objects of type T, as a list or as a String-keyed map; Class<T> supplies
 * the target type.
 */
package com.jalnono.eccore.interfaces;

import java.util.ArrayList;
import java.util.HashMap;

public interface IListDTO<T> {

    public ArrayList<T> getListOfObjects(Class<T> cls);
    public HashMap<String, T> getHashOfObjects(Class<T> cls);

}
