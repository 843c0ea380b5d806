package com.jalnono.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.jalnono.AppTest;
import com.jalnono.login.loginMail.LoginMailFragment;
import com.jalnono.login.loginPassword.LoginPasswordFragment;
import com.jalnono.main.R;
import com.jalnono.main.platform.LoadContentActivity;

import org.junit.Test;

/**
 * The step-by-step login (mail, password or one-time code, white label, recover password), from
 * the mail screen. Nothing in the app puts LoginMailFragment on screen (type 1 builds the legacy
 * form), so the test puts it into the first screen's LoadContentActivity the way that activity
 * loads its fragments.
 */
public class LoginFlowTest extends AppTest {

    private static final int FIELD = com.jalnono.components.R.id.text_space;
    private static final int ERROR_RED = Color.parseColor("#AC3B23");

    private void openMailScreen() {
        LoadContentActivity first = (LoadContentActivity) driver.launch();
        first.loadFragment(LoginMailFragment.newInstance(""), "login");
        driver.settle();
    }

    private void enterMail(String mail) {
        openMailScreen();
        driver.type(FIELD, mail);
        driver.click(R.id.next_button);
    }

    private int hintColor() {
        return ((EditText) driver.view(FIELD)).getCurrentHintTextColor();
    }

    @Test
    public void aMailWithPasswordAndCodeOpensThePasswordScreenWithTheCodeLink() {
        enterMail("ana@example.com");
        assertTrue(driver.fragments().get(0) instanceof LoginPasswordFragment);
        assertEquals(View.VISIBLE, driver.view(R.id.alternative_login_layout).getVisibility());
    }

    @Test
    public void anEmptyOrMalformedMailMarksTheField() {
        enterMail("");
        assertTrue(driver.fragments().get(0) instanceof LoginMailFragment);
        assertEquals(ERROR_RED, hintColor());
        driver.type(FIELD, "ana@example");
        driver.click(R.id.next_button);
        assertTrue(driver.fragments().get(0) instanceof LoginMailFragment);
        assertEquals(ERROR_RED, hintColor());
    }
}
