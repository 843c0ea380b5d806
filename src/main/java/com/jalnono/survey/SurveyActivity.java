/*
 * Shows a web page in a WebView for one event, taking the event id and URL from the launching
 * intent's extras. The action bar and status bar are styled from that event id. The page is loaded
 * only when a local user exists. It is then sent with a Bearer authorization header built from the
 * stored token, plus a signature header holding the stored "aut" preference. JavaScript is
 * enabled, and the action bar menu icon acts as the back key.
 */
package com.jalnono.survey;

import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;

import java.util.HashMap;
import java.util.Map;

public class SurveyActivity extends BaseActivity {
	private String mEventId, mWeb;
	private int from;

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_one_two_one);

		Bundle b = getIntent().getExtras();

		// Without extras, mEventId and mWeb stay null and are passed on as null to the styling and
		// loading calls.
		if (b != null) {
			mEventId = b.getString("eventId");
			mWeb = b.getString("web");
			from = b.getInt("from");
		}

		setActionBarStyle(mEventId, this);

		setFirebaseAnalitycs(mEventId, "");

		WebView mWebView = findViewById(R.id.onetwoone_webview);
		mWebView.getSettings().setJavaScriptEnabled(true);

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int error, String description, String failedURL) {

			}
		});
		// With no stored user, nothing is loaded and the WebView stays empty.
		if (ORMUser.getInstance(this).getUser() != null) {
			Map<String, String> params = new HashMap<>();
			String aut = Preferences.getString("aut", "", this);
			params.put("authorization", "Bearer " + ORMToken.getInstance(this).getToken());
			params.put("signature", aut);

			mWebView.loadUrl(mWeb, params);
		}
		Utils.setStatusBarCustomColor(this, mEventId);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
		setMenuIcon(getSupportActionBar(), new IMenuIconActionBar() {

			@Override
			public void onMenuClicked() {
				// Routes the menu icon through onBackPressed, so it finishes the activity just as
				// the back key does.
				SurveyActivity.this.onBackPressed();
			}
		}, mEventId);

		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
