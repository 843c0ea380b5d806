/*
 * Setup steps a screen implements for its action bar, banner and list view. The banner is
 * refreshed from an Intent and has separate register and unregister calls.
 */
package com.jalnono.eccore.interfaces;

import android.content.Intent;

public interface IBaseView {
    void setUpActionBar();
    void setUpBanner();
    void initListView();
    void RefreshUIBanner(Intent intent);
    void registerBanner();
    void unregisterBanner();
}
