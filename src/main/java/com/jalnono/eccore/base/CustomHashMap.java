package com.jalnono.eccore.base;

import java.util.HashMap;

/**
 * A HashMap that answers a default value, given when it is built, for keys it does not hold.
 */
public class CustomHashMap<K, V> extends HashMap<K, V> {

    private final V defaultValue;

    public CustomHashMap(V defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public V get(Object key) {
        return containsKey(key) ? super.get(key) : defaultValue;
    }
}
