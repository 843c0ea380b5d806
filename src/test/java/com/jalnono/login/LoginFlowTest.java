/*
 * Drives the step-by-step login screens through the shared driver. It checks which fragment shows
 * next, how the field looks when in error, what user is stored and what the fake server's JSON
 * state holds. The helpers build on each other: enterMail opens the mail screen and submits a
 * mail, askForCode continues to the code-sent screen and reads the code the server recorded, and
 * enterCode submits on the code screen.
 */
package com.jalnono.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.login.choseWhiteLabel.ChooseWhiteLabelFragment;
import com.jalnono.login.loginMail.LoginMailFragment;
import com.jalnono.login.loginOTP.LogInOtpFragment;
import com.jalnono.login.loginOTP.LoginOTPErrorFragment;
import com.jalnono.login.loginOTP.LoginOtpEmailSentFragment;
import com.jalnono.login.loginPassword.LoginPasswordFragment;
import com.jalnono.login.recoverPassword.RecoverPasswordFragment;
import com.jalnono.main.R;
import com.jalnono.main.menu.MenuActivity;
import com.jalnono.main.platform.LoadContentActivity;
import com.jalnono.terms.platform.TermsMainActivity;

import org.junit.Test;

/**
 * The step-by-step login (mail, password or one-time code, white label, recover password), from
 * the mail screen. Nothing in the app puts LoginMailFragment on screen (type 1 builds the legacy
 * form), so the test puts it into the first screen's LoadContentActivity the way that activity
 * loads its fragments.
 */
public class LoginFlowTest extends AppTest {

    /**
     * Resource id of the text field inside the shared input component. The tests type into it on
     * the mail, password and code screens alike.
     */
    private static final int FIELD = com.jalnono.components.R.id.text_space;

    /**
     * Package-private and static so other tests in this package can reach the mail screen. The
     * settle call comes after loadFragment so callers find the screen in place.
     */
    static void openMailScreen(AppDriver driver) {
        LoadContentActivity first = (LoadContentActivity) driver.launch();
        first.loadFragment(LoginMailFragment.newInstance(""), "login");
        driver.settle();
    }

    /**
     * Submits any string, including an empty one. Which screen follows depends on what the server
     * knows of the mail, as the job 1 tests check.
     */
    static void enterMail(AppDriver driver, String mail) {
        openMailScreen(driver);
        driver.type(FIELD, mail);
        driver.click(R.id.next_button);
    }

    /** The user asks for a code from the password screen and reads it in the mail. */
    private String askForCode(String mail) {
        // The mail must lead to the password screen, since the alternative login link that asks
        // for a code lives there.
        enterMail(driver, mail);
        driver.click(R.id.alternative_login);
        assertTrue(screen() instanceof LoginOtpEmailSentFragment);
        // Reads the code from the fake server, not from the UI. The used-up check later relies on
        // this returning null once no code is pending.
        return AppDriver.server.lastCodeFor(mail);
    }

    private void enterCode(String code) {
        driver.type(FIELD, code);
        driver.click(R.id.next_button);
    }

    private Object screen() {
        // Treats the driver's first fragment as the visible screen. Every instanceof check on the
        // current screen depends on that ordering.
        return driver.fragments().get(0);
    }

    /** The field turns pink when it is in its error state. */
    private boolean fieldShowsError() {
        // Compares the fill colour of the input's background. Any background that is not a
        // GradientDrawable counts as no error.
        Drawable bg = driver.view(com.jalnono.components.R.id.text_layout).getBackground();
        return bg instanceof GradientDrawable
                && ((GradientDrawable) bg).getColor().getDefaultColor() == Color.parseColor("#F7EBE9");
    }

    private String lastClientLoggedInto() {
        JsonArray tokens = AppDriver.server.state().getAsJsonArray("user_tokens");
        // Takes the newest entry of the server's user_tokens array, so it reports the client of
        // the most recent login. An empty array would throw.
        return tokens.get(tokens.size() - 1).getAsJsonObject().get("client_id").getAsString();
    }

    // ---- job 1: the mail decides the next screen

    @Test
    public void aMailWithPasswordAndCodeOpensThePasswordScreenWithTheCodeLink() {
        enterMail(driver, "ana@example.com");
        assertTrue(screen() instanceof LoginPasswordFragment);
        assertEquals(View.VISIBLE, driver.view(R.id.alternative_login_layout).getVisibility());
    }

    @Test
    public void anEmptyOrMalformedMailMarksTheField() {
        enterMail(driver, "");
        assertTrue(screen() instanceof LoginMailFragment);
        assertTrue(fieldShowsError());
        // Focusing the field clears its error look, so the second check starts from the normal
        // state.
        driver.view(FIELD).requestFocus();
        assertTrue(!fieldShowsError());
        // Besides an empty mail, a mail with no dot after the @ is also rejected on the mail
        // screen.
        driver.type(FIELD, "ana@example");
        driver.click(R.id.next_button);
        assertTrue(screen() instanceof LoginMailFragment);
        assertTrue(fieldShowsError());
    }

    @Test
    public void aMailTheServerDoesNotKnowMarksTheField() {
        enterMail(driver, "nobody@example.com");
        assertTrue(screen() instanceof LoginMailFragment);
        assertTrue(fieldShowsError());
    }

    // ---- job 3: the password

