package com.jalnono;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tests that run the app: the REST replacement is started before the application is created. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }
}
