/*
 * A single no-argument callback, onRefreshRequest, that asks for a refresh.
 */
package com.jalnono.eccore.interfaces;

public interface IRefreshBack {

    void onRefreshRequest();

}