    @Test
    public void theRightPasswordStoresTheUserAndOpensTheMenu() {
        enterMail(driver, "oscar@example.com");
        // This account has no code login, so the code link is hidden, unlike in the first test.
        assertEquals(View.GONE, driver.view(R.id.alternative_login_layout).getVisibility());
        driver.type(FIELD, "oscar-pass-1");
        driver.click(R.id.next_button);
        assertEquals(MenuActivity.class, driver.settleUntil(MenuActivity.class).getClass());
        assertEquals("oscar@example.com", ORMUser.getInstance(driver.current()).getUser().getEmail());
    }

    @Test
    public void aWrongPasswordShowsTheIncorrectUserAlert() {
        enterMail(driver, "ana@example.com");
        driver.type(FIELD, "not-her-password");
        driver.click(R.id.next_button);
        assertTrue(driver.dialogTexts().contains(driver.current().getString(R.string.incorrect_user)));
        // The alert is not enough on its own: nothing may be written to the local user store after
        // a wrong password.
        assertNull(ORMUser.getInstance(driver.current()).getUser());
    }

    @Test
    public void aUserOfSeveralClientsPicksTheClientAndLogsIntoIt() {
        enterMail(driver, "mia@example.com");
        driver.type(FIELD, "mia-pass-1");
        driver.click(R.id.next_button);
        AlertDialog picker = (AlertDialog) driver.dialog();
        ListView clients = picker.getListView();
        assertEquals("Partner Expo", clients.getAdapter().getItem(1));
        // Position 1 is the second client in the picker. The token check below expects client id 2
        // for it.
        clients.performItemClick(null, 1, 1);
        assertEquals(TermsMainActivity.class, driver.settleUntil(TermsMainActivity.class).getClass());
        assertEquals("2", lastClientLoggedInto());
    }

    // ---- job 4: the one-time code

    @Test
    public void theCodeFromTheMailLogsInAndIsUsedUp() {
        String code = askForCode("ana@example.com");
        assertTrue(driver.texts().contains("ana@example.com"));
        driver.click(R.id.nextButton);
        assertTrue(screen() instanceof LogInOtpFragment);
        enterCode(code);
        assertEquals(MenuActivity.class, driver.settleUntil(MenuActivity.class).getClass());
        // After a successful login the server holds no code for the mail, so the code cannot be
        // used again.
        assertNull(AppDriver.server.lastCodeFor("ana@example.com"));
    }

    @Test
    public void aUserOfSeveralClientsChoosesTheWhiteLabelAfterTheCode() {
        String code = askForCode("mia@example.com");
        driver.click(R.id.nextButton);
        enterCode(code);
        assertTrue(screen() instanceof ChooseWhiteLabelFragment);
        ListView labels = driver.view(R.id.whitelabels_list);
        // Position 1 is the second white label. Here the child view is passed to the click, unlike
        // the dialog pickers, which pass null.
        labels.performItemClick(labels.getChildAt(1), 1, 1);
        assertEquals(TermsMainActivity.class, driver.settleUntil(TermsMainActivity.class).getClass());
        assertEquals("2", lastClientLoggedInto());
    }

    @Test
    public void aShortOrWrongCodeMarksTheField() {
        String code = askForCode("ana@example.com");
        driver.click(R.id.nextButton);
        enterCode("12345");
        assertTrue(fieldShowsError());
        driver.view(FIELD).requestFocus();
        // Picks a six-digit code that is sure to differ from the real one, so the wrong-code path
        // runs even if the server issued 000000.
        enterCode(code.equals("000000") ? "111111" : "000000");
        assertTrue(screen() instanceof LogInOtpFragment);
        assertTrue(fieldShowsError());
        // A short or wrong code leaves the pending code unchanged on the server.
        assertEquals(code, AppDriver.server.lastCodeFor("ana@example.com"));
    }

    @Test
    public void aCodeReplacedByANewerOneEndsOnTheErrorScreenWhoseButtonSendsANewCode() {
        String first = askForCode("ana@example.com");
        // Going back and asking again makes the server issue a second code, which makes the first
        // one stale.
        driver.click(R.id.action_bar_btn);
        assertTrue(screen() instanceof LoginPasswordFragment);
        driver.click(R.id.alternative_login);
        String second = AppDriver.server.lastCodeFor("ana@example.com");
        assertNotEquals(first, second);
        driver.click(R.id.nextButton);
        enterCode(first);
        assertTrue(screen() instanceof LoginOTPErrorFragment);
        // The error screen's button requests a third code, which is checked to differ from the
        // second.
        driver.click(R.id.ask_for_new_code_button);
        assertTrue(screen() instanceof LoginOtpEmailSentFragment);
        assertNotEquals(second, AppDriver.server.lastCodeFor("ana@example.com"));
    }

    // ---- job 5: recover the password

    @Test
    public void forgottenPasswordSendsTheResetShowsTheMailAndReturnsToThePassword() {
        enterMail(driver, "ana@example.com");
        driver.click(R.id.forgot_password_label);
        assertTrue(screen() instanceof RecoverPasswordFragment);
        assertTrue(driver.texts().contains("ana@example.com"));
        JsonArray resets = AppDriver.server.state().getAsJsonArray("password_resets");
        // The server records each reset request. The newest entry must carry the mail typed on the
        // first screen.
        assertEquals("ana@example.com", resets.get(resets.size() - 1).getAsJsonObject().get("email").getAsString());
        driver.click(R.id.nextButton);
        assertTrue(screen() instanceof LoginPasswordFragment);
        assertEquals(View.VISIBLE, driver.view(R.id.alternative_login_layout).getVisibility());
    }
}
