/*
 * Exercises the profile screen, opened from the menu, against the fake server's state. ana() reads
 * the stored user record afresh on each call, and save() fires the options item the screen uses to
 * save, then waits. The tests cover an empty first name being refused while the server keeps the
 * old value, and edited fields plus a picked photo being saved. They also check that registration
 * answers are listed, and that back from the profile activity opens the menu.
 */
package com.jalnono.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.eccore.R;

import org.junit.Test;


/** My profile from the menu: edit and save to the server, a refused empty name, a picked photo. */
public class MyProfileTest extends AppTest {

    /**
     * Looks up user "100" on every call, so each assertion sees the latest save; it throws if that
     * user is missing.
     */
    private static JsonObject ana() {
        for (JsonElement el : AppDriver.server.state().getAsJsonArray("users")) {
            if (el.getAsJsonObject().get("id").getAsString().equals("100")) return el.getAsJsonObject();
        }
        throw new AssertionError("no user 100");
    }

    private void save() {
        // The save action sits under the filter item's id; performIdentifierAction runs it as a
        // tap in the options menu would.
        shadowOf(driver.current()).getOptionsMenu().performIdentifierAction(R.id.s_action_filter, 0);
        driver.settle();
    }

    @Test
    public void editedFieldsAndAPickedPhotoAreSavedAndAnEmptyNameIsRefused() throws Exception {
        com.jalnono.attendees.Screens.menu(driver, "ana@example.com", "ana-pass-1");
        driver.click(R.id.btn_menu_myprofile);
        assertTrue(driver.fragments().get(0) instanceof MyProfileTabFragment);
        assertTrue(driver.texts().containsAll(java.util.List.of("ana@example.com", "Ana", "Attendee", "Acme")));

        driver.type(R.id.my_profile_first_name, "");
        save();
        assertTrue(driver.dialogTexts().toString(), driver.dialogTexts().contains(driver.current().getString(R.string.error_no_name_on_myprofile)));
        // The server still holds the old first name, showing that the refused save was never sent.
        assertEquals("Ana", ana().get("first_name").getAsString());
        // The error dialog is closed before the fields are typed again.
        driver.clickDialog(android.content.DialogInterface.BUTTON_POSITIVE);

        driver.type(R.id.my_profile_first_name, "Anita");
        driver.type(R.id.my_profile_company, "Acme Labs");
        driver.click(R.id.my_profile_change_pic_btn);
        driver.pickPhoto();
        save();
        assertEquals("Anita", ana().get("first_name").getAsString());
        assertEquals("Acme Labs", ana().get("company").getAsString());
        // Only the prefix is checked, because the rest of the photo path is generated when the
        // upload is stored.
        assertTrue(ana().get("photo_url").getAsString().startsWith("/img/users/100-"));
    }

    @Test
    public void aRegistrationAnswerThatNamesAStatusIsListedInMyRegistration() {
        // The second questionnaire's answer is changed on the server before login, so the profile
        // loads the new value.
        AppDriver.server.edit(state -> state.getAsJsonArray("questionnaires").get(1).getAsJsonObject().addProperty("response", "Student status"));
        com.jalnono.attendees.Screens.menu(driver, "ana@example.com", "ana-pass-1");
        driver.click(R.id.btn_menu_myprofile);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.List.of("Dietary needs", "Student status")));
    }

    @Test
    public void theProfileActivityShowsMyProfileAndBackOpensTheMenu() {
        Activity menu = com.jalnono.attendees.Screens.menu(driver, "ana@example.com", "ana-pass-1");
        // The profile activity is started directly, with event id "10" as an extra, instead of
        // through the menu button.
        driver.open(new Intent(menu, com.jalnono.main.MainProfileActivity.class).putExtra("eventId", "10"));
        assertTrue(driver.fragments().get(0) instanceof MyProfileTabFragment);
        assertTrue(driver.texts().contains("ana@example.com"));

        driver.current().onBackPressed();
        driver.settle();
        assertEquals(com.jalnono.main.menu.MenuActivity.class, driver.current().getClass());
    }
}
