package com.jalnono.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnono.AppTest;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.main.login.LoginFragment;
import com.jalnono.main.menu.MenuActivity;
import com.jalnono.main.platform.LoadContentActivity;

import org.junit.Test;

/** The program starts from its launcher, as a device starts it, against the REST replacement. */
public class StartTest extends AppTest {

    @Test
    public void aNewInstallOfASingleEventAppOpensTheLogin() {
        assertEquals(LoadContentActivity.class, driver.launch().getClass());
        assertTrue(driver.fragments().get(0) instanceof LoginFragment);
        assertTrue(ORMToken.getInstance(driver.current()).isToken());
    }

    @Test
    public void aStoredUserWithTheEventChosenOpensTheMenu() {
        assertEquals(MenuActivity.class, driver.loginAs("ana@example.com", "ana-pass-1").getClass());
        assertEquals(MenuActivity.class, driver.launch().getClass());
    }
}
