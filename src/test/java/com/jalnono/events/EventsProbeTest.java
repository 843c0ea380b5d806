package com.jalnono.events;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.schedule.Ui;

import org.junit.Before;
import org.junit.Test;

public class EventsProbeTest extends AppTest {
    @Before
    public void seed() {
        Ui.freshInstall();
        AppDriver.server.makeMultiEvent();
    }

    @Test
    public void probe() {
        System.out.println("P1 " + driver.launch() + " " + driver.fragments() + " " + driver.texts() + " D " + driver.dialogTexts());
        try { Ui.tapText(driver, "Partner Expo 2026"); } catch (Throwable t) { System.out.println("P2x " + t); }
        System.out.println("P2 " + driver.current() + " " + driver.fragments() + " " + driver.texts());
    }
}
