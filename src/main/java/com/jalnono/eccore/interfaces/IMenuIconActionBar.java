package com.jalnono.eccore.interfaces;

public interface IMenuIconActionBar {

    /**
     * The icon of the custom action bar was tapped.
     */
    void onMenuClicked();

}
