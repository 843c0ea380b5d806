/*
 * Serializable listener for action-bar events: a completed search, typed by T, and an item click
 * given by int id.
 */
package com.jalnono.eccore.interfaces;

import java.io.Serializable;

public interface IActionbarListener<T> extends Serializable {
    void onSearchDone(T valueSearched);
    void onItemClicked(int id);
}
