package com.jalnono.main.registration.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.login.loginMail.LoginMailFragment;
import com.jalnono.main.R;
import com.jalnono.main.menu.MenuActivity;
import com.jalnono.main.platform.LoadContentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * An attendee whose registration form is still to fill in gets it after logging in (here with the
 * one-time code, from the mail screen); the form page's "Android" bridge reports success and the
 * menu opens.
 */
public class RegistrationTest extends AppTest {

    private static final int FIELD = com.jalnono.components.R.id.text_space;

    @Test
    public void theFormLoadsWithTheAppHeadersStaysOnFailureAndItsSuccessOpensTheMenu() throws Exception {
        ((LoadContentActivity) driver.launch()).loadFragment(LoginMailFragment.newInstance(""), "login");
        driver.settle();
        driver.type(FIELD, "pablo@example.com");
        driver.click(R.id.next_button);
        driver.click(R.id.nextButton);
        driver.type(FIELD, AppDriver.server.lastCodeFor("pablo@example.com"));
        driver.click(R.id.next_button);
        assertEquals(RegistrationActivity.class, driver.settleUntil(RegistrationActivity.class).getClass());

        ShadowWebView web = shadowOf((WebView) driver.view(R.id.registration_webview));
        String url = web.getLastLoadedUrl();
        assertEquals("https://events.example/api/v2/events/10/registration_form", url);
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        assertEquals("Bearer " + ORMToken.getInstance(driver.current()).getToken(), headers.get("Authorization"));
        // What the WebView fetches: the server answers the form to those headers.
        HttpURLConnection page = (HttpURLConnection) new URL(AppDriver.server.baseUrl() + url.substring(url.indexOf("/api/v2/"))).openConnection();
        for (Map.Entry<String, String> h : headers.entrySet()) page.setRequestProperty(h.getKey(), h.getValue());
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Registration form of Demo Conference 2026"));
        }

        WebAppInterface bridge = (WebAppInterface) web.getJavascriptInterface("Android");
        // Failed sends keep the form on screen (the fifth would show its close item).
        for (int i = 0; i < 4; i++) bridge.callBackApplication(false, "");
        assertEquals(RegistrationActivity.class, driver.settle().getClass());
        // A script opening a window while no link is under the last touch opens nothing.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        assertFalse(web.getWebChromeClient().onCreateWindow(driver.view(R.id.registration_webview), false, false, null));
        bridge.callBackApplication(true, "");
        assertEquals(MenuActivity.class, driver.settleUntil(MenuActivity.class).getClass());
    }
}
