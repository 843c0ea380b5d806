package com.jalnono.chat.roomlist;

import android.view.Menu;

import com.jalnono.eccore.interfaces.IBaseView;

/**
 * The chat room list screen as MainListRoomPresenter drives it.
 */
public interface IMainListRoomView extends IBaseView {
    void setFirebaseAnalitics();

    /**
     * Sets up the menu: the add button is for organizers only.
     */
    void showAllChats(Menu menu, boolean isOragnizer);
}
