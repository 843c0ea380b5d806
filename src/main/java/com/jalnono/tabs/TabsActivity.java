package com.jalnono.tabs;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.model.Tabs;
import com.jalnono.main.fragment.RoutingManager;

/**
 * An additional tab of the app opened from the menu (extras "eventId", "sss" = the Tabs,
 * "tab_name"): its header and content (HTML) shown in a web view under the tab name. The menu icon
 * goes back to the main menu.
 */
public class TabsActivity extends BaseActivity implements IMenuIconActionBar {

    private String eventId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(this);
        setContentView(webView);
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        Tabs tab = null;
        String tabName = "";
        if (extras != null) {
            eventId = extras.getString("eventId");
            tab = (Tabs) extras.getSerializable("sss");
            tabName = extras.getString("tab_name");
        }
        hideActionbar(false);
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        setTitleActionBar(tabName, 1);
        setMenuIcon(getSupportActionBar(), this, eventId);

        if (tab != null) {
            String html = Utils.checkForNull(tab.getHeader()) + Utils.checkForNull(tab.getContent());
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(this);
    }

    @Override
    public void onBackPressed() {
        RoutingManager.getInstance().openMainMenuActivity(this);
        finish();
    }
}
